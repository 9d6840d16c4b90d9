package com.weather.module_days.di.module

import com.jess.arms.di.scope.ActivityScope
import com.weather.angling.slte.mvp.contract.AnglingSiteContract
import com.weather.module_days.mvp.model.AnglingSiteModel
import dagger.Module
import dagger.Provides

/** The fishing site page's Dagger module: the page as the view, AnglingSiteModel as the model. */
@Module
class AnglingSiteModule(private val view: AnglingSiteContract.View) {

    @ActivityScope
    @Provides
    fun provideMainView(): AnglingSiteContract.View = view

    @ActivityScope
    @Provides
    fun provideMainModel(model: AnglingSiteModel): AnglingSiteContract.Model = model
}
