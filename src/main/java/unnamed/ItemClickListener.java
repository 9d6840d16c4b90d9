/*
 * Callback for a tapped item, given its view, data and position.
 */
package unnamed;

import android.view.View;

public interface ItemClickListener<T> {
    void onItemClick(View itemView, T data, int position);
}
