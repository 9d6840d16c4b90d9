/*
 * Activity-scoped Dagger component that injects LifeindexDetailActivity by combining AppComponent
 * with the view and model bindings of LifeindexDetailModule.
 */
package com.module.lifeindex.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.module.lifeindex.activity.LifeindexDetailActivity
import com.module.lifeindex.di.module.LifeindexDetailModule

import dagger.Component

@ActivityScope
@Component(modules = arrayOf(LifeindexDetailModule::class), dependencies = arrayOf(AppComponent::class))
interface LifeindexDetailComponent {
    fun inject(activity: LifeindexDetailActivity)
}
