/*
 * Bottom banner that shows a download or install label depending on the package status from
 * DownloadHelper2, and passes taps to DownloadHelper2.downloadOrInstall. updateState sets the
 * visibility and label. The tap handler reads downloadConfigData only when tapped, so
 * setDownloadConfigData may be called before or after updateState.
 */
package com.daldato.calendar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.daldato.calendar.repository.bean.DownloadConfigData;
import com.pelvivel.jk.weabxzl.R;

import io.reactivex.functions.Consumer;

import unnamed.AnalyticsTracker;
import unnamed.DownloadHelper2;
import unnamed.PackageStatus;
import unnamed.ViewClickBinder;

/**
 * 描述：下载bannerView
 */
public class ButtonDownloadBanner extends RelativeLayout {

    public DownloadConfigData downloadConfigData;

    public ButtonDownloadBanner(Context context, AttributeSet attrs) {
        super(context,attrs);
        // The only constructor takes an AttributeSet, and the banner layout is inflated into this
        // view during construction.
        LayoutInflater.from(context).inflate(R.layout.jrl_bottom_banner,this,true);
    }

    public void setDownloadConfigData(DownloadConfigData downloadConfigData) {
        this.downloadConfigData = downloadConfigData;
    }

    /**
     * With the flag off, the banner is hidden and nothing else is done. A status other than the
     * three tested below leaves the visibility and label unchanged.
     */
    public void updateState(final FragmentActivity activity, boolean downloadConfigDataEnable){
        if (downloadConfigDataEnable){
            PackageStatus packageStatus = DownloadHelper2.getPackageStatus(activity,null);
            final TextView bannerLabelView = findViewById(R.id.btn_download);
            if (packageStatus == PackageStatus.PAGEAGE_EXISTENT){
                setVisibility(View.VISIBLE);
                bannerLabelView.setText(getResources().getString(R.string.jrl_banner_download_label_install));
            }else if (packageStatus == PackageStatus.PAGEAGE_INSTALL){
                setVisibility(View.GONE);
            }else if (packageStatus == PackageStatus.PAGEAGE_NON_EXISTENT){
                setVisibility(View.VISIBLE);
                bannerLabelView.setText(getResources().getString(R.string.jrl_banner_download_label_download));
            }

            // The tap is bound again on every call made with the flag on. It logs an analytics
            // click, then calls downloadOrInstall with the current downloadConfigData.
            ViewClickBinder.bindClick(bannerLabelView, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    AnalyticsTracker.trackClick("calendar","引导banner");
                    DownloadHelper2.downloadOrInstall(activity,null,downloadConfigData);
                }
            });
        }else {
            setVisibility(View.GONE);
        }
    }
}
