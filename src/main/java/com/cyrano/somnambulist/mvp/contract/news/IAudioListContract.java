/*
 * Pairs an audio list View with a presenter bound through IPresenter<View>. getAudioList takes no
 * arguments, and the View takes the whole HomeAudioBaseBean list with no page index or PageInfo.
 */
package com.cyrano.somnambulist.mvp.contract.news;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.news.HomeAudioBaseBean;

import java.util.List;

public interface IAudioListContract {
    interface View extends IBaseView {
        void updateAudioList(List<HomeAudioBaseBean> data);

        void getDataError(boolean isOnline, String message);

        void closeAnimation();
    }

    ;

    /**
     * Java names are case-sensitive, so this must be referenced as IAudioListContract.presenter,
     * in lowercase.
     */
    interface presenter extends IPresenter<View> {
        void getAudioList();
    }

}
