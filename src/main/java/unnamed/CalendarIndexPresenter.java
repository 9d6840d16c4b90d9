package unnamed;

import android.text.TextUtils;

import com.daldato.calendar.repository.bean.SimpleFortuneData;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Date;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * The calendar home's data: the selected day's card from the date rules and the sign's fortune
 * from the calendar API.
 */
public class CalendarIndexPresenter extends BasePresenter2<ConstellationContract.View, FortuneRepository> {

    /** The month grid draws from the date rules alone, so it only needs repainting. */
    public void loadInitialData() {
        if (!isViewAttached()) return;
        getView().setHolidayResult();
    }

    /** Ganzhi, festival (else the week of the year), lunar date and solar term of a day. */
    public void loadDayInfo(LocalDate localDate) {
        if (!isViewAttached() || localDate == null) return;
        Date date = localDate.toDate();
        getView().setGanZhiData(CalendarUtils.getGanZhi(date));
        String festival = CalendarUtils.getFestival(date);
        getView().setFestival(TextUtils.isEmpty(festival) ? "第" + CalendarUtils.getWeekOfYear(date) + "周" : festival);
        getView().setSolarTerm(CalendarUtils.getLunarDate(date), CalendarUtils.getJieQi(date));
    }

    /** The same as loadConstellation, under the name the weather home's calendar page calls. */
    public void requestConstellation(String signKey) {
        loadConstellation(signKey);
    }

    /** Today's fortune of a sign, by its key ("baiyang"). */
    public void loadConstellation(String signKey) {
        if (!isViewAttached()) return;
        getModel().getFortunes(signKey)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().bindActivityEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<ResultWrapper<List<SimpleFortuneData>>>() {
                    @Override
                    public void onNext(ResultWrapper<List<SimpleFortuneData>> response) {
                        if (!getView().isActive()) return;
                        if (response.isSuccess()) {
                            getView().setConstellationResult(response.getData());
                        } else {
                            getView().setConstellationFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (!getView().isActive()) return;
                        getView().setConstellationFailure();
                    }
                });
    }
}
