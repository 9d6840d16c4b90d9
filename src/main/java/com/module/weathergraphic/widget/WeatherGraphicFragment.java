/*
 * Plays a looping animation of weather image frames on a map, drawing each frame's image as a
 * ground overlay stretched between the frame's two corner coordinates. A repeating main-thread
 * runnable asks a worker thread at each interval to prepare the next frame. The worker loads the
 * bitmap, builds overlay options and posts the map update back to the main thread, which swaps the
 * old overlay for the new one. The mHandleMarker flag is shared by both threads, so a new frame is
 * requested only after the previous one has been placed. Four datasets arrive through the
 * arguments, radio buttons choose which one is the active entity, and lifecycle callbacks start
 * and stop the timer.
 */
package com.module.weathergraphic.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.comm.common_res.entity.MinutelyShowerImages;
import com.pelvivel.jk.weabxzl.R;
import com.service.weathergraphic.WeatherGraphicService;

import java.util.List;

import com.comm.common_res.helper.BitmapUtils;
import unnamed.LogUtils;
import unnamed.NamedHandlerThread;
import unnamed.NamedThread;
import unnamed.ClickUtils2;

public class WeatherGraphicFragment extends Fragment{

    public static final String WATER_KEY = "waterKey";
    public static final String TEMP_KEY = "tempKey";
    public static final String WIND_KEY = "windKey";
    public static final String HUMIDITY_KEY = "humidityKey";

    public TextureMapView mMapView = null;

    public Handler mChildHandler = null;

    /**
     * One static main-looper handler is shared by every instance; post, postDelay and removeTask
     * all go through it.
     */
    public static Handler sHandler = new Handler(Looper.getMainLooper());

    public HandlerThread mHandlerThread = null;

    public boolean isPlay = true;

    /**
     * Set only between onResume and onPause; the worker draws nothing while it is false.
     */
    public boolean isResume = false;

    public boolean isPause = false;

    public static final int MSG_UPDATE = 456;

    /**
     * Frame count used only to derive intervalTime, e.g. 6000 / 25 = 240 ms per frame, whatever
     * the real list length is.
     */
    public int mIndexSize = 25;

    public final static float originalZoom = 3f;

    public GroundOverlay lastGroundOverlay = null;

    public long totalTime = 6 * 1000;

    public long intervalTime;

    /**
     * Index of the next frame to request; sendUpdate wraps it to 0 once it passes the end of the
     * active list.
     */
    public int mCurIndex = 0;

    public AMap aMap;

    /**
     * Static and set by newInstance; used for bitmap loading and navigation, and the click
     * handlers fall back to requireContext when it is null.
     */
    public static Context mContext;

    public RadioGroup radioGroup;

    /**
     * Tag of the selected tab, passed to the detail page and used by refreshData to pick the
     * active entity.
     */
    public String checked = "checked_water";

    public ImageView plusImg;

    public View clickView;

    /**
     * Default camera centre, applied once in initMap.
     */
    public double lat = 36.03;

    public double lng = 103.73;

    /**
     * Active dataset, always one of the four below or null; the worker thread reads it while the
     * main thread may replace it.
     */
    public MinutelyShowerImages entity;

    public MinutelyShowerImages waterEntity;

    public MinutelyShowerImages tempEntity;

    public MinutelyShowerImages windEntity;

    public MinutelyShowerImages humidityEntity;

    /**
     * True from the moment the worker starts a frame until the main-thread runnable has placed it;
     * timer ticks are skipped while it is set.
     */
    public boolean mHandleMarker = false;

    /**
     * Written on the worker and read on the main thread; if a frame's bitmap fails to load, the
     * previous options stay here and that image is added again.
     */
    public GroundOverlayOptions mGroundOverlayOptions;

    private void initMap() {
        aMap = mMapView.getMap();
        // The posted runnable runs after onViewCreated has finished initData, so mChildHandler
        // exists when sendUpdate is called.
        mMapView.post(new Runnable() {
            @Override
            public void run() {
                if (!mHandleMarker) {
                    sendUpdate(mCurIndex);
                }
                if (aMap != null) {
                    aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat, lng)));
                    // The centre is animated, while the zoom to 3 is applied at once.
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(originalZoom));
                    aMap.getUiSettings().setMyLocationButtonEnabled(false);
                    aMap.getUiSettings().setZoomControlsEnabled(false);
                }
            }
        });
    }


    /**
     * The datasets go into the arguments so they survive fragment recreation; the context is kept
     * in the static field instead.
     */
    public static WeatherGraphicFragment newInstance(Context context, MinutelyShowerImages waterEntity, MinutelyShowerImages tempEntity, MinutelyShowerImages windEntity, MinutelyShowerImages humidityEntity) {
        mContext = context;
        WeatherGraphicFragment tabFragment = new WeatherGraphicFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(WATER_KEY,waterEntity);
        bundle.putParcelable(TEMP_KEY,tempEntity);
        bundle.putParcelable(WIND_KEY,windEntity);
        bundle.putParcelable(HUMIDITY_KEY,humidityEntity);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments all four datasets stay null, so isEmpty is true and the timer is never
        // started.
        if(bundle != null) {
            waterEntity = bundle.getParcelable(WATER_KEY);
            tempEntity = bundle.getParcelable(TEMP_KEY);
            windEntity = bundle.getParcelable(WIND_KEY);
            humidityEntity = bundle.getParcelable(HUMIDITY_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_weather_graphic_tab,container,false);
        mMapView = view.findViewById(R.id.weather_graphic_tab_map);
        radioGroup = view.findViewById(R.id.weather_graphic_tab_radio_group);
        plusImg = view.findViewById(R.id.weather_graphic_tab_plus);
        clickView = view.findViewById(R.id.weather_graphic_tab_view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // The timer is only stopped: initData starts it again, with a new worker thread, when the
        // view is created again.
        if (countDownTimer != null) {
            stopTimer();
        }
        // Once the worker quits, its handler is nulled so that sendUpdate drops requests until
        // initData makes a new pair.
        if (mHandlerThread != null) {
            mHandlerThread.quit();
            mHandlerThread = null;
            mChildHandler = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
        if (mMapView != null) {
            mMapView.onPause();
        }
        // Besides stopping the ticks, isResume being false makes any request already queued skip
        // drawing and clear mHandleMarker.
        stopTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        if (mMapView != null) {
            mMapView.onResume();
        }
        // Restarts ticking when the active entity has an image list; an empty list starts the
        // timer, but each tick then does nothing.
        showImage();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map view receives its saved state before initMap reads the map from it.
        mMapView.onCreate(savedInstanceState);
        initMap();
        initData();
        setListener();
    }

    private void initData() {
        // Integer division: 6000 / 25 gives 240.
        intervalTime = totalTime / mIndexSize;
        // Worker thread that prepares the overlay for each frame
        mHandlerThread = new NamedHandlerThread("water_detail_activity", "\u200Bcom.module.weathergraphic.widget.WeatherGraphicFragment");
        NamedThread.setName(mHandlerThread,"\u200Bcom.module.weathergraphic.widget.WeatherGraphicFragment").start();
        // Bound to the worker's looper, so frame requests are handled one at a time in the order
        // they were sent.
        mChildHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == MSG_UPDATE) {
                    int index = (int) msg.obj;
                    optionData(index);
                }
            }
        };
        entity = waterEntity;
        // Ticking starts here on the water dataset; the later call from onResume is harmless
        // because startTimer removes any pending tick first.
        resumeWaterAnim();

    }

    private void optionData(int index) {
        // Set on the worker before drawing, so timer ticks posted meanwhile are skipped.
        mHandleMarker = true;
        if (isResume) {
            drawAllOverlay(index);
            if (isPlay) {
                if (index >= mIndexSize) {
                    isPlay = true;
                    isPause = false;
                }
            }
        } else {
            // Cleared at once when paused, so the same index is requested again after resume.
            mHandleMarker = false;
        }
    }

    private boolean isEmpty() {
        // Treats a null entity, a null list and an empty list alike.
        if(entity == null || entity.images == null || !(entity.images.size() > 0)) {
            return true;
        }
        return false;
    }

    private void drawAllOverlay(final int index) {
        // The list is read once: a tab switch may swap the entity for a shorter list meanwhile.
        List<MinutelyShowerImages.ImagesBean> images = entity != null ? entity.images : null;
        if(images != null && index < images.size()) {
            MinutelyShowerImages.ImagesBean currentBean = images.get(index);
            if(currentBean != null) {
                // The bitmap is loaded here on the worker thread, keeping network or disk work off
                // the main thread.
                Bitmap bitmap = BitmapUtils.loadBitmap(mContext,currentBean.url);
                if(bitmap != null) {
                    // The builder takes the two corners in either order and yields the enclosing
                    // rectangle.
                    LatLngBounds bounds = new LatLngBounds.Builder().include(new LatLng(currentBean.lat1,currentBean.lng1))
                            .include(new LatLng(currentBean.lat2,currentBean.lng2)).build();
                    mGroundOverlayOptions = new GroundOverlayOptions();
                    // Centred anchor and transparency 0 draw the image fully opaque over the
                    // bounds.
                    mGroundOverlayOptions.anchor(0.5f,0.5f).image(BitmapDescriptorFactory.fromBitmap(bitmap)).transparency(0f).positionFromBounds(bounds);
                }
            }
        }
        // The map objects are changed only on the main thread; this runnable carries the prepared
        // options there.
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (aMap != null) {
                        // At the start of each loop the map is cleared of all overlays.
                        if (index == 0) {
                            aMap.clear();
                        }
                        GroundOverlay groundOverlay = null;
                        if (mGroundOverlayOptions != null) {
                            // The new overlay is added before the old one is removed, so no blank
                            // frame shows between images.
                            groundOverlay = aMap.addGroundOverlay(mGroundOverlayOptions);
                        }
                        if (lastGroundOverlay != null) {
                            lastGroundOverlay.remove();
                            lastGroundOverlay.destroy();
                        }
                        if (groundOverlay != null)
                            lastGroundOverlay = groundOverlay;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.w("dkk", "error = " + e.getMessage());
                }
                // Cleared even after an exception, so the timer can request the next frame.
                mHandleMarker = false;
            }
        });
    }

    private void sendUpdate(int index) {
        // Out-of-range requests restart the loop, e.g. with 10 images and mCurIndex 10, frame 0 is
        // sent and mCurIndex becomes 0, which the timer then raises to 1; a tab switch to a
        // shorter list is handled the same way.
        if (index < 0 || entity == null || entity.images == null || index >= entity.images.size()) {
            index = 0;
            mCurIndex = 0;
        }
        // With no worker, such as after onDestroyView, the request is dropped.
        if (mChildHandler != null) {
            Message msg = new Message();
            msg.what = MSG_UPDATE;
            msg.obj = index;
            mChildHandler.sendMessage(msg);
        }
    }

    /**
     * Null runnables are ignored, as in the two helpers below.
     */
    public static void post(Runnable runnable) {
        if (sHandler != null && runnable != null) {
            sHandler.post(runnable);
        }
    }


    public static void postDelay(Runnable runnable, long delay) {
        if (sHandler != null && runnable != null) {
            sHandler.postDelayed(runnable, delay);
        }
    }


    public static void removeTask(Runnable runnable) {
        if (sHandler != null && runnable != null) {
            sHandler.removeCallbacks(runnable);
        }
    }

    private void showImage() {
        if (entity != null && entity.images != null) {
            if (isPlay) {
                if (countDownTimer != null) {
                    startTimer();
                }
                LogUtils.d("lpb", "-->showImage()");
            }
        }
    }

    // Reschedules itself every intervalTime and requests the next frame
    public Runnable countDownTimer = new Runnable() {
        @Override
        public void run() {
            // Rescheduling comes first, so the chain keeps running even on ticks that send
            // nothing.
            postDelay(this, intervalTime);
            // A tick that finds the previous frame still pending is skipped without advancing, so
            // a slow bitmap load retries the same index on a later tick.
            if (!isEmpty() && !mHandleMarker) {
                sendUpdate(mCurIndex);
                mCurIndex++;
            }
        }
    };

    private void startTimer() {
        // Removing before posting keeps a single tick chain, and the first tick runs at once
        // rather than after intervalTime.
        removeTask(countDownTimer);
        post(countDownTimer);
    }

    private void stopTimer() {
        removeTask(countDownTimer);
    }

    private void setListener() {
        // Both views open the same page for the selected tab, ignoring rapid repeat taps.
        clickView.setOnClickListener(view -> {
            if(ClickUtils2.isFastClick()){
                return;
            }
            ARouter.getInstance()
                    .navigation(WeatherGraphicService.class)
                    .turnToWeatherGraphicPage(mContext != null ? mContext : requireContext(), checked);
        });
        plusImg.setOnClickListener(view -> {
            if(ClickUtils2.isFastClick()){
                return;
            }
            ARouter.getInstance()
                    .navigation(WeatherGraphicService.class)
                    .turnToWeatherGraphicPage(mContext != null ? mContext : requireContext(), checked);
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An unknown id leaves entity and checked unchanged, but the animation still
                // restarts.
                if(R.id.weather_graphic_tab_radio_water == checkedId){
                    checked = "checked_water";
                    entity = waterEntity;
                }else if(R.id.weather_graphic_tab_radio_wendu == checkedId){
                    checked = "checked_temp";
                    entity = tempEntity;
                }else if(R.id.weather_graphic_tab_radio_fengsu == checkedId){
                    checked = "checked_wind";
                    entity = windEntity;
                }else if(R.id.weather_graphic_tab_radio_shidu == checkedId){
                    checked = "checked_humidity";
                    entity = humidityEntity;
                }
                resumeWaterAnim();
                // Set after startTimer, yet still in time: the tick is posted to this same main
                // thread and runs only after this listener returns.
                mCurIndex = 0;
            }
        });
    }

    private void resumeWaterAnim() {
        // An empty dataset does not stop a timer already running; its ticks then do nothing
        // because isEmpty is true.
        if(isEmpty()){
            return;
        }
        try {
            if (countDownTimer != null) {
                startTimer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshData(MinutelyShowerImages mWater, MinutelyShowerImages mTemp, MinutelyShowerImages mWind, MinutelyShowerImages mHumidity) {
        waterEntity = mWater;
        tempEntity = mTemp;
        windEntity = mWind;
        humidityEntity = mHumidity;
        // Kept in the arguments too, which onCreate reads when the fragment is added again.
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putParcelable(WATER_KEY, mWater);
            bundle.putParcelable(TEMP_KEY, mTemp);
            bundle.putParcelable(WIND_KEY, mWind);
            bundle.putParcelable(HUMIDITY_KEY, mHumidity);
        }
        // The active entity moves to the new data of the checked tab.
        entity = "checked_temp".equals(checked) ? tempEntity : "checked_wind".equals(checked) ? windEntity
                : "checked_humidity".equals(checked) ? humidityEntity : waterEntity;
        // Playback restarts from frame 0 of the refreshed data.
        resumeWaterAnim();
        mCurIndex = 0;
    }
}
