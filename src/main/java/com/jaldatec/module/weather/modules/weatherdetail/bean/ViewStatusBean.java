/*
 * Pairs a view on the day detail page with its visibility state and a sign telling which section
 * it belongs to. onViewShow uses that sign to fire the matching exposure statistic. currentStatus
 * is true when the view enters the screen and false when it leaves.
 */
package com.jaldatec.module.weather.modules.weatherdetail.bean;

import android.view.View;

import com.component.statistic.DayPageStatisticUtil;

public class ViewStatusBean {

    public View currentView;
    public boolean currentStatus;//流入是true(曝光)，流出是false(消失 )

    public static final int WEATHER_SHOW = 0;
    public static final int AIR_QUALITY_SHOW = 1;
    public static final int TWENTY_FOUR_HOURS_SHOW = 2;
    public static final int CALENDAR_SHOW = 3;
    public static final int FORTUNE_SHOW = 4;
    /**
     * One of the five section constants above, and it selects the event in onViewShow.
     */
    public int viewSign;





    public ViewStatusBean(View view, boolean isShow, int sign){
        this.currentView = view;
        this.currentStatus = isShow;
        this.viewSign = sign;
    }

    public void onViewShow(){
        switch (viewSign){
            case WEATHER_SHOW:
                DayPageStatisticUtil.weatherShow();
                break;
            case AIR_QUALITY_SHOW:
                DayPageStatisticUtil.airqualityShow();
                break;
            case TWENTY_FOUR_HOURS_SHOW:
                DayPageStatisticUtil.hourShow();
                break;
            case CALENDAR_SHOW:
                DayPageStatisticUtil.calendarShow();
                break;
            case FORTUNE_SHOW:
            // A sign outside the known constants falls through to the fortune event, so any
            // unknown value is still reported as a fortune exposure.
            default:
                DayPageStatisticUtil.fortuneShow();
                break;

        }
    }
}
