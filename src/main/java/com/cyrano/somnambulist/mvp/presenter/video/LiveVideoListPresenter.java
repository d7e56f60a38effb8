/*
 * Loads paged lists of live videos for a category and, when an item is chosen, asks the server for
 * that live stream's current state. Both requests carry the fixed value "18". lastCheckPosition is
 * shared between the two flows: each checkLiveState records its position, and only the reply for
 * the most recent position reaches the view. Reloading the list resets it to -1, so any state
 * check still in flight is discarded. Empty ids are turned into error reports before any request
 * goes out.
 */
package com.cyrano.somnambulist.mvp.presenter.video;

import android.text.TextUtils;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.video.LiveInfoBean;
import com.cyrano.somnambulist.function.bean.video.LiveListBean;
import com.cyrano.somnambulist.function.bean.video.LiveStateCheckResultBean;
import com.cyrano.somnambulist.function.bean.video.LiveVideoListResultBean;
import com.cyrano.somnambulist.mvp.contract.video.ILiveVideoContract;

import java.lang.ref.WeakReference;
import java.util.List;

public class LiveVideoListPresenter implements ILiveVideoContract.presenter {
    private WeakReference<ILiveVideoContract.View> mView;
    /**
     * Each list request asks for 15 items per page.
     */
    private int pageLimit = 15;
    /**
     * Position of the most recent checkLiveState call; -1 means no check is current.
     */
    private int lastCheckPosition = -1;
    @Override
    public void attachView(ILiveVideoContract.View mView) {
        this.mView = new WeakReference<>(mView);
    }

    @Override
    public void detachView() {
        // The null guard makes detaching before attaching a no-op.
        if (mView != null)
            mView.clear();
    }

    @Override
    public void getLiveVideoList(int page, String category_id) {
        // Reset first so that a state reply for a position in the old list fails the match in
        // onNext/onError and is ignored.
        lastCheckPosition = -1;
        mView.get().showProgressDialog(false);
        // With no category id, no request is sent; the view gets a non-network error for this
        // page.
        if(TextUtils.isEmpty(category_id)){
            if(viewNotNull())
                mView.get().getDataError(false, page, "分类id不能为空");
            return;
        }
        ApiManager.getNewsService().getLiveVideoList(ParamFactory.getLiveVideoListParams("18", category_id, page, pageLimit))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<BaseResponse<LiveVideoListResultBean>>() {
                    @Override
                    public void onNext(BaseResponse<LiveVideoListResultBean> response) {
                        // The base AdoreSubscriber handling runs before the view is updated.
                        super.onNext(response);
                        if (viewNotNull()) {
                            mView.get().closeAnimation();
                            StatusInfo status_info = response.getResult().getStatus_info();
                            // Code 100 gives the list and its page info to the view for this page.
                            if (100 == status_info.getStatus_code()) {
                                List<LiveListBean> live_list = response.getResult().getLive_list();
                                PageInfo page_info = response.getResult().getPage_info();
                                mView.get().updateLiveVideoList(page, live_list, page_info);
                            } else if(127 == status_info.getStatus_code()){
                                PageInfo pageInfo = new PageInfo();
                                pageInfo.setTotal_page_num(1);
                                mView.get().updateLiveVideoList(page, null, pageInfo);
                            }else {
                                // Any other code becomes a non-network error with the server's
                                // message.
                                mView.get().getDataError(false, page, status_info.getStatus_message());
                            }

                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (viewNotNull()) {
                            mView.get().closeAnimation();
                            // A request failure closes the animation and reports true as the
                            // network flag, along with the page.
                            mView.get().getDataError(true, page, e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void checkLiveState(String liveId, String streamId,final int position) {
        //记录最后一次请求播放的position
        lastCheckPosition = position;
        // The animation is closed before the ids are validated, so it stops even when no request
        // is made.
        mView.get().closeAnimation();
        // If either id is empty, the error goes out without a request and no progress dialog is
        // shown.
        if (TextUtils.isEmpty(liveId) || TextUtils.isEmpty(streamId)) {
            mView.get().liveStateError(false, position, "信息不完整，请刷新列表重试");
            return;
        }
        // The dialog stays up until a reply for this same position arrives; replies for older
        // positions do not close it.
        mView.get().showProgressDialog(true);
        ApiManager.getNewsService().getLiveVideoNewStates(ParamFactory.getLiveVideoStateParams("18", liveId, streamId))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<LiveStateCheckResultBean>() {
                    @Override
                    public void onNext(LiveStateCheckResultBean bean) {
                        super.onNext(bean);
                        // Drops stale replies: if position 3 and then position 5 are tapped,
                        // lastCheckPosition is 5, so the reply for 3 fails the match and only the
                        // reply for 5 updates the view.
                        if (viewNotNull()&&(lastCheckPosition==position)) {
                            mView.get().showProgressDialog(false);
                            StatusInfo statusInfo = bean.getResult().getStatus_info();
                            // Only code 100 yields the live info; any other code is a non-network
                            // state error with the server's message.
                            if(100 == statusInfo.getStatus_code()){
                                LiveInfoBean liveInfo = bean.getResult().getLiveInfo();
                                mView.get().liveStateSuccess(position, liveInfo);
                            }else{
                                mView.get().liveStateError(false, position, statusInfo.getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Request failures go through the same staleness check, so an error for an
                        // older tap is not shown either.
                        if (viewNotNull()&&(lastCheckPosition==position)) {
                            mView.get().showProgressDialog(false);
                            mView.get().liveStateError(true, position, e.getMessage());
                        }

                    }
                });


    }

    /**
     * True only while a view is attached and still reachable.
     */
    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }
}
