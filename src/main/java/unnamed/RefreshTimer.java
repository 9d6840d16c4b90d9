package unnamed;

/**
 * The home page's refresh timer (DualCountDownTimer's repeating timer): it ticks each second and
 * finishes every refresh period (the config's seconds), starting the next period at once.
 */
public class RefreshTimer extends DualCountDownTimer {

    /** Told of each tick and of each finished period. */
    public interface TimerListener extends DualCountDownTimer.TimerListener {
    }

    public RefreshTimer(int refreshSeconds) {
        super(refreshSeconds);
    }

    public void setListener(TimerListener listener) {
        setRepeatListener(listener);
    }

    public void start() {
        startRepeatTimer();
    }

    public void restart() {
        restartRepeatTimer();
    }

    public void stop() {
        reset();
    }
}
