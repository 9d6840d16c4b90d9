/*
 * Fills InnerHotFlashActivity's Autowired fields from its launching Intent. The ARouter inject
 * call in onCreate passes the activity here. Each field keeps its current value when its extra is
 * absent.
 */
package com.module.main.weather.modules.flash;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InnerHotFlashActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InnerHotFlashActivity substitute = (InnerHotFlashActivity)target;
    // getExtras() can return null, so the check keeps dataKey unchanged instead of failing; a
    // missing "pageIntentKey" also falls back to the current value.
    substitute.dataKey = substitute.getIntent().getExtras() == null ? substitute.dataKey : substitute.getIntent().getExtras().getString("pageIntentKey", substitute.dataKey);
    substitute.from = substitute.getIntent().getIntExtra("from", substitute.from);
  }
}
