package unnamed;

import com.jaldatec.module.weather.modules.share.mvp.model.WeatherShareModel;

import dagger.Binds;
import dagger.Module;

// Module是Dagger的注解，作用是在一个模块中提供依赖的对象
@Module
public abstract class WeatherShareModule {

    /**
     * 绑定ShareModel
     */
    //绑定某个Model和Contract的实现类
    @Binds
    public abstract ShareContract.ShareModel bindShareModel(WeatherShareModel weatherShareModel);
}
