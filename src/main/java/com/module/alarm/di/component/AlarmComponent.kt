/*
 * Declares an activity-scoped Dagger component that combines AlarmModule with the bindings of
 * AppComponent and can inject them into an AlarmActivity.
 */
package com.module.alarm.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.module.alarm.di.module.AlarmModule
import com.module.alarm.mvp.activity.AlarmActivity
import dagger.Component

@ActivityScope
@Component(modules = [AlarmModule::class], dependencies = [AppComponent::class])
interface AlarmComponent {
    fun inject(activity: AlarmActivity)
}
