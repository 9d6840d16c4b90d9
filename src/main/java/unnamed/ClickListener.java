package unnamed;

import android.view.View;

/**
 * Click on a view of a regular dialog.
 */
public interface ClickListener {
    void onClick(View v);
}
