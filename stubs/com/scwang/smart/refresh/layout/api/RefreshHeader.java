/*
 * Stand-in for SmartRefreshLayout's header interface (com.scwang.smart.refresh.layout.api), whose
 * registry AAR needs the old Android support library: a header view of a refresh layout.
 */
package com.scwang.smart.refresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    /** The header's view. */
    View getView();
}
