/*
 * Sets CompanyInfoActivity's type from the launching Intent's int extra named type and keeps the
 * field's current value when the extra is missing, so it must run once the activity has its
 * Intent.
 */
package com.brideza.mydagong.mywork.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CompanyInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CompanyInfoActivity substitute = (CompanyInfoActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
