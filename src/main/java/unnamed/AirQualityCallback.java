package unnamed;

import com.comm.common_res.config.bean.ConfigEntity;
import com.jaldatec.module.weather.main.banner.LivingEntity;
import com.jaldatec.module.weather.modules.forecast.entities.WeatherVideoBean;
import com.necer.calendar.MonthCalendar;

/**
 * What a weather page's cards tell the page: taps on the voice, a video, a life index, a phone
 * number, an operation position, "more", the minute rain, and the list's scrolling and sizes.
 * A page answers only what it shows.
 */
public interface AirQualityCallback {
    default void onVoiceClick(String areaCode) {
    }

    default void onPageSelected(int currentPosition) {
    }

    default void onVideoClick(WeatherVideoBean entity, boolean isCollection) {
    }

    default void onLivingClick(LivingEntity living) {
    }

    default void onPhoneClick(String phone) {
    }

    default void onScrollStateChanged(int newState) {
    }

    default void onClickTabForMore() {
    }

    default void onOperationClick(ConfigEntity.AttributeMapBean attributeMapBean) {
    }

    default void onCalendarReady(MonthCalendar monthCalendar) {
    }

    default void onMinuteClick(String cityName) {
    }

    default void onBottomHeightChanged(int height) {
    }

    default void onDetailsLocationY(int y) {
    }
}
