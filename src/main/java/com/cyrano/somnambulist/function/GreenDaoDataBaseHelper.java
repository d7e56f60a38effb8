/*
 * Keeps a local viewing history of articles in one greenDAO table of GMInfoBean rows. Each typed
 * save overload copies a detail object from one content source into a fresh GMInfoBean, stamps it
 * with the current time and the given resource type, and hands it to load. load finds stored rows
 * for the same article and class, merges the new values into the newest one, deletes the others,
 * and returns the row to write. The DAO's save then inserts or updates that row. Rows are removed
 * in bulk by matching titles.
 */
package com.cyrano.somnambulist.function;

import android.util.Log;

import com.cyrano.somnambulist.function.bean.GMInfoBean;
import com.cyrano.somnambulist.function.bean.cppcc.ArticleReadDetailsResult;
import com.cyrano.somnambulist.function.bean.news.AudioArticleDetailInfoBean;
import com.cyrano.somnambulist.function.bean.news.NewsArticleDetailContentResultBean;
import com.cyrano.somnambulist.function.bean.news.VideoArticleDetailBean;
import com.cyrano.somnambulist.greendao.DaoSession;
import com.cyrano.somnambulist.greendao.GMInfoBeanDao;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Holds no row data itself: the session and DAO are static and shared, and only the date format
 * belongs to the instance.
 */
public class GreenDaoDataBaseHelper implements GreenDataBaseHelperInterface {
    /**
     * volatile so that a thread which skips the lock in getInstance never sees a partly
     * constructed helper.
     */
    private static volatile GreenDaoDataBaseHelper instance;
    /**
     * Initialised when this class is first loaded, so any use of the helper opens or creates the
     * database through GreenDaoManager.
     */
    private static final DaoSession mDaoSession = GreenDaoManager.getInstance();
    /**
     * Public, so other code can read or write the history table directly, without the merge and
     * de-duplication that load applies.
     */
    public static final GMInfoBeanDao mGMInfoDao = mDaoSession.getGMInfoBeanDao();
    /**
     * Every field is fixed width and ordered from year down to second, so sorting View_time
     * strings as text also sorts them by time, which load's orderDesc relies on.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static GreenDaoDataBaseHelper getInstance() {
        // Checked once without the lock so that calls after the first avoid synchronising.
        if (instance == null) {
            synchronized (GreenDaoDataBaseHelper.class) {
                // Checked again under the lock because two threads can both pass the first check
                // before either creates the helper.
                if (instance == null) {
                    instance = new GreenDaoDataBaseHelper();
                }
            }
        }
        return instance;
    }

    @Override
    public void save(NewsArticleDetailContentResultBean.ArticleInfoBean info, String resource_type) {
        // A null detail object is ignored and nothing is written.
        if (info != null) {
            GMInfoBean infoBean = new GMInfoBean();
            infoBean.setArticle_id(info.getArticle_id());
            infoBean.setArticle_attr(info.getArticle_attr());
            infoBean.setArticle_type(info.getArticle_type());
            infoBean.setAuthor(info.getAuthor());
            infoBean.setClass_id(info.getClass_id());
            infoBean.setCom_id(info.getCom_id());
            infoBean.setCom_name(info.getCom_name());
            infoBean.setComment_count(info.getComment_count());
            infoBean.setContent(info.getContent());
            infoBean.setCreate_time(info.getCreate_time());
            infoBean.setFile_length(info.getFile_length());
            infoBean.setGroup_id(info.getGroup_id());
            infoBean.setGroup_name(info.getGroup_name());
            infoBean.setHas_audio(info.getHas_audio());
            infoBean.setIntrotitle(info.getIntrotitle());
            infoBean.setIs_allowcomment(info.getIs_allowcomment());
            infoBean.setIs_collect(info.getIs_collect());
            infoBean.setIs_comment(info.getIs_comment());
            infoBean.setIs_follow_com(info.getIs_follow_com());
            infoBean.setIs_follow_group(info.getIs_follow_group());
            infoBean.setIs_read(info.getIs_read());
            infoBean.setIs_support(info.getIs_support());
            infoBean.setModule_id(info.getModule_id());
            infoBean.setMp3_http_file(info.getMp3_http_file());
            infoBean.setPublish_time(info.getPublish_time());
            infoBean.setShare_content(info.getShare_content());
            infoBean.setShare_image(info.getShare_image());
            infoBean.setShare_title(info.getShare_title());
            infoBean.setShare_url(info.getShare_url());
            infoBean.setSource_from(info.getSource_from());
            infoBean.setSummary(info.getSummary());
            infoBean.setSupport_count(info.getSupport_count());
            infoBean.setTitle(info.getTitle());
            infoBean.setVice_title(info.getVice_title());
            infoBean.setVideo_cover(info.getVideo_cover());
            infoBean.setVideo_path(info.getVideo_path());
            infoBean.setView_count(info.getView_count());
            // The view time is the current moment in dateFormat's pattern; on a merge,
            // saveUpdatedData stamps the stored row again the same way.
            infoBean.setView_time(dateFormat.format(new Date().getTime()));
            // When a stored row matches, this value is dropped, because saveUpdatedData copies no
            // resource type onto the stored row.
            infoBean.setResource_type(resource_type);
            // This source fills every field that saveUpdatedData copies, so a matching stored row
            // is fully refreshed from it.
            if (infoBean != null)
                mGMInfoDao.save(load(infoBean));
        }
    }

    @Override
    public void save(ArticleReadDetailsResult.ArticleInfoBean info, String resource_type) {
        if (info != null) {
            GMInfoBean infoBean = new GMInfoBean();
            infoBean.setArticle_id(info.getArticle_id());
            infoBean.setArticle_attr(info.getArticle_attr());
            infoBean.setArticle_type(info.getArticle_type());
            infoBean.setAuthor(info.getAuthor());
            infoBean.setClass_id(info.getClass_id());
            infoBean.setCom_id(info.getCom_id());
            // Appending an empty string stores a null name as the text "null" and any other value
            // as its string form; group_name below is treated the same way.
            infoBean.setCom_name(info.getCom_name() + "");
            infoBean.setComment_count(info.getComment_count());
            infoBean.setContent(info.getContent());
            infoBean.setCreate_time(info.getCreate_time());
            infoBean.setGroup_id(info.getGroup_id());
            infoBean.setGroup_name(info.getGroup_name() + "");
            infoBean.setHas_audio(info.getHas_audio());
            infoBean.setIntrotitle(info.getIntrotitle());
            infoBean.setIs_allowcomment(info.getIs_allowcomment());
            infoBean.setIs_collect(info.getIs_collect());
            infoBean.setIs_comment(info.getIs_comment());
            infoBean.setIs_follow_com(info.getIs_follow_com());
            infoBean.setIs_follow_group(info.getIs_follow_group());
            infoBean.setIs_read(info.getIs_read());
            infoBean.setIs_support(info.getIs_support());
            infoBean.setModule_id(info.getModule_id());
            infoBean.setMp3_http_file(info.getMp3_http_file());
            infoBean.setPublish_time(info.getPublish_time());
            infoBean.setShare_content(info.getShare_content());
            infoBean.setShare_image(info.getShare_image());
            infoBean.setShare_title(info.getShare_title());
            infoBean.setShare_url(info.getShare_url());
            infoBean.setSource_from(info.getSource_from());
            infoBean.setSummary(info.getSummary());
            infoBean.setSupport_count(info.getSupport_count());
            infoBean.setTitle(info.getTitle());
            infoBean.setVice_title(info.getVice_title());
            infoBean.setVideo_cover(info.getVideo_cover());
            infoBean.setView_count(info.getView_count());
            infoBean.setView_time(dateFormat.format(new Date().getTime()));
            infoBean.setResource_type(resource_type);
            // file_length and video_path are not filled here, so a merge overwrites the stored
            // row's values with whatever a fresh GMInfoBean holds for them.
            if (infoBean != null)
                mGMInfoDao.save(load(infoBean));
        }
    }

    @Override
    public void save(VideoArticleDetailBean.VideoInfoBean info, String resource_type) {
        if (info != null) {
            GMInfoBean infoBean = new GMInfoBean();
            infoBean.setArticle_id(info.getArticle_id());
            infoBean.setArticle_attr(info.getArticle_attr());
            infoBean.setArticle_type(info.getArticle_type());
            infoBean.setAuthor(info.getAuthor());
            infoBean.setClass_id(info.getClass_id());
            infoBean.setCom_id(info.getCom_id());
            infoBean.setComment_count(info.getComment_count());
            // Appending an empty string turns content and, on the next line, create_time into
            // text, with a null becoming "null".
            infoBean.setContent(info.getContent() + "");
            infoBean.setCreate_time(info.getCreate_time() + "");
            infoBean.setFile_length(info.getFile_length());
            infoBean.setGroup_id(info.getGroup_id());
            infoBean.setHas_audio(info.getHas_audio());
            infoBean.setIntrotitle(info.getIntrotitle());
            infoBean.setIs_allowcomment(info.getIs_allowcomment());
            infoBean.setIs_collect(info.getIs_collect());
            infoBean.setIs_comment(info.getIs_comment());
            infoBean.setIs_read(info.getIs_read());
            infoBean.setIs_support(info.getIs_support());
            infoBean.setModule_id(info.getModule_id());
            infoBean.setPublish_time(info.getPublish_time());
            infoBean.setShare_content(info.getShare_content());
            infoBean.setShare_image(info.getShare_image());
            infoBean.setShare_title(info.getShare_title());
            infoBean.setShare_url(info.getShare_url());
            infoBean.setSource_from(info.getSource_from());
            infoBean.setSummary(info.getSummary());
            infoBean.setSupport_count(info.getSupport_count());
            infoBean.setTitle(info.getTitle());
            infoBean.setVice_title(info.getVice_title());
            infoBean.setVideo_cover(info.getVideo_cover());
            infoBean.setVideo_path(info.getVideo_path());
            infoBean.setView_count(info.getView_count());
            infoBean.setView_time(dateFormat.format(new Date().getTime()));
            infoBean.setResource_type(resource_type);
            // com_name, group_name, both follow flags and mp3_http_file are not filled here;
            // merging copies the fresh bean's values for them over the stored row.
            if (infoBean != null)
                mGMInfoDao.save(load(infoBean));
        }
    }

    @Override
    public void save(AudioArticleDetailInfoBean info, String resource_type) {
        if (info != null) {
            GMInfoBean infoBean = new GMInfoBean();
            infoBean.setArticle_id(info.getArticle_id());
            infoBean.setArticle_attr(info.getArticle_attr());
            infoBean.setArticle_type(info.getArticle_type());
            infoBean.setAuthor(info.getAuthor());
            infoBean.setClass_id(info.getClass_id());
            infoBean.setCom_id(info.getCom_id());
            infoBean.setComment_count(info.getComment_count());
            infoBean.setContent(info.getContent());
            infoBean.setCreate_time(info.getCreate_time());
            infoBean.setFile_length(info.getFile_length());
            infoBean.setGroup_id(info.getGroup_id());
            infoBean.setHas_audio(info.getHas_audio());
            infoBean.setIntrotitle(info.getIntrotitle());
            infoBean.setIs_allowcomment(info.getIs_allowcomment());
            infoBean.setIs_collect(info.getIs_collect());
            infoBean.setIs_comment(info.getIs_comment());
            infoBean.setIs_read(info.getIs_read());
            infoBean.setIs_support(info.getIs_support());
            infoBean.setModule_id(info.getModule_id());
            infoBean.setMp3_http_file(info.getMp3_http_file());
            infoBean.setPublish_time(info.getPublish_time());
            infoBean.setShare_content(info.getShare_content());
            infoBean.setShare_image(info.getShare_image());
            infoBean.setShare_title(info.getShare_title());
            infoBean.setShare_url(info.getShare_url());
            infoBean.setSource_from(info.getSource_from());
            infoBean.setSummary(info.getSummary());
            infoBean.setSupport_count(info.getSupport_count());
            infoBean.setTitle(info.getTitle());
            infoBean.setVice_title(info.getVice_title());
            infoBean.setView_count(info.getView_count());
            infoBean.setView_time(dateFormat.format(new Date().getTime()));
            infoBean.setResource_type(resource_type);
            // com_name, group_name, both follow flags, video_cover and video_path are not filled
            // here; merging copies the fresh bean's values for them over the stored row.
            if (infoBean != null)
                mGMInfoDao.save(load(infoBean));
        }
    }

    /**
     * Unlike the typed overloads, this keeps the view time and resource type that info already
     * carries when no stored row matches it.
     */
    @Override
    public void save(GMInfoBean info) {
        // load deletes older duplicates and rewrites the newest match in memory. Its result is
        // what gets saved: the stored row, updated by its key, or info itself when nothing
        // matches.
        if (info != null) {
            mGMInfoDao.save(load(info));
        }
    }

    @Override
    public void removeRecord(GMInfoBean info) {

    }

    /**
     * bean must be non-null, since its article id is read unguarded. Duplicate rows are deleted
     * here at once, while the merge into the newest row stays in memory until the caller saves the
     * returned bean.
     */
    @Override
    public GMInfoBean load(GMInfoBean bean) {
        // A row matches only when both article_id and class_id equal the bean's; the newest view
        // time comes first.
        List<GMInfoBean> history = mGMInfoDao.queryBuilder()
                .where(GMInfoBeanDao.Properties.Article_id.eq(bean.getArticle_id()), GMInfoBeanDao.Properties.Class_id.eq(bean.getClass_id()))
                .orderDesc(GMInfoBeanDao.Properties.View_time)
                .list();
        if (history != null && history.size() > 0) {
            // The newest stored row is the merge target, so the returned entity keeps that row's
            // key.
            GMInfoBean saveUpdataData = saveUpdatedData(history.get(0), bean);
            // 只保留最新一条，删除其余重复记录
            if (1 != history.size()) {
                // For example, three matches give indices 0, 1 and 2: index 0 is merged and
                // returned, and rows 1 and 2 are deleted, leaving one row for the pair.
                for (int i = 1; i < history.size(); i++) {
                    if (history.get(i) != null) {
                        mGMInfoDao.delete(history.get(i));
                    }
                }
            }
            return saveUpdataData;
        } else {
            // No stored row matches, so bean is returned as it came; if it has no key, the DAO's
            // save inserts it as a new row.
            return bean;
        }
    }

    /**
     * Every content field of now overwrites local, nulls included. The row key and resource_type
     * are not copied, so local keeps its stored identity and original resource type.
     */
    @Override
    public GMInfoBean saveUpdatedData(GMInfoBean local, GMInfoBean now) {
        // If either argument is null, nothing is copied and local comes back unchanged, possibly
        // null.
        if (local == null || now == null) {
            return local;
        }

        local.setArticle_id(now.getArticle_id());
        local.setArticle_attr(now.getArticle_attr());
        local.setArticle_type(now.getArticle_type());
        local.setAuthor(now.getAuthor());
        local.setClass_id(now.getClass_id());
        local.setCom_id(now.getCom_id());
        local.setCom_name(now.getCom_name());
        local.setComment_count(now.getComment_count());
        local.setContent(now.getContent());
        local.setCreate_time(now.getCreate_time());
        local.setFile_length(now.getFile_length());
        local.setGroup_id(now.getGroup_id());
        local.setGroup_name(now.getGroup_name());
        local.setHas_audio(now.getHas_audio());
        local.setIntrotitle(now.getIntrotitle());
        local.setIs_allowcomment(now.getIs_allowcomment());
        local.setIs_collect(now.getIs_collect());
        local.setIs_comment(now.getIs_comment());
        local.setIs_follow_com(now.getIs_follow_com());
        local.setIs_follow_group(now.getIs_follow_group());
        local.setIs_read(now.getIs_read());
        local.setIs_support(now.getIs_support());
        local.setModule_id(now.getModule_id());
        local.setMp3_http_file(now.getMp3_http_file());
        local.setPublish_time(now.getPublish_time());
        local.setShare_content(now.getShare_content());
        local.setShare_image(now.getShare_image());
        local.setShare_title(now.getShare_title());
        local.setShare_url(now.getShare_url());
        local.setSource_from(now.getSource_from());
        local.setSummary(now.getSummary());
        local.setSupport_count(now.getSupport_count());
        local.setTitle(now.getTitle());
        local.setVice_title(now.getVice_title());
        local.setVideo_cover(now.getVideo_cover());
        local.setVideo_path(now.getVideo_path());
        local.setView_count(now.getView_count());

        // The view time is the current moment, not the one now carries, which moves the merged row
        // to the top of the next load's ordering.
        local.setView_time(dateFormat.format(new Date().getTime()));
        return local;
    }

    /**
     * list must be non-null, since its size is read outside the try; each entry is handled on its
     * own, so one failure does not stop the rest.
     */
    @Override
    public void removeRecord(List<GMInfoBean> list) {
        for (int i = 0; i < list.size(); i++) {
            try {
                // Rows are matched by title alone; unique() throws when more than one row has that
                // title, and the catch below logs that before moving on.
                GMInfoBean build = mGMInfoDao.queryBuilder()
                        .where(GMInfoBeanDao.Properties.Title.eq(list.get(i).getTitle())).build().unique();
                if (build != null) {
                    // Deletion goes by the found row's key, so only that one row is removed.
                    mGMInfoDao.deleteByKey(build.getId());
                } else {
                    // An entry with no stored row of that title is logged and skipped.
                    Log.e("hjp","没有找到："+list.get(i).getTitle());
                }
            } catch (Exception e) {
                // A null entry also lands here, through its getTitle call.
                Log.e("hjp", String.valueOf(e.getMessage()), e);
            }
        }

    }
}
