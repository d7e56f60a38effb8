/*
 * Sends analytics events to the DataAnalySdkInit instance held by App: app start and close, column
 * clicks, article actions, shares and searches. Each recorder reads that instance and returns when
 * it is null. It builds any payload on the calling thread, then runs one SDK call inside a
 * one-item Flowable on an io thread, so the caller never waits on the SDK. Article events go
 * through actionCollection, which rejects empty column names and picks a private recorder. Shares
 * and searches are separate public entry points.
 */
package com.cyrano.somnambulist.utils;

import android.support.annotation.StringDef;
import android.text.TextUtils;

import com.galvovex.sdk.DataAnalySdkInit;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.function.AppInfoManager;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Holds only static members. Recorders share no state of their own; each reads the SDK instance
 * from App and the user id from AppInfoManager on every call.
 */
public class DataAnalysisUtils {
    public static final String appId = "YOUR_APP_ID";
    public static final String serverUrl = "http://mbduser.newaircloud.com";
    /**
     * Joins the two column names into one path, so "News" and "Local" become "News/Local". It is
     * also passed to each column and article SDK call next to that path.
     */
    private static final String separator = "/";

    /**
     * With SOURCE retention these sets are checked only by lint on annotated parameters; at
     * runtime any String, null included, can reach articleShareEvent.
     */
    @StringDef({SharePlat.platWechat, SharePlat.platMoments, SharePlat.platQQ, SharePlat.platQZone, SharePlat.platWeibo, SharePlat.platOther})
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    public @interface SharePlat {
        String platWechat = "wechat";
        String platMoments = "moments";
        String platQQ = "qq";
        String platQZone = "qzone";
        String platWeibo = "weibo";
        String platOther = "other";
    }

    /**
     * Each value selects one case in actionCollection's switch; a string outside this set matches
     * no case and records nothing.
     */
    @StringDef({EventName.eventClick, EventName.eventRead, EventName.eventComment, EventName.eventCollect, EventName.eventSupport, EventName.eventBack})
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    public @interface EventName {
        String eventClick = "articleClick";
        String eventRead = "articleRead";
        String eventComment = "articleComment";
        String eventCollect = "articleCollect";
        String eventSupport = "articleSupport";
        String eventBack = "articleBack";
    }

    /**
     * Called inside each map step, so the id is read on the io thread when the event is sent, not
     * when the recorder was invoked; a change of user id in between is what the event carries.
     */
    private static String getUid() {
        return AppInfoManager.getUserId();
    }

    /**
     * 记录APP启动
     */
    public static void appStartEvent() {
        // This catch covers only the setup on the calling thread. The SDK call runs later on an io
        // thread, where onErrorReturnItem drops its exceptions; they never reach this block.
        try {
            // Read on every call, so recording begins as soon as App supplies an instance; while
            // it is null the method returns with nothing scheduled and nothing kept for later.
            final DataAnalySdkInit dataAnalysis = App.getDataAnalysis();
            if (dataAnalysis == null) return;

            // Read on the calling thread before scheduling; the same value is passed as both
            // version arguments of appinitDateAnaly.
            final String appVersion = FhfxUtil.getAppVersion(App.getmContext());
            // just(true) carries one dummy item so map can run the SDK call. subscribeOn moves
            // that work to an io thread, and subscribe with no consumer ignores whether true or
            // false comes out. Every recorder below uses this same chain.
            Flowable.just(true)
                    .map(new Function<Boolean, Object>() {
                        @Override
                        public Object apply(@NonNull Boolean aBoolean) throws Exception {
                            dataAnalysis.appinitDateAnaly(getUid(), appVersion, appVersion);
                            return true;
                        }
                    })
                    .onErrorReturnItem(false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录APP关闭
     */
    public static void appCloseEvent() {
        try {
            final DataAnalySdkInit dataAnalysis = App.getDataAnalysis();
            if (dataAnalysis == null) return;

            Flowable.just(true)
                    .map(new Function<Boolean, Object>() {
                        @Override
                        public Object apply(@NonNull Boolean aBoolean) throws Exception {
                            // Only the user id is sent; the close event carries no version or
                            // column data.
                            dataAnalysis.appcloseDateAnaly(getUid());
                            return true;
                        }
                    })
                    .onErrorReturnItem(false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录栏目页面点击次数
     *
     * @param oneColumnName 一级栏目名称
     * @param twoColumnName 二级栏目名称
     */
    public static void classClickEvent(String oneColumnName, String twoColumnName) {
        try {
            final DataAnalySdkInit dataAnalysis = App.getDataAnalysis();
            if (dataAnalysis == null) return;

            // Built on the calling thread. A null oneColumnName or twoColumnName makes concat
            // throw NullPointerException here, which the catch prints, so no event is sent. Empty
            // names are not rejected, so "" and "Local" give "/Local".
            final String cname = oneColumnName.concat(separator).concat(twoColumnName);
            Flowable.just(true)
                    .map(new Function<Boolean, Object>() {
                        @Override
                        public Object apply(@NonNull Boolean aBoolean) throws Exception {
                            // cname and the separator used to build it are passed together; a
                            // column name that itself contains "/" produces a path with more than
                            // one separator.
                            dataAnalysis.columnclickDateAnaly(getUid(), cname, separator);
                            return true;
                        }
                    })
                    .onErrorReturnItem(false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called only from actionCollection, which has already rejected null or empty column names, so
     * the concat below cannot fail on them.
     */
    private static void articleClickEvent(String oneColumnName, String twoColumnName, String articleId) {
        try {
            final DataAnalySdkInit dataAnalysis = App.getDataAnalysis();
            if (dataAnalysis == null) return;

            final String cname = oneColumnName.concat(separator).concat(twoColumnName);
            Flowable.just(true)
                    .map(new Function<Boolean, Object>() {
                        @Override
                        public Object apply(@NonNull Boolean aBoolean) throws Exception {
                            // Besides the arguments common to the article calls, this one passes
                            // an empty string and the fixed "online" before the separator.
                            // articleId is sent as given, null included.
                            dataAnalysis.articleclickDateAnaly(getUid(), cname, articleId, "", "online", separator);
                            return true;
                        }
                    })
                    .onErrorReturnItem(false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles EventName.eventRead by calling articleviewDateAnaly with the same uid, path, article
     * id and separator as the other article recorders.
     */
    private static void articleReadEvent(String oneColumnName, String twoColumnName, String articleId) {
        try {
            final DataAnalySdkInit dataAnalysis = App.getDataAnalysis();
            if (dataAnalysis == null) return;

            final String cname = oneColumnName.concat(separator).concat(twoColumnName);
            Flowable.just(true)
                    .map(new Function<Boolean, Object>() {
                        @Override
                        public Object apply(@NonNull Boolean aBoolean) throws Exception {
                            dataAnalysis.articleviewDateAnaly(getUid(), cname, articleId, separator);
                            return true;
                        }
                    })
                    .onErrorReturnItem(false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles EventName.eventComment through articlecommentDateAnaly, with the same argument order
     * as the read event.
     */
    private static void articleCommentEvent(String oneColumnName, String twoColumnName, String articleId) {
        try {
            final DataAnalySdkInit dataAnalysis = App.getDataAnalysis();
            if (dataAnalysis == null) return;

            final String cname = oneColumnName.concat(separator).concat(twoColumnName);
            Flowable.just(true)
                    .map(new Function<Boolean, Object>() {
                        @Override
                        public Object apply(@NonNull Boolean aBoolean) throws Exception {
                            dataAnalysis.articlecommentDateAnaly(getUid(), cname, articleId, separator);
                            return true;
                        }
                    })
                    .onErrorReturnItem(false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public and not routed through actionCollection, so empty column names are still sent and
     * null ones fail at concat. sharePlat goes last, after the separator, and nothing checks it at
     * runtime.
     */
    public static void articleShareEvent(String oneColumnName, String twoColumnName, String articleId, @SharePlat String sharePlat) {
        try {
            final DataAnalySdkInit dataAnalysis = App.getDataAnalysis();
            if (dataAnalysis == null) return;

            final String cname = oneColumnName.concat(separator).concat(twoColumnName);
            Flowable.just(true)
                    .map(new Function<Boolean, Object>() {
                        @Override
                        public Object apply(@NonNull Boolean aBoolean) throws Exception {
                            dataAnalysis.shareDateAnaly(getUid(), cname, articleId, separator, sharePlat);
                            return true;
                        }
                    })
                    .onErrorReturnItem(false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles EventName.eventCollect through articlefavoriteDateAnaly.
     */
    private static void articleCollectEvent(String oneColumnName, String twoColumnName, String articleId) {
        try {
            final DataAnalySdkInit dataAnalysis = App.getDataAnalysis();
            if (dataAnalysis == null) return;

            final String cname = oneColumnName.concat(separator).concat(twoColumnName);
            Flowable.just(true)
                    .map(new Function<Boolean, Object>() {
                        @Override
                        public Object apply(@NonNull Boolean aBoolean) throws Exception {
                            dataAnalysis.articlefavoriteDateAnaly(getUid(), cname, articleId, separator);
                            return true;
                        }
                    })
                    .onErrorReturnItem(false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles EventName.eventSupport through articlelikeDateAnaly.
     */
    private static void articleSupportEvent(String oneColumnName, String twoColumnName, String articleId) {
        try {
            final DataAnalySdkInit dataAnalysis = App.getDataAnalysis();
            if (dataAnalysis == null) return;

            final String cname = oneColumnName.concat(separator).concat(twoColumnName);
            Flowable.just(true)
                    .map(new Function<Boolean, Object>() {
                        @Override
                        public Object apply(@NonNull Boolean aBoolean) throws Exception {
                            dataAnalysis.articlelikeDateAnaly(getUid(), cname, articleId, separator);
                            return true;
                        }
                    })
                    .onErrorReturnItem(false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles EventName.eventBack through articlereturnDateAnaly.
     */
    private static void articleBackEvent(String oneColumnName, String twoColumnName, String articleId) {
        try {
            final DataAnalySdkInit dataAnalysis = App.getDataAnalysis();
            if (dataAnalysis == null) return;

            final String cname = oneColumnName.concat(separator).concat(twoColumnName);
            Flowable.just(true)
                    .map(new Function<Boolean, Object>() {
                        @Override
                        public Object apply(@NonNull Boolean aBoolean) throws Exception {
                            dataAnalysis.articlereturnDateAnaly(getUid(), cname, articleId, separator);
                            return true;
                        }
                    })
                    .onErrorReturnItem(false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 统计检索关键词
     *
     * @param keyword 关键词
     */
    public static void articleSearchEvent(String keyword) {
        try {
            final DataAnalySdkInit dataAnalysis = App.getDataAnalysis();
            if (dataAnalysis == null) return;

            Flowable.just(true)
                    .map(new Function<Boolean, Object>() {
                        @Override
                        public Object apply(@NonNull Boolean aBoolean) throws Exception {
                            // keyword is sent unchanged; null or empty keywords are not filtered
                            // out here.
                            dataAnalysis.searchDateAnaly(getUid(), keyword);
                            return true;
                        }
                    })
                    .onErrorReturnItem(false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches article events: both column names must be non-empty, then eventName picks one
     * private recorder. Example: ("articleRead", "News", "Local", "42") reaches
     * articleviewDateAnaly with path "News/Local" and id "42". articleId itself is not checked.
     */
    public static void actionCollection(@EventName String eventName, String oneColumnName, String twoColumnName, String articleId) {
        try {
            // TextUtils.isEmpty is true for both null and "", so a missing name at either level
            // skips the event before any SDK lookup.
            if (TextUtils.isEmpty(oneColumnName) || TextUtils.isEmpty(twoColumnName)) {
                return;
            }

            // A null eventName makes the String switch throw NullPointerException, which the catch
            // below prints. An unrecognised name falls through every case and does nothing.
            switch (eventName) {
                case EventName.eventClick:
                    articleClickEvent(oneColumnName, twoColumnName, articleId);
                    break;
                case EventName.eventRead:
                    articleReadEvent(oneColumnName, twoColumnName, articleId);
                    break;
                case EventName.eventComment:
                    articleCommentEvent(oneColumnName, twoColumnName, articleId);
                    break;
                case EventName.eventCollect:
                    articleCollectEvent(oneColumnName, twoColumnName, articleId);
                    break;
                case EventName.eventSupport:
                    articleSupportEvent(oneColumnName, twoColumnName, articleId);
                    break;
                case EventName.eventBack:
                    articleBackEvent(oneColumnName, twoColumnName, articleId);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
