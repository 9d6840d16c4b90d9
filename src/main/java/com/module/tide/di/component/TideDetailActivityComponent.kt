/*
 * Dagger component, scoped to one activity, that combines app-wide dependencies with
 * TideDetailActivityModule to inject TideDetailActivity.
 */
package com.module.tide.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.module.tide.activity.TideDetailActivity
import com.module.tide.di.module.TideDetailActivityModule
import dagger.Component

@ActivityScope
@Component(modules = [TideDetailActivityModule::class], dependencies = [AppComponent::class])
interface TideDetailActivityComponent {
    fun inject(activity: TideDetailActivity)
}
