/*
 * Holds the item list and at most one change listener. A layout registers through
 * setOnDataChangedListener, reads getCount and getItem, and asks a subclass's getView for each
 * item's view.
 */
package unnamed;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Items of a flow layout: one view an item, rebuilt by the listening layout on notifyDataChanged.
 */
public abstract class TagAdapter<T> {
    public List<T> data;
    public OnDataChangedListener listener;

    public TagAdapter(List<T> data) {
        // A null list becomes an empty ArrayList, so getCount gives 0 instead of failing.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public interface OnDataChangedListener {
        void onChanged();
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void notifyDataChanged() {
        // With no listener set, a change notice is dropped.
        if (listener != null) {
            listener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
