/*
 * Route path strings for the tide detail service and detail page.
 */
package com.comm.tide.service

object TideRoute {

    const val TideDetailService = "/tide/TideDetailService"

    const val TideDetailPath = "/tide/TideDetail"
}
