/*
 * Receives JPush callbacks. When the user opens a notification, it parses the notification's
 * extras JSON into a PushExtraBean and posts it on the event bus as event 26. It applies the same
 * article checks as the GeTui pass-through handler, which uses event 27, so listeners can tell
 * which path delivered the push. The other callbacks only call the superclass.
 */
package com.cyrano.rmzxb.jpush;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.bean.PushExtraBean;
import com.cyrano.somnambulist.utils.EventBusUtils;

public class JPushReceiver extends JPushMessageReceiver {

    private static final String TAG = "WZYK_JPushReceiver";


    @Override
    public void onConnected(Context context, boolean connected) {
        super.onConnected(context, connected);
    }

    /**
     * 通知到达时的回调
     *
     * @param context           应用上下文对象
     * @param notificationMessage 通知内容
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);

    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageDismiss(context, notificationMessage);

    }

    /**
     * Runs when a notification is tapped. The SDK's own handling runs first, then the extras
     * decide whether an in-app event is sent.
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);

        String title = notificationMessage.notificationTitle;
        String content = notificationMessage.notificationContent;
        String extras = notificationMessage.notificationExtras;

        Log.e(TAG, "onNotifyMessageOpened: >>>>  title: " + title + " , content: " + content + " , extras: " + extras);

        // Notifications sent without extras stop here, before any parsing.
        if (TextUtils.isEmpty(extras)) {
            return;
        }

        PushExtraBean pushExtraBean;
        try {
            // Malformed JSON throws a JsonParseException subclass, which is logged and ends the
            // handling.
            pushExtraBean = new Gson().fromJson(extras, PushExtraBean.class);
        } catch (JsonParseException e) {
            Log.e(TAG, "onNotifyMessageOpened: extras are not a push extra object");
            return;
        }

        // Requires a non-empty article attribute and an article id that is neither empty nor "0".
        if (pushExtraBean != null && !TextUtils.isEmpty(pushExtraBean.getArticleAttr()) && !TextUtils.isEmpty(pushExtraBean.getArticleId()) && !"0".equals(pushExtraBean.getArticleId())) {
            EventBusUtils.sendEvent(new Event<>(26, pushExtraBean));
        }

    }


    /**
     * 接收自定义消息
     *
     * @param context       应用上下文对象
     * @param customMessage 自定义消息内容
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);

    }
}
