/*
 * Activity-scoped Dagger component that injects LifeIndexTabActivity by combining AppComponent
 * with the view and model bindings of LifeIndexTabModule.
 */
package com.module.lifeindex.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.module.lifeindex.activity.LifeIndexTabActivity
import com.module.lifeindex.di.module.LifeIndexTabModule

import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(LifeIndexTabModule::class))
interface LifeIndexTabComponent {
    fun inject(activity: LifeIndexTabActivity)
}
