// Stand-in for the ad library behind AdLibService (the maker's ad SDK bundle, not served by any
// registry; ad networks can't be reached here). It keeps what it is given and answers every ad
// request with "no ad", so the callers go on as they do when no ad fills.
package com.comm.ads.lib;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.ads.core.commbean.listener.IUnitaryListener;
import com.comm.ads.lib.bean.AdRequestParams;
import com.comm.ads.lib.bean.InitParamModel;
import com.comm.ads.lib.listener.AdListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/adlib/AdLibService")
public class AdLibServiceImpl implements AdLibService {
    public static final int ERROR_NO_AD = -1;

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
        if (adListener != null) {
            adListener.onAdError(null, ERROR_NO_AD, "no ad network");
        }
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
