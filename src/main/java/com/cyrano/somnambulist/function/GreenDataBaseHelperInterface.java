/*
 * Declares the history store's operations: one save per content-source detail type, a save for a
 * ready GMInfoBean, the load and merge steps those saves build on, and removal by single row or by
 * list.
 */
package com.cyrano.somnambulist.function;

import com.cyrano.somnambulist.function.bean.GMInfoBean;
import com.cyrano.somnambulist.function.bean.cppcc.ArticleReadDetailsResult;
import com.cyrano.somnambulist.function.bean.news.AudioArticleDetailInfoBean;
import com.cyrano.somnambulist.function.bean.news.NewsArticleDetailContentResultBean;
import com.cyrano.somnambulist.function.bean.news.VideoArticleDetailBean;

import java.util.List;

public interface GreenDataBaseHelperInterface {
    void save(NewsArticleDetailContentResultBean.ArticleInfoBean info,String resource_type);

    void save(ArticleReadDetailsResult.ArticleInfoBean info,String resource_type);

    void save(VideoArticleDetailBean.VideoInfoBean info,String resource_type);

    void save(AudioArticleDetailInfoBean info,String resource_type);

    void save(GMInfoBean info);

    void removeRecord(GMInfoBean info);

    /**
     * In GreenDaoDataBaseHelper this also deletes older duplicate rows, not only reads them.
     */
    GMInfoBean load(GMInfoBean info);

    GMInfoBean saveUpdatedData(GMInfoBean local,GMInfoBean now);

    void removeRecord(List<GMInfoBean> list);

}
