/*
 * Drives a ViewPager2 from a list of fragment classes. Each page's fragment is built by reflection
 * from the class at its position, and created instances are kept in map by position. setList,
 * appendList and removeItem change mList and then bring pageIds up to date before notifying the
 * adapter; the insert and remove methods also shift the positions in map. Item ids combine a class
 * with how often it occurred earlier, so repeated classes still get distinct ids for containsItem.
 * The fragment created for position 0 is reported to a listener and to the forecast plugin.
 */
package com.module.main.weather.main.adapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.comm.common_sdk.base.fragment.AppBaseFragment;
import com.pelvivel.main.weather.plugs.WeatherForecastPlugin;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.CollectionUtils2;

public class BaseFragmentPagerAdapter<Entity extends AppBaseFragment> extends FragmentStateAdapter {

    /**
     * One entry per page. An entry may be null, and createFragment shows such a page as a blank
     * fragment.
     */
    public List<Class<Entity>> mList = new ArrayList<>();

    /**
     * Holds the item id of every current position, rebuilt whenever mList changes. containsItem
     * checks against this list.
     */
    public List<Long> pageIds = new ArrayList<>();

    /**
     * Fragments created so far, keyed by page position. Keys are moved on single inserts and
     * removals so that they track the pages.
     */
    public Map<Integer, Entity> map = new LinkedHashMap<>();

    public FirstFragmentLoadListener mOnFirstFragmentLoadFinish;

    public void setOnFirstFragmentLoadFinish(FirstFragmentLoadListener mOnFirstFragmentLoadFinish) {
        this.mOnFirstFragmentLoadFinish = mOnFirstFragmentLoadFinish;
    }

    public BaseFragmentPagerAdapter(@NonNull AppCompatActivity activity) {
        super(activity);
    }

    public List<Class<Entity>> getList() {
        // Returns a copy, so callers cannot change the pages without going through the methods
        // that notify the adapter.
        return new ArrayList<>(mList);
    }

    @SafeVarargs
    public final void setList(Class<Entity>... list) {
        setList(Arrays.asList(list));
    }

    /**
     * A null or empty list leaves no pages. map is not touched here.
     */
    public void setList(List<Class<Entity>> list) {
        mList.clear();
        if (!CollectionUtils2.isEmpty(list)) {
            mList.addAll(list);
        }

        refreshPageIds();
        notifyDataSetChanged();
    }

    /**
     * Does nothing for a null or empty list. New pages go at the end, so no keys in map move.
     */
    public void appendList(List<Class<Entity>> list) {
        if (!CollectionUtils2.isEmpty(list)) {
            mList.addAll(list);
            refreshPageIds();
            notifyDataSetChanged();
        }
    }

    public void appendList(int index, Class<Entity> clazz) {
        if (clazz != null) {
            // Throws IndexOutOfBoundsException unless 0 <= index <= size.
            mList.add(index, clazz);
            // Shifts map before recomputing ids, so every key matches its page's new position when
            // the adapter is notified.
            shiftPositions(index, 1);
            refreshPageIds();
            notifyItemInserted(index);
        }
    }
    public void removeItem(int index){
        mList.remove(index);
        shiftPositions(index, -1);
        refreshPageIds();
        notifyItemRemoved(index);
    }

    private void refreshPageIds() {
        pageIds.clear();
        for (int i = 0; i < mList.size(); i++) {
            pageIds.add(getItemId(i));
        }
    }

    /**
     * Rekeys map after an insert (delta 1) or a removal (delta -1) at index. Example: with entries
     * at 0, 1 and 2, inserting at 1 gives 0, 2, 3; removing at 1 drops the entry at 1 and gives 0,
     * 1.
     */
    private void shiftPositions(int index, int delta) {
        Map<Integer, Entity> shifted = new LinkedHashMap<>();
        for (Map.Entry<Integer, Entity> entry : map.entrySet()) {
            int pos = entry.getKey();
            if (delta < 0 && pos == index) {
                continue;
            }
            shifted.put(pos < index ? pos : pos + delta, entry.getValue());
        }
        map.clear();
        map.putAll(shifted);
    }

    public Entity createItem(int i) {
        try {
            // Needs a public no-argument constructor. Any reflection failure is printed and null
            // is returned.
            return mList.get(i).getConstructor().newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        return null;
    }

    public Class getCurrentTab(int i) {
        // Only the upper bound is checked, so a negative i throws.
        if (i < getCount()) {
            return mList.get(i);
        }
        return null;
    }

    public Entity getItem(int pos) {
        Entity entity = createItem(pos);
        map.put(pos, entity);
        // Fires each time position 0 is created, not just the first time, and passes null if
        // construction failed.
        if (pos == 0&&mOnFirstFragmentLoadFinish!=null) {
            mOnFirstFragmentLoadFinish.onFirstFragmentLoaded(entity);
        }
        return entity;
    }

    public int getCount() {
        return mList.size();
    }

    /**
     * Null when no fragment has been created for position.
     */
    public AppBaseFragment getPrimaryItem(int position) {
        if (map.containsKey(position)) {
            return map.get(position);
        }

        return null;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A page whose module is missing (its class is null) stays empty, but holds its place in
        // map with a null entry.
        if (mList.get(position) == null) {
            map.put(position, null);
            return new Fragment();
        }
        Entity item = getItem(position);
        // The fragment at position 0 is also handed to the forecast plugin each time it is
        // created.
        if (position == 0) {
            WeatherForecastPlugin.INSTANCE.setFragmentInstance(item);
        }
        return item;
    }

    @Override
    public long getItemId(int position) {
        // The id is the class's hash plus the count of equal classes before this position, shifted
        // into the high 32 bits. Example: for [A, B, A] the ids are hash(A), hash(B) and hash(A) +
        // (1 << 32), so the two A pages differ. A null class hashes to 0.
        Class<Entity> clazz = mList.get(position);
        long occurrence = 0;
        for (int i = 0; i < position; i++) {
            if (Objects.equals(mList.get(i), clazz)) {
                occurrence++;
            }
        }
        return Objects.hashCode(clazz) + (occurrence << 32);
    }

    @Override
    public boolean containsItem(long itemId) {
        // FragmentStateAdapter uses this to decide whether a kept fragment still belongs to a
        // page, so pageIds must be refreshed before every notify call.
        return pageIds.contains(itemId);
    }

    /**
     * Receives the fragment created for position 0, which may be null.
     */
    public interface FirstFragmentLoadListener {
        void onFirstFragmentLoaded(AppBaseFragment appBaseFragment);
    }
}
