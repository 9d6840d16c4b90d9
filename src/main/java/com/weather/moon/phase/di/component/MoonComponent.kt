/*
 * Dagger component scoped per activity that builds on the app-wide AppComponent plus MoonModule to
 * inject dependencies into CalendarActivity and MoonActivity.
 */
package com.weather.moon.phase.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weather.moon.phase.di.module.MoonModule
import com.weather.moon.phase.mvp.ui.activity.CalendarActivity
import com.weather.moon.phase.mvp.ui.activity.MoonActivity
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [MoonModule::class])
interface MoonComponent {

    fun inject(activity: CalendarActivity)
    fun inject(activity: MoonActivity)
}
