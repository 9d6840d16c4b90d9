package com.jaldatec.module.weather.main.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * Constellation card of the day pages: the western zodiac sign of the day shown.
 */
public class ConstellationView extends LinearLayout {
    private static final int[] START_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    private final TextView mSignView;

    public ConstellationView(Context context) {
        this(context, null);
    }

    public ConstellationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        mSignView = new TextView(context);
        addView(mSignView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the sign of the date (e.g. 3月21日 to 4月19日 is 白羊座). */
    public void requestConstellationList(Activity activity, Date date) {
        if (date == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int month = c.get(Calendar.MONTH);
        mSignView.setText(c.get(Calendar.DAY_OF_MONTH) < START_DAYS[month] ? SIGNS[month] : SIGNS[month + 1]);
    }

    /** Would show the text-chain ad under the card; the ad stand-in serves no ad, so none shows. */
    public void showTextChainView() {
    }
}
