/*
 * Pairs an audio detail View with a Presenter bound through IPresenter<View>. Apart from loading,
 * commenting, collection and saving history, the Presenter has two methods taking an int page, one
 * of which returns a boolean, and a getter that returns a StringBuilder.
 */
package com.cyrano.somnambulist.mvp.contract.news;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.news.AudioArticleDetailInfoBean;

public interface NewsAudioDetailContract {
    interface View extends IBaseView{

        void updateView(AudioArticleDetailInfoBean data);

        void showMessage(String message);

        void commentResult(boolean result,boolean isLogin,String message);

        void collectResult(boolean result,boolean isLogin,String message,String isCollect);

    }


    interface Presenter extends IPresenter<View>{
        void getAudioInfo(String id,String channelId,String typeId);

        boolean loadedPage(int page);

        void loadPage(int page);

        StringBuilder getLoadedPage();

        /**
         * Eight Strings in a row, so swapped arguments still compile. Here type comes after
         * comment, unlike the article contracts, where the article type follows the id.
         */
        void doUserComment(String audioId,String comment,String type,String title,String parentId,String channelId,String typeId,String account);

        void doNewsArticleCollection(String audioId,String type,String channelId,String typeId);

        void saveHistoryRecord(AudioArticleDetailInfoBean data);
    }
}
