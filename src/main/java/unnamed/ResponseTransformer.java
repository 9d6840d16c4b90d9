package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers of the server's Flowable answers: requested on the io threads and delivered on the
 * main thread; transform() also turns an answer that isn't a success into an error.
 */
public class ResponseTransformer {

    public static <T> FlowableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T extends BaseResponse<?>> FlowableTransformer<T, T> transform() {
        return upstream -> upstream.map(response -> {
            if (!response.isSuccess()) {
                throw new IllegalStateException("server answered code " + response.getCode() + ": " + response.getMsg());
            }
            return response;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
