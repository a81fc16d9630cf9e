/*
 * Receives results returned through the open SDK's IWXAPIEventHandler callbacks, passes each
 * launch intent to WeChatManager, forwards responses to it, and then closes.
 */
package com.brivarel.project.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brivarel.project.common.log.AppLog;
import com.brivarel.project.share.WeChatManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{

    private WeChatManager weChatManager = new WeChatManager();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weChatManager.init(this);
        // Failures while handling the launch intent are only printed, so the activity still
        // finishes creating.
        try {
            Intent intent = getIntent();
            weChatManager.handleIntent(intent,this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return the new one.
        setIntent(intent);
        weChatManager.handleIntent(intent,this);
    }

    @Override
    public void onReq(BaseReq req) {
        AppLog.INSTANCE.e("onReq");
    }

    @Override
    public void onResp(BaseResp resp) {
        AppLog.INSTANCE.e("onResp");
        weChatManager.onResp(resp);
        // Closes after each response, so this screen lasts only one round trip.
        finish();
    }


}
