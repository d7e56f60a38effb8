/*
 * Pairs the loading screen's presenter with its view. The presenter fetches app config and the
 * splash ad. The view then either shows the returned ads or calls seekToMainActivityDelay.
 */
package com.cyrano.somnambulist.function.loading.presenter;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.loading.model.OpenAppAdInfo;

import java.util.List;

public interface LoadingContract {

    interface Presenter extends IPresenter<LoadingContract.View> {

        void getAppConfig();

        // 获取开屏广告
        void getAd();

    }

    interface View extends IBaseView {

        void showAd(List<OpenAppAdInfo> adList);

        void seekToMainActivityDelay();
    }

}
