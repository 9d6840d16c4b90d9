/*
 * Dagger component in ActivityScope that takes app-wide bindings from AppComponent plus
 * MainModule's bindings and injects them into MajorWeatherFragment.
 */
package com.weather.majorweather.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weather.majorweather.di.module.MainModule
import com.weather.majorweather.mvp.ui.fragment.MajorWeatherFragment

import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [MainModule::class])
interface MainComponent {
    /**
     * MainModule has a constructor argument, so the fragment must pass in a module instance when
     * building this component.
     */
    fun inject(fragment: MajorWeatherFragment)
}
