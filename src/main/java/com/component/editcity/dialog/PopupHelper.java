package com.component.editcity.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvivel.jk.weabxzl.R;

/**
 * Bubble popups of the city list.
 */
public class PopupHelper {

    /** Shows the bubble that asks for a five-star rating, below the anchor; a tap closes it. */
    public static PopupWindow showScorePopup(Context context, View anchor) {
        TextView bubble = new TextView(context);
        bubble.setText(R.string.score_popup_tips);
        bubble.setBackgroundResource(R.drawable.city_bubble_bg);
        PopupWindow popup = new PopupWindow(bubble, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        bubble.setOnClickListener(v -> popup.dismiss());
        popup.showAsDropDown(anchor);
        return popup;
    }
}
