/*
 * Supplies the detail fragment's MVP bindings. The view binding returns the instance passed to the
 * constructor, and the contract model binding resolves to an injected
 * LifeIndexDetailFragmentModel. Both bindings are fragment-scoped, so each component keeps a
 * single instance of each.
 */
package com.module.lifeindex.di.module

import com.jess.arms.di.scope.FragmentScope
import com.module.lifeindex.model.LifeIndexDetailFragmentModel

import dagger.Module
import dagger.Provides

import unnamed.LifeIndexDetailFragmentContract

@Module
class LifeIndexDetailFragmentModule(private val view: LifeIndexDetailFragmentContract.LifeIndexDetailView) {

    @FragmentScope
    @Provides
    fun provideLifeIndexDetailFragmentView(): LifeIndexDetailFragmentContract.LifeIndexDetailView {
        return this.view
    }

    @FragmentScope
    @Provides
    fun provideLifeIndexDetailFragmentModel(model: LifeIndexDetailFragmentModel): LifeIndexDetailFragmentContract.LifeIndexDetailModel {
        return model
    }
}
