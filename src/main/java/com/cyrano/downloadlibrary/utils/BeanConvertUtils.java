/*
 * Converts app beans into MessageEvent objects and groups viewing history into per-day buckets.
 * Each bean2Message overload copies an id, sometimes a parent id and a URL or path, and sets a
 * numeric source code. That code depends on the bean type and, for news audio and video, on which
 * paths are present. The two history methods fold each run of consecutive items with the same
 * friendly day label into one HistoryItemListByDay. Every method is static and builds new objects
 * on each call.
 */
package com.cyrano.downloadlibrary.utils;

import android.text.TextUtils;

import com.cyrano.downloadlibrary.bean.AudioChapter;
import com.cyrano.downloadlibrary.bean.HistoryAudio;
import com.cyrano.downloadlibrary.bean.HistoryItemListByDay;
import com.cyrano.downloadlibrary.bean.HistoryMagazine;
import com.cyrano.downloadlibrary.bean.MagazineArticle;
import com.cyrano.downloadlibrary.bean.MagazineImage;
import com.cyrano.downloadlibrary.bean.MagazineSub;
import com.cyrano.downloadlibrary.bean.NewsAudio;
import com.cyrano.downloadlibrary.bean.NewsColumn;
import com.cyrano.downloadlibrary.bean.Video;
import com.cyrano.downloadlibrary.callback.MessageEvent;

import java.util.ArrayList;
import java.util.List;

public class BeanConvertUtils {
    /**
     * There is no null check, so a null chapter throws. The audio field becomes the URL and the
     * source is 1.
     */
    public static MessageEvent bean2Message(AudioChapter audioChapter) {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setId(audioChapter.getId());
        messageEvent.setParentId(audioChapter.getParentId());
        messageEvent.setUrl(audioChapter.getAudio());
        messageEvent.setSource((short) 1);
        return messageEvent;
    }

    /**
     * Articles, images and subs all use source 2, so the source alone does not tell these three
     * apart.
     */
    public static MessageEvent bean2Message(MagazineArticle magazineArticle) {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setId(magazineArticle.getId());
        messageEvent.setParentId(magazineArticle.getSub_id());
        messageEvent.setUrl(magazineArticle.getAudio());
        messageEvent.setSource((short) 2);
        return messageEvent;
    }

    public static MessageEvent bean2Message(MagazineImage magazineImage) {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setId(magazineImage.getId() + "");
        messageEvent.setParentId(magazineImage.getSub_id());
        messageEvent.setUrl(magazineImage.getPath());
        messageEvent.setSource((short) 2);
        return messageEvent;
    }

    /**
     * A sub is its own parent: the id and the parent id both come from getId.
     */
    public static MessageEvent bean2Message(MagazineSub magazineSub) {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setId(magazineSub.getId() + "");
        messageEvent.setParentId(magazineSub.getId());
        messageEvent.setUrl(magazineSub.getPath());
        messageEvent.setSource((short) 2);
        return messageEvent;
    }

    /**
     * The given parent id becomes the event id, the parent id is set to null, and the source is 4.
     */
    public static MessageEvent bean2Message(String parentId, String imgPath) {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setId(parentId);
        messageEvent.setParentId(null);
        messageEvent.setUrl(imgPath);
        messageEvent.setSource((short) 4);
        return messageEvent;
    }

    /**
     * Scans the list once, comparing each item's day label with the open bucket. Only adjacent
     * items merge: labels A, A, B, A give [A, A], [B], [A], so the order of the input decides the
     * buckets. Each input item's checked flag is reset to false. Null or empty input returns an
     * empty list.
     */
    public static List<HistoryItemListByDay<HistoryMagazine>> historyMagazineList2ListByDay(List<HistoryMagazine> historyMagazineList) {

        List<HistoryItemListByDay<HistoryMagazine>> historyItemListByDayList = new ArrayList<>();

        if (historyMagazineList == null || historyMagazineList.isEmpty()) {
            return historyItemListByDayList;
        }

        HistoryItemListByDay<HistoryMagazine> historyItemListByDay = new HistoryItemListByDay<>();
        for (HistoryMagazine item : historyMagazineList) {
            item.setChecked(false);
            String day = StringUtils.getFriendlyDay(item.getViewTime());
            // An empty day on the open bucket means no item has been placed yet, so the first item
            // starts that bucket.
            if (TextUtils.isEmpty(historyItemListByDay.getDay())) {
                historyItemListByDay.setDay(day);
                historyItemListByDay.setList(new ArrayList<>());
                historyItemListByDay.getList().add(item);
            } else {
                if (TextUtils.equals(historyItemListByDay.getDay(), day)) {
                    if (historyItemListByDay.getList() == null) {
                        historyItemListByDay.setList(new ArrayList<>());
                    }
                    historyItemListByDay.getList().add(item);
                } else {
                    // A new label closes the open bucket into the result and starts a fresh bucket
                    // with this item.
                    historyItemListByDayList.add(historyItemListByDay);
                    historyItemListByDay = new HistoryItemListByDay<>();
                    historyItemListByDay.setDay(day);
                    historyItemListByDay.setList(new ArrayList<>());
                    historyItemListByDay.getList().add(item);
                }
            }
        }
        // The loop never closes the last bucket, so it is added here.
        historyItemListByDayList.add(historyItemListByDay);

        return historyItemListByDayList;
    }

    /**
     * Uses the same run-based grouping as the magazine method, applied to audio history.
     */
    public static List<HistoryItemListByDay<HistoryAudio>> historyAudioList2ListByDay(List<HistoryAudio> historyAudioList) {

        List<HistoryItemListByDay<HistoryAudio>> historyItemListByDayList = new ArrayList<>();
        if (historyAudioList == null || historyAudioList.isEmpty()) {
            return historyItemListByDayList;
        }
        HistoryItemListByDay<HistoryAudio> historyItemListByDay = new HistoryItemListByDay<>();
        for (HistoryAudio item : historyAudioList) {
            item.setChecked(false);
            String day = StringUtils.getFriendlyDay(item.getViewTime());
            if (TextUtils.isEmpty(historyItemListByDay.getDay())) {
                historyItemListByDay.setDay(day);
                historyItemListByDay.setList(new ArrayList<>());
                historyItemListByDay.getList().add(item);
            } else {
                if (TextUtils.equals(historyItemListByDay.getDay(), day)) {
                    if (historyItemListByDay.getList() == null) {
                        historyItemListByDay.setList(new ArrayList<>());
                    }
                    historyItemListByDay.getList().add(item);
                } else {
                    historyItemListByDayList.add(historyItemListByDay);
                    historyItemListByDay = new HistoryItemListByDay<>();
                    historyItemListByDay.setDay(day);
                    historyItemListByDay.setList(new ArrayList<>());
                    historyItemListByDay.getList().add(item);
                }
            }
        }
        historyItemListByDayList.add(historyItemListByDay);
        return historyItemListByDayList;
    }

    /**
     * Null input returns a blank event rather than throwing, and no parent id is set.
     */
    public static MessageEvent bean2Message(NewsAudio newsAudio){
        if (newsAudio == null){
            return new MessageEvent();
        }
        MessageEvent messageEvent = new MessageEvent();
        // The id joins the article id and the url with a comma: article 42 and url a.mp3 give
        // "42,a.mp3".
        messageEvent.setId(newsAudio.getArticleId() + "," + newsAudio.getUrl());
        messageEvent.setUrl(newsAudio.getPath());
        // An empty path gives source 12, and a non-empty one gives 11.
        messageEvent.setSource(TextUtils.isEmpty(newsAudio.getPath()) ? (short) 12 : (short) 11);
        return messageEvent;
    }

    public static MessageEvent bean2Message(Video video){
        if (video == null){
            return new MessageEvent();
        }
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setId(video.getArticleId());
        // The source is 14 only when both the video path and the cover path are non-empty,
        // otherwise 13. No URL is set.
        messageEvent.setSource((TextUtils.isEmpty(video.getVideoPath())||TextUtils.isEmpty(video.getVideoCoverPath())) ? (short) 13 : (short) 14);
        return messageEvent;
    }

    /**
     * Unlike the news audio and video overloads, a null column is not checked and throws.
     */
    public static MessageEvent bean2Message(NewsColumn column){
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setId(column.getClassId());
        messageEvent.setSource((short) 15);
        return messageEvent;
    }
}
