package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates list rows that are not in a RecyclerView and hands each to its callback with its type
 * and position.
 */
public class AdapterHelper {
    private final LayoutInflater inflater;

    private AdapterHelper(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public static AdapterHelper getInstance(Context context) {
        return new AdapterHelper(context);
    }

    public interface OnInflateFinishedListener {
        void onInflateFinished(View itemView, int itemViewType, ViewGroup parent, int position);
    }

    /** Inflates layout (not attached to parent) for position and hands the row to listener. */
    public void inflate(int layout, ViewGroup parent, int position, OnInflateFinishedListener listener) {
        View itemView = inflater.inflate(layout, parent, false);
        listener.onInflateFinished(itemView, layout, parent, position);
    }
}
