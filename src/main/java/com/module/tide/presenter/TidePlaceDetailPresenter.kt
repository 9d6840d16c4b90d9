/*
 * Presenter for the tide place detail fragment that binds its model to a View2 view through
 * BasePresenter and adds nothing beyond the inherited lifecycle.
 */
package com.module.tide.presenter

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.mvp.BasePresenter
import javax.inject.Inject
import unnamed.TidePlaceDetailContract

@FragmentScope
class TidePlaceDetailPresenter @Inject constructor(model: TidePlaceDetailContract.Model, rootView: TidePlaceDetailContract.View2) : BasePresenter<TidePlaceDetailContract.Model, TidePlaceDetailContract.View2>(model, rootView) {

    override fun onDestroy() {
        super.onDestroy()
    }
}
