/*
 * Stand-in for SmartRefreshLayout's header interface (com.scwang.smart.refresh.layout.api), whose
 * registry AAR needs the old Android support library: a header view of a refresh layout, which
 * the app's code holds as its own RefreshHeader.
 */
package com.scwang.smart.refresh.layout.api;

import android.view.View;

public interface RefreshHeader extends unnamed.RefreshHeader {
    /** The header's view. */
    View getView();
}
