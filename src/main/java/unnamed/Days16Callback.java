package unnamed;

import com.comm.common_res.entity.D45WeatherX;
import com.jaldatec.module.weather.main.bean.Days16Bean;

import java.util.ArrayList;

/**
 * Receives the days of a forecast: all of them, and today and tomorrow.
 */
public interface Days16Callback {
    void day16Data(ArrayList<D45WeatherX> list, Days16Bean days16Bean);

    void day2Day(ArrayList<D45WeatherX> day2Day, Days16Bean bean);
}
