package unnamed;

/**
 * The answer to a completed task: the energy it earned and 0, or null and the server's code.
 */
public interface TaskSuccessCallback {
    void onResult(Integer energyNum, int code);
}
