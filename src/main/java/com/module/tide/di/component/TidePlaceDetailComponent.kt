/*
 * Dagger component, scoped to one fragment, that combines app-wide dependencies with
 * TidePlaceDetailModule to inject TidePlaceDetailFragment.
 */
package com.module.tide.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.module.tide.di.module.TidePlaceDetailModule
import com.module.tide.fragment.TidePlaceDetailFragment
import dagger.Component

@FragmentScope
@Component(modules = [TidePlaceDetailModule::class], dependencies = [AppComponent::class])
interface TidePlaceDetailComponent {
    fun inject(fragment: TidePlaceDetailFragment)
}
