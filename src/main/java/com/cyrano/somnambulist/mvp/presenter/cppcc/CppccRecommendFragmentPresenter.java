/*
 * Presents the CPPCC recommendation screen by loading a top list of numbers and a paged daily
 * recommendation list, and by sending follow requests for members. Each request runs on an IO
 * thread and delivers its result on the Android main thread, where it is pushed into the view. The
 * view is held through a weak reference, and every callback checks it first, so results that
 * arrive after detach are dropped. After a follow response arrives while the view is still
 * present, an event is posted on the event bus.
 */
package com.cyrano.somnambulist.mvp.presenter.cppcc;

import android.util.Log;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.api.scheduler.IoMainSchedulerForObservable;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.cppcc.CPPCCNumberListResult;
import com.cyrano.somnambulist.function.bean.cppcc.GroupArticleDailyListResult;
import com.cyrano.somnambulist.function.bean.cppcc.OperateResult;
import com.cyrano.somnambulist.mvp.contract.cppcc.CPPCCRecommendFragmentContract;
import com.cyrano.somnambulist.utils.EventBusUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 政协推荐fragment presenter
 */

public class CppccRecommendFragmentPresenter implements CPPCCRecommendFragmentContract.Presenter {

    private WeakReference<CPPCCRecommendFragmentContract.View> mView;

    public CppccRecommendFragmentPresenter(CPPCCRecommendFragmentContract.View view) {
        // Attaching here means the presenter can make requests as soon as it is constructed, with
        // no separate attach call.
        attachView(view);
    }

    /**
     * 获取政协号码列表及每日推荐
     * @param group_id
     * @param pageIndex
     */
    @Override
    public void getAttentionHomeData(String group_id, final int pageIndex) {
        // The number list (page 1, size 10) is fetched only for the first page. The recommendation
        // request below is sent for every page and is not chained to it, so the two responses can
        // arrive in either order and each one closes the animation by itself.
        if (pageIndex == 1) {
            //1.请求政协号码列表
            ApiManager.getCPPCCService().getNumberList(ParamFactory.getCPPCCNumberList(1, 10))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<CPPCCNumberListResult>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseResponse<CPPCCNumberListResult> result) {
                            // If the view has been detached or collected, the response is dropped
                            // and the animation is not touched.
                            if (viewNotNull()) {
                                mView.get().closeAnimation();
                                if (result != null && result.getResult() != null) {
                                    CPPCCNumberListResult response = result.getResult();
                                    // A status code of 100 counts as success and any other code
                                    // shows the error state. A null response or result only closes
                                    // the animation and shows nothing else.
                                    if (response.getStatus_info().getStatus_code() == 100) {
                                        //更新顶部号码列表
                                        List<CPPCCNumberListResult.GroupListBean> groups = response.getGroup_list();
                                        mView.get().updateTopList(groups);
                                    } else {
                                        //获取号码列表出错
                                        mView.get().getDataError();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            //获取号码列表失败
                            if (viewNotNull()) {
                                mView.get().closeAnimation();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

            //2.请求推荐列表返回结果
            ApiManager.getCPPCCService().getGroupArticleDailyList(ParamFactory.getCPPCCRecommendList(pageIndex, 20, "3", "102"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<GroupArticleDailyListResult>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<GroupArticleDailyListResult> response) {
                            // The animation is closed before the payload is checked, so an empty
                            // or null response still stops the loading indicator.
                            if (viewNotNull()) {
                                mView.get().closeAnimation();
                            }

                            if (response != null && response.getResult() != null) {
                                if (viewNotNull()) {
                                    GroupArticleDailyListResult result = response.getResult();
                                    // Unlike the number list, a non-100 status here is ignored and
                                    // the view is not told about it.
                                    if (result.getStatus_info().getStatus_code() == 100) {
                                        List<GroupArticleDailyListResult.GroupListBean> dailyLists =  result.getGroupList();
                                        PageInfo pageInfo = result.getPage_info();
                                        // The final pageIndex captured from the call is passed on,
                                        // so the view gets the page number that was requested and
                                        // not a later value.
                                        mView.get().updateDailyList(pageIndex, dailyLists, pageInfo);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (viewNotNull()) {
                                mView.get().closeAnimation();
                            }
                            // String.valueOf turns a null message into the text "null", so logging
                            // cannot throw.
                            Log.d("CPPCCRecommend", String.valueOf(e.getMessage()));

                        }

                        @Override
                        public void onComplete() {
                            Log.d("CPPCCRecommend", "onComplete");

                        }
                    });

    }

    @Override
    public void attachView(CPPCCRecommendFragmentContract.View view) {
        // The weak reference keeps the presenter from holding the view in memory once the view is
        // gone.
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            // Clearing leaves mView non-null but makes get() return null, which is why viewNotNull
            // checks both.
            mView.clear();
        }
    }

    private boolean viewNotNull() {
        if(mView != null && mView.get() != null){
            return true;
        }
        return false;
    }

    /**
     * Sends a follow request for the member with type "2", then updates the row at position in
     * either the top list or the main list, depending on isTop.
     */
    public void doMemberFollowOperate(final boolean isTop, final int position, String memberId, String followId, String extra) {
        //成员关注操作
        ApiManager.getCPPCCService().follow(ParamFactory.getMemberFollowOperate(memberId, followId, "2"))
                .compose(new IoMainSchedulerForObservable<BaseResponse<OperateResult>>())
                .subscribe(new AdoreObserver<BaseResponse<OperateResult>>() {
                    @Override
                    public void onNext(BaseResponse<OperateResult> response) {
                        super.onNext(response);
                        if (viewNotNull()) {
                            // With code 100 the row changes only when operate_status is 1. With
                            // code 128 the row changes no matter what the operate status is. For
                            // example, code 100 with operate_status 0 changes nothing. Event 29 is
                            // posted for any response that arrives while the view is present,
                            // whatever its code.
                            if (response.getResult().getStatus_info().getStatus_code() == 100) {
                                //更新ui状态
                                if (response.getResult().getOperate_status() == 1) {
                                    if (isTop) {
                                        mView.get().updateMemberTopFollowStatus(position);
                                    } else {
                                        mView.get().updateMemberFollowStatus(position);
                                    }
                                }
                            } else if (response.getResult().getStatus_info().getStatus_code() == 128){
                                if (isTop) {
                                    mView.get().updateMemberTopFollowStatus(position);
                                } else {
                                    mView.get().updateMemberFollowStatus(position);
                                }
                            }

                            //通知关注状态变化
                            EventBusUtils.sendEvent(new Event<>(29));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
