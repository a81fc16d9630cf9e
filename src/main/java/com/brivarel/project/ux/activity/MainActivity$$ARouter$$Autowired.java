/*
 * Copies three int extras of the Intent that started a MainActivity into the fields of the same
 * names.
 */
package com.brivarel.project.ux.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object object) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The object must be a MainActivity, or the cast throws ClassCastException.
    MainActivity substitute = (MainActivity) object;
    // An absent extra keeps the field's current value.
    substitute.spaceTabIndex = substitute.getIntent().getIntExtra("spaceTabIndex", substitute.spaceTabIndex);
    // Only the getIntExtra default comes from the field, so an extra of another type also leaves
    // the field as it was.
    substitute.tabIndex = substitute.getIntent().getIntExtra("tabIndex", substitute.tabIndex);
    substitute.messagesIndex = substitute.getIntent().getIntExtra("messagesIndex", substitute.messagesIndex);
  }
}
