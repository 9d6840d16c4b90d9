/*
 * Dagger module that hands out the View it was constructed with and the injected RobotModel as the
 * contract interfaces, both scoped to the activity.
 */
package com.weather.robot.di.module

import com.jess.arms.di.scope.ActivityScope
import com.weather.robot.mvp.contract.RobotContract
import com.weather.robot.mvp.model.RobotModel
import dagger.Module
import dagger.Provides

@Module
class RobotModule(private val view: RobotContract.View) {

    @ActivityScope
    @Provides
    fun provideMainView(): RobotContract.View {
        return this.view
    }

    @ActivityScope
    @Provides
    fun provideMainModel(model: RobotModel): RobotContract.Model {
        return model
    }
}
