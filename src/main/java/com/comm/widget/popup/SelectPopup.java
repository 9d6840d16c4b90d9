/*
 * A window whose content is built on each call to setShowPopupWindow, one centred row per entry,
 * inside a ScrollView so a long list scrolls. The window is 160dp wide and sits under the anchor
 * with its right edge at the anchor's right edge, less the offset. A tap on a row closes the
 * window first and then reports the choice, and isShowing and dismiss act on the last window
 * shown.
 */
package com.comm.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

import unnamed.PopupSelectListener;

/**
 * A list of entries dropped below an anchor, the selected one marked; picking one tells the
 * listener its text and index and closes the list. The last argument moves the list left by that
 * many dp from the anchor's right edge.
 */
public class SelectPopup {
    private final Context mContext;
    private final List<String> mItems;
    private final int mSelectedIndex;
    private final PopupSelectListener mListener;
    private final int mOffsetDp;
    private PopupWindow mWindow;

    public SelectPopup(Context context, List<String> items, int selectedIndex, PopupSelectListener listener) {
        this(context, items, selectedIndex, listener, 0);
    }

    public SelectPopup(Context context, List<String> items, int selectedIndex, PopupSelectListener listener, int offsetDp) {
        mContext = context;
        mItems = items;
        mSelectedIndex = selectedIndex;
        mListener = listener;
        mOffsetDp = offsetDp;
    }

    /** Shows the list under the anchor, aligned to its right edge. */
    public void setShowPopupWindow(View anchor) {
        // Without an anchor or entries nothing is built, and mWindow keeps whatever it held
        // before.
        if (anchor == null || mItems == null || mItems.isEmpty()) {
            return;
        }
        float density = mContext.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(mContext);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        ScrollView scroll = new ScrollView(mContext);
        scroll.addView(list);
        // The last argument makes the window focusable, so together with the outside-touchable
        // flag and a background, a tap outside or Back closes it.
        PopupWindow window = new PopupWindow(scroll, (int) (160 * density), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(true);
        for (int i = 0; i < mItems.size(); i++) {
            final int index = i;
            TextView item = new TextView(mContext);
            item.setText(mItems.get(i));
            item.setGravity(Gravity.CENTER);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // Only the row whose index equals mSelectedIndex is blue; an index outside the list
            // marks none.
            item.setTextColor(i == mSelectedIndex ? Color.parseColor("#1E9DFF") : Color.parseColor("#333333"));
            item.setPadding(0, (int) (12 * density), 0, (int) (12 * density));
            item.setOnClickListener(v -> {
                window.dismiss();
                if (mListener != null) {
                    mListener.onSelect(mItems.get(index), index);
                }
            });
            list.addView(item);
        }
        // showAsDropDown takes x from the anchor's left edge. Example at density 2 with a 300px
        // anchor and an offset of 10dp: 300 - 320 - 20 = -40, so the window's right edge is at
        // 280, 20px left of the anchor's right edge.
        int x = anchor.getWidth() - (int) (160 * density) - (int) (mOffsetDp * density);
        window.showAsDropDown(anchor, x, 0);
        // Only the latest window is kept, and isShowing and dismiss act on it alone.
        mWindow = window;
    }

    public boolean isShowing() {
        return mWindow != null && mWindow.isShowing();
    }

    public void dismiss() {
        if (mWindow != null) {
            mWindow.dismiss();
        }
    }
}
