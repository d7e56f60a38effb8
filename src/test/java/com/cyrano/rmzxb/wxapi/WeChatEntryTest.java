/*
 * Checks how the WeChat callback screens react to SDK responses. The pay entry posts an EventBus
 * event whose code depends on the result, then finishes. The share and login entry shows a toast
 * for each result. The test subscribes itself, so the code of every posted event is collected in a
 * list and checked in order.
 */
package com.cyrano.rmzxb.wxapi;

import com.cyrano.somnambulist.JobTestBase;
import com.cyrano.somnambulist.base.Event;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WeChatEntryTest extends JobTestBase {

    /**
     * Codes of the events delivered to onEvent, in arrival order. The list is compared as a whole,
     * so an extra event posted while a screen is set up would also fail the check.
     */
    private final List<Integer> codes = new ArrayList<>();

    @Subscribe
    public void onEvent(Event<?> event) {
        codes.add(event.getCode());
    }

    /** 支付结果：0 发 Event 13，其它发 14，然后关闭 */
    @Test
    public void payResultPostsItsEventAndCloses() {
        // Registered before any onResp call, otherwise the posted events would find no subscriber
        // and the list would stay empty.
        EventBus.getDefault().register(this);
        try {
            WXPayEntryActivity paid = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
            paid.onResp(pay(BaseResp.ErrCode.ERR_OK));
            // Only the success path is checked for finishing; the cancelled screen is checked
            // through its event code alone.
            assertTrue(paid.isFinishing());
            WXPayEntryActivity cancelled = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
            cancelled.onResp(pay(BaseResp.ErrCode.ERR_USER_CANCEL));
            // ERR_OK gave 13 and ERR_USER_CANCEL gave 14, one event per response.
            assertEquals(List.of(13, 14), codes);
        } finally {
            // Unregistered in finally, so a failed assertion does not leave this test subscribed
            // to the default bus.
            EventBus.getDefault().unregister(this);
        }
    }

    /** 分享、登录的结果提示 */
    @Test
    public void shareAndLoginResultsShowTheirMessages() {
        // One entry screen handles both kinds of response; the response class decides whether a
        // share or a login message is shown.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendMessageToWX.Resp share = new SendMessageToWX.Resp();
        share.errCode = BaseResp.ErrCode.ERR_OK;
        entry.onResp(share);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The same response object is reused with a new errCode, and the latest toast is read
        // after each call.
        share.errCode = BaseResp.ErrCode.ERR_SENT_FAILED;
        entry.onResp(share);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        SendAuth.Resp login = new SendAuth.Resp();
        login.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(login);
        assertEquals("登录取消", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A pay response carrying only the error code; every other field keeps its default.
     */
    private static PayResp pay(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }
}
