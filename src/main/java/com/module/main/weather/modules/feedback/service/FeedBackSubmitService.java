/*
 * Submits user feedback from a background intent, running compress, upload and submit steps in
 * sequence when images are flagged. onHandleIntent reads the feedback bean and the image flag.
 * Compression and upload report back through callbacks, and whichever callback finishes a stage
 * calls the next one, so control runs from compressImages to the compressImage callbacks, then
 * uploadImages, then sendFeedBack. The feedBack field is the shared state: it must be set from the
 * intent before any step runs, and the upload step writes the joined image URLs into it just
 * before it is serialized.
 */
package com.module.main.weather.modules.feedback.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;

import com.comm.common_sdk.base.response.BaseResponse;
import com.pelvivel.jk.weabxzl.R;
import com.google.gson.Gson;
import com.module.main.weather.modules.feedback.bean.FeedBackBean;
import com.module.main.weather.modules.feedback.bean.ImageInfoBean;
import com.module.main.weather.updateversion.WeatherUpgradeImp;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

import unnamed.ApiCallback;
import unnamed.CompressFilter;
import unnamed.CompressListener;
import unnamed.CollectionUtils;
import unnamed.ImageCompressor;
import unnamed.LogUtils;
import unnamed.NetworkUtils3;
import unnamed.ServiceCreator;
import unnamed.ToastUtils2;
import unnamed.UploadCallback;
import unnamed.WeatherApi5;

public class FeedBackSubmitService extends IntentService {
    /**
     * Created once per service instance; the image upload and the feedback submission both enqueue
     * their calls on this client.
     */
    public final WeatherApi5 apiService = ServiceCreator.create(WeatherApi5.class);
    /**
     * 反馈信息
     */
    public FeedBackBean feedBack;
    /**
     * 是否有图片
     */
    public boolean hasImage;
    /**
     * 要压缩的图片列表
     */
    public ArrayList<ImageInfoBean> imageInfos = new ArrayList<>();

    /**
     * 图片压缩器
     */
    public ImageCompressor imageCompressor;

    /**
     * No-argument constructor the system needs to create the service; the string names the worker
     * thread.
     */
    public FeedBackSubmitService() {
        super("FeedBackSubmitService");
    }

    public FeedBackSubmitService(String name) {
        super(name);
    }

    /***
     * 移除不存在的图片文件
     */
    private void removeMissingImages(List<ImageInfoBean> files) {
        // Null or empty lists are left as they are; otherwise the iterator's remove drops entries
        // while walking the list without a ConcurrentModificationException.
        if (files == null || files.isEmpty()) return;

        Iterator<ImageInfoBean> iterator = files.iterator();
        while (iterator.hasNext()) {
            ImageInfoBean file = iterator.next();
            // Every missing file is removed from the list.
            if (!new File(file.path).exists()) {
                iterator.remove();
            }
        }
    }

    /**
     * 拼接上传到服务器的图片路径
     *
     * @param urls 返回的用于保存到服务器的文件名
     * @return 拼接好的文件路径，以逗号分隔
     */
    private String joinUrls(List<String> urls) {
        String urlText = "";
        if (!CollectionUtils.isEmpty(urls)) {
            // hasData records whether a non-empty entry was already appended, so commas go only
            // between entries: ["a", "", "b"] gives "a,b", and a list with no non-empty entry
            // gives the empty string.
            boolean hasData = false;
            for (int i = 0; i < urls.size(); i++) {
                String url = urls.get(i);
                if (!TextUtils.isEmpty(url)) {
                    if (hasData) {
                        urlText += "," + url;
                    } else {
                        hasData = true;
                        urlText += url;
                    }
                }
            }
        }
        return urlText;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * 压缩图片
     */
    private void compressImages(ArrayList<ImageInfoBean> photos) {
        final ArrayList<File> compressFiles = new ArrayList<>();
        // Missing files are dropped first so the count handed to each compression matches the
        // callbacks that will arrive; if no file remains, the feedback is sent without images.
        removeMissingImages(photos);
        if (!CollectionUtils.isEmpty(photos)) {
            int size = photos.size();
            for (int i = 0; i < size; i++) {
                // Every image is compressed asynchronously into the shared compressFiles list, and
                // the callback that brings its size up to the image count starts the upload.
                compressImage(photos.get(i).path, photos.size(), compressFiles);
            }
        } else {
            sendFeedBack();
        }
    }

    /**
     * 压缩图片
     */
    public void compressImage(final String path, final int size, final ArrayList<File> compressFiles) {
        ImageCompressor.with(this)
                .load(path)
                .ignoreBy(100)
                .filter(new CompressFilter() {
                    @Override
                    public boolean apply(String s) {
                        // Empty paths and GIFs, matched by a case-insensitive extension check, are
                        // excluded from compression.
                        return !(TextUtils.isEmpty(s) || s.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new CompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        compressFiles.add(file);
                        if (compressFiles.size() == size) {
                            uploadImages(compressFiles);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed compression adds the original file instead, so the count still
                        // reaches size: with three images and one failure, two compressed files
                        // plus one original make three and the upload starts.
                        compressFiles.add(new File(path));
                        if (compressFiles.size() == size) {
                            uploadImages(compressFiles);
                        }
                    }
                })
                .launch();
    }

    /***
     * 上传文件
     */
    private void uploadFiles(ArrayList<File> files) {
        Map<String, RequestBody> filesMap = new HashMap<>();

        for (File file : files) {
            // 创建 RequestBody
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // 将文件参数添加到 MultiPart 中
            filesMap.put("files\"; filename=\"" + file.getName(), requestFile);
        }

        Call call = apiService.uploadFeedbackImages(filesMap);
        enqueueCall(call, new ApiCallback<BaseResponse>() {
            @Override
            public void onError(String s) {

            }

            @Override
            public void onSuccess(BaseResponse response) {
                try {
                    if (response != null && response.getData() != null) {
                        // The response data is cast to a list of stored file names; when the data
                        // is missing or the cast throws, sendFeedBack is not reached.
                        List<String> urls = (List<String>) response.getData();
                        feedBack.setImgUrl(joinUrls(urls));
                        sendFeedBack();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /***
     * 上传图片，先上传图片再发送数据
     */
    private void  uploadImages(ArrayList<File> files) {
        for (File file : files) {
            LogUtils.info("jkl-->", " test:" + file.getPath());
        }

        // The upload result replaces imgUrl only when it has at least one entry; sendFeedBack runs
        // either way, so an empty upload result still submits the feedback without image URLs.
        WeatherUpgradeImp.Companion.getInstance().uploadImages(files, new UploadCallback() {
            @Override
            public void onComplete(List<String> list) {
                if (!(list == null || list.isEmpty())) {
                    feedBack.setImgUrl(joinUrls(list));
                }
                sendFeedBack();
            }
        });
    }

    /***
     * 发送反馈数据
     */
    private void sendFeedBack() {
        Gson gson = new Gson();
        // The whole bean, including any imgUrl set by an upload step, is serialized to JSON and
        // posted as the request body.
        String feedJson = gson.toJson(feedBack);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), feedJson);

        Call call = apiService.submitFeedback(body);
        enqueueCall(call, new ApiCallback<BaseResponse>() {
            @Override
            public void onError(String errorMessage) {
                try {
                    // The failure message depends on connectivity: a network error tip when
                    // offline, otherwise a submit failure hint; exceptions while showing it are
                    // only logged.
                    if (!NetworkUtils3.isNetworkConnected(FeedBackSubmitService.this.getApplicationContext())) {
                        ToastUtils2.showLongToastWithGravity(FeedBackSubmitService.this.getResources().getString(R.string.comm_network_error_tips), Gravity.CENTER);
                    } else {
                        ToastUtils2.showLongToastWithGravity(FeedBackSubmitService.this.getResources().getString(R.string.feedback_submit_fail_hint), Gravity.CENTER);
                    }
                } catch (Exception e) {
                        LogUtils.debug("mno", "onFailure()->" + e.getMessage());
                        e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                try {
                    ToastUtils2.showLongToastWithGravity(FeedBackSubmitService.this.getResources().getString(R.string.feedback_submit_success_hint), Gravity.CENTER);
                } catch (Exception e) {
                    LogUtils.debug("mno", "onSuccess()->" + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    public void enqueueCall(Call call, Callback callback) {
        // Does nothing when the call or the callback is null; otherwise the request runs
        // asynchronously and reports through the callback.
        if (call != null && callback != null) {
            call.enqueue(callback);
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // Runs on the service's worker thread; the network calls started from here are enqueued,
        // so this method returns before the submission finishes.
        hasImage = intent.getBooleanExtra("hasImage", false);
        feedBack = intent.getParcelableExtra("bean");
        if (hasImage) {
            imageInfos = (ArrayList<ImageInfoBean>) intent.getSerializableExtra("photolist");
            compressImages(imageInfos);
        } else {
            sendFeedBack();
        }
    }
}
