package unnamed;

/**
 * The calendar SDK API's envelope ({"code": 0, "msg": ..., "data": ...}): the same as ResultWrapper.
 */
public class ApiResponse<T> extends ResultWrapper<T> {
}
