/*
 * Builds a single-line, end-ellipsized 14sp title in code and keeps the current news item so a tap
 * can open it. setData swaps the item and its text, and the click listener reads whichever item is
 * set at the moment of the tap.
 */
package com.jaldatec.module.weather.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.AqiNavigator;
import unnamed.FlipperNewsInfo;

/**
 * One article in the flipping news row: its title on one line; a tap opens its page.
 */
public class NewsFlipperChildView extends FrameLayout {
    private final TextView titleView;
    /**
     * Read by the click listener at tap time, so a later setData changes the target without a new
     * listener. It stays null until the first setData, and while it is null, or its url is empty,
     * a tap does nothing.
     */
    private FlipperNewsInfo.FlipperNewsItem item;

    public NewsFlipperChildView(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            if (item != null && !TextUtils.isEmpty(item.url)) {
                AqiNavigator.openUrl(getContext(), item.title, item.url);
            }
        });
    }

    public void setData(FlipperNewsInfo.FlipperNewsItem item) {
        this.item = item;
        titleView.setText(item == null ? "" : item.title);
    }
}
