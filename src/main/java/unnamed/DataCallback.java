package unnamed;

/**
 * The answer of a data request: the data (with a position or code that the request gives, 0 when
 * it gives none), or a failure with its message and code.
 */
public interface DataCallback<T> {
    void onSuccess(T data, int code);

    void onFail(String message, String code);
}
