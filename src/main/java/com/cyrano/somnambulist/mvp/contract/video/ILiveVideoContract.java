/*
 * Contract for a live-video list screen: the presenter loads lists by type and status, and checks
 * the state of a single live entry. The view gets the list, errors, the state result and
 * progress-dialog toggles.
 */
package com.cyrano.somnambulist.mvp.contract.video;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.video.LiveInfoBean;
import com.cyrano.somnambulist.function.bean.video.LiveListBean;

import java.util.List;

/**
 * 直播视频
 */
public interface ILiveVideoContract {
    interface presenter extends IPresenter<View> {
        void getLiveVideoList(int type, String status);

        /**
         * position also appears in liveStateSuccess, which lets the returned LiveInfoBean be
         * matched to the entry that was checked.
         */
        void checkLiveState(String liveId,String webNav,int position);
    }

    interface View extends IBaseView {

        void closeAnimation();

        void getDataError(boolean isRefresh, int nextPageNo, String msg);

        /**
         * type is handed back alongside the list, in line with the type given to getLiveVideoList.
         */
        void updateLiveVideoList(int type, List<LiveListBean> liveList, PageInfo pinfo);

        void  liveStateError( boolean isRefresh, int nextPageNo, String msg);

        void  liveStateSuccess(int position, LiveInfoBean bean);

        void showProgressDialog(boolean isShow);
    }
}
