/*
 * Contract for showing and dismissing on-screen guides, each anchored to a view inside an
 * activity, and for tracking their state. Callers query whether a guide is showing, whether the
 * home guide has just finished, and whether the whole sequence is complete. Because the interface
 * extends the ARouter provider type, callers obtain an implementation through ARouter. The string
 * constants are keys shared between callers and implementations.
 */
package com.service.guideview;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface GuideService extends IProvider {

    String GUIDE_SHOW = "guideShow";
    String WEATHER_DATA_COMPLETE = "weather_data_complete";
    String SHOW_FIRST_MAIN_GUIDE = "showFirstMainGuide";
    String SHOW_SECOND_HOME_MAIN_GUIDE = "showSecondHomeMainGuide";
    String SHOW_THREE_HOME_MAIN_GUIDE = "showThreeHomeMainGuide";
    String SHOW_FOUR_HOME_MAIN_GUIDE = "showFourHomeMainGuide";
    String SHOW_SIX_HOME_MAIN_GUIDE = "showSixHomeMainGuide";
    String HOME_MAIN_GUIDE_SHOW_COMPLEMENT = "HomeMainGuideShowComplement";

    /**
     * 显示第一个引导
     *
     * @param anchor
     * @param activity
     */
    void showFirstMainGuide(View anchor, Activity activity);

    /**
     * Shows the second home guide step against the given anchor view.
     */
    void showSecondHomeGuide(View anchor, Activity activity);

    /**
     * 显示后台引导页
     *
     * @param anchor
     * @param showViews
     */
    void showGuideShow(View anchor, Activity showViews);

    /**
     * 显示天气详情引导
     *
     * @param anchor
     */
    void showWeatherDataGuide(View anchor, Activity activity);

    /**
     * 显示灾害预警引导
     *
     * @param anchor
     * @param activity
     */
    void showThreeHomeGuide(View anchor, Activity activity);

    /**
     * 显示设置引导
     *
     * @param anchor
     * @param activity
     */
    void showFourHomeGuide(View anchor, Activity activity);

    /**
     * 消除引导
     */
    void dismissGuide();


    /**
     * 引导页是否显示
     */
    boolean isGuideShowing();

    /**
     * 判断首页引导是否是刚刚显示完成
     */
    boolean isHomeMainGuideShowComplement();

    /**
     * completeGuide, resetGuide and isGuideComplete deal with completion of the whole sequence.
     * isGuideShowing and isHomeMainGuideShowComplement each report a separate condition.
     */
    void completeGuide();

    void resetGuide();

    boolean isGuideComplete();
}
