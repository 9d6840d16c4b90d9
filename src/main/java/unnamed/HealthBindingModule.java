/*
 * Binds HealthContract.Model to HealthModel, so any injection asking for the contract receives a
 * HealthModel.
 */
package unnamed;

import com.module.health.mvp.model.HealthModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HealthBindingModule {
    @Binds public abstract HealthContract.Model bindHealthModel(HealthModel model);
}
