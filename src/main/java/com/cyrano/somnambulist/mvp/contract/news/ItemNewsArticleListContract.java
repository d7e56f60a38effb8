/*
 * Pairs an article list View with a Presenter bound through IPresenter<View>. getDataByType takes
 * a channel id, a type id and a page index, and updateList takes that page's NewsItemBean list
 * with its PageInfo.
 */
package com.cyrano.somnambulist.mvp.contract.news;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.news.NewsItemBean;

import java.util.List;

public interface ItemNewsArticleListContract {
    interface View extends IBaseView{

        void updateList(int pageIndex,List<NewsItemBean> data,PageInfo pageInfo);

        void getDataError(boolean isRefresh,int pageIndex,String message);

        void closeAnimation();


    }
    interface Presenter extends IPresenter<View>{
        void getDataByType(String channelId,String typeId,int pageIndex);
    }

}
