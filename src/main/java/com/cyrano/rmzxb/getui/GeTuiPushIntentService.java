/*
 * Receives pass-through messages from the GeTui push SDK and decodes each payload as JSON into a
 * PushExtraBean. When the bean names a real article, it is posted on the event bus as event 27.
 * Only onReceiveMessageData does any work; the other SDK callbacks have empty bodies.
 */
package com.cyrano.rmzxb.getui;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.bean.PushExtraBean;
import com.cyrano.somnambulist.utils.EventBusUtils;

public class GeTuiPushIntentService extends GTIntentService {

    /**
     * A static counter shared by every instance, used only to number repeated test messages.
     */
    private static int cnt = 0;

    public GeTuiPushIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        if (payload != null) {
            // Decodes the bytes with the platform default charset.
            String data = new String(payload);
            LogUtils.e(">>> receiver payload = " + data);
            // The fixed test-message text gets a running suffix such as "-0" or "-1". The result
            // is not a JSON object, so parsing below fails and the message is only logged.
            if (data.equals("收到一条透传测试消息")) {
                data = data + "-" + cnt;
                cnt++;
            }
            if (TextUtils.isEmpty(data)) {
                return;
            }
            PushExtraBean pushExtraBean;
            try {
                pushExtraBean = new Gson().fromJson(data, PushExtraBean.class);
            } catch (JsonParseException e) {
                LogUtils.e(">>> receiver payload is not a push extra object");
                return;
            }
            // Forwards the bean only when the article attribute and the article id are non-empty
            // and the id is not "0". A payload of JSON null makes Gson return null, and that case
            // is skipped here.
            if (pushExtraBean != null && !TextUtils.isEmpty(pushExtraBean.getArticleAttr()) && !TextUtils.isEmpty(pushExtraBean.getArticleId()) && !"0".equals(pushExtraBean.getArticleId())) {
                EventBusUtils.sendEvent(new Event<>(27, pushExtraBean));
            }
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {

    }
}
