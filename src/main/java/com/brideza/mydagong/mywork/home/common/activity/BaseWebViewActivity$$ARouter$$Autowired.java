/*
 * Copies the route extras from the launching Intent into a BaseWebViewActivity's fields when
 * ARouter injects it. The two int fields pass their current value as the fallback, so a missing
 * extra keeps the default. The string fields take getStringExtra's result directly, so a missing
 * extra sets them to null.
 */
package com.brideza.mydagong.mywork.home.common.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BaseWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BaseWebViewActivity substitute = (BaseWebViewActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.path = substitute.getIntent().getStringExtra("path");
    substitute.params = substitute.getIntent().getStringExtra("params");
    substitute.entId = substitute.getIntent().getIntExtra("entId", substitute.entId);
    substitute.entShortName = substitute.getIntent().getStringExtra("entShortName");
  }
}
