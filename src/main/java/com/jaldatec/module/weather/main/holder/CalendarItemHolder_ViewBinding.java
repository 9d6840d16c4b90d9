/*
 * Wires the views of a CalendarItemHolder in ButterKnife's generated style: the constructor looks
 * up each required view in source and stores it in the holder's public field, and unbind clears
 * those fields again. Each lookup throws when an id is missing or has the wrong type, so the
 * layout must contain every listed view. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.jaldatec.module.weather.main.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldato.calendar.widget.ShadowLayout;
import com.pelvivel.jk.weabxzl.R;
import com.necer.calendar.MonthCalendar;

public class CalendarItemHolder_ViewBinding implements Unbinder
{
    /**
     * Holder whose fields are filled; it becomes null after unbind, which is how a repeated unbind
     * is detected.
     */
    public CalendarItemHolder target;

    @UiThread
    public CalendarItemHolder_ViewBinding(CalendarItemHolder target, View source)
    {
        this.target = target;

        // findRequiredViewAsType fails at once with an exception naming the field when the view is
        // absent or of another class, instead of leaving a null for later code to hit.
        target.nl_shadowlayout = Utils.findRequiredViewAsType(source, R.id.nl_shadowlayout, "field 'nl_shadowlayout'", ShadowLayout.class);
        target.mMonthCalendar= Utils.findRequiredViewAsType(source, R.id.monthCalendar, "field 'mMonthCalendar'", MonthCalendar.class);

        target.mTvCurrentDayFortune = Utils.findRequiredViewAsType(source, R.id.tv_current_day_fortune, "field 'mTvCurrentDayFortune'", TextView.class);
        target.mTvCurrentDayFestival = Utils.findRequiredViewAsType(source, R.id.tv_current_day_festival, "field 'mTvCurrentDayFestival'", TextView.class);
        target.mTvSolarTerm = Utils.findRequiredViewAsType(source, R.id.tv_solar_term, "field 'mTvSolarTerm'", TextView.class);

        target.frame_ad1 = Utils.findRequiredViewAsType(source, R.id.frame_ad1, "field 'frame_ad1'", FrameLayout.class);
        target.frame_ad2 = Utils.findRequiredViewAsType(source, R.id.frame_ad2, "field 'frame_ad2'", FrameLayout.class);

        target.mTvCurrentDayLabel = Utils.findRequiredViewAsType(source, R.id.tv_current_day_label, "field 'mTvCurrentDayLabel'", TextView.class);


        target.mTvConstellationDesc = Utils.findRequiredViewAsType(source, R.id.tv_constellation_desc, "field 'mTvConstellationDesc'", TextView.class);
        target.mTvConstellationLabel = Utils.findRequiredViewAsType(source, R.id.tv_constellation_label, "field 'mTvConstellationLabel'", TextView.class);


        target.mSdlConstellationPanel = Utils.findRequiredViewAsType(source, R.id.sdl_constellation_panel, "field 'mSdlConstellationPanel'", ShadowLayout.class);

        target.historyTitleTv=Utils.findRequiredViewAsType(source,R.id.history_title_tv,"field 'historyTitleTv'",TextView.class);
        target.historyContentTv=Utils.findRequiredViewAsType(source,R.id.history_content_tv,"field 'historyContentTv'",TextView.class);
        target.historyContainer=Utils.findRequiredViewAsType(source,R.id.history_container,"field 'historyContainer'",ConstraintLayout.class);
        target.historyTime=Utils.findRequiredViewAsType(source,R.id.history_time,"field 'historyTime'",TextView.class);

        // viewTop is a plain View field, so no type check is done here; CalendarItemHolder casts
        // its layout params itself.
        target.viewTop=Utils.findRequiredView(source,R.id.view_top,"field 'viewTop'");
    }

    @Override
    @CallSuper
    public void unbind()
    {
        CalendarItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that a second call hits the check above.
        this.target = null;

        // Dropping every view reference stops the holder from keeping the unbound layout's views
        // reachable.
        target.nl_shadowlayout = null;
        target.mMonthCalendar=null;
        target.mTvCurrentDayFortune=null;
        target.mTvCurrentDayFestival=null;
        target.mTvSolarTerm=null;
        target.frame_ad1=null;
        target.frame_ad2=null;
        target.mTvCurrentDayLabel=null;
        target.mTvConstellationDesc=null;
        target.mTvConstellationLabel=null;
        target.mSdlConstellationPanel=null;

        target.historyTitleTv=null;
        target.historyContentTv=null;
        target.historyContainer=null;
        target.historyTime=null;
        target.viewTop=null;
    }
}
