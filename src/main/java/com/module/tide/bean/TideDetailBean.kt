/*
 * Holds the list of per-port tide records returned for a tide detail request.
 */
package com.module.tide.bean

import com.comm.tide.service.PortTideBean

data class TideDetailBean(val port_tide: List<PortTideBean>)
