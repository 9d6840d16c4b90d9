package com.weather.music.mvp.contract

import android.app.Activity
import com.jess.arms.mvp.IView

interface MainContract {

    interface View : IView {
        fun getActivity(): Activity?

        /**
         * The music task was reported done; data is the reward, or null when the task was done
         * already.
         */
        fun finishSuccess(data: Int?)
    }
}
