package unnamed;

import com.jaldatec.module.weather.modules.waterDetail.mvp.ui.WaterDetailActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Injects the minute-rain page (DaggerWaterDetailComponent): its presenter, made with the view and
 * the app's component.
 */
public interface WaterDetailComponent {
    void inject(WaterDetailActivity activity);

    interface WaterDetailComponentBuilder {
        WaterDetailComponentBuilder view(WaterDetailContract.WaterDetailView view);

        WaterDetailComponentBuilder appComponent(AppComponent appComponent);

        WaterDetailComponent build();
    }
}
