/*
 * A screen for trying out the ad library by hand. onCreate looks up AdLibService through ARouter,
 * initializes it with a fixed test channel, platform app ids and the test report URLs, then binds
 * the views and sets up click handling. Each button maps to one fixed ad position string.
 * requestAd and requestYyw both build AdRequestParams and load through that service, putting the
 * returned ad view into the shared mAdContainer. Positions containing "jike_start_" also pass the
 * container in the request and finish the activity when the ad closes.
 */
package com.module.main.weather.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.comm.ads.lib.AdLibService;
import com.comm.ads.lib.bean.AdCommModel;
import com.comm.ads.lib.bean.AdRequestParams;
import com.comm.ads.lib.bean.InitParamModel;
import com.comm.ads.lib.listener.AdListener;
import com.pelvivel.jk.weabxzl.R;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import unnamed.DeviceIdHelper;

public class AdTestActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * These fields are public and non-final so the ButterKnife binding can assign them; they stay
     * null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.test_ad_flash)
    public TextView mAdFlashTv;
    @BindView(R.id.test_ad_insert)
    public TextView mAdInsertTv;
    @BindView(R.id.test_ad_video)
    public TextView mAdVideoTv;
    @BindView(R.id.test_yyw_insert)
    public TextView mYywInsertTv;

    @BindView(R.id.test_midas_custom)
    public Button mMidasCustom;

    /**
     * One container is shared by every request, and each successful load appends another child to
     * it.
     */
    @BindView(R.id.ad_container)
    public FrameLayout mAdContainer;


    /**
     * This must run after ButterKnife.bind; before that the fields are null and setOnClickListener
     * would throw.
     */
    private void initListener() {
        mAdFlashTv.setOnClickListener(this);
        mAdInsertTv.setOnClickListener(this);
        mAdVideoTv.setOnClickListener(this);
        mYywInsertTv.setOnClickListener(this);
        mMidasCustom.setOnClickListener(this);
    }


    /**
     * Loads an ad for the given position and adds its view to mAdContainer; if no service is
     * registered, it returns and no callback ever fires.
     */
    private void requestAd(String adPosition){
        AdRequestParams adRequestParams = new AdRequestParams();
        adRequestParams.setActivity(this)
                .setAdPosition(adPosition);

        // Only positions with this prefix get the container in the request: "jike_start_cold_321"
        // matches, while "jike_home02_24H" and "jike_xiaoman_video" do not.
        if (adPosition.contains("jike_start_")){
            adRequestParams.setAdContainer(mAdContainer);
        }

        // The service is looked up again on each request; navigation returns null when no
        // AdLibService implementation is registered with ARouter.
        AdLibService adLibService = ARouter.getInstance().navigation(AdLibService.class);
        if (adLibService == null){
            return;
        }
        adLibService.loadAd(
                adRequestParams,
                new AdListener() {
                    @Override
                    public void onAdSuccess(AdCommModel adCommModel) {
                        if (adCommModel != null){
                            View adView = adCommModel.getAdView();
                            if (adView != null){
                                // A view can have only one parent, so it is detached from any
                                // earlier parent first; otherwise addView throws
                                // IllegalStateException.
                                ViewGroup parent = (ViewGroup) adView.getParent();
                                if (parent != null){
                                    parent.removeView(adView);
                                }
                                mAdContainer.addView(adView);
                            }
                        }
                    }

                    // Click, error and exposure callbacks do nothing, so a failed load leaves the
                    // container as it was.
                    @Override
                    public void onAdClicked(AdCommModel adCommModel) {

                    }

                    @Override
                    public void onAdError(AdCommModel adCommModel, int errorCode, String errorMsg) {

                    }

                    @Override
                    public void onAdExposed(AdCommModel adCommModel) {

                    }

                    // The listener captures adPosition, so only a "jike_start_" ad finishes the
                    // activity when it closes; ads at other positions stay in the container.
                    @Override
                    public void onAdClose(AdCommModel adCommModel) {
                        if (adPosition.contains("jike_start_")){
                            finish();
                        }
                    }
                }
        );
    }


    /**
     * 测试的产品数据地址
     */
    public static final String TEST_NIU_DATA_SERVER_URL = "http://test.dataprobe.example/v/v/dataprobe2/jktq";

    /**
     *  测试：测试的变现数据地址
     */
    public static final String TEST_MIDAS_NIU_DATA_SERVER_URL = "http://test.midasprobe.example/realisationaidataprobe";

    /**
     * 产品数据地址
     */
    public static final String PRODUCT_NIU_DATA_SERVER_URL = "http://dataprobe.example/aidataprobe2/jktq";

    /**
     *  产品：变现数据地址
     */
    public static final String PRODUCT_MIDAS_NIU_DATA_SERVER_URL = "http://midasprobe.example/realisationaidataprobe";

    /**
     * The order matters: the layout is set before bind, and the service is initialized before any
     * click can reach loadAd.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_test);
        ButterKnife.bind(this);
        // Passed empty, so no task ids are supplied to the initializer.
        ArrayList taskIds = new ArrayList<>();
        AdLibService adLibService = ARouter.getInstance().navigation(AdLibService.class);

        if (adLibService != null){
            // The constructor arguments are positional, so their order must match InitParamModel;
            // here the test report URLs are used, not the PRODUCT_ ones.
            InitParamModel initParamModel;
            //主渠道,必填 13
            initParamModel  = new InitParamModel(
                    this,
                    //主渠道,必填
                    "13",
                    //GroMore：填写开发者申请的媒体id-gromore，必填
                    "YOUR_GROMORE_APP_ID",
                    // 优量汇 Id，必填
                    "YOUR_GDT_APP_ID",
                    // 穿山甲 Id，必填
                    "YOUR_PANGLE_APP_ID",
                    // 快手 Id，必填
                    "YOUR_KUAISHOU_APP_ID",
                    // 百度 id，必填
                    "YOUR_BAIDU_APP_ID",
                    // 设备号，必填
                    DeviceIdHelper.getDeviceId(this),
                    // app的渠道号 必填
                    "130001",
                    //数据上报地址 必填
                    TEST_NIU_DATA_SERVER_URL,
                    //变现数据上报地址 必填
                    TEST_MIDAS_NIU_DATA_SERVER_URL,
                    // 自定义标签,非必填
                    "wt_test",
                    // 是否开启测试模式，此开关的含义表示，是否激活debug 模式，非必填
                    true,
                    // 按照渠道申请穿山甲taskid  穿山甲渠道可不填，不需要指定广点通的appId，会自动复用优量汇的appId
                    taskIds
            );

            // When the service is null, initialization is skipped and every later request also
            // returns early.
            adLibService.initAd(initParamModel);
        }
        init();

        initListener();
    }

    private void init() {

    }

    /**
     * Views are matched by id, and each branch returns, so one click starts at most one request;
     * only mYywInsertTv goes through requestYyw.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == mAdFlashTv.getId()){
            requestAd("jike_start_cold_321");
            return;
        }

        if (v.getId() == mAdInsertTv.getId()){
            requestAd("jike_home02_24H");
            return;
        }
        if (v.getId() == mAdVideoTv.getId()){
            requestAd("jike_xiaoman_video");
            return;
        }
        if (v.getId() == mYywInsertTv.getId()){
            requestYyw("jike_airdetail_icon");
            return;
        }
        if (v.getId() == mMidasCustom.getId()){
            requestAd("jike_info_ad1_321");
            return;
        }
    }

    /**
     * 请求运营位广告并显示在容器中
     */
    public void requestYyw(String adPosition){
        // Follows the same flow as requestAd, but it also makes the container visible on success
        // and clears it on close for positions without the prefix; "jike_airdetail_icon" takes
        // that clearing path.
        AdRequestParams adRequestParams = new AdRequestParams();
        adRequestParams.setActivity(this)
                .setAdPosition(adPosition);

        if (adPosition.contains("jike_start_")){
            adRequestParams.setAdContainer(mAdContainer);
        }

        AdLibService adLibService = ARouter.getInstance().navigation(AdLibService.class);
        if (adLibService == null){
            return;
        }
        adLibService.loadAd(
                adRequestParams,
                new AdListener() {
                    @Override
                    public void onAdSuccess(AdCommModel adCommModel) {
                        if (adCommModel != null){
                            View adView = adCommModel.getAdView();
                            if (adView != null){
                                ViewGroup parent = (ViewGroup) adView.getParent();
                                if (parent != null){
                                    parent.removeView(adView);
                                }
                                mAdContainer.addView(adView);
                                // Visibility is set only here; requestAd adds views without
                                // touching it.
                                mAdContainer.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onAdClicked(AdCommModel adCommModel) {

                    }

                    @Override
                    public void onAdError(AdCommModel adCommModel, int errorCode, String errorMsg) {

                    }

                    @Override
                    public void onAdExposed(AdCommModel adCommModel) {

                    }

                    @Override
                    public void onAdClose(AdCommModel adCommModel) {
                        if (adPosition.contains("jike_start_")){
                            finish();
                        }else {
                            if (mAdContainer != null){
                                // This removes every child, including views added earlier by
                                // requestAd, because both methods share the container.
                                mAdContainer.removeAllViews();
                            }
                        }
                    }
                }
        );
    }
}
