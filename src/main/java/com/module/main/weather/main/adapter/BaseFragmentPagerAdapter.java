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

/**
 * ViewPager2 adapter whose pages are fragment classes. Each page is created by reflection through
 * its public no-argument constructor.
 */
public class BaseFragmentPagerAdapter<Entity extends AppBaseFragment> extends FragmentStateAdapter {

    public List<Class<Entity>> mList = new ArrayList<>();

    /**
     * Only setList adds ids here, and nothing ever removes them. containsItem checks against this
     * list.
     */
    public List<Long> pageIds = new ArrayList<>();

    /**
     * Maps a position to the fragment most recently created for it.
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
        return new ArrayList<>(mList);
    }

    @SafeVarargs
    public final void setList(Class<Entity>... list) {
        setList(Arrays.asList(list));
    }

    public void setList(List<Class<Entity>> list) {
        mList.clear();
        if (!CollectionUtils2.isEmpty(list)) {
            mList.addAll(list);
        }

        for (Class<Entity> aClass : mList) {
            // The item id is the class hash code, so two positions holding the same class share
            // one id.
            pageIds.add((long) Objects.hashCode(aClass));
        }
        // Reports an insertion starting at 0, not a full data change.
        notifyItemRangeInserted(0, mList.size());
    }

    public void appendList(List<Class<Entity>> list) {
        if (!CollectionUtils2.isEmpty(list)) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void appendList(int index, Class<Entity> clazz) {
        if (clazz != null) {
            mList.add(index, clazz);
            notifyItemInserted(index);
        }
    }
    public void removeItem(int index){
        mList.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * Returns null if the class lacks a public no-argument constructor or its constructor throws.
     * The error is only printed.
     */
    public Entity createItem(int i) {
        try {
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
        if (i < getCount()) {
            return mList.get(i);
        }
        return null;
    }

    /**
     * Creates a new instance on every call and overwrites the map entry. Position 0 fires the
     * listener each time it is created.
     */
    public Entity getItem(int pos) {
        Entity entity = createItem(pos);
        map.put(pos, entity);
        if (pos == 0&&mOnFirstFragmentLoadFinish!=null) {
            mOnFirstFragmentLoadFinish.onFirstFragmentLoaded(entity);
        }
        return entity;
    }

    public int getCount() {
        return mList.size();
    }

    /**
     * Null when position is not below the number of entries in the map.
     */
    public AppBaseFragment getPrimaryItem(int position) {
        if (position < map.size()) {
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
        // map: getPrimaryItem bounds a position by the map's size.
        if (mList.get(position) == null) {
            map.put(position, null);
            return new Fragment();
        }
        Entity item = getItem(position);
        // The fragment at position 0 is also handed to WeatherForecastPlugin.
        if (position == 0) {
            WeatherForecastPlugin.INSTANCE.setFragmentInstance(item);
        }
        return item;
    }

    @Override
    public long getItemId(int position) {
        return Objects.hashCode(mList.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        return pageIds.contains(itemId);
    }

    public interface FirstFragmentLoadListener {
        void onFirstFragmentLoaded(AppBaseFragment appBaseFragment);
    }
}
