/*
 * A tab item for the bottom bar that shows a static icon or a Lottie animation above a title, with
 * an optional red dot. setIconAndTitle or setAnimatedItem only store the icon, paths and title,
 * and setChecked applies them. When checked, it loads checkedAnimPath. When unchecked, it restores
 * the icon and either shows it or loads uncheckedAnimPath. Both helpers wrap the one
 * LottieAnimationView, so each switch stops or resets the other helper before loading.
 */
package com.module.main.weather.modules.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvivel.jk.weabxzl.R;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

import unnamed.AnimationPaths;
import unnamed.LottieHelper;
import unnamed.TabRedDot;

public class BottomTab extends BaseTabItem {
    public ImageView iconImage;
    public LottieAnimationView lottieView;
    public TextView titleView;
    public ImageView redDot;
    /**
     * An empty or null uncheckedAnimPath makes the unchecked tab use the static icon.
     */
    public String checkedAnimPath,uncheckedAnimPath;
    public LottieHelper checkedController = null ,uncheckedController = null;
    public Drawable iconDrawable;
    /**
     * ARGB values: the default is black at alpha 0x99 (153 of 255, about 60% opaque), and the
     * checked colour is fully opaque.
     */
    public int defaultTextColor = 0x99000000;
    public int checkedTextColor = 0xff2a81ff;

    public BottomTab(Context context) {
        this(context, null);
    }

    private void applyUncheckedState() {
        if(TextUtils.isEmpty(uncheckedAnimPath)){
            iconImage.setVisibility(VISIBLE);
            lottieView.setVisibility(GONE);
        } else {
            iconImage.setVisibility(GONE);
            String jsonPath = AnimationPaths.getJsonPath(uncheckedAnimPath);
            String imgPath = AnimationPaths.getImageFolder(uncheckedAnimPath);
            // Each load sets the image folder of its own animation before loading.
            lottieView.setImageAssetsFolder(imgPath);
            if(uncheckedController!=null){
                uncheckedController.reset();
                // Passes true here where the checked load passes false; reset comes before each
                // load on the shared view.
                uncheckedController.loadAnimation(getContext(), null, jsonPath, true);
            }
        }
    }

    private void stopUncheckedAnimation() {
        if(TextUtils.isEmpty(uncheckedAnimPath)) return;
        if(uncheckedController!=null){
            uncheckedController.stop();
        }
    }

    public void hideRedDot(){
        if (redDot!=null){
            // Only a visible dot saves the time, so repeated calls record it once.
            if (redDot.getVisibility()== VISIBLE){
                TabRedDot.saveRedDotTime();
                redDot.setVisibility(GONE);
            }
        }
    }

    /**
     * Leaves uncheckedAnimPath as it was, which is null unless set earlier; while it stays empty,
     * unchecking shows the static icon.
     */
    public void setIconAndTitle(@DrawableRes int icon, String checkAnimPath, String title) {
        this.iconDrawable = ContextCompat.getDrawable(getContext(), icon);
        this.checkedAnimPath = checkAnimPath;
        titleView.setText(title);
    }

    public void setAnimatedItem(@DrawableRes int icon, String checkAnimPath, String uncheckedAnim, String title) {
        this.iconDrawable = ContextCompat.getDrawable(getContext(), icon);
        this.checkedAnimPath = checkAnimPath;
        this.uncheckedAnimPath = uncheckedAnim;
        titleView.setText(title);
    }

    public void setLottiePadding() {
        // Padding is in pixels: 1 on the left and right, 4 at the bottom.
        lottieView.setPadding(1, 0, 1, 4);
    }

    @Override
    public String getTitle() {
        // setTitle below ignores its argument, so the text returned is whatever the setters above
        // wrote.
        return titleView.getText().toString();
    }

    public BottomTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomTab(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);

        // The layout is attached to this view, so the lookups below search its own children and
        // return null for any id the layout lacks.
        LayoutInflater.from(context).inflate(R.layout.view_bottom_tab, this, true);
        iconImage    = findViewById(R.id.icon_tab_img);
        lottieView   = findViewById(R.id.icon_tab_lottie);
        titleView    = findViewById(R.id.tv_title);
        redDot       = findViewById(R.id.icon_red_dot);

        // 在视图初始化时就创建助手
        checkedController = new LottieHelper(lottieView);
        uncheckedController = new LottieHelper(lottieView);

    }

    @Override
    public void setChecked(boolean checked) {
        if (checked) {
            // The unchecked animation is stopped first because it runs on the same view that is
            // about to load the checked animation.
            stopUncheckedAnimation();
            iconImage.setVisibility(GONE);
            lottieView.setVisibility(VISIBLE);
            titleView.setTextColor(checkedTextColor);
            String assetPath = AnimationPaths.getJsonPath(checkedAnimPath);
            String checkedImgPath = AnimationPaths.getImageFolder(checkedAnimPath);
            lottieView.setImageAssetsFolder(checkedImgPath);
            if(checkedController!=null){
                checkedController.reset();
                checkedController.loadAnimation(getContext(), null, assetPath, false);
            }
        } else {
            // The drawable is restored and the checked helper is paused and reset before
            // applyUncheckedState decides what is visible.
            iconImage.setImageDrawable(iconDrawable);
            titleView.setTextColor(defaultTextColor);
            if(checkedController!=null){
                checkedController.pause();
                checkedController.reset();
            }
            applyUncheckedState();
        }
    }

    public void setTextCheckedColor(@ColorInt int color) {
        this.checkedTextColor = color;
    }

    public void setTextDefaultColor(@ColorInt int color) {
        this.defaultTextColor = color;
    }

    public void release() {
    }

    @Override
    public void setMessageNumber(int number) {
        // 不需要
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        // 不需要
    }

    @Override
    public void setTitle(String title) {
        // 不需要
    }

    /**
     * Drawables come from the icon resource given to the setters above, so the drawables passed
     * here are ignored.
     */
    @Override
    public void setDefaultDrawable(Drawable defaultDrawable) {
        // 不需要
    }

    @Override
    public void setSelectedDrawable(Drawable selectedDrawable) {
        // 不需要
    }
}
