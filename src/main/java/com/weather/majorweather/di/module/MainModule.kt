/*
 * Supplies the contract view given at construction and binds MainContract.Model to MainModel, each
 * once per ActivityScope.
 */
package com.weather.majorweather.di.module

import com.jess.arms.di.scope.ActivityScope
import com.weather.majorweather.mvp.contract.MainContract
import com.weather.majorweather.mvp.model.MainModel

import dagger.Module
import dagger.Provides

@Module
class MainModule(private val view: MainContract.View) {
    @ActivityScope
    @Provides
    fun provideMainView(): MainContract.View
            = view

    @ActivityScope
    @Provides
    fun provideMainModel(model: MainModel): MainContract.Model
            = model

}
