/*
 * Copies the pageIntentKey extra into FlashHotActivity.dataKey and also fetches the router's
 * serialization service.
 */
package com.module.main.weather.modules.flash;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FlashHotActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FlashHotActivity substitute = (FlashHotActivity)target;
    // With no extras, or with the key absent, getString's default keeps the existing dataKey
    // value.
    substitute.dataKey = substitute.getIntent().getExtras() == null ? substitute.dataKey : substitute.getIntent().getExtras().getString("pageIntentKey", substitute.dataKey);
  }
}
