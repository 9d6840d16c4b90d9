/*
 * Dagger module that binds the view given to its constructor and an AlarmModel, as the contract's
 * model type, within the activity scope.
 */
package com.module.alarm.di.module

import com.jess.arms.di.scope.ActivityScope
import com.module.alarm.mvp.model.AlarmModel
import dagger.Module
import dagger.Provides
import unnamed.AlarmContract

@Module
class AlarmModule(
    val view: AlarmContract.MainView) {

    /**
     * Returns the constructor's view unchanged, so every injection from one component gets that
     * same view.
     */
    @ActivityScope
    @Provides
    fun provideMainView(): AlarmContract.MainView {
        return view
    }

    @ActivityScope
    @Provides
    fun provideMainModel(model: AlarmModel): AlarmContract.AlarmMainContract {
        return model
    }
}
