/*
 * Creates the hot page's video feed: newInstance stores the statistic type in the arguments under
 * mStatisticType, and all other behaviour comes from InFosVideoFragment.
 */
package com.module.news.mvp.ui.fragment;

import android.os.Bundle;

/**
 * The video feed on the hot news page.
 */
public class HotInFosVideoFragment extends InFosVideoFragment {
    public static HotInFosVideoFragment newInstance(String statisticType) {
        HotInFosVideoFragment fragment = new HotInFosVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mStatisticType", statisticType);
        fragment.setArguments(bundle);
        return fragment;
    }
}
