/*
 * Dagger component with activity scope that joins the bindings of SignInModule with the app-wide
 * AppComponent and injects them into PersonalActivity and SignInActivity.
 */
package com.weather.angling.slte.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.weather.`in`.mvp.ui.activity.PersonalActivity
import com.weather.`in`.mvp.ui.activity.SignInActivity
import com.weather.module_days.di.module.SignInModule
import dagger.Component

@ActivityScope
@Component(modules = [SignInModule::class], dependencies = [AppComponent::class])
interface SignInComponent {
    fun inject(activity: PersonalActivity)
    fun inject(activity: SignInActivity)
}
