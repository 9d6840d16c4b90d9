/*
 * Dagger module that binds TyphoonDetailModel as the implementation whenever
 * TyphoonDetailContract.TyphoonDetailModelApi is requested.
 */
package unnamed;

import com.jaldatec.module.weather.modules.waterDetail.mvp.model.TyphoonDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TyphoonDetailModelModule {
    @Binds
    public abstract TyphoonDetailContract.TyphoonDetailModelApi bindTyphoonDetailModel(TyphoonDetailModel model);
}
