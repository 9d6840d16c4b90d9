/*
 * Receives the confirm and cancel button clicks of a dialog.
 */
package com.weather.`in`.interfaces

interface DialogCallback {

    fun clickOk()
    fun clickCancel()

}
