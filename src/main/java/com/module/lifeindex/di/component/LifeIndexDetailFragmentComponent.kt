/*
 * Fragment-scoped Dagger component that depends on AppComponent and injects
 * LifeIndexDetailFragment using the view and model bindings from LifeIndexDetailFragmentModule.
 */
package com.module.lifeindex.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.module.lifeindex.di.module.LifeIndexDetailFragmentModule
import com.module.lifeindex.fragment.LifeIndexDetailFragment

import dagger.Component

@FragmentScope
@Component(modules = arrayOf(LifeIndexDetailFragmentModule::class), dependencies = arrayOf(AppComponent::class)
)
interface LifeIndexDetailFragmentComponent {
    fun inject(fragment: LifeIndexDetailFragment)
}
