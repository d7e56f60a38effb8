/*
 * Wraps greenrobot's process-wide default EventBus. Subscribers register and unregister through
 * it, and senders post plain or sticky events to it. Registration errors are logged rather than
 * thrown, so a bad register or unregister call does not crash the caller. Sticky posts keep the
 * latest event of each class, so a subscriber that registers later still receives it. The int
 * constants form a table of distinct codes from 0 to 29, and the methods here do not read them.
 */
package com.cyrano.somnambulist.utils;

import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.bean.MusicControlMessageEvent;
import com.cyrano.somnambulist.function.bean.NewspaperAudioEvent;
import com.cyrano.somnambulist.function.datepicker.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

public class EventBusUtils {
    //从历史（NEWSPAPER_FROM_HISTORY_TO_AREA）/目录列表（NEWSPAPER_FROM_CATALOG_TO_AREA）跳到专区列表
    public static final int NEWSPAPER_FROM_HISTORY_TO_AREA = 0;
    public static final int NEWSPAPER_FROM_CATALOG_TO_AREA = 1;
    //更新某报纸的日期、期数
    public static final int NEWSPAPER_UPDATE_VOLUME_DATE = 2;
    //报纸下载成功
    public static final int NEWSPAPER_DOWNLOAD_SUCCESS = 3;
    //更新相应item中对应的id
    public static final int NEWSPAPER_UPDATE_ITEM_ID = 4;
    //有声报刊目录列表更新
    public static final int CATALOG_UPDATE_AUDIO_LIST = 5;
    //报刊版面滚动到当前位置
    public static final int NEWSPAPER_TYPEAREA_SCROLL_TO_CURRENT = 6;
    //报刊下载进度条的刷新
    public static final int NEWSPAPER_DOWNLOAD_PROGRESS_UPDATE = 7;
    //报刊列表页下载暂停
    public static final int NEWSPAPER_DOWNLOAD_PAUSE = 8;
    //新闻分类页排序变化
    public static final int NEWS_TYPE_ORDER_CHANGE = 9;
    /**
     * 音频服务连接成功
     */
    public static final int AUDIO_SERVICE_CONNECTED = 10;
    public static final int INDUSTRY_TYPE_ORDER_CHANGE = 11;
    public static final int INDUSTRY_AUDIO_VIEW_CREATE = 12;
    /**
     * 支付成功
     */
    public static final int PAY_SUCCESS = 13;
    /**
     * 支付失败
     */
    public static final int PAY_FAIL = 14;
    public static final int NEWS_CHAPTER_CHANGE = 15;
    /**
     * 扫描音乐信息修改
     */
    public static final int SCAN_AUDIO_LIST_UPDATE = 16;
    public static final int SCAN_READ_AUDIO_LIST_UPDATE = 17;
    /**
     * 建议发送成功
     */
    public static final int SUGGEST_SEND_SUCCESS = 18;
    public static final int ACTIVATION_SUCCESS = 19;

    public static final int NEWS_VIDEO_SELECTED = 20;
    public static final int NEWSPAPER_UPDATE_PAGENUMBER = 21;
    public static final int NEWS_AUDIO_HINE = 22;
    public static final int NEWS_VIDEO_REMOVE = 23;
    public static final int LEARN_VIDEO_REMOVE = 24;
    public static final int PERSON_AUTH_CHANGE = 25;
    public static final int J_PUSH_OPEN = 26;
    public static final int GT_PUSH_OPEN = 27;
    public static final int NOTIFY_MEMBER_LIST = 28;
    /**
     * 通知推荐界面刷新
     */
    public static final int NOTIFY_RECOMMEND_LIST = 29;

    public static void register(Object object) {
        try {
            // EventBus throws EventBusException when the same object is registered twice or has no
            // @Subscribe methods. Here that exception is only logged with its message.
            EventBus.getDefault().register(object);
        } catch (EventBusException e) {
            LogUtils.error(e.getMessage());
        }
    }

    public static void unregister(Object object) {
        try {
            // Any EventBusException from unregistering is logged and not rethrown.
            EventBus.getDefault().unregister(object);
        } catch (EventBusException e) {
            LogUtils.error(e.getMessage());
        }
    }

    public static void sendEvent(Event event) {
        // Delivers the event once to each subscriber registered for its class, on the thread that
        // subscription asks for. It is not kept for later subscribers.
        EventBus.getDefault().post(event);
    }

    public static void sendNewsAudioEvent(NewspaperAudioEvent event) {
        // Posts the audio event the same non-sticky way as sendEvent.
        EventBus.getDefault().post(event);
    }

    public static void sendStickyEvent(Event event) {
        // postSticky also stores the event as the latest of its class, so subscribers that
        // register later with sticky enabled still get it. A newer sticky event of the same class
        // replaces it.
        EventBus.getDefault().postSticky(event);
    }

    public static void sendStickyEvent(MusicControlMessageEvent event) {
        // Same sticky handling for music control messages: only the most recent one of this class
        // is kept for late subscribers.
        EventBus.getDefault().postSticky(event);
    }
}
