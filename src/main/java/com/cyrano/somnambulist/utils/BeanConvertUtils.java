/*
 * Converts between network beans and download-database beans for history, audio and video items.
 * HistoryListToListByDay groups a viewing history into day sections. The audio methods map column
 * list beans or audio detail beans to NewsAudio records, and map stored NewsAudio records back to
 * list beans marked as downloaded. The video pair maps a video detail bean to a Video record and
 * back. The single-bean converters return null for null input, and the video ones also return null
 * when the article id is empty.
 */
package com.cyrano.somnambulist.utils;

import android.text.TextUtils;

import com.cyrano.downloadlibrary.bean.HistoryItemListByDay;
import com.cyrano.downloadlibrary.bean.NewsAudio;
import com.cyrano.downloadlibrary.bean.Video;
import com.cyrano.somnambulist.function.bean.GMInfoBean;
import com.cyrano.somnambulist.function.bean.news.AudioArticleDetailInfoBean;
import com.cyrano.somnambulist.function.bean.news.ColumnDetailListBean;
import com.cyrano.somnambulist.function.bean.news.VideoArticleDetailBean;

import java.util.ArrayList;
import java.util.List;

public class BeanConvertUtils {

    /**
     * Json返回历史记录对象 转 数据库分类历史记录对象
     * @param list 新闻列表
     * @param isChecked 是否选中
     * @param isVisible 是否可见
     * @return 历史记录对象列表
     */
    public static List<HistoryItemListByDay<GMInfoBean>> HistoryListToListByDay(List<GMInfoBean> list, boolean isChecked, boolean isVisible) {
        List<HistoryItemListByDay<GMInfoBean>> homeVideoListByDayList = new ArrayList<>();
        // Null or empty input yields an empty list, not null.
        if (list == null || list.isEmpty()) return homeVideoListByDayList;
        HistoryItemListByDay<GMInfoBean> homeVideoListByDay = new HistoryItemListByDay<>();
        // Items are grouped by consecutive runs of the same friendly-day label, so the input must
        // already be ordered by view time for each day to form one section; for example, labels
        // Today, Today, Yesterday, Today give three sections of 2, 1 and 1 items.
        for (GMInfoBean info : list) {
            // Each input bean is changed in place: its checked and visible flags are overwritten,
            // and the same objects go into the sections.
            info.setChecked(isChecked);
            info.setIs_visible(isVisible);
            String friendlyDay = com.cyrano.downloadlibrary.utils.StringUtils.getFriendlyDay(info.getView_time());
            // An empty day means the first section has not been started yet.
            if (TextUtils.isEmpty(homeVideoListByDay.getDay())) {
                homeVideoListByDay.setDay(friendlyDay);
                homeVideoListByDay.setList(new ArrayList<>());
                homeVideoListByDay.getList().add(info);
            } else {
                if (TextUtils.equals(homeVideoListByDay.getDay(), friendlyDay)) {
                    if (homeVideoListByDay.getList() == null) {
                        homeVideoListByDay.setList(new ArrayList<>());
                    }
                    homeVideoListByDay.getList().add(info);
                } else {
                    // A different label closes the current section into the result and starts a
                    // new one.
                    homeVideoListByDayList.add(homeVideoListByDay);
                    homeVideoListByDay = new HistoryItemListByDay<>();
                    homeVideoListByDay.setDay(friendlyDay);
                    homeVideoListByDay.setList(new ArrayList<>());
                    homeVideoListByDay.getList().add(info);
                }
            }
        }
        // Inside the loop a section is only added when the label changes, so the last open section
        // is added here.
        homeVideoListByDayList.add(homeVideoListByDay);

        return homeVideoListByDayList;
    }


    /**
     * ColumnDetailListBean转NewsAudio
     *
     * @param bean ColumnDetailListBean
     * @return NewsAudio
     */
    public static NewsAudio columnListBean2NewsAudio(ColumnDetailListBean bean) {
        if (bean == null) return null;
        NewsAudio newsAudio = new NewsAudio();
        newsAudio.setArticleId(bean.getArticle_id());
        newsAudio.setClassId(bean.getClass_id());
        // Create time is the moment of conversion, not a value taken from the bean.
        newsAudio.setCreateTime(System.currentTimeMillis());
        newsAudio.setFileLength(bean.getFile_length());
        newsAudio.setModuleId(bean.getModule_id());
        newsAudio.setPublishTime(bean.getPublish_time());
        newsAudio.setTitle(bean.getTitle());
        // The remote MP3 address becomes the record's url; newsAudioList2ColumnDetailList maps
        // getPath, not this url, back into mp3_http_file.
        newsAudio.setUrl(bean.getMp3_http_file());
        return newsAudio;
    }

    /**
     * 音频详情bean转数据库专辑bean
     */
    public static NewsAudio audioArticleDetailInfoBean2NewsAudio(AudioArticleDetailInfoBean bean) {
        if (bean == null) return null;
        NewsAudio newsAudio = new NewsAudio();
        newsAudio.setArticleId(bean.getArticle_id());
        // Class and module ids go through String.valueOf to fit the string ids NewsAudio takes,
        // which columnListBean2NewsAudio copies across directly.
        newsAudio.setClassId(String.valueOf(bean.getClass_id()));
        newsAudio.setCreateTime(System.currentTimeMillis());
        newsAudio.setFileLength(bean.getFile_length());
        newsAudio.setModuleId(String.valueOf(bean.getModule_id()));
        newsAudio.setPublishTime(bean.getPublish_time());
        newsAudio.setTitle(bean.getTitle());
        newsAudio.setUrl(bean.getMp3_http_file());
        return newsAudio;
    }

    /**
     * List<ColumnDetailListBean>转List<NewsAudio>
     *
     * @param columnDetailListBeanList ColumnDetailListBean列表
     * @return List<NewsAudio>
     */
    public static List<NewsAudio> columnDetailListBeanList2NewsAudioList(List<ColumnDetailListBean> columnDetailListBeanList) {
        // Unlike newsAudioList2ColumnDetailList, null or empty input returns null here rather than
        // an empty list.
        if (columnDetailListBeanList == null || columnDetailListBeanList.size() == 0) return null;
        List<NewsAudio> newsAudioList = new ArrayList<>();
        for (ColumnDetailListBean columnDetailListBean : columnDetailListBeanList) {
            // Entries without an article id or MP3 address are dropped, so the result can be
            // shorter than the input, or empty if none qualify.
            if (columnDetailListBean != null && !TextUtils.isEmpty(columnDetailListBean.getArticle_id()) && !TextUtils.isEmpty(columnDetailListBean.getMp3_http_file())) {
                newsAudioList.add(BeanConvertUtils.columnListBean2NewsAudio(columnDetailListBean));
            }
        }
        return newsAudioList;
    }

    /**
     * Video详情bean转数据库视频bean
     */
    public static Video videoInfoBean2Video(VideoArticleDetailBean.VideoInfoBean bean) {
        // A bean qualifies only if it has an article id and at least one of a video path or a
        // cover; otherwise the method returns null.
        if (bean != null && !TextUtils.isEmpty(bean.getArticle_id()) && (!TextUtils.isEmpty(bean.getVideo_path()) || !TextUtils.isEmpty(bean.getVideo_cover()))) {
            Video video = new Video();
            video.setVideoCover(bean.getVideo_cover());
            video.setArticleAttr(bean.getArticle_attr());
            video.setArticleId(bean.getArticle_id());
            video.setArticleType(bean.getArticle_type());
            video.setAuthor(bean.getAuthor());
            // New records always start unchecked.
            video.setChecked(false);
            video.setClassId(String.valueOf(bean.getClass_id()));
            video.setComId(bean.getCom_id());
            video.setCommentCount(bean.getComment_count());
            video.setContent(bean.getContent());
            video.setCreateTime(bean.getCreate_time());
            video.setFileLength(bean.getFile_length());
            video.setGroupId(bean.getGroup_id());
            video.setHasAudio(bean.getHas_audio());
            video.setIntroTitle(bean.getIntrotitle());
            video.setIsAllowComment(bean.getIs_allowcomment());
            video.setIsCollect(bean.getIs_collect());
            video.setIsComment(bean.getIs_comment());
            video.setIsRead(bean.getIs_read());
            video.setIsSupport(bean.getIs_support());
            video.setModuleId(String.valueOf(bean.getModule_id()));
            video.setPublishTime(bean.getPublish_time());
            video.setShareContent(bean.getShare_content());
            video.setShareImage(bean.getShare_image());
            video.setShareTitle(bean.getShare_title());
            video.setShareUrl(bean.getShare_url());
            video.setSourceFrom(bean.getSource_from());
            video.setSummary(bean.getSummary());
            video.setSupportCount(bean.getSupport_count());
            video.setTagName(bean.getTag_name());
            video.setTitle(bean.getTitle());
            video.setViceTitle(bean.getVice_title());
            // The remote video_path is stored as the record's video url, while video2VideoInfoBean
            // fills video_path from getVideoPath.
            video.setVideoUrl(bean.getVideo_path());
            video.setViewCount(bean.getView_count());
            return video;
        }else {
            return null;
        }
    }

    /**
     * 数据库视频bean转Video详情bean
     */
    public static VideoArticleDetailBean.VideoInfoBean video2VideoInfoBean(Video bean) {
        // Returns null for a null record or an empty article id.
        if (bean != null && !TextUtils.isEmpty(bean.getArticleId())) {
            VideoArticleDetailBean.VideoInfoBean videoInfoBean = new VideoArticleDetailBean.VideoInfoBean();

            videoInfoBean.setVideo_cover(bean.getVideoCover());
            videoInfoBean.setArticle_attr(bean.getArticleAttr());
            videoInfoBean.setArticle_id(bean.getArticleId());
            videoInfoBean.setArticle_type(bean.getArticleType());
            videoInfoBean.setAuthor(bean.getAuthor());
            // Both ids are parsed in one try block, so if the class id is not a valid integer, or
            // is null, which also throws NumberFormatException, the module id is not set either
            // and both keep the bean's defaults.
            try {
                videoInfoBean.setClass_id(Integer.parseInt(bean.getClassId()));
                videoInfoBean.setModule_id(Integer.parseInt(bean.getModuleId()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            videoInfoBean.setCom_id(bean.getComId());
            videoInfoBean.setComment_count(bean.getCommentCount());
            videoInfoBean.setContent(bean.getContent());
            videoInfoBean.setCreate_time(bean.getCreateTime());
            videoInfoBean.setFile_length(bean.getFileLength());
            videoInfoBean.setGroup_id(bean.getGroupId());
            videoInfoBean.setHas_audio(bean.getHasAudio());
            videoInfoBean.setIntrotitle(bean.getIntroTitle());
            videoInfoBean.setIs_allowcomment(bean.getIsAllowComment());
            videoInfoBean.setIs_collect(bean.getIsCollect());
            videoInfoBean.setIs_comment(bean.getIsComment());
            videoInfoBean.setIs_read(bean.getIsRead());
            videoInfoBean.setIs_support(bean.getIsSupport());
            videoInfoBean.setPublish_time(bean.getPublishTime());
            videoInfoBean.setShare_content(bean.getShareContent());
            videoInfoBean.setShare_image(bean.getShareImage());
            videoInfoBean.setShare_title(bean.getShareTitle());
            videoInfoBean.setShare_url(bean.getShareUrl());
            videoInfoBean.setSource_from(bean.getSourceFrom());
            videoInfoBean.setSummary(bean.getSummary());
            videoInfoBean.setSupport_count(bean.getSupportCount());
            videoInfoBean.setTag_name(bean.getTagName());
            videoInfoBean.setTitle(bean.getTitle());
            videoInfoBean.setVice_title(bean.getViceTitle());
            videoInfoBean.setVideo_path(bean.getVideoPath());
            videoInfoBean.setView_count(bean.getViewCount());
            // The download state is 2 only when both a video path and a cover path are present; if
            // either is empty it is 1, so a record with a video path but no cover path gets 1.
            if (TextUtils.isEmpty(bean.getVideoPath()) || TextUtils.isEmpty(bean.getVideoCoverPath())) {
                videoInfoBean.setDownload((short)1);
            }else {
                videoInfoBean.setDownload((short)2);
            }
            return videoInfoBean;
        }else {
            return null;
        }

    }

    /**
     * List<NewsAudio>转List<ColumnDetailListBean>
     *
     * @param newsAudioList newsAudioList
     * @return List<ColumnDetailListBean>
     */
    public static List<ColumnDetailListBean> newsAudioList2ColumnDetailList(List<NewsAudio> newsAudioList) {
        if (newsAudioList == null || newsAudioList.size() == 0) return new ArrayList<>();
        List<ColumnDetailListBean> columnDetailListBeanList = new ArrayList<>();
        for (NewsAudio newsAudio : newsAudioList) {
            // Elements are not null-checked, so every element must be non-null; each one becomes a
            // list bean marked with download state 2, and its path takes the place of the MP3
            // address.
            ColumnDetailListBean columnDetailListBean = new ColumnDetailListBean();
            columnDetailListBean.setDownloaded((short) 2);
            columnDetailListBean.setFile_length(newsAudio.getFileLength());
            columnDetailListBean.setTitle(newsAudio.getTitle());
            columnDetailListBean.setArticle_id(newsAudio.getArticleId());
            columnDetailListBean.setModule_id(newsAudio.getModuleId());
            columnDetailListBean.setClass_id(newsAudio.getClassId());
            columnDetailListBean.setMp3_http_file(newsAudio.getPath());
            columnDetailListBeanList.add(columnDetailListBean);
        }
        return columnDetailListBeanList;
    }
}
