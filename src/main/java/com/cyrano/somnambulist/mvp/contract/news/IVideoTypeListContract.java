/*
 * Pairs a video type View with a Presenter bound through IPresenter<View>. getVideoTypeList takes
 * a channel id, and the View takes the whole NewsClassInfo list with no page index, or an error
 * flagged by isOnline.
 */
package com.cyrano.somnambulist.mvp.contract.news;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.news.NewsClassInfo;

import java.util.List;

public interface IVideoTypeListContract {
    interface View extends IBaseView{

        void updateVideoTypeList(List<NewsClassInfo> data);
        void getTypeError(boolean isOnline,String message);;
    }

    interface Presenter extends IPresenter<View>{
        void getVideoTypeList(String channelId);
    }
}
