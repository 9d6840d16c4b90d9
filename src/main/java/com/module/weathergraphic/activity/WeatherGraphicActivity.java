/*
 * Plays animated weather frames over a map: precipitation, temperature, wind or humidity, each
 * frame a ground overlay, with a seek bar to scrub or pause. The presenter delivers data through
 * setMinutelyShowerImagesData and setMapShowerImagesData, and the selected layer's image list
 * becomes `entity`. The countDownTimer runnable ticks on a static main-looper handler every
 * intervalTime and sends the frame index to a background HandlerThread. There optionData and
 * drawAllOverlay load the bitmap, then post back to the main thread to swap overlays.
 * mHandleMarker is set while a frame is in flight, so ticks and seek-bar moves skip until it
 * clears. Location fixes, map taps and refreshes all redraw the current frame and start a
 * reverse-geocode that updates the title.
 */
package com.module.weathergraphic.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.StreetNumber;
import com.bumptech.glide.Glide;
import com.comm.common_res.entity.MinutelyShowerImages;
import com.comm.common_res.helper.WeatherDataHelper;
import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity;
import com.comm.widget.marqueeview.MarqueeView;
import com.component.statistic.plus.NPStatistic;
import com.component.statistic.plus.NPStatisticHelper;
import com.pelvivel.jk.weabxzl.R;
import com.jess.arms.di.component.AppComponent;
import com.module.weathergraphic.mvp.entity.MapImageEntity;
import com.module.weathergraphic.mvp.presenter.WeatherGraphicPresenter;
import com.module.weathergraphic.widget.MinWaterSeekView;
import com.quatatec.weatherservice.data.WeatherCityParamModel;

import java.util.ArrayList;
import java.util.List;

import com.comm.common_res.helper.BitmapUtils;
import unnamed.ClickUtils2;
import unnamed.DaggerWeatherGraphicComponent;
import unnamed.LoadingDialogHelper;
import unnamed.LogUtils;
import unnamed.NamedHandlerThread;
import unnamed.NamedThread;
import unnamed.NumberUtils;
import unnamed.ToastUtils2;
import unnamed.WeatherGraphicContract;

/**
 * Acts as the presenter's view, as the map's location source, as the receiver of location fixes
 * and as the click handler for the toolbar buttons.
 */
public class WeatherGraphicActivity extends BaseBusinessPresenterActivity<WeatherGraphicPresenter> implements WeatherGraphicContract.View2, LocationSource, AMapLocationListener, View.OnClickListener {

    public final String TAG = WeatherGraphicActivity.class.getSimpleName();
    /**
     * The zoom the camera returns to on first load and after every successful location fix.
     */
    public static final float originalZoom = 4.9f;
    /**
     * Updated whenever a camera move finishes. Because it is static, the value outlives a single
     * instance of the activity.
     */
    public static float lastZoom = originalZoom;
    /**
     * The accuracy circle around the location dot uses the same colour for its border and its
     * fill.
     */
    public static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    public static final int FILL_COLOR = Color.argb(180, 3, 145, 255);
    public AMap aMap;
    public MapView mapView;
    public ImageView location;
    public ImageView backView;
    public ImageView ivSeekbarStatus;
    public MinWaterSeekView minWaterSeekView;
    public SeekBar seekBar;
    public RadioGroup radioGroup;
    public RadioButton waterRadio;
    public RadioButton tempRadio;
    public RadioButton windRadio;
    public RadioButton humidityRadio;
    public MarqueeView tvDetailAddress;
    /**
     * Used for both permission prompts. onRequestPermissionsResult only forwards to super, so a
     * grant does not by itself start locating.
     */
    public final int WRITE_COARSE_LOCATION_REQUEST_CODE = 5;
    /**
     * Stays true until the first precipitation delivery. That first load therefore skips the
     * time-label refresh and the success toast.
     */
    public boolean firstRefreshFlag = true;
    /**
     * Set true after a reverse-geocode returns an address. While it is false, each
     * requestRefreshData call repeats the lookup.
     */
    public boolean mGeocoderResult;
    public GeocodeSearch mGeocoderSearch;
    public GroundOverlayOptions mGroundOverlayOptions;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    public OnLocationChangedListener mListener;
    public MarkerOptions markerOption;
    /**
     * The four layer holders. `entity` points at whichever one is playing and stays null until
     * initChecked or a radio selection sets it.
     */
    public MinutelyShowerImages waterEntity = new MinutelyShowerImages();
    public MinutelyShowerImages tempEntity = new MinutelyShowerImages();
    public MinutelyShowerImages windEntity = new MinutelyShowerImages();
    public MinutelyShowerImages humidityEntity = new MinutelyShowerImages();
    public MinutelyShowerImages entity;
    /**
     * The intent extra chosen at launch. It picks the first layer and decides which data callback
     * starts playback on first load.
     */
    public String checked;
    /**
     * Coordinates used for the location marker and the locate button. They are seeded from the
     * selected city and replaced by each successful fix.
     */
    public double mLocationLat;
    public double mLocationLon;
    /**
     * The next frame to draw. sendUpdate wraps it back to 0 when it runs past the current image
     * list.
     */
    public int mCurIndex = 0;
    /**
     * Computed in onCreate as totalTime / mIndexSize, which is 6000 / 25 = 240 ms per frame.
     */
    public long intervalTime;
    /**
     * optionData drops any frame that arrives while this is false, so nothing is drawn between
     * onPause and onResume.
     */
    public boolean isResume = false;
    public long totalTime = 6000L;
    /**
     * isPlay means frames advance automatically. isPause marks a stopped animation that should
     * continue from mCurIndex rather than restart from 0.
     */
    public boolean isPlay = true;
    public boolean isPause = false;
    public Handler mChildHandler = null;
    public HandlerThread mHandlerThread = null;
    public static final int MSG_UPDATE = 456;
    /**
     * Every timer tick and every overlay swap goes through this main-thread handler, via the
     * static post, postDelay and removeTask helpers.
     */
    public static Handler sHandler = new Handler(Looper.getMainLooper());
    public MarkerOptions mClickMarkerOption;
    public Marker mClickMarker;
    /**
     * Only one frame overlay is kept on the map. Each new frame replaces the one held here.
     */
    public GroundOverlay lastGroundOverlay = null;

    /**
     * The number of seek-bar intervals. It is also the divisor that sets the per-frame interval.
     */
    public int mIndexSize = 25;
    /**
     * Busy flag shared across threads. The background thread sets it when it takes a frame, and
     * the main-thread runnable in drawAllOverlay clears it after the overlay is swapped.
     */
    public boolean mHandleMarker = false;
    /**
     * Records whether the user left playback running. After a seek-bar drag it decides whether to
     * resume.
     */
    public boolean preStatus = true;
    /**
     * Lets exactly one of the two data callbacks start playback on the first load.
     */
    public boolean first = true;
    public boolean mIsRequest;
    public boolean mShowDialog;
    public boolean firstRequest = true;
    /**
     * Coordinate strings for the point being shown. They start empty and are filled by the
     * selected city, a location fix or a map tap.
     */
    public String mCurLongitude = "";
    public String mCurLatitude = "";
    public boolean mIsFromNotification;
    /**
     * The rectangle that every temperature, wind and humidity frame is stretched over.
     * Precipitation frames carry their own bounds.
     */
    public double lat1 = 17, lat2 = 53.95, lng1 = 73, lng2 = 135.95;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The base class inflates this layout before initData runs.
        return R.layout.activity_weather_graphic;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mapView = findViewById(R.id.weather_graphic_map);
        location = findViewById(R.id.weather_graphic_location);
        backView = findViewById(R.id.weather_graphic_back);
        ivSeekbarStatus = findViewById(R.id.weather_graphic_iv_seekbar_status);
        minWaterSeekView = findViewById(R.id.weather_graphic_min_water_seek_view);
        tvDetailAddress = findViewById(R.id.weather_graphic_title);
        radioGroup = findViewById(R.id.weather_graphic_radio_group);
        waterRadio = findViewById(R.id.weather_graphic_radio_water);
        tempRadio = findViewById(R.id.weather_graphic_radio_wendu);
        windRadio = findViewById(R.id.weather_graphic_radio_fengsu);
        humidityRadio = findViewById(R.id.weather_graphic_radio_shidu);

        // When no city is selected the coordinate strings stay empty. initMap then skips the
        // initial camera move.
        WeatherCityParamModel info = WeatherDataHelper.Companion.get().getCurrentSelectCityInfo();
        if (info != null) {
            mCurLongitude = info.getLongitude();
            mCurLatitude = info.getLatitude();
            tvDetailAddress.showText(info.getCityName(), false);
        }
        mGeocoderSearch = new GeocodeSearch(this);
        // initMap must run first, because setClickListener dereferences aMap. mGeocoderSearch must
        // also exist before it so its listener can be registered.
        initMap();
        setClickListener();
        requestRefreshData(true);
        initChecked();
    }

    /**
     * Prompts for both coarse and fine location, but only when coarse location is not already
     * granted.
     */
    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                    WRITE_COARSE_LOCATION_REQUEST_CODE);
        }
    }

    /**
     * Without extras, or with an unrecognised value, `entity` stays null. Nothing then plays until
     * a radio button is chosen.
     */
    private void initChecked() {
        Intent intent = getIntent();
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        checked = intent.getExtras().getString("checked");

        if (TextUtils.equals(checked, "checked_water")) {
            waterRadio.setChecked(true);
            entity = waterEntity;
        } else if (TextUtils.equals(checked, "checked_temp")) {
            tempRadio.setChecked(true);
            entity = tempEntity;
        } else if (TextUtils.equals(checked, "checked_wind")) {
            windRadio.setChecked(true);
            entity = windEntity;
        } else if (TextUtils.equals(checked, "checked_humidity")) {
            humidityRadio.setChecked(true);
            entity = humidityEntity;
        }
    }

    /**
     * Called from onCreate after seekBar has been fetched from minWaterSeekView. Calling it
     * earlier would dereference a null seekBar.
     */
    private void initListener() {
        seekBar.setOnSeekBarChangeListener(mSeekBarListener);
        backView.setOnClickListener(this::onClick);
        ivSeekbarStatus.setOnClickListener(this::onClick);
        findViewById(R.id.weather_graphic_refresh).setOnClickListener(this::onClick);
        findViewById(R.id.weather_graphic_plus).setOnClickListener(this::onClick);
        findViewById(R.id.weather_graphic_minus).setOnClickListener(this::onClick);

        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so that only one camera move and location request is
                // queued.
                if (ClickUtils2.isFastDoubleClick()) {
                    return;
                }
                // Without permission it only shows the prompt and returns. The user must tap again
                // after granting.
                if (ContextCompat.checkSelfPermission(WeatherGraphicActivity.this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(WeatherGraphicActivity.this,
                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                            WRITE_COARSE_LOCATION_REQUEST_CODE);
                    return;
                }
                if (aMap != null) {

                    Log.d(TAG, TAG + "->点击定位,mLocationLat:" + mLocationLat + ",mLocationLon:" + mLocationLon);
                    // Pans to the last known coordinates over 100 ms before a fresh fix arrives.
                    aMap.animateCamera(CameraUpdateFactory.changeLatLng(getCameraLocation(new LatLng(mLocationLat, mLocationLon))), 100, new AMap.CancelableCallback() {
                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });

                    // Starts a single location request half a second later on the background
                    // handler. The result arrives in onLocationChanged, which stops the client
                    // again.
                    mChildHandler.postDelayed(() -> {
                        if (mLocationClient != null) {
                            mLocationClient.startLocation();
                        }
                    }, 500);
                }
            }
        });

        // Switching layers restarts playback from frame 0. resumeWaterAnim first sets mCurIndex
        // from the seek bar and posts the timer, but the tick runs only after this listener
        // returns, by which point mCurIndex has been overwritten with 0. If the new layer is
        // empty, resumeWaterAnim returns early and later ticks skip without drawing.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.weather_graphic_radio_water) {
                    entity = waterEntity;
                } else if (checkedId == R.id.weather_graphic_radio_wendu) {
                    entity = tempEntity;
                } else if (checkedId == R.id.weather_graphic_radio_fengsu) {
                    entity = windEntity;
                } else if (checkedId == R.id.weather_graphic_radio_shidu) {
                    entity = humidityEntity;
                }
                resumeWaterAnim();
                mCurIndex = 0;
            }
        });
    }

    private void initMap() {
        // The map is fetched and configured only once, even if initMap runs again.
        if (aMap == null) {
            aMap = mapView.getMap();
            //禁止显示交通示意图
            aMap.setTrafficEnabled(false);
            //禁止显示建筑
            aMap.showBuildings(false);

            initMapConfig();
            mLocationLat = NumberUtils.parseDouble(mCurLatitude);
            mLocationLon = NumberUtils.parseDouble(mCurLongitude);
            if (!TextUtils.isEmpty(mCurLatitude) && !TextUtils.isEmpty(mCurLongitude)) {

                // Deferred until the map view has run its queue. It then draws the current frame,
                // unless one is already in flight, and centres on the selected city at
                // originalZoom.
                mapView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!mHandleMarker) {
                            sendUpdate(mCurIndex);
                        }
                        if (aMap != null) {
                            aMap.animateCamera(CameraUpdateFactory.changeLatLng(getCameraLocation(new LatLng(Double.parseDouble(mCurLatitude), Double.parseDouble(mCurLongitude)))));
                            aMap.moveCamera(CameraUpdateFactory.zoomTo(originalZoom));
                        }
                    }
                });
            }
        }

    }

    private void initMapConfig() {
        // Registering this activity as the location source makes the map call activate once the
        // location layer is enabled below. activate is where the location client is created.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setMyLocationEnabled(true);// 启动显示定位蓝点
        aMap.moveCamera(CameraUpdateFactory.zoomTo(originalZoom));
        setupLocationStyle();
        // Only the finished camera position is recorded. Intermediate positions are ignored.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                lastZoom = cameraPosition.zoom;
            }

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }
        });
    }

    /**
     * Replaces the default location dot with an inflated layout, and draws the accuracy circle
     * with a 5 px border.
     */
    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromView(getLayoutInflater().inflate(R.layout.location_circle_layout, null)));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(STROKE_COLOR);
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(5);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(FILL_COLOR);
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
    }


    /**
     * Returns true when either coordinate differs after NumberUtils.round. Small movements that
     * round to the same value therefore do not pan the camera.
     */
    public boolean isRefreshLocation(double lat1, double lng1, double lat2, double lng2) {
        if (NumberUtils.round(lat1) != NumberUtils.round(lat2)) {
            return true;
        }
        if (NumberUtils.round(lng1) != NumberUtils.round(lng2)) {
            return true;
        }
        return false;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.weather_graphic_back) {
            NPStatisticHelper.backClick("gram_page");
            finish();

        } else if (i == R.id.weather_graphic_refresh) {
            requestRefreshData(true);

        } else if (i == R.id.weather_graphic_iv_seekbar_status) {
            // Starting from stopped: if the animation was paused it continues from mCurIndex,
            // otherwise it restarts at frame 0. showImage then starts the timer only when the
            // current layer has an image list.
            if (!isPlay) {
                ivSeekbarStatus.setImageResource(R.mipmap.weather_graphic_icon_pause);
                isPlay = true;
                if (!isPause) {
                    mCurIndex = 0;
                }
                preStatus = isPlay;
                showImage();

            } else {
                // Pauses only while the timer runnable exists, which is true until onDestroy nulls
                // it.
                if (countDownTimer != null) {
                    isPause = true;
                    ivSeekbarStatus.setImageResource(R.mipmap.weather_graphic_icon_bofang);
                    isPlay = false;
                    preStatus = false;
                    stopTimer();
                }

            }

        } else if (i == R.id.weather_graphic_plus) {
            aMap.animateCamera(CameraUpdateFactory.zoomIn());

        } else if (i == R.id.weather_graphic_minus) {
            aMap.animateCamera(CameraUpdateFactory.zoomOut());

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The map view must receive onCreate before any other lifecycle call is forwarded to it.
        // The views used here must already be bound, which initData does.
        mapView.onCreate(savedInstanceState);
        tvDetailAddress.setSelectColor(true);
        tvDetailAddress.setContentGravity(Gravity.CENTER);
        seekBar = minWaterSeekView.getSeekBar();
        initListener();
        // With the defaults this gives 240 ms per frame.
        intervalTime = totalTime / mIndexSize;
        minWaterSeekView.setInterval(mIndexSize);
        // Frame bitmaps are loaded on this thread so the main thread is not blocked.
        mHandlerThread = new NamedHandlerThread("water_detail_activity", "\u200bcom.module.weathergraphic.activity.WeatherGraphicActivity");
        NamedThread.setThreadName(mHandlerThread, "\u200bcom.module.weathergraphic.activity.WeatherGraphicActivity").start();
        // The thread is started first because getLooper needs a running HandlerThread.
        mChildHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG_UPDATE:
                        // sendUpdate always puts a boxed Integer frame index in obj.
                        int indexSize = (int) msg.obj;
                        optionData(indexSize);
                        break;
                }
            }
        };
    }

    /**
     * 显示地图
     */
    @Override
    public void onResume() {
        super.onResume();
        NPStatistic.onViewPageStart("gram_page");
        // isResume is set before showImage, so frames drawn by the restarted timer are not dropped
        // by optionData.
        mapView.onResume();
        isResume = true;
        showImage();
    }

    @Override
    public void onPause() {
        super.onPause();
        NPStatistic.onViewPageEnd("gram_page", "meteorology_page");
        // Stopping the timer here, together with isResume being false, prevents any further frames
        // while the activity is in the background.
        mapView.onPause();
        isResume = false;
        stopTimer();
    }

    /**
     * Restarts the timer only when a layer with an image list is selected and playback is on. An
     * empty list still starts the timer, but its ticks return without drawing.
     */
    private void showImage() {
        if (entity == null || entity.images == null) {
            return;
        }
        if (!isPlay) {
            return;
        }
        if (countDownTimer != null) {
            startTimer();
        }
        LogUtils.log("rvn", "-->showImage()");
    }

    /**
     * isPause is set so that the next play continues from the current frame instead of frame 0.
     */
    private void pauseWaterAnim() {
        isPlay = false;
        isPause = true;
        Glide.with(getActivity()).load(R.mipmap.weather_graphic_icon_bofang).into(ivSeekbarStatus);
        if (countDownTimer != null) {
            stopTimer();
        }
    }

    /**
     * Continues from whatever frame the seek bar points at, so playback picks up where the user
     * dragged. Exceptions from the seek view are caught and only logged.
     */
    private void resumeWaterAnim() {
        if (isEmpty()) {
            return;
        }
        try {
            mCurIndex = minWaterSeekView.getProgressIndex();
            isPlay = true;
            ivSeekbarStatus.setImageResource(R.mipmap.weather_graphic_icon_pause);
            if (countDownTimer != null) {
                startTimer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The tick reschedules itself before checking anything, so it keeps running every intervalTime
     * even when it skips. A skipped tick does not advance mCurIndex, so the same frame is retried
     * next time. Example with 25 images: after frame 24, mCurIndex becomes 25; the next tick's
     * sendUpdate wraps it to 0 and sends frame 0, and the increment then makes it 1.
     */
    public Runnable countDownTimer = new Runnable() {
        @Override
        public void run() {
            postDelay(this, intervalTime);
            if (isEmpty()) {
                return;
            }
            if (mHandleMarker) {
                return;
            }
            sendUpdate(mCurIndex);
            mCurIndex += 1;
        }
    };

    private void startTimer() {
        // Removing before posting ensures only one tick chain is ever scheduled. Two chains would
        // double the playback speed.
        removeTask(countDownTimer);
        post(countDownTimer);
    }

    /**
     * True when there is no layer, no image list or an empty list.
     */
    private boolean isEmpty() {
        return entity == null || entity.images == null || entity.images.size() <= 0;
    }

    private void stopTimer() {
        // Only the pending tick is cancelled. A frame already sent to the background thread still
        // gets drawn.
        removeTask(countDownTimer);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        init();
    }

    private void init() {
        // The client and its options are created once and reused until onDestroy.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mLocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Asks the client to return its latest fix for a one-shot request.
            mLocationOption.setOnceLocationLatest(true);
            // 设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
        }

    }

    @Override
    public void deactivate() {

    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener == null || amapLocation == null) {
            return;
        }
        if (aMap == null) {
            return;
        }
        if (amapLocation.getErrorCode() == 0) {
            // Clearing the tapped-point marker options means the next frame-0 redraw shows only
            // the location marker.
            mClickMarkerOption = null;
            // Each button tap produces one fix, because the client is stopped as soon as a result
            // arrives.
            mLocationClient.stopLocation();
            boolean isRefresh = isRefreshLocation(amapLocation.getLatitude(), amapLocation.getLongitude(), mLocationLat, mLocationLon);
            if (isRefresh) {
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(getCameraLocation(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()))));
            }
            // The zoom is reset on every success. The pan happens only when isRefreshLocation
            // reports that the position moved.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(originalZoom));
            mCurLongitude = "" + amapLocation.getLongitude();
            mCurLatitude = "" + amapLocation.getLatitude();
            mLocationLat = amapLocation.getLatitude();
            mLocationLon = amapLocation.getLongitude();
            // Forwarding the fix to the map's listener moves the blue location dot.
            mListener.onLocationChanged(amapLocation);
            // The current frame is redrawn so the location marker is re-added after the map is
            // cleared.
            if (!mHandleMarker) {
                sendUpdate(mCurIndex);
            }
            getLocationAddress(mCurLongitude, mCurLatitude);
        } else {
            mLocationClient.stopLocation();
            Log.e("AmapErr", "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
            if (getResources() != null)
                ToastUtils2.showShortToast(getResources().getString(R.string.water_location_failed));
        }
    }

    /**
     * Re-adds the tapped-point marker after aMap.clear has removed every marker. It does nothing
     * when no point has been tapped since the last fix.
     */
    private void drawClickMarker() {
        if (mClickMarkerOption != null) {
            mClickMarker = aMap.addMarker(mClickMarkerOption);
        }
    }

    /**
     * Returns its argument unchanged, so every camera target is the exact point given.
     */
    private LatLng getCameraLocation(LatLng latLng) {
        return latLng;
    }

    private void setClickListener() {
        // A tap moves the focus to that point: it replaces the tapped-point marker, redraws the
        // current frame, pans to the point and looks up its address.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (latLng == null) {
                    return;
                }
                if (aMap == null) {
                    return;
                }
                mCurLongitude = "" + latLng.longitude;
                mCurLatitude = "" + latLng.latitude;
                if (mClickMarker != null) {
                    mClickMarker.remove();
                }
                // The marker icon is decoded once and then reused. Only the position changes on
                // later taps.
                if (mClickMarkerOption == null) {
                    mClickMarkerOption = new MarkerOptions();
                    mClickMarkerOption.draggable(false);
                    mClickMarkerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.weather_graphic_icon_marker_click)));
                }
                mClickMarkerOption.position(latLng);
                drawClickMarker();
                if (!mHandleMarker) {
                    sendUpdate(mCurIndex);
                }
                CameraUpdate update = CameraUpdateFactory.changeLatLng(getCameraLocation(latLng));
                aMap.animateCamera(update);
                getLocationAddress(mCurLongitude, mCurLatitude);
            }
        });
        mGeocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                // Only rCode 1000 is handled as a result. Any other code shows "未知区域" and marks
                // the lookup as failed so the next refresh retries it.
                if (rCode == 1000) {
                    // If the call succeeds but has no formatted address, the label and
                    // mGeocoderResult are left unchanged.
                    if (regeocodeResult != null &&
                            regeocodeResult.getRegeocodeAddress() != null &&
                            regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                        mGeocoderResult = true;
                        RegeocodeAddress regeocodeAddressJson = regeocodeResult.getRegeocodeAddress(); // 地址
                        List<AoiItem> aoiNames = regeocodeAddressJson.getAois();
                        List<PoiItem> poiNames = regeocodeAddressJson.getPois();
                        StreetNumber number = regeocodeAddressJson.getStreetNumber();
                        String showName;
                        // 依次取区域名称、兴趣点名称、街道门牌号、乡镇名称
                        if (aoiNames != null && !aoiNames.isEmpty() &&
                                aoiNames.get(0) != null && !TextUtils.isEmpty(aoiNames.get(0).getAoiName())) {
                            showName = aoiNames.get(0).getAoiName();
                        } else if (poiNames != null && !poiNames.isEmpty() &&
                                poiNames.get(0) != null && !TextUtils.isEmpty(poiNames.get(0).getTitle())) {
                            showName = poiNames.get(0).getTitle();
                        } else if (number != null && !TextUtils.isEmpty(number.getStreet())) {
                            // The street name and house number are joined without a separator.
                            showName = number.getStreet() + number.getNumber();
                        } else {
                            showName = regeocodeAddressJson.getTownship();
                        }
                        if (tvDetailAddress != null) {
                            if (!TextUtils.isEmpty(showName)) {
                                tvDetailAddress.showText(showName, false);
                            } else {
                                tvDetailAddress.showText("未知区域", false);
                            }
                        }
                    }
                } else {
                    mGeocoderResult = false;
                    if (tvDetailAddress != null) {
                        tvDetailAddress.showText("未知区域", false);
                    }
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
    }

    /**
     * Runs asynchronously; the answer arrives in the listener registered in setClickListener.
     * Empty strings or a missing search object make it a no-op.
     */
    private void getLocationAddress(String longitude, String latitude) {
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude) || mGeocoderSearch == null) {
            return;
        }
        try {
            double lng = Double.parseDouble(longitude);
            double lat = Double.parseDouble(latitude);
            LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
            // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 100F, "autonavi");
            mGeocoderSearch.getFromLocationAsyn(query);
        } catch (Exception e) {
            e.printStackTrace();
            mGeocoderResult = false;
        }
    }

    /**
     * Clears the request flag and resumes playback if the user had it running. It is removed in
     * onDestroy.
     */
    public Runnable waterRunnable = new Runnable() {
        @Override
        public void run() {
            mIsRequest = false;
            if (preStatus) {
                resumeWaterAnim();
            }
        }
    };

    /**
     * These helpers ignore null runnables and all run on the main looper. onDestroy relies on that
     * after nulling countDownTimer.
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

    @Override
    public void onDestroy() {
        // The map view is destroyed before super.onDestroy, then the background thread, timers and
        // location client are torn down.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
        // quitSafely lets already-queued frame messages finish. quit, the fallback below API 18,
        // drops them.
        if (Build.VERSION.SDK_INT >= 18) {
            mHandlerThread.quitSafely();
            mHandlerThread = null;
        } else {
            mHandlerThread.quit();
            mHandlerThread = null;
        }
        if (mChildHandler != null) {
            mChildHandler.removeCallbacksAndMessages(null);
            mChildHandler = null;
        }
        if (countDownTimer != null) {
            stopTimer();
            countDownTimer = null;
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        removeTask(waterRunnable);
        markerOption = null;
        mListener = null;
        mLocationOption = null;
        mClickMarkerOption = null;
        // Nulling aMap makes any overlay runnable still queued on the main thread skip drawing.
        if (aMap != null) {
            aMap.clear();
            aMap = null;
        }
    }

    /**
     * Drives manual scrubbing and suspends playback for the duration of a drag.
     */
    public SeekBar.OnSeekBarChangeListener mSeekBarListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (isEmpty()) {
                return;
            }
            // Acts only while paused. During playback optionData moves the progress itself, and
            // reacting to that would send duplicate frames.
            if (!isPlay) {
                // If a frame is still in flight the change is ignored and mCurIndex keeps its old
                // value, so the next progress change retries.
                if (mHandleMarker) {
                    return;
                }
                int curProgress = minWaterSeekView.getProgressIndex();
                if (curProgress != mCurIndex) {
                    mCurIndex = curProgress;
                    sendUpdate(mCurIndex);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            Log.w("tmq","----->>>>> onStartTrackingTouch");
            pauseWaterAnim();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            Log.w("tmq","----->>>>> onStopTrackingTouch");
            // Playback resumes after the drag only if the user had not paused with the play
            // button, which is what preStatus records.
            if (preStatus) {
                resumeWaterAnim();
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Permission results are only passed to the base class. Location starts on the next button
        // tap.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void setMinutelyShowerImagesData(MinutelyShowerImages dailyBeans) {
        Resources resources = getResources();
        // The loading dialog is dismissed before the null check, so a failed load does not leave
        // it showing.
        LoadingDialogHelper.dismiss();
        if (dailyBeans == null) {
            return;
        } else {
            // waterEntity is replaced, not filled in place. If entity points at the old object it
            // moves to the new one here; otherwise it picks it up through the first-load branch
            // below or a radio selection.
            if (entity == waterEntity) {
                entity = dailyBeans;
            }
            waterEntity = dailyBeans;
            // Later refreshes update the seek view's time labels and confirm with a toast. The
            // first load does neither.
            if (!firstRefreshFlag && minWaterSeekView != null) {
                minWaterSeekView.applyTimeStrings();
                if (resources != null) {
                    ToastUtils2.showShortToast(resources.getString(R.string.water_refresh_success));
                }
            }
            firstRefreshFlag = false;
        }
        // On the first load with the precipitation layer selected, playback starts here rather
        // than in setMapShowerImagesData.
        if (first && TextUtils.equals(checked, "checked_water")) {
            entity = waterEntity;
            resumeWaterAnim();
            first = false;
        }

    }

    @Override
    public void setMapShowerImagesData(List<MapImageEntity> list) {
        LoadingDialogHelper.dismiss();
        if (list == null) {
            return;
        } else {
            List<MinutelyShowerImages.ImagesBean> humidityEntityImages = new ArrayList<>();
            List<MinutelyShowerImages.ImagesBean> tempEntityImages = new ArrayList<>();
            List<MinutelyShowerImages.ImagesBean> windEntityImages = new ArrayList<>();
            for (MapImageEntity item : list) {
                MinutelyShowerImages.ImagesBean humidityImage = new MinutelyShowerImages.ImagesBean();
                humidityImage.url = item.rhu;
                humidityImage.lat1 = lat1;
                humidityImage.lat2 = lat2;
                humidityImage.lng1 = lng1;
                humidityImage.lng2 = lng2;
                humidityEntityImages.add(humidityImage);

                MinutelyShowerImages.ImagesBean tempImage = new MinutelyShowerImages.ImagesBean();
                tempImage.url = item.tem;
                tempImage.lat1 = lat1;
                tempImage.lat2 = lat2;
                tempImage.lng1 = lng1;
                tempImage.lng2 = lng2;
                tempEntityImages.add(tempImage);

                MinutelyShowerImages.ImagesBean windImage = new MinutelyShowerImages.ImagesBean();
                windImage.url = item.wns;
                windImage.lat1 = lat1;
                windImage.lat2 = lat2;
                windImage.lng1 = lng1;
                windImage.lng2 = lng2;
                windEntityImages.add(windImage);
            }
            // These lists are assigned into the existing holder objects, so an `entity` already
            // pointing at one of them sees the new frames immediately. An empty input list leaves
            // the layers empty.
            humidityEntity.images = humidityEntityImages;
            tempEntity.images = tempEntityImages;
            windEntity.images = windEntityImages;
        }
        // Starts playback on the first load for any launch layer other than precipitation. When
        // checked is null, `entity` is null, so resumeWaterAnim returns at once but `first` is
        // still cleared.
        if (first && !TextUtils.equals(checked, "checked_water")) {
            resumeWaterAnim();
            first = false;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils2.showShortToast(message);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component, which supplies mPresenter before it is used in
        // requestRefreshData.
        DaggerWeatherGraphicComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    private void requestRefreshData(boolean showDialog) {
        // Without a network connection it only shows a message. No dialog opens and no request is
        // made.
        if (!WeatherGraphicPresenter.isNetWorkAvailable(this)) {
            showMessage("您还没有连接网络");
            return;
        }
        if (isFinishing() || isDestroyed()) {
            return;
        }
        mShowDialog = showDialog;
        if (showDialog) {
            LoadingDialogHelper.show(WeatherGraphicActivity.this, "刷新中");
        }
        mIsRequest = true;

        // The results come back through setMinutelyShowerImagesData and setMapShowerImagesData,
        // and both dismiss the dialog.
        mPresenter.requestGraphicShowerImages();
        // The address is looked up again only while no earlier lookup has succeeded.
        if (!mGeocoderResult) {
            getLocationAddress(mCurLongitude, mCurLatitude);
        }
    }

    private void sendUpdate(int indexSize) {
        // Out-of-range indexes, or a missing layer, become frame 0 and reset mCurIndex. With 25
        // images, index 25 is sent as 0.
        if (indexSize < 0 || entity == null || entity.images == null || indexSize >= entity.images.size()) {
            indexSize = 0;
            mCurIndex = 0;
        }
        // Nothing is sent before onCreate has created the handler or after onDestroy has cleared
        // it.
        if (mChildHandler != null) {
            Message msg = new Message();
            msg.what = MSG_UPDATE;
            msg.obj = indexSize;
            mChildHandler.sendMessage(msg);
        }
    }

    /**
     * Runs on the background thread. The busy flag is set first so that main-thread ticks skip
     * while the bitmap loads. It is cleared here only when the activity is not resumed; otherwise
     * the posted runnable in drawAllOverlay clears it.
     */
    private void optionData(int indexSize) {
        mHandleMarker = true;
        if (!isResume) {
            mHandleMarker = false;
            return;
        }
        drawAllOverlay(indexSize);
        // During playback the seek bar follows the drawn frame. While paused it is the seek bar
        // that drives the frame.
        if (isPlay) {
            if (minWaterSeekView != null) {
                minWaterSeekView.setProgress(indexSize);
                if (indexSize >= mIndexSize) {
                    //保持自动播放
                    isPlay = true;
                    isPause = false;
                }
            }
        }

    }

    /**
     * Loads the frame bitmap on the calling thread and stores the overlay options in a field for
     * the main-thread runnable to use. If the index is out of range or the bitmap fails to load,
     * the options stay null: the old overlay is still removed and nothing replaces it.
     */
    private void drawAllOverlay(int index) {
        mGroundOverlayOptions = null;
        List<MinutelyShowerImages.ImagesBean> images = entity != null ? entity.images : null;
        if (images != null) {
            if (index >= 0 && index < images.size()) {
                MinutelyShowerImages.ImagesBean item = images.get(index);
                if (item != null) {
                    Bitmap bitmap = BitmapUtils.loadBitmap(WeatherGraphicActivity.this, item.url);
                    if (bitmap != null) {
                        // The two corners (lat1, lng1) and (lat2, lng2) define the rectangle the
                        // image is stretched over.
                        LatLngBounds bounds = new LatLngBounds.Builder().include(
                                        new LatLng(item.lat1, item.lng1)).
                                include(new LatLng(item.lat2, item.lng2)).build();
                        mGroundOverlayOptions = new GroundOverlayOptions();
                        mGroundOverlayOptions.anchor(0.5f, 0.5f).image(BitmapDescriptorFactory.fromBitmap(bitmap)).
                                transparency(0.0f).positionFromBounds(bounds);
                    }
                }
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (aMap != null) {
                        // Frame 0 clears everything on the map, markers included, once per loop.
                        // Both markers are added back at the end of this runnable.
                        if (index == 0) {
                            aMap.clear();
                        }
                        GroundOverlay groundOverlay = null;
                        if (mGroundOverlayOptions != null) {
                            // The new overlay is added before the old one is removed, so the map
                            // always shows a frame between the two calls.
                            groundOverlay = aMap.addGroundOverlay(mGroundOverlayOptions);
                        }
                        if (lastGroundOverlay != null) {
                            lastGroundOverlay.remove();
                            lastGroundOverlay.destroy();
                            lastGroundOverlay = null;
                        }
                        if (groundOverlay != null) {
                            lastGroundOverlay = groundOverlay;
                        }
                        if (index == 0) {
                            drawClickMarker();
                            drawLocationMarker();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.w("tmq", "error = " + e.getMessage());
                }
                // The flag is cleared even after an exception so playback cannot stay blocked.
                mHandleMarker = false;
            }
        });
    }

    /**
     * Called only after the frame-0 clear, so one location marker exists at a time. The marker
     * options are built once and only their position is updated.
     */
    private void drawLocationMarker() {
        if (markerOption == null) {
            markerOption = new MarkerOptions();
            markerOption.draggable(true);
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.weather_graphic_icon_click_map)));
        }
        markerOption.position(new LatLng(mLocationLat, mLocationLon));
        aMap.addMarker(markerOption);
    }
}
