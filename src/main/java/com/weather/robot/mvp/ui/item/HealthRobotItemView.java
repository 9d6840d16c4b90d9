/*
 * Custom RelativeLayout showing a robot animation with a life-advice message that is fetched from
 * a server and typed out one character at a time. refresh stores the context, starts the request
 * and plays the animation; the request runs on an IO thread and hands its result on the main
 * thread to setLifeAdvise. setLifeAdvise hides the whole layout when no advice arrives; otherwise
 * it stores the text and starts the Handler loop, which shares lifeAdvise and typeIndex with it.
 * Robot clicks go to the RobotController built in initView, so the constructor must finish before
 * any other method runs.
 */
package com.weather.robot.mvp.ui.item;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.comm.common_res.helper.RequestParamHelper;
import com.comm.common_sdk.base.response.BaseResponse;
import com.pelvivel.jk.weabxzl.R;
import com.weather.robot.bean.GreetBean;
import com.quatatec.netlibrary.XNOkHttpWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.ResourceObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import unnamed.AnimUtils;
import unnamed.GreetApi;
import unnamed.LogUtils;
import unnamed.RobotController;

public class HealthRobotItemView extends RelativeLayout {
    public static String TAG = "HealthRobotItemView";

    public Context context;
    public RelativeLayout rootLayout;
    public View inflatedView;
    public LottieAnimationView adviseRobotView;
    public RobotController robotController;
    public TextView adviseText;
    public Map<String, String> requestParams;

    public HealthRobotItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Text being typed out; written only by setLifeAdvise and read by the typing handler on each
     * tick.
     */
    public String lifeAdvise;

    /**
     * Count of characters currently shown; starts at 1 so the first tick shows the first
     * character.
     */
    public int typeIndex = 1;
    // Reveals the advice text one character at a time
    public Handler typeHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 109:
                    // Example: for advice "Hi!" the ticks show "H", "Hi", "Hi!" 100 ms apart; then
                    // typeIndex is 4, which is past length 3, so the loop stops and resets to 1.
                    if (typeIndex <= lifeAdvise.length()) {
                        adviseText.setText(lifeAdvise.substring(0, typeIndex));
                        typeIndex++;
                        // Dropping pending ticks before scheduling the next keeps a single loop,
                        // even if setLifeAdvise queues another tick while typing is under way.
                        typeHandler.removeMessages(109);
                        typeHandler.sendEmptyMessageDelayed(109, 100);
                    } else {
                        // Clears every message and callback queued on this handler, then resets
                        // the index for the next advice.
                        typeHandler.removeCallbacksAndMessages(null);
                        typeIndex = 1;
                    }
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well; the default one
            // does nothing.
            return false;
        }
    });

    private void initView() {
        // Passing this as the root attaches the inflated views to this view.
        inflatedView = LayoutInflater.from(context).inflate(R.layout.robot_view_life_advise, this);
        rootLayout = inflatedView.findViewById(R.id.health_robot_root);
        adviseRobotView = inflatedView.findViewById(R.id.health_advise_robot);
        // A duration scale of 0 means system animations are turned off, and the Lottie view is
        // then handed to AnimUtils for adjustment.
        boolean systemAnimationsEnabled = AnimUtils.getAnimatorDurationScale(context) != 0.0f;
        Log.d(TAG, "initView()->systemAnimationsEnabled:" + systemAnimationsEnabled);
        if (systemAnimationsEnabled == false) {
            AnimUtils.adjustForDisabledAnimations(adviseRobotView);
        }
        // Must exist before bindClickListener, whose listener calls it.
        robotController = new RobotController(adviseRobotView);
        adviseText = inflatedView.findViewById(R.id.health_advise_text);
        bindClickListener();
    }

    private void bindClickListener() {
        adviseRobotView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                robotController.onRobotClick(context);
            }
        });
    }

    private void requestAdvice() {
        // Parameters are read again on each refresh and kept in requestParams.
        requestParams = RequestParamHelper.Companion.get().getRequestParam();
        fetchLifeAdvice(requestParams);
    }

    private void fetchLifeAdvice(Map<String, String> requestParam) {
        // A new API proxy is created from the shared Retrofit instance on each request.
        GreetApi userInfoApi = XNOkHttpWrapper.getInstance().getRetrofit().create(GreetApi.class);
        // The call runs on the IO scheduler and delivers on the main thread, which setLifeAdvise
        // needs because it changes views and posts to the handler.
        userInfoApi
                .getGreetAdvice("greet_life_advice", requestParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<GreetBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<GreetBean> response) {
                        // Every failure path here, meaning an unsuccessful response, missing or
                        // empty advice, or an exception while reading, calls setLifeAdvise(null)
                        // and hides the layout.
                        try {
                            //Title: 请求结果
                            if (response.isSuccess()) {
                                GreetBean data = response.getData();
                                //Title: 业务数据成功
                                if (data != null && !TextUtils.isEmpty(data.getGreet_life_advice())) {
                                    setLifeAdvise(data.getGreet_life_advice());
                                } else {
                                    setLifeAdvise(null);
                                }
                            } else {
                                setLifeAdvise(null);
                            }
                        } catch (Exception e) {
                            setLifeAdvise(null);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Network and parsing errors hide the layout too.
                        setLifeAdvise(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void playAnimation() {
        robotController.playAnimation(context);
    }

    /**
     * The animation starts at once; it does not wait for the advice request to finish.
     */
    public void refresh(Context context) {
        // Replaces the context used later by the click handler and the animation.
        this.context = context;
        requestAdvice();
        playAnimation();
    }

    private void setLifeAdvise(String advise) {
        // Null or empty advice hides the whole layout, robot included.
        if (!TextUtils.isEmpty(advise)) {
            rootLayout.setVisibility(View.VISIBLE);
            lifeAdvise = advise;
            LogUtils.log(TAG, "setHealthAdvise, advise=" + lifeAdvise);
            typeHandler.sendEmptyMessage(109);
            // The reset still happens before the queued tick runs, because this code runs on the
            // main thread and the tick is handled afterwards. Resetting also restarts from the
            // first character if earlier advice was still being typed.
            typeIndex = 1;
        } else {
            rootLayout.setVisibility(View.GONE);
        }
    }
}
