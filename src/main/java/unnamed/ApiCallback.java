package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback that splits the answer in two: onSuccess with the body of a successful
 * answer (a BaseResponse body only when its code is success), onError with a message otherwise
 * (an HTTP error, an error code of the envelope, or a failed connection).
 */
public abstract class ApiCallback<T> implements Callback<T> {

    public abstract void onError(String errorMessage);

    public abstract void onSuccess(T response);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (!response.isSuccessful() || body == null) {
            onError("HTTP " + response.code());
        } else if (body instanceof BaseResponse && !((BaseResponse<?>) body).isSuccess()) {
            onError(((BaseResponse<?>) body).getMsg());
        } else {
            onSuccess(body);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onError(t.getMessage());
    }
}
