/*
 * Binds the item_calendar layout, holding seventeen child views under a RelativeLayout root, among
 * them two FrameLayouts, a history section, a MonthCalendar, a ShadowLayout and two
 * PalaceBookTextView labels. Both inflate overloads produce the view tree and pass it to bind,
 * which resolves each child by ID in declaration order and throws on the first one absent. Only
 * when every lookup succeeds is the root cast and the holder built, so an instance returned by
 * bind carries all eighteen references.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daldato.calendar.widget.PalaceBookTextView;
import com.daldato.calendar.widget.ShadowLayout;
import com.pelvivel.jk.weabxzl.R;
import com.necer.calendar.MonthCalendar;

/**
 * View Binding 类，用于 item_calendar.xml 布局
 */
public final class ItemCalendarBinding implements ViewBinding {
    /**
     * The layout's root as passed to bind and returned by getRoot; every child field below was
     * found by searching from it.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * First child checked by bind, so its absence is reported ahead of any other missing view.
     */
    @NonNull
    public final FrameLayout frameAd1;

    @NonNull
    public final FrameLayout frameAd2;

    @NonNull
    public final ConstraintLayout historyContainer;

    @NonNull
    public final TextView historyContentTv;

    @NonNull
    public final ImageView historyImg;

    /**
     * Typed as plain View, so callers get no subclass API and can only use general View methods
     * such as visibility and layout params.
     */
    @NonNull
    public final View historyLine;

    @NonNull
    public final TextView historyTime;

    @NonNull
    public final TextView historyTitleTv;

    /**
     * MonthCalendar comes from an imported calendar library; the view at R.id.monthCalendar must
     * be of that type or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final MonthCalendar monthCalendar;

    @NonNull
    public final ShadowLayout nlShadowlayout;

    @NonNull
    public final RelativeLayout relCals;

    @NonNull
    public final RelativeLayout rlTriggerPositionCalendar;

    @NonNull
    public final TextView tvCurrentDayFestival;

    @NonNull
    public final TextView tvCurrentDayFortune;

    /**
     * This field and tvSolarTerm use the imported PalaceBookTextView type, so the views at those
     * IDs must be that class for bind to assign them.
     */
    @NonNull
    public final PalaceBookTextView tvCurrentDayLabel;

    @NonNull
    public final PalaceBookTextView tvSolarTerm;

    @NonNull
    public final View viewTop;

    /**
     * Takes eighteen views in a fixed positional order matching the fields; several share a type,
     * so swapping two TextView or RelativeLayout arguments still compiles but binds the wrong
     * views.
     */
    public ItemCalendarBinding(@NonNull RelativeLayout rootView,
                                @NonNull FrameLayout frameAd1,
                                @NonNull FrameLayout frameAd2,
                                @NonNull ConstraintLayout historyContainer,
                                @NonNull TextView historyContentTv,
                                @NonNull ImageView historyImg,
                                @NonNull View historyLine,
                                @NonNull TextView historyTime,
                                @NonNull TextView historyTitleTv,
                                @NonNull MonthCalendar monthCalendar,
                                @NonNull ShadowLayout nlShadowlayout,
                                @NonNull RelativeLayout relCals,
                                @NonNull RelativeLayout rlTriggerPositionCalendar,
                                @NonNull TextView tvCurrentDayFestival,
                                @NonNull TextView tvCurrentDayFortune,
                                @NonNull PalaceBookTextView tvCurrentDayLabel,
                                @NonNull PalaceBookTextView tvSolarTerm,
                                @NonNull View viewTop) {
        this.rootView = rootView;
        this.frameAd1 = frameAd1;
        this.frameAd2 = frameAd2;
        this.historyContainer = historyContainer;
        this.historyContentTv = historyContentTv;
        this.historyImg = historyImg;
        this.historyLine = historyLine;
        this.historyTime = historyTime;
        this.historyTitleTv = historyTitleTv;
        this.monthCalendar = monthCalendar;
        this.nlShadowlayout = nlShadowlayout;
        this.relCals = relCals;
        this.rlTriggerPositionCalendar = rlTriggerPositionCalendar;
        this.tvCurrentDayFestival = tvCurrentDayFestival;
        this.tvCurrentDayFortune = tvCurrentDayFortune;
        this.tvCurrentDayLabel = tvCurrentDayLabel;
        this.tvSolarTerm = tvSolarTerm;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the root comes back detached and its layout_
        // attributes are not turned into LayoutParams; the caller must supply them when adding it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Attach is always false here so the inflater only uses parent for LayoutParams; the
        // explicit addView then attaches, which makes a non-null parent required when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCalendarBinding bind(@NonNull View rootView) {
        // Lookups run in field order and stop at the first absent ID: if both frame_ad2 and
        // view_top were missing, the exception would name only frame_ad2.
        FrameLayout frameAd1 = rootView.findViewById(R.id.frame_ad1);
        if (frameAd1 == null) {
            // getResourceName turns the numeric ID into its package:id/name form, so the message
            // identifies the missing view by its layout ID rather than by number.
            throw new NullPointerException("Missing required view with ID: " + 
                    rootView.getResources().getResourceName(R.id.frame_ad1));
        }
        
        FrameLayout frameAd2 = rootView.findViewById(R.id.frame_ad2);
        if (frameAd2 == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    rootView.getResources().getResourceName(R.id.frame_ad2));
        }
        
        ConstraintLayout historyContainer = rootView.findViewById(R.id.history_container);
        if (historyContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    rootView.getResources().getResourceName(R.id.history_container));
        }
        
        TextView historyContentTv = rootView.findViewById(R.id.history_content_tv);
        if (historyContentTv == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    rootView.getResources().getResourceName(R.id.history_content_tv));
        }
        
        ImageView historyImg = rootView.findViewById(R.id.history_img);
        if (historyImg == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    rootView.getResources().getResourceName(R.id.history_img));
        }
        
        View historyLine = rootView.findViewById(R.id.history_line);
        if (historyLine == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    rootView.getResources().getResourceName(R.id.history_line));
        }
        
        TextView historyTime = rootView.findViewById(R.id.history_time);
        if (historyTime == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    rootView.getResources().getResourceName(R.id.history_time));
        }
        
        TextView historyTitleTv = rootView.findViewById(R.id.history_title_tv);
        if (historyTitleTv == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    rootView.getResources().getResourceName(R.id.history_title_tv));
        }
        
        // findViewById searches rootView and all its descendants, so a view nested inside relCals
        // or any other container is still found from the root.
        MonthCalendar monthCalendar = rootView.findViewById(R.id.monthCalendar);
        if (monthCalendar == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    rootView.getResources().getResourceName(R.id.monthCalendar));
        }
        
        ShadowLayout nlShadowlayout = rootView.findViewById(R.id.nl_shadowlayout);
        if (nlShadowlayout == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    rootView.getResources().getResourceName(R.id.nl_shadowlayout));
        }
        
        RelativeLayout relCals = rootView.findViewById(R.id.rel_cals);
        if (relCals == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    rootView.getResources().getResourceName(R.id.rel_cals));
        }
        
        // Only the first view carrying this ID in the tree walk is returned, so a duplicated ID in
        // the layout would bind whichever copy is met first.
        RelativeLayout rlTriggerPositionCalendar = rootView.findViewById(R.id.rl_trigger_position_calendar);
        if (rlTriggerPositionCalendar == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    rootView.getResources().getResourceName(R.id.rl_trigger_position_calendar));
        }
        
        TextView tvCurrentDayFestival = rootView.findViewById(R.id.tv_current_day_festival);
        if (tvCurrentDayFestival == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    rootView.getResources().getResourceName(R.id.tv_current_day_festival));
        }
        
        TextView tvCurrentDayFortune = rootView.findViewById(R.id.tv_current_day_fortune);
        if (tvCurrentDayFortune == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    rootView.getResources().getResourceName(R.id.tv_current_day_fortune));
        }
        
        PalaceBookTextView tvCurrentDayLabel = rootView.findViewById(R.id.tv_current_day_label);
        if (tvCurrentDayLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    rootView.getResources().getResourceName(R.id.tv_current_day_label));
        }
        
        PalaceBookTextView tvSolarTerm = rootView.findViewById(R.id.tv_solar_term);
        if (tvSolarTerm == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    rootView.getResources().getResourceName(R.id.tv_solar_term));
        }
        
        // This is the last lookup, so reaching the constructor call below means none of the
        // seventeen children was null.
        View viewTop = rootView.findViewById(R.id.view_top);
        if (viewTop == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    rootView.getResources().getResourceName(R.id.view_top));
        }
        
        // The root cast is deferred until every child is found; a root that is not a
        // RelativeLayout therefore fails here with ClassCastException after all missing-view
        // checks have passed.
        return new ItemCalendarBinding((RelativeLayout) rootView, frameAd1, frameAd2, historyContainer,
                historyContentTv, historyImg, historyLine, historyTime, historyTitleTv,
                monthCalendar, nlShadowlayout, relCals, rlTriggerPositionCalendar,
                tvCurrentDayFestival, tvCurrentDayFortune, tvCurrentDayLabel, tvSolarTerm, viewTop);
    }
}
