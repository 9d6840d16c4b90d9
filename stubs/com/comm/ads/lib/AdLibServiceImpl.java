// Stand-in for the ad library behind AdLibService (the maker's ad SDK bundle, not served by any
// registry; ad networks can't be reached here). It keeps what it is given and hands each request on
// to the app's own JAd SDK (JadLoadEngine), which answers later, as an ad network does: with an ad
// container (the splash) the loaded ad is shown in it with a skip button, and closes on skip or
// after its display time; without one (a native ad, e.g. the robot's) the ad's image and text go
// into a frame of the stand-in's own, which the caller places (AdCommModel.getAdView()). An
// interstitial (a position its maker names by that type: ...insert, ...fullinsert, ...halfinsert)
// goes into that frame as the splash's, with a close button, and closes (onAdClose) on it or after
// its display time; a caller that doesn't place the frame in onAdSuccess gets it shown over its
// page in a dialog, as the ad SDK shows interstitials itself. A request
// the SDK can't fill answers "no ad", so the callers go on as they do when no ad fills.
package com.comm.ads.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.ads.core.commbean.listener.IUnitaryListener;
import com.comm.ads.lib.bean.AdRequestParams;
import com.comm.ads.lib.bean.InitParamModel;
import com.comm.ads.lib.bean.AdCommModel;
import com.comm.ads.lib.listener.AdListener;
import com.bumptech.glide.Glide;
import com.component.jad.JadLoadEngine;
import com.component.jad.JadResult;
import com.component.jad.callback.JadLoadCallback;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/adlib/AdLibService")
public class AdLibServiceImpl implements AdLibService {
    public static final int ERROR_NO_AD = -1;
    /** How long a shown splash or interstitial ad stays before it closes itself. */
    public static final long SHOW_TIME = 5000;

    private InitParamModel initParamModel;
    private boolean debug;
    private boolean baidu;
    private IUnitaryListener exitClickListener;

    @Override
    public void init(Context context) {
    }

    @Override
    public void initAd(InitParamModel initParamModel) {
        this.initParamModel = initParamModel;
    }

    @Override
    public void setDebug(boolean isDebug) {
        this.debug = isDebug;
    }

    @Override
    public void setBaiduConfig(boolean isBaidu) {
        this.baidu = isBaidu;
    }

    @Override
    public void loadAd(AdRequestParams adRequestParams, AdListener adListener) {
        ViewGroup container = adRequestParams == null ? null : adRequestParams.getAdContainer();
        Activity activity = adRequestParams == null ? null : adRequestParams.getActivity();
        if (container == null && activity == null) {
            if (adListener != null) {
                adListener.onAdError(null, ERROR_NO_AD, "no ad network");
            }
            return;
        }
        FrameLayout frame;
        if (container == null) {
            frame = new FrameLayout(activity);
        } else if (container instanceof FrameLayout) {
            frame = (FrameLayout) container;
        } else {
            frame = new FrameLayout(container.getContext());
            container.addView(frame);
        }
        AdCommModel<JadResult> model = new AdCommModel<>();
        model.setAdPosition(adRequestParams.getAdPosition());
        model.setAdSource("jad");
        String position = adRequestParams.getAdPosition();
        boolean insert = container == null && position != null && position.contains("insert");
        JadLoadEngine.loadAd(frame, adRequestParams.getAdPosition(), new JadLoadCallback() {
            private boolean closed;
            private Dialog dialog;

            @Override
            public void loadSucceed(FrameLayout jadContainer, JadResult jadResult) {
                model.setAdTitle(jadResult.title);
                model.setAdDesc(jadResult.content);
                model.setOriginAd(jadResult);
                if (container == null && !insert) {
                    jadContainer.removeAllViews();
                    jadContainer.addView(nativeView(jadContainer.getContext(), jadResult));
                    model.setAdView(jadContainer);
                    if (adListener != null) {
                        adListener.onAdSuccess(model);
                    }
                    return;
                }
                View adView = splashView(jadContainer, jadResult, insert ? "关闭" : "跳过", v -> close());
                model.setAdView(insert ? jadContainer : adView);
                jadContainer.removeAllViews();
                jadContainer.addView(adView);
                jadContainer.postDelayed(this::close, SHOW_TIME);
                if (adListener != null) {
                    adListener.onAdSuccess(model);
                }
                if (insert && jadContainer.getParent() == null) {
                    dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
                    dialog.setContentView(jadContainer);
                    dialog.setCancelable(false);
                    dialog.show();
                }
            }

            private void close() {
                if (!closed) {
                    closed = true;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (adListener != null) {
                        adListener.onAdClose(model);
                    }
                }
            }

            @Override
            public void failure(String message, String code) {
                if (adListener != null) {
                    int errorCode = ERROR_NO_AD;
                    try {
                        errorCode = Integer.parseInt(code);
                    } catch (NumberFormatException ignored) {
                    }
                    adListener.onAdError(model, errorCode, message);
                }
            }

            @Override
            public void clicked(View view) {
                if (adListener != null) {
                    adListener.onAdClicked(model);
                }
            }

            @Override
            public void renderSucceed() {
                if (adListener != null) {
                    adListener.onAdExposed(model);
                }
            }
        });
    }

    /** A native ad: its image at the left, its title and text beside it. */
    private static View nativeView(Context context, JadResult ad) {
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout view = new LinearLayout(context);
        view.setGravity(Gravity.CENTER_VERTICAL);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(Color.parseColor("#2A81FF"));
        view.addView(image, new LinearLayout.LayoutParams((int) (40 * dp), (int) (40 * dp)));
        if (ad.imageUrl != null && !ad.imageUrl.isEmpty()) {
            Glide.with(context).load(ad.imageUrl).into(image);
        }
        TextView text = new TextView(context);
        text.setText(ad.content == null || ad.content.isEmpty() ? ad.title : ad.title + "\n" + ad.content);
        text.setTextColor(Color.BLACK);
        text.setPadding((int) (8 * dp), 0, 0, 0);
        view.addView(text);
        return view;
    }

    /** The splash or interstitial ad: its image with its title over the bottom, and a skip (close) button at the top right. */
    private static View splashView(FrameLayout container, JadResult ad, String skipText, View.OnClickListener onSkip) {
        Context context = container.getContext();
        float dp = context.getResources().getDisplayMetrics().density;
        FrameLayout view = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(Color.parseColor("#2A81FF"));
        view.addView(image, new FrameLayout.LayoutParams(-1, -1));
        if (ad.imageUrl != null && !ad.imageUrl.isEmpty()) {
            Glide.with(context).load(ad.imageUrl).into(image);
        }
        TextView title = new TextView(context);
        title.setText(ad.title);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        title.setBackgroundColor(0x80000000);
        title.setPadding((int) (16 * dp), (int) (8 * dp), (int) (16 * dp), (int) (8 * dp));
        view.addView(title, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        TextView skip = new TextView(context);
        skip.setText(skipText);
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(0x99000000);
        skip.setPadding((int) (12 * dp), (int) (6 * dp), (int) (12 * dp), (int) (6 * dp));
        skip.setOnClickListener(onSkip);
        FrameLayout.LayoutParams at = new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END);
        at.setMargins(0, (int) (16 * dp), (int) (16 * dp), 0);
        view.addView(skip, at);
        return view;
    }

    @Override
    public void setOnExitClickListener(IUnitaryListener iUnitaryListener) {
        this.exitClickListener = iUnitaryListener;
    }

    @Override
    public List<Class<?>> getMidasClazzList() {
        return new ArrayList<>();
    }
}
