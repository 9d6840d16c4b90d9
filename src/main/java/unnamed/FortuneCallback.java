package unnamed;

/**
 * Result of the calendar data calls: the data, or an error code and message (see ErrorCode).
 */
public interface FortuneCallback<T> {
    void onSuccess(T data);

    void onFail(String code, String msg);
}
