/*
 * Callback through which a banner reports a changed config attribute, or a clicked item and its
 * position.
 */
package unnamed;

import com.comm.common_res.config.bean.ConfigEntity;
import com.jaldatec.module.weather.main.banner.LivingEntity;

public interface WeatherBannerCallback {
    void onAttributeChanged(ConfigEntity.AttributeMapBean mapBean);

    void onItemClicked(LivingEntity data, int position);
}
