/*
 * Supplies the play page's view, given at construction, to Dagger as MainContract.View in activity
 * scope.
 */
package com.weather.music.di.module

import com.jess.arms.di.scope.ActivityScope
import com.weather.music.mvp.contract.MainContract
import dagger.Module
import dagger.Provides

@Module
class MainModule(private val view: MainContract.View) {

    @ActivityScope
    @Provides
    fun provideMainView(): MainContract.View = view
}
