/*
 * Fetches recommended health articles from a remote JSON API, renewing an access token first when
 * needed. requestRecommend reads the token and its timing from PreferenceHelper; if isTokenValid
 * fails or the token is empty, it hands off to requestToken. On success requestToken stores the
 * new token, its lifetime in seconds and the current time, then calls requestRecommend again. Both
 * requests share the requestSeq counter and adTag, go out through Retrofit on the io scheduler and
 * report back on the main thread. Results reach the caller only through
 * MedicalDataCallback.medicalDataResult, and getDefaultRecommendData offers a bundled list parsed
 * from embedded JSON.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.module.health.mdl.MedicalConfigService;
import com.module.health.mdl.MedicalRecommendDataBean;
import com.module.health.mdl.MedicalRecommendRequestBean;
import com.module.health.mdl.MedicalResultBean;
import com.module.health.mdl.MedicalTokenBean;
import com.module.health.mdl.MedicalTokenRequestBean;
import com.quatatec.netlibrary.XNOkHttpWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Used as a process-wide singleton via getInstance; its fields are plain instance state, so every
 * caller shares one sequence counter and one ad tag.
 */
public class MedicalRecommendManager {
    /**
     * Sequence number sent in each request body; both request methods bump it before building the
     * body, so the first request ever sent carries 2, the next 3, and so on. It is never reset
     * when the token is refreshed.
     */
    public int requestSeq = 1;

    /**
     * Preference key for the wall-clock time, in milliseconds, at which the last token was saved.
     */
    public static final String START_TOKEN_TIME_KEY = "start_tencent_medical_token_time_key";
    /**
     * Preference key for the token lifetime in seconds, as returned in expires_in.
     */
    public static final String TOKEN_TIME_KEY = "tencent_medical_token_time_key";
    /**
     * Preference key for the token string itself; an empty stored value forces a token request.
     */
    public static final String TOKEN_KEY = "tencent_medical_token_key";

    /**
     * Copied into the client bean and the payload of recommend requests, and into the client bean
     * of token requests.
     */
    public String adTag = "YOUR_AD_TAG";

    /**
     * volatile so that the double-checked locking in getInstance never hands out a reference
     * before the constructor has finished.
     */
    public static volatile MedicalRecommendManager instance = null;

    /**
     * Double-checked locking: the unsynchronized first check keeps later calls cheap, and the
     * second check inside the class lock stops two threads that both saw null from creating two
     * instances.
     */
    public static MedicalRecommendManager getInstance(){
        if (instance == null){
            synchronized (MedicalRecommendManager.class){
                if (instance == null){
                    instance = new MedicalRecommendManager();
                }
            }
        }
        return instance;
    }


    // token 有效期（秒）内视为有效
    private boolean isTokenValid(){
        // Both values default to 0 when nothing is stored; the elapsed seconds are then huge and
        // the bound is 0, so the check fails and a fresh token is fetched.
        long tokenTime = PreferenceHelper.getInstance().getLong(START_TOKEN_TIME_KEY, 0L);
        long token_time_gap = PreferenceHelper.getInstance().getLong(TOKEN_TIME_KEY, 0L);
        // Elapsed time in whole seconds, by integer division of milliseconds. Example: token saved
        // with expires_in 7200; 3,600,000 ms later l is 3600 and 3600 < 7200, so it is valid. At
        // 7,200,000 ms l is 7200, and the strict comparison makes it invalid, so renewal happens
        // exactly at expiry. A clock set back before the saved time gives a negative l, which also
        // counts as valid.
        long l = (System.currentTimeMillis() - tokenTime) / 1000;

        return l < token_time_gap;
    }

    /**
     * 拉取推荐内容
     */
    public void requestRecommend(Context context, MedicalDataCallback medicalDataCallback) {
        // Read before the validity check; both an unexpired lifetime and a non-empty token are
        // required, otherwise control goes to requestToken with isRecommendStart true.
        String token = PreferenceHelper.getInstance().getString(TOKEN_KEY, "");
        if (isTokenValid() && !TextUtils.isEmpty(token)) {
            MedicalRecommendRequestBean medicalRecommendRequestBean = new MedicalRecommendRequestBean();
            // Incremented only on the token-valid branch; on the other branch requestToken does
            // its own increment.
            requestSeq++;
            MedicalRecommendRequestBean.BodyBean bodyBean = new MedicalRecommendRequestBean.BodyBean();
            MedicalRecommendRequestBean.BodyBean.ClientBean clientBean = new MedicalRecommendRequestBean.BodyBean.ClientBean();
            clientBean.setAdtag(adTag);
            MedicalRecommendRequestBean.BodyBean.PayloadBean payloadBean = new MedicalRecommendRequestBean.BodyBean.PayloadBean();
            // Asks for ten articles per call.
            payloadBean.setArticle_cnt(10);
            payloadBean.setAd_tag(adTag);

            // Exactly one extra-info entry is sent, tagging the request with the outer user id
            // under the fixed type string.
            List<MedicalRecommendRequestBean.BodyBean.PayloadBean.ExtraInfoBean> extraInfoBeans = new ArrayList<>();
            MedicalRecommendRequestBean.BodyBean.PayloadBean.ExtraInfoBean extraInfoBean = new MedicalRecommendRequestBean.BodyBean.PayloadBean.ExtraInfoBean();
            extraInfoBean.setTag(OuterUserIdProvider.getUserId());
            extraInfoBean.setType("txyd_outer_userid");
            extraInfoBeans.add(extraInfoBean);

            payloadBean.setExtra_info(extraInfoBeans);


            bodyBean.setSeq(requestSeq);
            bodyBean.setCmd("Recommend");
            bodyBean.setToken(token);
            bodyBean.setClient(clientBean);
            bodyBean.setPayload(payloadBean);

            MedicalRecommendRequestBean.HeaderBean headerBean = new MedicalRecommendRequestBean.HeaderBean();
            // Header version is the app version rendered as text; the flag is always 0 here.
            headerBean.setVersion(String.valueOf(AppInfo.getVersion()));
            headerBean.setFlag(0);

            medicalRecommendRequestBean.setHeader(headerBean);

            medicalRecommendRequestBean.setBody(bodyBean);

            //上传参数
            MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
            // The request tree is serialized to JSON by JsonUtils and sent as a UTF-8 JSON request
            // body.
            String jsonString = JsonUtils.toJson(medicalRecommendRequestBean);
            RequestBody body = RequestBody.create(mediaType, jsonString);

            // The call runs on the io scheduler and its results are observed on the Android main
            // thread, so the callback below runs on the UI thread.
            XNOkHttpWrapper
                    .getInstance()
                    .getRetrofit()
                    .create(MedicalConfigService.class)
                    .getMedicalRecommendApi(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                    })
                    .subscribe(new ErrorHandleSubscriber<MedicalResultBean>(new ErrorHandlerHolder(context).getErrorHandler()) {
                        @Override
                        public void onNext(MedicalResultBean medicalResultBean) {
                            // Success needs a non-null response and body, with bizcode and retcode
                            // both 0; every other outcome reports null with false to the callback.
                            if (medicalResultBean != null && medicalResultBean.getBody() != null) {
                                MedicalResultBean.BodyBean body = medicalResultBean.getBody();
                                if (body.getBizcode() == 0 && body.getRetcode() == 0) {
                                    body.getTraceid();

                                    MedicalResultBean.BodyBean.PayloadBean payloadBean = body.getPayload();

                                    if (payloadBean != null) {
                                        // The list is passed with true exactly as the payload
                                        // holds it, even when it is null or empty; true does not
                                        // mean the list has entries.
                                        List<MedicalRecommendDataBean> mRecommendsDataBean = payloadBean.getRecommend_data();

                                        if (medicalDataCallback!=null){
                                            medicalDataCallback.medicalDataResult(mRecommendsDataBean,true);
                                        }

                                    } else if (medicalDataCallback!=null){
                                        // A null payload counts as a failure even though both
                                        // codes were 0.
                                        medicalDataCallback.medicalDataResult(null,false);
                                    }
                                }else {
                                    if (medicalDataCallback!=null){
                                        medicalDataCallback.medicalDataResult(null,false);
                                    }
                                }
                            } else if (medicalDataCallback!=null){
                                medicalDataCallback.medicalDataResult(null,false);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // super.onError hands the throwable to the error handler obtained from
                            // ErrorHandlerHolder before the caller hears about the failure.
                            super.onError(t);
                            if (medicalDataCallback!=null){
                                medicalDataCallback.medicalDataResult(null,false);
                            }
                        }
                    });

        } else {
            // No usable token, so one is fetched first; requestToken calls back into this method
            // after storing it.
            requestToken(context, true, medicalDataCallback);
        }
    }

    /**
     * 拉取token
     */
    public void requestToken(Context context, boolean isRecommendStart, MedicalDataCallback medicalDataCallback) {
        // The token request uses the same envelope shape as the recommend request, but its body
        // sets no cmd or token, and its payload carries fixed app id and secret strings.
        MedicalTokenRequestBean medicalTokenRequestBean = new MedicalTokenRequestBean();
        // Shares the counter with requestRecommend, so one recommend call that needs a token
        // consumes two sequence numbers: one here and one in the retried requestRecommend.
        requestSeq++;
        MedicalTokenRequestBean.BodyBean bodyBean = new MedicalTokenRequestBean.BodyBean();
        MedicalTokenRequestBean.BodyBean.ClientBean clientBean = new MedicalTokenRequestBean.BodyBean.ClientBean();
        clientBean.setAdtag(adTag);
        MedicalTokenRequestBean.BodyBean.PayloadBean payloadBean = new MedicalTokenRequestBean.BodyBean.PayloadBean();
        payloadBean.setAppid("YOUR_APP_ID");
        payloadBean.setApp_secret("YOUR_APP_SECRET");

        bodyBean.setSeq(requestSeq);
        bodyBean.setClient(clientBean);
        bodyBean.setPayload(payloadBean);

        MedicalTokenRequestBean.HeaderBean headerBean = new MedicalTokenRequestBean.HeaderBean();
        headerBean.setVersion(String.valueOf(AppInfo.getVersion()));
        headerBean.setFlag(0);

        medicalTokenRequestBean.setHeader(headerBean);

        medicalTokenRequestBean.setBody(bodyBean);

        //上传参数
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        String jsonString = JsonUtils.toJson(medicalTokenRequestBean);
        RequestBody body = RequestBody.create(mediaType, jsonString);

        // Same threading as the recommend call: network on io and callbacks on the main thread, so
        // the preference writes and the follow-up recommend request start from the UI thread.
        XNOkHttpWrapper
                .getInstance()
                .getRetrofit()
                .create(MedicalConfigService.class)
                .getMedicalTokenApi(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<MedicalTokenBean>(new ErrorHandlerHolder(context).getErrorHandler()) {
                    @Override
                    public void onNext(MedicalTokenBean result) {
                        if (result != null && result.getBody() != null) {
                            MedicalTokenBean.BodyBean bean = result.getBody();
                            if (bean.getBizcode() == 0 && bean.getRetcode() == 0) {
                                MedicalTokenBean.BodyBean.PayloadBean payloadBean = bean.getPayload();
                                if (payloadBean != null) {
                                    String token = payloadBean.getToken();
                                    // expires_in is saved as a lifetime in seconds and the start
                                    // time in milliseconds; isTokenValid relies on those units, so
                                    // changing either one breaks the expiry check.
                                    int expires_in = payloadBean.getExpires_in();
                                    PreferenceHelper.getInstance().putLong(TOKEN_TIME_KEY, expires_in);
                                    PreferenceHelper.getInstance().putString(TOKEN_KEY, token);
                                    // The start time is taken when the response arrives, not when
                                    // the request was sent, so the lifetime is measured from this
                                    // moment.
                                    PreferenceHelper.getInstance().putLong(START_TOKEN_TIME_KEY, System.currentTimeMillis());

                                    // The recommend request is retried only when the token was
                                    // fetched on its behalf; with isRecommendStart false, the
                                    // callback is not called at all on success.
                                    if (isRecommendStart) {
                                        requestRecommend(context, medicalDataCallback);
                                    }
                                    // Returning here skips the failure report below; every path
                                    // that misses one of the success checks falls through to it.
                                    return;
                                }
                            }
                        }
                        // Reached when the response, body or payload is null, or when either code
                        // is non-zero.
                        if (medicalDataCallback!=null){
                            medicalDataCallback.medicalDataResult(null,false);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Nothing extra on completion; the result was already delivered in onNext.
                        super.onComplete();

                    }

                    @Override
                    public void onError(Throwable t) {
                        // As in requestRecommend, the shared handler sees the error first and the
                        // caller then gets null with false, so a failed token fetch also ends the
                        // pending recommend request.
                        super.onError(t);
                        if (medicalDataCallback!=null){
                            medicalDataCallback.medicalDataResult(null,false);
                        }
                    }
                });
    }

    /**
     * 本地默认推荐数据
     */
    public List<MedicalRecommendDataBean> getDefaultRecommendData() {
        // Embedded JSON array of article entries, each with the fields abs, source, releasetime,
        // summary_url, ctype, url, doc_id, direction and title; several entries have an empty
        // summary_url.
        String localJsons = "[{\"abs\":\"\u6765\u5927\u59e8\u5988\u7684\u65f6\u5019\uff0c\u6d51\u8eab\u4e0d\u8212\u670d\u5c31\u7b97\u4e86\uff0c\u8fd8\u4e0d\u80fd\u5403\u51b0\uff0c\u4e0d\u80fd\u5403\u8fa3\uff0c\u4e0d\u80fd\u5403\u2026\u2026\u7adf\u7136\u8fd8\u6709\u4eba\u8bf4\u4e0d\",\"source\":\"\u817e\u8baf\u533b\u5178\u533b\u5b66\u56e2\u961f\",\"releasetime\":\"2021-01-11\",\"summary_url\":\"https://baike-med-1256891581.file.myqcloud.com/2021012/b90a93f0-53e0-11eb-92a9-518746ccdc0d_0.jpeg\",\"ctype\":1,\"url\":\"https://preview.baike.qq.com/mobile/article.html?docid=tx00002001dmampw&tmenulogo=hide&adtag=recommend.test&externchannel_uin=\",\"doc_id\":\"tx00002001dmampw\",\"direction\":0,\"title\":\"\u7ecf\u671f\u4e0d\u80fd\u6d17\u6fa1\u3001\u5403\u51b0\u3001\u8fd0\u52a8\uff1f\u4f60\u88ab\u9a97\u4e86\uff0c\u8fd93\u4ef6\u4e8b\u624d\u4e0d\u80fd\u505a\uff01\"},{\"abs\":\"\u4ece\u7956\u56fd\u4f20\u7edf\u533b\u5b66\u7406\u8bba\u8bf4\uff0c\u5bf9\u7279\u5b9a\u90e8\u4f4d\u8fdb\u884c\u6309\u6469\uff0c\u80fd\u5728\u4e00\u5b9a\u7a0b\u5ea6\u4e0a\u6539\u5584\u9633\u75ff\u75c7\u72b6\u3002\u4f46\u5fc5\u987b\u8981\u7531\",\"source\":\"\u817e\u8baf\u533b\u5178\u533b\u5b66\u56e2\u961f\",\"releasetime\":\"2020-09-21\",\"summary_url\":\"https://baike-med-1256891581.file.myqcloud.com/2020070/b9c58620-c0cd-11ea-8078-2fcdee8eea90_0.png\",\"ctype\":8,\"url\":\"https://preview.baike.qq.com/mobile/article.html?docid=tx00002008xqazxn&tmenulogo=hide&adtag=recommend.test&externchannel_uin=\",\"doc_id\":\"tx00002008xqazxn\",\"direction\":1,\"title\":\"\u6309\u6469\u80fd\u58ee\u9633\u5417\uff1f\u6709\u4e00\u5b9a\u7684\u9053\u7406\uff0c\u4f46\u5343\u4e07\u522b\u53bb\u9519\u5730\u65b9\uff01\"},{\"abs\":\"\u9ad8\u8840\u538b\u60a3\u8005\u7684\u8fd0\u52a8\u65b9\u5f0f\u548c\u8fd0\u52a8\u91cf\u3002\u9ad8\u8840\u538b\u60a3\u8005\u7684\u8fd0\u52a8\u65b9\u5f0f\u548c\u8fd0\u52a8\u91cf\u3002\u6709\u5065\u5eb7\u95ee\u9898\uff0c\u4e0a\u817e\u8baf\u533b\",\"source\":\"\u817e\u8baf\u533b\u5178\u533b\u5b66\u56e2\u961f\",\"releasetime\":\"2021-02-22\",\"summary_url\":\"https://baike-med-1256891581.file.myqcloud.com/2021026/16b14460-74b9-11eb-83e2-3938e38b084c_0.jpg\",\"ctype\":8,\"url\":\"https://preview.baike.qq.com/mobile/article.html?docid=tx00002008jwjlna&tmenulogo=hide&adtag=recommend.test&externchannel_uin=\",\"doc_id\":\"tx00002008jwjlna\",\"direction\":1,\"title\":\"\u9ad8\u8840\u538b\u60a3\u8005\u5982\u4f55\u9009\u62e9\u6b63\u786e\u7684\u8fd0\u52a8\u65b9\u5f0f\u548c\u8fd0\u52a8\u91cf\uff1f\"},{\"abs\":\"\u6709\u5065\u5eb7\u95ee\u9898\uff0c\u4e0a\u817e\u8baf\u533b\u5178\uff0c\u67e5\u770b\u4e13\u4e1a\u4e25\u8c28\u5168\u9762\u7684\u5065\u5eb7\u77e5\u8bc6\u5185\u5bb9\u3002\u6e7f\u75b9\uff08\u76ae\u708e\uff09\u662f\u9057\u4f20\u5f15\u8d77\u7684\",\"source\":\"\u817e\u8baf\u533b\u5178\u533b\u5b66\u56e2\u961f\",\"releasetime\":\"2021-02-01\",\"summary_url\":\"https://baike-med-1256891581.file.myqcloud.com/2021015/216258e0-5f83-11eb-866f-f1afce34c649_0.jpg\",\"ctype\":8,\"url\":\"https://preview.baike.qq.com/mobile/article.html?docid=tx00342008vmcucq&tmenulogo=hide&adtag=recommend.test&externchannel_uin=\",\"doc_id\":\"tx00342008vmcucq\",\"direction\":1,\"title\":\"\u6e7f\u75b9\uff08\u76ae\u708e\uff09\u662f\u9057\u4f20\u5f15\u8d77\u7684\u5417\uff1f\u8fd8\u80fd\u6cbb\u597d\u5417\uff1f\"},{\"abs\":\"> \\n> \\n> \\n> \u201c\u6211\u660e\u660e\u5403\u4e86\u7d27\u6025\u907f\u5b55\u836f\uff0c\u4e3a\u4ec0\u4e48\u8fd8\u4f1a\u6000\u5b55\uff1f\u201d\\n> \\n> \\n\\n\",\"source\":\"\u817e\u8baf\u533b\u5178\u533b\u5b66\u56e2\u961f\",\"releasetime\":\"1997-01-01\",\"summary_url\":\"https://baike-med-1256891581.file.myqcloud.com/2021027/cfb24030-77df-11eb-9cd0-d7170c8b4518_0.jpeg\",\"ctype\":1,\"url\":\"https://preview.baike.qq.com/mobile/article.html?docid=tx00002001idyefy&tmenulogo=hide&adtag=recommend.test&externchannel_uin=\",\"doc_id\":\"tx00002001idyefy\",\"direction\":0,\"title\":\"\u7d27\u6025\u907f\u5b55\u836f\u5bf9\u4eba\u4f53\u7684\u4f24\u5bb3\u5230\u5e95\u6709\u591a\u5927\uff1f\"},{\"abs\":\"\u7259\u9f7f\u7279\u522b\u8106\uff0c\u5bb9\u6613\u574f\uff0c\u7f51\u4f20\u201c\u8865\u9499\u7597\u6cd5\u201d\u4e0d\u53ef\u4fe1\uff1f\\n\\n\u7259\u9f7f\u662f\u4eba\u4f53\u6700\u575a\u786c\u7684\u5668\u5b98\uff0c\u6bcf\u5929\u90fd\u8981\",\"source\":\"\u817e\u8baf\u533b\u5178\u533b\u5b66\u56e2\u961f\",\"releasetime\":\"2021-03-08\",\"summary_url\":\"https://baike-med-1256891581.file.myqcloud.com/2021035/ca75e9f0-7fdc-11eb-bc02-fb06a06fa80e_0.jpg\",\"ctype\":8,\"url\":\"https://preview.baike.qq.com/mobile/article.html?docid=tx00002008tqzkgk&tmenulogo=hide&adtag=recommend.test&externchannel_uin=\",\"doc_id\":\"tx00002008tqzkgk\",\"direction\":1,\"title\":\"\u7259\u9f7f\u7279\u522b\u8106\uff0c\u5bb9\u6613\u574f\uff0c\u7f51\u4f20\u201c\u8865\u9499\u7597\u6cd5\u201d\u4e0d\u53ef\u4fe1\uff1f\"},{\"abs\":\"\u4eca\u5929\u6211\u8981\u8ddf\u5927\u5bb6\u8c08\u4e00\u8c08\u4e0d\u540c\u9686\u9f3b\u65b9\u5f0f\u7684\u4f18\u7f3a\u70b9\u4ee5\u53ca\u5982\u4f55\u907f\u514d\u518d\u6b21\u51fa\u73b0\u9ad8\u6e9c\u751a\u81f3\u6bd4\u5979\u66f4\u4e25\u91cd\u7684\",\"source\":\"\u817e\u8baf\u533b\u5178\u533b\u5b66\u56e2\u961f\",\"releasetime\":\"2021-03-08\",\"summary_url\":\"https://baike-med-1256891581.file.myqcloud.com/2021033/ab78a260-7fda-11eb-bc02-fb06a06fa80e_0.jpg\",\"ctype\":8,\"url\":\"https://preview.baike.qq.com/mobile/article.html?docid=tx00002008g0fdff&tmenulogo=hide&adtag=recommend.test&externchannel_uin=\",\"doc_id\":\"tx00002008g0fdff\",\"direction\":1,\"title\":\"\u6f14\u5458\u9ad8\u6e9c\u9686\u9f3b\u540e\u7adf\u6bc1\u5bb9\uff01\u9686\u9f3b\u7684\u8fd9\u4e9b\u98ce\u9669\u4f60\u77e5\u9053\u5417\uff1f\"},{\"abs\":\"\u5e94\u4fdd\u6301\u9547\u5b9a\uff0c\u5148\u4e0d\u8981\u722c\u8d77\u6765\uff0c\u53ef\u8f7b\u5fae\u6d3b\u52a8\u624b\u811a\u548c\u56db\u80a2\uff0c\u5224\u65ad\u662f\u5426\u75bc\u75db\u6216\u6d3b\u52a8\u969c\u788d\u7b49\u3002\u6709\u5065\u5eb7\",\"source\":\"\u817e\u8baf\u533b\u5178\u533b\u5b66\u56e2\u961f\",\"releasetime\":\"2021-02-24\",\"summary_url\":\"\",\"ctype\":1,\"url\":\"https://preview.baike.qq.com/mobile/article.html?docid=tx000010014fs3eh&tmenulogo=hide&adtag=recommend.test&externchannel_uin=\",\"doc_id\":\"tx000010014fs3eh\",\"direction\":0,\"title\":\"\u8001\u5e74\u4eba\u8dcc\u5012\u540e\u5982\u4f55\u81ea\u6551\uff1f\"},{\"abs\":\"\u90e8\u5206\u98df\u7269\u5177\u6709\u964d\u4f4e\u4e73\u817a\u764c\u98ce\u9669\u7684\u4f5c\u7528\uff0c\u5982\u83e0\u83dc\u3001\u767d\u83dc\u3001\u67d1\u6a58\u3001\u7315\u7334\u6843\u3001\u7eff\u8336\u7b49\u3002\u6709\u5065\u5eb7\u95ee\u9898\",\"source\":\"\u817e\u8baf\u533b\u5178\u533b\u5b66\u56e2\u961f\",\"releasetime\":\"2021-03-09\",\"summary_url\":\"\",\"ctype\":11,\"url\":\"https://preview.baike.qq.com/mobile/article.html?docid=qa000010112gvdqm&tmenulogo=hide&adtag=recommend.test&externchannel_uin=\",\"doc_id\":\"qa000010112gvdqm\",\"direction\":0,\"title\":\"\u54ea\u4e9b\u98df\u7269\u6709\u964d\u4f4e\u4e73\u817a\u764c\u98ce\u9669\u7684\u4f5c\u7528\uff1f\"},{\"abs\":\"\u5178\u578b\u53d1\u4f5c\u662f\u80f8\u75db\uff0c\u538b\u69a8\u6027\u75bc\u75db\uff0c\u6301\u7eed\u65f6\u95f4\u51e0\u5206\u949f\uff0c\u6700\u591a\u4e0d\u8d85\u8fc715\u5206\u949f\u3002\u6709\u5065\u5eb7\u95ee\u9898\uff0c\u4e0a\u817e\",\"source\":\"\u817e\u8baf\u533b\u5178\u533b\u5b66\u56e2\u961f\",\"releasetime\":\"2021-02-24\",\"summary_url\":\"\",\"ctype\":1,\"url\":\"https://preview.baike.qq.com/mobile/article.html?docid=tx00001001zae6dv&tmenulogo=hide&adtag=recommend.test&externchannel_uin=\",\"doc_id\":\"tx00001001zae6dv\",\"direction\":0,\"title\":\"\u5fc3\u7ede\u75db\u7684\u8bc6\u522b\u53ca\u6551\u52a9\u8981\u70b9\u6709\u54ea\u4e9b\uff1f\"}]";

        // Parsed anew on every call; it needs no network request and no token.
        return JsonUtils.parseList(localJsons, MedicalRecommendDataBean.class);
    }
}
