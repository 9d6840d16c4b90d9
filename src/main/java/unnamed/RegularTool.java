/*
 * Colours a TextView's text from RegularTheme, with one colour while pressed and another
 * otherwise.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

/**
 * Styles the dialogs' positive button in the theme's colours.
 */
public final class RegularTool {
    private RegularTool() {
    }

    public static void decorateButton(View view) {
        // Does nothing for views that are not TextViews, or before RegularTheme has an
        // application.
        if (!(view instanceof TextView) || RegularTheme.getInstance().getApplication() == null) {
            return;
        }
        // The empty state set comes last because it matches any state, so the pressed colour wins
        // only while the view is pressed.
        int normal = RegularTheme.getInstance().getNormalColor();
        int pressed = RegularTheme.getInstance().getPressColor();
        ((TextView) view).setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{}},
                new int[]{pressed, normal}));
    }
}
