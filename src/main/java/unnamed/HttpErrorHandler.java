/*
 * Receives errors from the RxErrorHandler pipeline and logs the message to Timber under the
 * Catch-Error tag and to LogUtils. It then sorts the throwable by type: unknown host, timeout,
 * HTTP error, parse error from Gson, org.json or Android, or anything else. Only the HTTP branch
 * calls further code, getHttpErrorMessage, which maps the status code to a message.
 */
package unnamed;

import android.content.Context;
import android.net.ParseException;
import android.text.TextUtils;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

import timber.log.Timber;

public class HttpErrorHandler implements ResponseErrorListener {
    @Override
    public void handleResponseError(Context context, Throwable t) {


        Timber.tag("Catch-Error").w(t.getMessage());
        LogUtils.log("t="+t.getMessage());


        if (t instanceof UnknownHostException) {
            //没有网络或者服务器开小差~
        } else if (t instanceof SocketTimeoutException) {
            //连接超时
        } else if (t instanceof HttpException) {
            getHttpErrorMessage((HttpException) t);
        } else if (t instanceof JsonParseException || t instanceof ParseException
                || t instanceof JSONException
                || t instanceof JsonIOException) {
            //解析错误
        } else {


            if (t != null && !TextUtils.isEmpty(t.getMessage())) {
                //服务连接异常
                t.getMessage().indexOf("Failed to connect");
            }
        }
    }

    //根据服务器返回的错误码转换错误信息
    private String getHttpErrorMessage(HttpException httpException) {
        // 500, 404, 403 and 307 map to fixed texts; any other code, for example 401, falls back to
        // the message carried by the HttpException.
        int code = httpException.code();
        String msg;

        if (code == 500) {
            msg = "服务器发生错误";
        } else if (code == 404) {
            msg = "请求地址不存在";
        } else if (code == 403) {
            msg = "请求被服务器拒绝";
        } else if (code == 307) {
            msg = "请求被重定向到其他页面";
        } else {
            msg = httpException.message();
        }

        return msg;
    }
}
