/*
 * Receives WeChat payment results. The activity creates an IWXAPI and passes it each incoming
 * intent. On a pay response it posts event 13 for success or event 14 for anything else, then
 * closes itself.
 */
package com.cyrano.rmzxb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.utils.EventBusUtils;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity can be reused for a later result, so the new intent replaces the old one
        // and is handled the same way.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            LogUtils.e("java", "onResp: " + resp.errCode);
            // Only errCode 0 counts as success; a cancel and every error code fall to the default
            // branch and post 14.
            switch (resp.errCode) {
                case 0:
                    //支付成功
                    EventBusUtils.sendEvent(new Event<>(13));
                    break;
                default:
                    EventBusUtils.sendEvent(new Event<>(14));
                    break;
            }

            // The activity finishes only after a pay response; other response types leave it open.
            finish();
        }
    }
}
