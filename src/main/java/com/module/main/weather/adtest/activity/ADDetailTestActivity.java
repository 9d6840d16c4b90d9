/*
 * Shows one ad position for testing. onCreate binds the views, reads an AdTestListBean from the
 * launching intent, builds a text dump of the stored config for that position, then loads the ad
 * into a FrameLayout. The ad listener sets requestResult and calls showAdInfo, which joins that
 * result with configInfo in the info TextView. One button shows or hides that TextView, and
 * isShowConfigInfo records which state it is in. When no bean was passed, neither the dump nor the
 * request runs.
 */
package com.module.main.weather.adtest.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.comm.ads.lib.bean.AdCommModel;
import com.comm.ads.lib.bean.AdRequestParams;
import com.comm.ads.lib.listener.AdListener;
import com.pelvivel.jk.weabxzl.R;
import com.module.main.weather.adtest.bean.AdTestListBean;
import com.module.main.weather.adtest.bean.TestAdConfigBean;

import unnamed.AdManager;
import unnamed.ConfigStore;
import unnamed.GsonUtils;

public class ADDetailTestActivity extends Activity {

    /**
     * Intent extra key under which the caller puts a Serializable AdTestListBean; initView reads
     * it back.
     */
    public static final String AD_DATA_KEY = "ad_data_key";

    @BindView(R.id.ad_content_flt)
    public FrameLayout adContentFlt;
    @BindView(R.id.ad_info_tv)
    public TextView adInfoTv;
    @BindView(R.id.button)
    public Button button;

    //初始化广告数据
    public AdTestListBean adTestListBean;
    //当前广告信息详情
    public AdCommModel adCommModel;

    /**
     * Mirrors the info TextView's visibility and starts false to match the GONE set in initView.
     */
    public boolean isShowConfigInfo = false;

    //广告信息
    public StringBuffer configInfo;

    /**
     * Written only by the ad listener callbacks, each time just before showAdInfo runs.
     */
    public String requestResult;

    /**
     * Needs configInfo to exist; both callers are listener callbacks, which exist only when
     * adTestListBean is non-null, the same condition under which buildConfigInfo creates
     * configInfo.
     */
    private void showAdInfo() {
        String info = "广告请求结果：" + requestResult + "\n";
        adInfoTv.setText(info + configInfo.toString());
    }

    /**
     * Label and visibility both derive from the flag, so the button always names the opposite
     * action: one click from the start shows the text and the label reads hide.
     */
    private void toggleConfigInfo() {
        isShowConfigInfo = !isShowConfigInfo;
        button.setText(isShowConfigInfo ? "隐藏配置信息" : "显示配置信息");
        adInfoTv.setVisibility(isShowConfigInfo ? View.VISIBLE : View.GONE);
    }

    private void initView() {
        // Null when the launcher omitted the extra; buildConfigInfo and requestAd both return
        // early in that case.
        adTestListBean = (AdTestListBean) getIntent().getSerializableExtra(AD_DATA_KEY);
        adInfoTv.setVisibility(View.GONE);
        // Lets a long config dump scroll inside the TextView.
        adInfoTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        button.setText("显示配置信息");
        button.setOnClickListener(view -> toggleConfigInfo());
    }

    private void initAdData() {
        // The dump is built before the request so configInfo already exists when a listener
        // callback calls showAdInfo.
        buildConfigInfo();
        requestAd(adContentFlt);
    }

    private void buildConfigInfo() {
        if (adTestListBean == null) {
            return;
        }

        configInfo = new StringBuffer();

        // The config is JSON stored under a key ending in the position, e.g. position 10 reads
        // AD_SDK_CONFIG_INFO_10; a missing key gives an empty string and leaves configInfo empty.
        String adInfoJson = ConfigStore.getInstance().getString("AD_SDK_CONFIG_INFO_" + adTestListBean.adPosition, "");
        if (!TextUtils.isEmpty(adInfoJson)) {
            TestAdConfigBean adConfigBean = GsonUtils.getInstance().fromJson(adInfoJson, TestAdConfigBean.class);
            if (adConfigBean != null) {
                configInfo.append("adPosition：" + adConfigBean.getAdPosition() + "\n");
                configInfo.append("waistcoatId：" + adConfigBean.getWaistcoatId() + "\n");
                configInfo.append("renderingStyle：" + adConfigBean.getRenderingStyle() + "\n");
                configInfo.append("rendering：" + adConfigBean.getRendering() + "\n");
                configInfo.append("isOpen：" + adConfigBean.getIsOpen() + "\n");
                configInfo.append("registerHiddenDays：" + adConfigBean.getRegisterHiddenDays() + "\n");
                configInfo.append("showIntervalDay：" + adConfigBean.getShowIntervalDay() + "\n");
                configInfo.append("showMaxTimesDay：" + adConfigBean.getShowMaxTimesDay() + "\n");
                configInfo.append("strategy：" + adConfigBean.getStrategy() + "\n");
                configInfo.append("adsenseExtra：" + GsonUtils.getInstance().toJson(adConfigBean.getAdsenseExtra()) + "\n");
                // With two entries this prints size=2, then one line each for indices 0 and 1,
                // every entry serialised back to JSON.
                if (adConfigBean.getAdsInfos() != null) {
                    configInfo.append("adsInfos： size=" + adConfigBean.getAdsInfos().size() + "\n");
                    if (adConfigBean.getAdsInfos().size() > 0) {
                        for (int i = 0; i < adConfigBean.getAdsInfos().size(); i++) {
                            configInfo.append("   adsInfos： 第" + i + "条数据：" + GsonUtils.getInstance().toJson(adConfigBean.getAdsInfos().get(i)) + "\n");
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds request params from this activity and the bean's position; results arrive only
     * through the listener below.
     */
    public void requestAd(final FrameLayout adContainer) {
        if (adTestListBean == null) {
            return;
        }
        final AdRequestParams requestParams = new AdRequestParams()
                .setActivity(this)
                .setAdPosition(adTestListBean.adPosition);
        AdManager.getInstance().loadAd(requestParams, new AdListener() {
            @Override
            public void onAdSuccess(AdCommModel infoBean) {
                // The model is stored even when it is null.
                adCommModel = infoBean;
                // A null model or a null container both count as a success with empty info, and
                // nothing is added to the layout.
                if (infoBean == null || adContainer == null) {
                    requestResult = "请求成功==info为空";
                } else {
                    requestResult = "请求成功";
                    // Earlier ad views are cleared first so the container holds only the latest
                    // one.
                    adContainer.removeAllViews();
                    adContainer.addView(infoBean.getAdView());
                    adContainer.setVisibility(View.VISIBLE);
                }
                showAdInfo();
            }

            @Override
            public void onAdError(AdCommModel adInfoModel, int adPosType, String msg) {
                requestResult = "请求失败，失败信息：" + msg;

                if (adContainer != null) {
                    adContainer.setVisibility(View.GONE);
                }
                // Flips the config panel: from the initial hidden state this shows the failure
                // message without a click, but if the panel was already open it hides it.
                toggleConfigInfo();
                showAdInfo();
            }

            @Override
            public void onAdClicked(AdCommModel infoBean) {

            }

            @Override
            public void onAdExposed(AdCommModel infoBean) {

            }

            @Override
            public void onAdClose(AdCommModel infoBean) {
                // Only hides the container; the ad view stays inside it.
                if (adContainer != null) {
                    adContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_ad_detail_test);
        // Binding must follow setContentView and precede initView, which reads the bound fields.
        ButterKnife.bind(this);
        initView();
        initAdData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
