/*
 * Copies the "roomId" string extra from the launching intent into BlockUserActivity.roomId
 * whenever ARouter injects into that activity.
 */
package com.brivarel.audioChatroom.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BlockUserActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object object) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires the injected object to be a BlockUserActivity, otherwise it throws
    // ClassCastException.
    BlockUserActivity substitute = (BlockUserActivity) object;
    substitute.roomId = substitute.getIntent().getStringExtra("roomId");
  }
}
