package unnamed;

/**
 * Told whether a collapsing list's header is fully expanded, collapsed or in between.
 */
public abstract class AppBarStateChangeListener {
    public enum State {
        EXPANDED, COLLAPSED, IDLE
    }

    private State currentState = State.IDLE;

    public void onStateChanged(State state) {
        currentState = state;
    }

    public State getCurrentState() {
        return currentState;
    }
}
