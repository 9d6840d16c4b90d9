/*
 * Builds all four children in code inside a RelativeLayout and places them with sibling and parent
 * rules. The back arrow and title are always shown; the right-hand images stay gone until their
 * setters run. Listeners, the title and its icon are passed straight to the child views, and the
 * getters hand out the right-hand images so callers can change them further.
 */
package com.daldato.calendar.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ImageLoader3;

/**
 * The calendar screens' title bar: a back arrow, a centre title that may carry an icon and take
 * clicks, and two image buttons on the right (shown once set).
 */
public class TitleBar extends RelativeLayout {
    public final ImageView backView;
    public final TextView centerTitle;
    public final ImageView rightPositionOneImage;
    public final ImageView rightPositionTwoImage;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48dp is both the square size of each icon and the title's height.
        int size = dp(48);
        backView = new ImageView(context);
        backView.setId(View.generateViewId());
        backView.setImageResource(android.R.drawable.ic_media_previous);
        backView.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams back = new LayoutParams(size, size);
        back.addRule(ALIGN_PARENT_START);
        addView(backView, back);

        centerTitle = new TextView(context);
        centerTitle.setTextColor(Color.parseColor("#FF222222"));
        centerTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        centerTitle.setGravity(Gravity.CENTER);
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        center.addRule(CENTER_IN_PARENT);
        addView(centerTitle, center);

        rightPositionOneImage = new ImageView(context);
        // This image needs an id because the second image is placed by a START_OF rule that refers
        // to it.
        rightPositionOneImage.setId(View.generateViewId());
        rightPositionOneImage.setImageResource(android.R.drawable.ic_menu_today);
        rightPositionOneImage.setVisibility(GONE);
        LayoutParams one = new LayoutParams(size, size);
        one.addRule(ALIGN_PARENT_END);
        addView(rightPositionOneImage, one);

        rightPositionTwoImage = new ImageView(context);
        rightPositionTwoImage.setVisibility(GONE);
        LayoutParams two = new LayoutParams(size, size);
        two.addRule(START_OF, rightPositionOneImage.getId());
        // With alignWithParent, while the first image is gone the second is placed against the
        // parent's end and takes its slot.
        two.alignWithParent = true;
        addView(rightPositionTwoImage, two);
    }

    private int dp(float value) {
        // The cast truncates, e.g. 48dp at density 2.75 gives 132 pixels.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setCenterTitle(String title) {
        centerTitle.setText(title);
    }

    /** An icon after the title, padding pixels away from it. */
    public void setCenterTitleIcon(int resId, int padding) {
        // The icon goes on the end (right) side; the zeros leave the other three sides without a
        // drawable.
        centerTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
        centerTitle.setCompoundDrawablePadding(padding);
    }

    public void setCenterTitleClickListener(OnClickListener listener) {
        centerTitle.setOnClickListener(listener);
    }

    public void setDisplayBack(OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    public void setRightPositionOneImage(int resId, int padding) {
        rightPositionOneImage.setImageResource(resId);
        // Padding falls inside the fixed 48dp box, so a larger padding draws a smaller icon.
        rightPositionOneImage.setPadding(padding, padding, padding, padding);
        rightPositionOneImage.setVisibility(VISIBLE);
    }

    public ImageView getRightPositionOneImage() {
        return rightPositionOneImage;
    }

    public void setRightPositionTwoImage(String url) {
        // ImageLoader3 is given the url and the view, and the view is shown right after the call.
        ImageLoader3.loadImage(getContext(), url, rightPositionTwoImage);
        rightPositionTwoImage.setVisibility(VISIBLE);
    }

    public ImageView getRightPositionTwoImage() {
        return rightPositionTwoImage;
    }
}
