/*
 * Dagger module for the sign-in screen that hands out the View passed to its constructor and binds
 * SignInModel as the SignInContract Model, both in activity scope.
 */
package com.weather.module_days.di.module

import com.jess.arms.di.scope.ActivityScope
import com.weather.angling.slte.mvp.contract.SignInContract
import com.weather.`in`.mvp.model.SignInModel
import dagger.Module
import dagger.Provides

@Module
class SignInModule
/**
 * 构建 [SignInModule] 时,将 `View` 的实现类传进来,这样当前对象只要一被使用的时候就能得到 `View` 的实例
 */
constructor(@JvmField val view: SignInContract.View)  {

    @ActivityScope
    @Provides
    fun provideMainView(): SignInContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideMainModel(model: SignInModel): SignInContract.Model {
        return model
    }

}
