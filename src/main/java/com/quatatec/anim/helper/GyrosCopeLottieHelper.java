package com.quatatec.anim.helper;

import android.app.Activity;

import com.quatatec.anim.handler.GyroscopeManager;
import com.quatatec.anim.view.GyroscopeLottieView;

/**
 * The Lottie helper of the two background animations that follow the gyroscope: plays them as
 * WeatherLottieHelper does, and registers them with the gyroscope while the page shows.
 */
public class GyrosCopeLottieHelper extends WeatherLottieHelper {
    private final GyroscopeLottieView first;
    private final GyroscopeLottieView second;

    public GyrosCopeLottieHelper(GyroscopeLottieView first, GyroscopeLottieView second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }

    public void setIsAddGyroscope(boolean addGyroscope) {
        first.setIsAddGyroscope(addGyroscope);
        second.setIsAddGyroscope(addGyroscope);
    }

    public void registerGyrTop(Activity activity) {
        GyroscopeManager.getInstance().start(activity);
        first.addGyRoscope();
        second.addGyRoscope();
    }

    public void unregisterGyrTop(Activity activity) {
        first.removeGyRoscope();
        second.removeGyRoscope();
        GyroscopeManager.getInstance().stop();
    }
}
