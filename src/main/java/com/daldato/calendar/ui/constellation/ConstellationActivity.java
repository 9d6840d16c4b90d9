/*
 * Opens through startForResult with a day, which initParams reads into calendar; initViews and
 * initData then both turn it into a LocalDate, so initParams has to run first. initViews titles
 * the page with the sign's name for that date. initData asks FortuneRepository for the fortunes
 * under the sign's key and fills the summary and luck lines from the first entry, or shows the
 * no-data text. The answer is handled on the main thread, and the subscription ends when the
 * activity is destroyed.
 */
package com.daldato.calendar.ui.constellation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.daldato.calendar.repository.bean.SimpleFortuneData;
import com.daldato.calendar.toolkit.mvp.BaseActivity;
import com.daldato.calendar.widget.TitleBar;
import com.pelvivel.jk.weabxzl.R;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Calendar;
import java.util.List;

import org.joda.time.LocalDate;

import unnamed.Constellation;
import unnamed.FortuneRepository;
import unnamed.ResponseObserver;
import unnamed.ResultWrapper;

/**
 * The fortune of the sign of a day (the "calendar" extra, a Calendar; today without it), from the
 * calendar API.
 */
public class ConstellationActivity extends BaseActivity {
    public Calendar calendar;
    public TitleBar titleBar;
    public TextView summaryView;
    public TextView luckView;

    /**
     * The Calendar travels as a Serializable extra under "calendar"; passing null leaves the extra
     * empty, which initParams turns into the current moment.
     */
    public static void startForResult(Activity activity, int requestCode, Calendar calendar) {
        Intent intent = new Intent(activity, ConstellationActivity.class);
        intent.putExtra("calendar", calendar);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initParams() {
        calendar = (Calendar) getIntent().getSerializableExtra("calendar");
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
    }

    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.jrl_activity_constellation);
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.title_bar);
        summaryView = findViewById(R.id.tv_constellation_summary);
        luckView = findViewById(R.id.tv_constellation_luck);
        titleBar.setDisplayBack(v -> finish());
        // fromCalendarFields keeps only year, month and day, so the time of day never changes the
        // sign shown.
        titleBar.setCenterTitle(Constellation.getNameByDate(LocalDate.fromCalendarFields(calendar)));
    }

    @Override
    public void initData() {
        // The DESTROY binding ends the subscription when the activity is destroyed, so an answer
        // arriving later is not written into its views.
        new FortuneRepository().getFortunes(Constellation.getKeyByDate(LocalDate.fromCalendarFields(calendar)))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindActivityEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<ResultWrapper<List<SimpleFortuneData>>>() {
                    @Override
                    public void onNext(ResultWrapper<List<SimpleFortuneData>> response) {
                        // A failed response, a null list and an empty list all end here, and
                        // luckView keeps whatever text the layout gave it.
                        if (!response.isSuccess() || response.getData() == null || response.getData().isEmpty()) {
                            summaryView.setText(R.string.jrl_constellation_no_data);
                            return;
                        }
                        SimpleFortuneData data = response.getData().get(0);
                        summaryView.setText(data.getGeneralTxt());
                        // The three values fill the string resource in the order colour, number,
                        // direction, with the number passed as text.
                        luckView.setText(getString(R.string.jrl_index_constellation_desc,
                                data.getLuckyColor(), String.valueOf(data.getLuckyNum()), data.getLuckyDirection()));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // After ResponseObserver's own handling, an error shows the same text as
                        // an empty answer.
                        super.onError(throwable);
                        summaryView.setText(R.string.jrl_constellation_no_data);
                    }
                });
    }
}
