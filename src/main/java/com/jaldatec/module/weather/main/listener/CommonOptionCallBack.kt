/*
 * Callback that hands a caller an option action named by a string.
 */
package com.jaldatec.module.weather.main.listener

interface CommonOptionCallBack {
    fun optionAction(action: String)
}
