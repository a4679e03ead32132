/*
 * Fills CategoryActivity's type from the launching intent's "type" int extra and keeps the field's
 * current value when the extra is absent.
 */
package com.brideza.mydagong.mywork.home.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CategoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CategoryActivity substitute = (CategoryActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
