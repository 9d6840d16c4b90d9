/*
 * A test screen for ad configuration. init starts AdManager config loading and finds five buttons
 * and a container by id, and initListener makes the activity their click handler. onClick maps
 * each button to one action: a remote config request, a local config load, a config lookup logged
 * as JSON, or opening AdTestActivity. Each action looks up AdConfigService through ARouter again,
 * except the operating-slot lookup, which reads AdManager.
 */
package com.module.main.weather.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.comm.ads.config.AdConfigService;
import com.comm.ads.config.listener.AdConfigListener;
import com.comm.ads.core.commbean.CommAdBean;
import com.comm.ads.core.commbean.CommYywBean;
import com.pelvivel.jk.weabxzl.R;
import com.google.gson.Gson;

import org.jetbrains.annotations.Nullable;

import unnamed.AdManager;

public class TestActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView mAdConfigTv;
    public TextView mAdRequestTv;
    public TextView mAdCfgTv;
    public TextView mYywCfgTv;

    public TextView mLocalCfgTv;

    public FrameLayout mAdContainer;

    /**
     * This must run after setContentView; otherwise findViewById returns null and initListener
     * throws.
     */
    private void init() {
        AdManager.getInstance().initConfig();
        mAdConfigTv = findViewById(R.id.test_config);
        mAdRequestTv = findViewById(R.id.test_ad);

        mAdCfgTv = findViewById(R.id.test_ad_config);
        mYywCfgTv = findViewById(R.id.test_yyw_config);

        mLocalCfgTv = findViewById(R.id.test_local_config);

        mAdContainer = findViewById(R.id.ad_container);
    }

    private void initListener() {
        mAdConfigTv.setOnClickListener(this);
        mAdRequestTv.setOnClickListener(this);
        mAdCfgTv.setOnClickListener(this);
        mYywCfgTv.setOnClickListener(this);
        mLocalCfgTv.setOnClickListener(this);
    }

    private void requestConfig(){
        AdConfigService adConfigService = ARouter.getInstance().navigation(AdConfigService.class);
        if (adConfigService == null){
            return;
        }
        // The listener overrides nothing, so the outcome of the request is not observed here.
        adConfigService.requestAdConfig(this, "", new AdConfigListener() {
        });
    }


    private void requestLocalConfig(){
        AdConfigService adConfigService = ARouter.getInstance().navigation(AdConfigService.class);
        adConfigService.loadLocalConfig(this,"ad_config_zg.json");
    }

    /**
     * Logs the config for the position as JSON under the tag comm_config; Gson writes a null
     * result as the text "null".
     */
    private void getAdConfig(String pos){
        AdConfigService adConfigService = ARouter.getInstance().navigation(AdConfigService.class);
        CommAdBean adConfig = adConfigService.getAdConfig(pos);
        Log.w("comm_config","广告：" + pos + "： " + new Gson().toJson(adConfig));
    }


    private void getYywConfig(String pos){
        // This reads from AdManager, not from AdConfigService as getAdConfig does.
        CommYywBean yywConfig2 = AdManager.getInstance().getYywConfig(pos);
        Log.w("comm_config","运营位: " + pos + "： " + new Gson().toJson(yywConfig2));
    }

    private void startAdActivity(){
        startActivity(new Intent(this,AdTestActivity.class));
    }

    /**
     * Each branch returns, so one click runs one action, and the positions are fixed: the ad
     * config button always queries "jike_start_cold_321", and the slot button always queries
     * "3170".
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == mAdConfigTv.getId()){
            requestConfig();
            return;
        }

        if (v.getId() == mAdRequestTv.getId()){
            startAdActivity();
            return;
        }

        if (v.getId() == mAdCfgTv.getId()){
            getAdConfig("jike_start_cold_321");
            return;
        }

        if (v.getId() == mYywCfgTv.getId()){
            getYywConfig("3170");
            return;
        }
        if (v.getId() == mLocalCfgTv.getId()){
            requestLocalConfig();
            return;
        }
    }

    /**
     * The layout is set before init so that findViewById can resolve the buttons.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        init();
        initListener();
    }

}
