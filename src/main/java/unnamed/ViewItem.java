/*
 * Pairs a View with its load options. The setters return this so they can be chained.
 */
package unnamed;

import android.view.View;

public class ViewItem {
    public View view;
    public LoadOptions data;

    public ViewItem setView(View view) {
        this.view = view;
        return this;
    }

    public View getView() {
        return view;
    }

    public LoadOptions getData() {
        return data;
    }

    /**
     * Delegates to data. If setData has not been called, this throws NullPointerException.
     */
    public DataSummary getSummary() {
        return data.getSummary();
    }


    public ViewItem setData(LoadOptions data) {
        this.data = data;
        return this;
    }
}
