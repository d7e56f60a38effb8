/*
 * Pairs a news type View with a Presenter bound through IPresenter<View>. Both Presenter requests
 * take no arguments, and the View has two methods that take a NewsClassInfo list and a single
 * error callback that takes isRefresh.
 */
package com.cyrano.somnambulist.mvp.contract.news;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.news.NewsClassInfo;

import java.util.List;

public interface NewsContract {
    interface View extends IBaseView{
        void updateTypes(List<NewsClassInfo> data);

        void refreshTypes(List<NewsClassInfo> list);

        void getNewsTypeError(boolean isRefresh,String message);
    }
    interface Presenter extends IPresenter<View>{
        void getNewsType();
        void getNewsTypeRefresh();
    }

}
