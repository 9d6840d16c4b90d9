/*
 * Callback pairing a required type/code handler with a visibility hook that does nothing by
 * default.
 */
package com.service.robot.listen

interface TipsOnclickCallBack {
    fun activityCallBack(type :String,code:String)
    fun onGreetVisiblity(visible: Int) {}
}
