/*
 * Turns the R.layout.zx_air_quality_aqi_detail layout into a ConstraintLayout root plus thirty-two
 * typed child fields. Among them are three parallel sets of six: airTarget, tvValue and
 * viewBottomValue, each indexed 0 to 5. inflate builds the tree, bind resolves every child by ID
 * in a fixed order, and the constructor stores the results. getRoot exposes the ConstraintLayout.
 * The first child that cannot be found stops bind with a NullPointerException naming that ID, so
 * an instance built through bind has every field set.
 */
package com.jaldatec.module.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jaldatec.module.weather.modules.widget.DashLineView;
import com.jaldatec.module.weather.modules.widget.FontTextView;
import com.jaldatec.module.weather.modules.widget.NewAirQualityProgressView;
import com.jaldatec.module.weather.modules.widget.RadiusTextView;
import com.pelvivel.jk.weabxzl.R;

public final class ZxAirQualityAqiDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot; when built by bind it is the same object as layoutAirQualityTop.
     */
    public final ConstraintLayout rootView;

    public final TextView airPropose;

    /**
     * airTarget0 to airTarget5, tvValue0 to tvValue5 and viewBottomValue0 to viewBottomValue5
     * share suffixes; bind fills each one from the ID with the same digit, for example
     * air_target2, tv_value2 and view_bottom_value2.
     */
    public final LinearLayout airTarget0;

    public final LinearLayout airTarget1;

    public final LinearLayout airTarget2;

    public final LinearLayout airTarget3;

    public final LinearLayout airTarget4;

    public final LinearLayout airTarget5;

    /**
     * The three DashLineView fields come from aqi_detail_h_line, aqi_v_line0 and aqi_v_line1, and
     * each of them is required by bind.
     */
    public final DashLineView aqiDetailHLine;

    public final RadiusTextView aqiQuestion;

    public final DashLineView aqiVLine0;

    public final DashLineView aqiVLine1;

    public final ConstraintLayout clTopLayout;

    /**
     * bind does not look this up as a child; it fills it by casting the root, so it refers to the
     * same object as rootView.
     */
    public final ConstraintLayout layoutAirQualityTop;

    /**
     * Typed as ConstraintLayout, so the view with ID ll_aqi_detail must be a ConstraintLayout; any
     * other type fails with a ClassCastException when bind assigns the lookup result.
     */
    public final ConstraintLayout llAqiDetail;

    public final TextView textNoDataBottom;

    public final TextView textNoDataTop;

    public final FontTextView tvAqiNumber;

    public final TextView tvFabuTime;

    public final TextView tvKongqiGrade;

    public final FontTextView tvValue0;

    public final FontTextView tvValue1;

    public final FontTextView tvValue2;

    public final FontTextView tvValue3;

    public final FontTextView tvValue4;

    public final FontTextView tvValue5;

    /**
     * Required like the text fields; if view_air_air_quality_progress is missing, binding fails
     * even when every text view is present.
     */
    public final NewAirQualityProgressView viewAirAirQualityProgress;

    public final RadiusTextView viewBottomValue0;

    public final RadiusTextView viewBottomValue1;

    public final RadiusTextView viewBottomValue2;

    public final RadiusTextView viewBottomValue3;

    public final RadiusTextView viewBottomValue4;

    public final RadiusTextView viewBottomValue5;

    /**
     * Takes the views in the same order as the field declarations and stores them without checks.
     * Many arguments share a type (six FontTextView values, six RadiusTextView labels, six
     * LinearLayout targets), so swapping two of them still compiles but wires the wrong views.
     * Only bind guarantees that none of them is null.
     */
    public ZxAirQualityAqiDetailBinding(ConstraintLayout rootView, TextView airPropose,
            LinearLayout airTarget0, LinearLayout airTarget1, LinearLayout airTarget2,
            LinearLayout airTarget3, LinearLayout airTarget4, LinearLayout airTarget5,
            DashLineView aqiDetailHLine, RadiusTextView aqiQuestion, DashLineView aqiVLine0,
            DashLineView aqiVLine1, ConstraintLayout clTopLayout,
            ConstraintLayout layoutAirQualityTop, ConstraintLayout llAqiDetail,
            TextView textNoDataBottom, TextView textNoDataTop, FontTextView tvAqiNumber,
            TextView tvFabuTime, TextView tvKongqiGrade, FontTextView tvValue0,
            FontTextView tvValue1, FontTextView tvValue2, FontTextView tvValue3, FontTextView tvValue4,
            FontTextView tvValue5, NewAirQualityProgressView viewAirAirQualityProgress,
            RadiusTextView viewBottomValue0, RadiusTextView viewBottomValue1,
            RadiusTextView viewBottomValue2, RadiusTextView viewBottomValue3,
            RadiusTextView viewBottomValue4, RadiusTextView viewBottomValue5) {
        this.rootView = rootView;
        this.airPropose = airPropose;
        this.airTarget0 = airTarget0;
        this.airTarget1 = airTarget1;
        this.airTarget2 = airTarget2;
        this.airTarget3 = airTarget3;
        this.airTarget4 = airTarget4;
        this.airTarget5 = airTarget5;
        this.aqiDetailHLine = aqiDetailHLine;
        this.aqiQuestion = aqiQuestion;
        this.aqiVLine0 = aqiVLine0;
        this.aqiVLine1 = aqiVLine1;
        this.clTopLayout = clTopLayout;
        this.layoutAirQualityTop = layoutAirQualityTop;
        this.llAqiDetail = llAqiDetail;
        this.textNoDataBottom = textNoDataBottom;
        this.textNoDataTop = textNoDataTop;
        this.tvAqiNumber = tvAqiNumber;
        this.tvFabuTime = tvFabuTime;
        this.tvKongqiGrade = tvKongqiGrade;
        this.tvValue0 = tvValue0;
        this.tvValue1 = tvValue1;
        this.tvValue2 = tvValue2;
        this.tvValue3 = tvValue3;
        this.tvValue4 = tvValue4;
        this.tvValue5 = tvValue5;
        this.viewAirAirQualityProgress = viewAirAirQualityProgress;
        this.viewBottomValue0 = viewBottomValue0;
        this.viewBottomValue1 = viewBottomValue1;
        this.viewBottomValue2 = viewBottomValue2;
        this.viewBottomValue3 = viewBottomValue3;
        this.viewBottomValue4 = viewBottomValue4;
        this.viewBottomValue5 = viewBottomValue5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZxAirQualityAqiDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and has no container layout params
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZxAirQualityAqiDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater the parent but not attaching lets it create matching layout params;
        // the addView below then does the attaching, so both branches pass the same tree to bind.
        View root = inflater.inflate(R.layout.zx_air_quality_aqi_detail, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it without
        // a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZxAirQualityAqiDetailBinding bind(@NonNull View rootView) {
        int id;
        // Every step stores its ID in id before searching, so a break out of this labeled block
        // leaves id naming the first missing view in the order below. For example, if tv_value3 is
        // absent, tv_value0 to tv_value2 have already passed, id holds tv_value3, and tv_value4
        // onward is never searched.
        missingId: {
            id = R.id.air_propose;
            // findViewById searches the root and its descendants, so each ID here needs to be
            // unique in the tree, or whichever match is found first is the one bound.
            TextView airPropose = rootView.findViewById(id);
            if (airPropose == null) {
                break missingId;
            }

            id = R.id.air_target0;
            LinearLayout airTarget0 = rootView.findViewById(id);
            if (airTarget0 == null) {
                break missingId;
            }

            id = R.id.air_target1;
            LinearLayout airTarget1 = rootView.findViewById(id);
            if (airTarget1 == null) {
                break missingId;
            }

            id = R.id.air_target2;
            LinearLayout airTarget2 = rootView.findViewById(id);
            if (airTarget2 == null) {
                break missingId;
            }

            id = R.id.air_target3;
            LinearLayout airTarget3 = rootView.findViewById(id);
            if (airTarget3 == null) {
                break missingId;
            }

            id = R.id.air_target4;
            LinearLayout airTarget4 = rootView.findViewById(id);
            if (airTarget4 == null) {
                break missingId;
            }

            id = R.id.air_target5;
            LinearLayout airTarget5 = rootView.findViewById(id);
            if (airTarget5 == null) {
                break missingId;
            }

            id = R.id.aqi_detail_h_line;
            DashLineView aqiDetailHLine = rootView.findViewById(id);
            if (aqiDetailHLine == null) {
                break missingId;
            }

            id = R.id.aqi_question;
            RadiusTextView aqiQuestion = rootView.findViewById(id);
            if (aqiQuestion == null) {
                break missingId;
            }

            id = R.id.aqi_v_line0;
            DashLineView aqiVLine0 = rootView.findViewById(id);
            if (aqiVLine0 == null) {
                break missingId;
            }

            id = R.id.aqi_v_line1;
            DashLineView aqiVLine1 = rootView.findViewById(id);
            if (aqiVLine1 == null) {
                break missingId;
            }

            id = R.id.cl_top_layout;
            ConstraintLayout clTopLayout = rootView.findViewById(id);
            if (clTopLayout == null) {
                break missingId;
            }

            // Reached only after the first twelve lookups succeed; a root that is not a
            // ConstraintLayout then throws ClassCastException rather than the missing-view
            // NullPointerException.
            ConstraintLayout layoutAirQualityTop = (ConstraintLayout) rootView;

            id = R.id.ll_aqi_detail;
            ConstraintLayout llAqiDetail = rootView.findViewById(id);
            if (llAqiDetail == null) {
                break missingId;
            }

            id = R.id.text_no_data_bottom;
            TextView textNoDataBottom = rootView.findViewById(id);
            if (textNoDataBottom == null) {
                break missingId;
            }

            id = R.id.text_no_data_top;
            TextView textNoDataTop = rootView.findViewById(id);
            if (textNoDataTop == null) {
                break missingId;
            }

            id = R.id.tv_aqi_number;
            FontTextView tvAqiNumber = rootView.findViewById(id);
            if (tvAqiNumber == null) {
                break missingId;
            }

            id = R.id.tv_fabu_time;
            TextView tvFabuTime = rootView.findViewById(id);
            if (tvFabuTime == null) {
                break missingId;
            }

            id = R.id.tv_kongqi_grade;
            TextView tvKongqiGrade = rootView.findViewById(id);
            if (tvKongqiGrade == null) {
                break missingId;
            }

            // The six value texts are checked in index order 0 to 5, before any viewBottomValue
            // label, so a layout missing both tv_value5 and view_bottom_value0 reports tv_value5.
            id = R.id.tv_value0;
            FontTextView tvValue0 = rootView.findViewById(id);
            if (tvValue0 == null) {
                break missingId;
            }

            id = R.id.tv_value1;
            FontTextView tvValue1 = rootView.findViewById(id);
            if (tvValue1 == null) {
                break missingId;
            }

            id = R.id.tv_value2;
            FontTextView tvValue2 = rootView.findViewById(id);
            if (tvValue2 == null) {
                break missingId;
            }

            id = R.id.tv_value3;
            FontTextView tvValue3 = rootView.findViewById(id);
            if (tvValue3 == null) {
                break missingId;
            }

            id = R.id.tv_value4;
            FontTextView tvValue4 = rootView.findViewById(id);
            if (tvValue4 == null) {
                break missingId;
            }

            id = R.id.tv_value5;
            FontTextView tvValue5 = rootView.findViewById(id);
            if (tvValue5 == null) {
                break missingId;
            }

            id = R.id.view_air_air_quality_progress;
            NewAirQualityProgressView viewAirAirQualityProgress = rootView.findViewById(id);
            if (viewAirAirQualityProgress == null) {
                break missingId;
            }

            // The bottom labels are the last group checked; if one of them fails, every earlier
            // view has already been found, but none is kept because no instance is created.
            id = R.id.view_bottom_value0;
            RadiusTextView viewBottomValue0 = rootView.findViewById(id);
            if (viewBottomValue0 == null) {
                break missingId;
            }

            id = R.id.view_bottom_value1;
            RadiusTextView viewBottomValue1 = rootView.findViewById(id);
            if (viewBottomValue1 == null) {
                break missingId;
            }

            id = R.id.view_bottom_value2;
            RadiusTextView viewBottomValue2 = rootView.findViewById(id);
            if (viewBottomValue2 == null) {
                break missingId;
            }

            id = R.id.view_bottom_value3;
            RadiusTextView viewBottomValue3 = rootView.findViewById(id);
            if (viewBottomValue3 == null) {
                break missingId;
            }

            id = R.id.view_bottom_value4;
            RadiusTextView viewBottomValue4 = rootView.findViewById(id);
            if (viewBottomValue4 == null) {
                break missingId;
            }

            id = R.id.view_bottom_value5;
            RadiusTextView viewBottomValue5 = rootView.findViewById(id);
            if (viewBottomValue5 == null) {
                break missingId;
            }

            // Reached only when every lookup and the root cast have succeeded; the root is passed
            // twice, as rootView and as layoutAirQualityTop.
            return new ZxAirQualityAqiDetailBinding((ConstraintLayout) rootView, airPropose,
                    airTarget0, airTarget1, airTarget2, airTarget3, airTarget4, airTarget5,
                    aqiDetailHLine, aqiQuestion, aqiVLine0, aqiVLine1, clTopLayout,
                    layoutAirQualityTop, llAqiDetail, textNoDataBottom, textNoDataTop, tvAqiNumber,
                    tvFabuTime, tvKongqiGrade, tvValue0, tvValue1, tvValue2, tvValue3, tvValue4,
                    tvValue5, viewAirAirQualityProgress, viewBottomValue0, viewBottomValue1,
                    viewBottomValue2, viewBottomValue3, viewBottomValue4, viewBottomValue5);
        }
        // id still holds the value set just before the failing lookup, so the message names
        // exactly the first missing view, as package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
