package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvivel.jk.weabxzl.R;

/**
 * Supplies the view shown as a loading row. DEFAULT inflates a fixed layout and binds nothing.
 */
public interface LoadingRowFactory {

    /**
     * Creates a view for the loading row.
     *
     * @param position Position of the loading row.
     * @param parent Pass this to the inflate method when inflating the view XML.
     * @return The view to display as the loading row.
     */
    View createView(int position, ViewGroup parent);

    /**
     * Binds the created view.
     *
     * @param position Position of the loading row.
     * @param view The view returned by {@link #createView(int, ViewGroup)}
     */
    void bindView(int position, View view);

    LoadingRowFactory DEFAULT = new LoadingRowFactory() {
        @Override
        public View createView(int position, ViewGroup parent) {
            // With attachToRoot false, parent only provides layout params, and the caller adds the
            // returned view.
            return LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.loading_row, parent, false);
        }

        @Override
        public void bindView(int position, View view) {
            // do nothing by default
        }
    };

}
