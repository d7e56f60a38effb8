/*
 * A response wrapper built on BaseResult carrying one AudioArticleDetailInfoBean under
 * article_info; the getter returns that same instance, which stays null until set.
 */
package com.cyrano.somnambulist.function.bean.news;

import com.meituan.robust.ChangeQuickRedirect;
import com.cyrano.somnambulist.function.bean.BaseResult;

public class AudioDetailInfoResultBean extends BaseResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AudioArticleDetailInfoBean article_info;

    public AudioArticleDetailInfoBean getArticle_info() {
        return article_info;
    }

    public void setArticle_info(AudioArticleDetailInfoBean article_info) {
        this.article_info = article_info;
    }

}
