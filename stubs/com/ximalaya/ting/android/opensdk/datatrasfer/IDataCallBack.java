package com.ximalaya.ting.android.opensdk.datatrasfer;

/** Stand-in for the music content SDK's request callback (not served here). */
public interface IDataCallBack<T> {
    void onSuccess(T data);

    void onError(int code, String message);
}
