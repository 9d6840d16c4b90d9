/*
 * Model for the video list: requestVideoData fetches a page through the shared Retrofit client,
 * and getVideoUrl builds a signed JSON body that asks for a playable address for a video uri. Both
 * return Observables that the presenter subscribes to. getVideoUrl relies on the injected Gson,
 * which onDestroy clears, so it must not be called after that.
 */
package com.module.news.mvp.model;

import android.app.Application;

import com.comm.common_sdk.base.response.BaseResponse;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.quatatec.netlibrary.XNOkHttpWrapper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import unnamed.VideoApi;
import unnamed.AppContextHolder;
import unnamed.VideoSigner;
import unnamed.VideoContract;

@FragmentScope
public class VideosModel extends BaseModel implements VideoContract.Model {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public VideosModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResponse<String>> requestVideoData(int page) {
        // The page size is fixed at 10 items per request; page is passed through unchanged.
        return XNOkHttpWrapper.getInstance().getRetrofit().create(VideoApi.class).requestVideoData(page, 10);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ResponseBody> getVideoUrl(String uri) {
        Map<String, Object> queryMap = new HashMap<>();

        // One timestamp is used for the sign, the body and the call argument, so all three agree.
        long timestamp = System.currentTimeMillis();
        String params = VideoSigner.encryptParams(AppContextHolder.getContext(), uri);
        queryMap.put("access_key", "ACCESS_KEY_PLACEHOLDER");
        queryMap.put("timestamp", timestamp);
        queryMap.put("params", params);
        // The sign covers the already encrypted params together with the timestamp, so it has to
        // be computed after params.
        queryMap.put("sign", VideoSigner.sign(params, timestamp));
        String json = mGson.toJson(queryMap);
        RequestBody postBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        return XNOkHttpWrapper.getInstance().getRetrofit().create(VideoApi.class).getVideoUrl(postBody, timestamp);
    }
}
