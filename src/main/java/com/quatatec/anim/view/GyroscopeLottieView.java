/*
 * Extends the Lottie view so that, when gyroscope mode is enabled with setIsAddGyroscope, drawing
 * shifts with device tilt. update stores new angles and redraws; onMeasure derives the movement
 * range and base vertical offsets from the drawable and view sizes. onDraw multiplies range by
 * angles and translates the canvas, plus a base vertical shift chosen by isSun. addGyRoscope,
 * removeGyRoscope and detach track isAddGy so registration with GyroscopeManager happens at most
 * once per pairing. With the mode off, each override falls back to plain behaviour.
 */
package com.quatatec.anim.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.quatatec.anim.handler.GyroscopeManager;
import com.quatatec.anim.skycon.ScreenUtil;
import com.quatatec.anim.skycon.SunStateChecker;

public class GyroscopeLottieView  extends LottieAnimationView {
    /**
     * Last angles accepted by update; onDraw multiplies them by mLenX and mLenY.
     */
    public double mScaleX;
    public double mScaleY;
    public double mAngleX;
    public double mAngleY;
    /**
     * Base downward shift for isSun 2, computed as viewHeight / 8 - 10 and capped at 150 in
     * onDraw; a 1600 px view gives 190, drawn as 150.
     */
    public int sunHeught;

    /**
     * Movement range per axis, 30% of the size gap between drawable and view.
     */
    public float mLenX;
    public float mLenY;
    public float mOffsetX;
    public float mOffsetY;
    /**
     * Half the height gap between drawable and view, set in onMeasure; the isSun 1 branch may
     * overwrite it.
     */
    public int caveHeight = 0;

    public int height;

    /**
     * Picks the vertical branch in onDraw: 1, 2, 3, or any other value.
     */
    public int isSun = 0 ;

    public boolean isAddGy; // 陀螺仪是否被添加了

    public boolean mIsAddGyroscope; // 是否添加陀螺仪监听

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public GyroscopeLottieView(Context context) {
        super(context);
        init();
    }

    public GyroscopeLottieView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GyroscopeLottieView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Crop scaling makes the drawable cover the whole view.
     */
    private void init(){
        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Plain drawing when there is no drawable, in the layout editor, or with gyroscope mode
        // off.
        if (getDrawable() == null || isInEditMode() || !mIsAddGyroscope) {
            super.onDraw(canvas);
            return;
        }

        mOffsetX = (float) (mLenX * mScaleX);
        mOffsetY = (float) (mLenY * mScaleY);
        // The save/restore pair keeps this translation from affecting later drawing on the same
        // canvas.
        canvas.save();
        // caveHeight becomes 80 when SunStateChecker reports true, otherwise it is capped at 150;
        // the field keeps this value until the next onMeasure. A positive value shifts the image
        // up, e.g. 200 becomes 150 and the translation is -150 + mOffsetY.
        if (isSun == 1) {
            if (SunStateChecker.isSunState()) {
                caveHeight = 80;
            } else {
                if (caveHeight > 150) {
                    caveHeight = 150;
                }
            }
            int curOffset = caveHeight;
            if (curOffset > 0) {
                canvas.translate(mOffsetX, -curOffset + mOffsetY);
            } else {
                canvas.translate(mOffsetX, curOffset + mOffsetY);
            }

        } else if (isSun == 2) {
            if (sunHeught > 150) {
                canvas.translate(mOffsetX, 150 + mOffsetY);
            } else {
                canvas.translate(mOffsetX, sunHeught + mOffsetY);
            }
        } else {
            // Value 3 has no base shift; any other value shifts by the raw caveHeight with no cap.
            if(isSun ==3){
                canvas.translate(mOffsetX, mOffsetY);
            }else {
                int curOffset = caveHeight;
                canvas.translate(mOffsetX, curOffset + mOffsetY);
            }

        }

        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters only in gyroscope mode and only if registered, matching removeGyRoscope, so
        // a detached view leaves no registration behind.
        if (!mIsAddGyroscope) {
            return;
        }
        GyroscopeManager manager = GyroscopeManager.getInstance();
        Log.e("dongGy","陀螺仪得监听注销2");
        if (manager != null) {
            if (isAddGy) {
                isAddGy = false;
                manager.unregister(this);
            }

        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (!mIsAddGyroscope) {
            return;
        }

        float density = ScreenUtil.getDisplayMetrics(getContext()).density;

        int mTvWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        if (getDrawable() != null) {
            // Scale is the inverse of screen density, raised by 0.2 when below 0.5: density 3
            // gives 0.333, then 0.533; density 2 keeps 0.5.
            float scale  = 1 / density;
            if(scale <0.5){
                scale += 0.2f;
            }
            setScale(scale);


            // A 1200 px drawable in a 1000 px view gives mLenY 60, caveHeight 100 and sunHeught
            // 115.
            int imgHeight = getDrawable().getIntrinsicHeight();
            int viewHeight = height;
            mLenX = Math.abs((getDrawable().getIntrinsicWidth() - mTvWidth) * 0.3f);
            mLenY = Math.abs((imgHeight - viewHeight) * 0.3f);
            caveHeight = imgHeight / 2 - viewHeight / 2;
            sunHeught = viewHeight / 8 - 10;

        }
    }

    public void update(double angleX, double angleY) {
        if (!mIsAddGyroscope) {
            return;
        }
        // Redraw is skipped when both axes moved less than 0.01. The stored angles stay unchanged
        // then, so slow drift still triggers once it passes 0.01 from the last accepted value.
        double offsetX = mScaleX - angleX;
        double offsetY = mScaleY - angleY;
        //两者变化都小于0.01时不刷新
        if(offsetX > -0.01 && offsetX < 0.01 && offsetY > -0.01 && offsetY < 0.01){
            return;
        }

        mScaleX = angleX;
        mScaleY = angleY;

        invalidate();
    }

    public float getOffsetX() {
        return mOffsetX;
    }

    public float getOffsetY() {
        return mOffsetY;
    }

    public void setIsSun(int isSun){
        this.isSun = isSun;
    }


    /**
     * 添加陀螺仪监听
     */
    public void addGyRoscope(){
        // Gyroscope mode must be on before this call, or nothing registers.
        if (!mIsAddGyroscope) {
            return;
        }
        GyroscopeManager manager = GyroscopeManager.getInstance();
        Log.e("dongGy","陀螺仪得监听添加  ="+isAddGy);
        // 防止重复添加
        if (manager != null && !isAddGy) {
            isAddGy = true;
            manager.register(this);
        }
    }

    /**
     * 注销陀螺仪监听
     */
    public void removeGyRoscope(){
        // Also gated on the mode flag, so the flag must stay on until removal has run.
        if (!mIsAddGyroscope) {
            return;
        }
        GyroscopeManager manager = GyroscopeManager.getInstance();
        Log.e("dongGy","陀螺仪得监听注销="+isAddGy);
        if (manager != null) {
            if (isAddGy) {
                isAddGy = false;
                manager.unregister(this);
            }
        }
    }

    /**
     * 设置是否添加陀螺仪监听
     */
    public void setIsAddGyroscope(boolean addGyroscope) {
        // Only gates the other methods; it neither registers nor unregisters by itself.
        this.mIsAddGyroscope = addGyroscope;
    }
}
