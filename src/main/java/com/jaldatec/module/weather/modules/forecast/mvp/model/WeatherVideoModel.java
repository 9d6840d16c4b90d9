package com.jaldatec.module.weather.modules.forecast.mvp.model;

import com.comm.common_sdk.base.response.BaseResponse;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.module.news.mvp.model.VideosModel;

import javax.inject.Inject;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import unnamed.VideoApiService;
import unnamed.WeatherVideoContract;

/**
 * The forecast video page's data: pages of the weather video list, and a video's playable url
 * from the video service the news videos use.
 */
public class WeatherVideoModel extends BaseModel implements WeatherVideoContract.Model {
    public static final int PAGE_SIZE = 10;
    public Gson mGson = new Gson();

    @Inject
    public WeatherVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<String>> requestVideoData(int page) {
        return mRepositoryManager.obtainRetrofitService(VideoApiService.class).requestVideoData(page, PAGE_SIZE);
    }

    @Override
    public Observable<ResponseBody> getVideoUrl(String videoId) {
        VideosModel videos = new VideosModel(mRepositoryManager);
        videos.mGson = mGson;
        return videos.getVideoUrl(videoId);
    }
}
