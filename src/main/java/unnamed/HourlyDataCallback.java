package unnamed;

import com.jaldatec.module.weather.main.bean.Hours72Bean;

import java.util.ArrayList;

/**
 * Receives the hours of a forecast: the next 24 and all of them.
 */
public interface HourlyDataCallback {
    void onHour24Data(ArrayList<Hours72Bean.HoursEntity> hours);

    void onHour72Data(ArrayList<Hours72Bean.HoursEntity> hours);
}
