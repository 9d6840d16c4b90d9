package com.module.main.weather.modules.widget.titles;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelvivel.jk.weabxzl.R;

import butterknife.ButterKnife;

/**
 * Title bar of the secondary pages: a back button with a left title, a middle title, a right
 * text or image and, before it, a second right image. The back button finishes the page, or runs the listener given to
 * setSpecialLeftFinish. The setters return the layout, so calls chain.
 */
public class CommonTitleLayout extends FrameLayout {
    public ImageView imgBack;
    public TextView tvTitle;
    public TextView tvMiddleTitle;
    public TextView tvRight;
    public LinearLayout rootLayout;
    public View topMiddle;
    public View line_view;
    public RelativeLayout content_rl;
    private final ImageView mImgTxtRight;
    private OnSpecialLeftFinish mSpecialLeftFinish;

    public interface OnSpecialLeftFinish {
        void onFinish();
    }

    public CommonTitleLayout(Context context) {
        this(context, null);
    }

    public CommonTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.common_title_layout, this, true);
        ButterKnife.bind(this);
        mImgTxtRight = findViewById(R.id.img_txt_right);
        imgBack.setOnClickListener(v -> {
            if (mSpecialLeftFinish != null) {
                mSpecialLeftFinish.onFinish();
            } else if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public CommonTitleLayout setSpecialLeftFinish(OnSpecialLeftFinish listener) {
        mSpecialLeftFinish = listener;
        return this;
    }

    public CommonTitleLayout setTitleText(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(VISIBLE);
        return this;
    }

    /** Left title; the same as setTitleText. */
    public CommonTitleLayout setLeftTitle(String title) {
        return setTitleText(title);
    }

    /** Hides the divider line under the bar. */
    public CommonTitleLayout hideLine() {
        line_view.setVisibility(GONE);
        return this;
    }

    /** Background colour resource; the same as setBgColor. */
    public CommonTitleLayout setBgColorRes(int colorRes) {
        return setBgColor(colorRes);
    }

    public String getTitleName() {
        return (tvMiddleTitle.getVisibility() == VISIBLE ? tvMiddleTitle : tvTitle).getText().toString();
    }

    public CommonTitleLayout setMiddleTitle(String title) {
        tvMiddleTitle.setText(title);
        topMiddle.setVisibility(VISIBLE);
        tvMiddleTitle.setVisibility(VISIBLE);
        return this;
    }

    public CommonTitleLayout setBgColor(int colorRes) {
        rootLayout.setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public CommonTitleLayout setTitleBackgroundColor(int colorRes) {
        return setBgColor(colorRes);
    }

    public CommonTitleLayout setTitleBgColor(int colorRes) {
        return setBgColor(colorRes);
    }

    /** The place of an ad at the title's right (hidden until one is put there). */
    public FrameLayout getRightAdContainer() {
        return findViewById(R.id.right_ad_container);
    }

    public CommonTitleLayout setMiddleTitleColor(int colorRes) {
        tvMiddleTitle.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public CommonTitleLayout setLeftTitleColor(int colorRes) {
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public CommonTitleLayout setRightText(String text) {
        tvRight.setText(text);
        return showRightLayout();
    }

    public CommonTitleLayout setRightTextColor(int colorRes) {
        tvRight.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    /** Right text size in sp. */
    public CommonTitleLayout setRightTextSize(int sp) {
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    /** Image left of the right text; 0 removes it. */
    public CommonTitleLayout setRightImage(int drawableRes) {
        tvRight.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
        return showRightLayout();
    }

    public CommonTitleLayout showRightLayout() {
        tvRight.setVisibility(VISIBLE);
        return this;
    }

    /** The right layout's image; 0 hides the right layout. */
    public CommonTitleLayout setRightLayoutRes(int drawableRes) {
        tvRight.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
        tvRight.setVisibility(drawableRes == 0 ? GONE : VISIBLE);
        return this;
    }

    /** The second right image; 0 hides it. */
    public CommonTitleLayout setImgTxtRightRes(int drawableRes) {
        mImgTxtRight.setImageResource(drawableRes);
        mImgTxtRight.setVisibility(drawableRes == 0 ? GONE : VISIBLE);
        return this;
    }

    public ImageView getImgTxtRight() {
        return mImgTxtRight;
    }

    public TextView getRightTv() {
        return tvRight;
    }

    public View getRightLayout() {
        return tvRight;
    }

    public ImageView getBackImageView() {
        return imgBack;
    }

    /** News mode shows the middle title in place of the left one. */
    public CommonTitleLayout setNewsTitleMode(boolean newsMode) {
        topMiddle.setVisibility(newsMode ? VISIBLE : GONE);
        tvMiddleTitle.setVisibility(newsMode ? VISIBLE : GONE);
        tvTitle.setVisibility(newsMode ? GONE : VISIBLE);
        return this;
    }

    public CommonTitleLayout showNewsTitle(boolean show) {
        return setNewsTitleMode(show);
    }
}
