/*
 * Holds one process-wide Handler in a companion field, bound to the main looper by initMainHandler
 * or replaced by setHandler, where null clears it.
 */
package com.quatatec.anim.handler

import android.os.Handler
import android.os.Looper

/**
 * 主线程handler
 */
class MainHandler {

    companion object {

        private var mainHandler :Handler ? = null

        fun initMainHandler(){
            setMainHandler(Handler(Looper.getMainLooper()))
        }

        private fun setMainHandler(handler: Handler?){
            mainHandler = handler
        }

        fun setHandler(handler: Handler?){
            setMainHandler(handler)
        }
    }
}
