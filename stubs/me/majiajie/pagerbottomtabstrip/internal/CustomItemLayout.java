// Stand-in for PagerBottomTabStrip (me.majiajie:pager-bottom-tab-strip), not served by the registries here:
// the row of tabs: one is checked at a time; a click on a tab chooses it.
package me.majiajie.pagerbottomtabstrip.internal;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

/**
 * Keeps selected pointing at the same tab as tabs are inserted: with 1 selected, an insert at
 * index 0 makes it 2. Choosing the selected tab again calls onRepeat. An index out of range is
 * ignored. initialize checks tab 0 without telling listeners.
 */
public class CustomItemLayout extends LinearLayout {
    private final List<BaseTabItem> items = new ArrayList<>();
    private final List<OnTabItemSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    public CustomItemLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void initialize(List<BaseTabItem> tabs) {
        for (BaseTabItem tab : tabs) {
            addCustomItem(items.size(), tab);
        }
        if (!items.isEmpty()) {
            selected = 0;
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setChecked(i == 0);
            }
        }
    }

    public void addCustomItem(int index, BaseTabItem item) {
        index = Math.max(0, Math.min(index, items.size()));
        items.add(index, item);
        item.setChecked(false);
        addView(item, index, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        item.setOnClickListener(v -> setSelect(items.indexOf(item)));
        if (selected >= index) {
            selected++;
        }
    }

    public void setSelect(int index) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        if (index == selected) {
            for (OnTabItemSelectedListener l : new ArrayList<>(listeners)) {
                l.onRepeat(index);
            }
            return;
        }
        int old = selected;
        selected = index;
        if (old >= 0 && old < items.size()) {
            items.get(old).setChecked(false);
        }
        items.get(index).setChecked(true);
        for (OnTabItemSelectedListener l : new ArrayList<>(listeners)) {
            l.onSelected(index, old);
        }
    }

    public int getSelected() {
        return selected;
    }

    public int getItemCount() {
        return items.size();
    }

    public String getItemTitle(int index) {
        return items.get(index).getTitle();
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        listeners.add(listener);
    }
}
