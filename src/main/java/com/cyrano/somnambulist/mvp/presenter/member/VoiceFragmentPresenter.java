/*
 * Loads one page of articles for a member category and passes the list and paging info to the
 * view, reporting getDataError on any other status or on failure. It also sends a follow operation
 * for a member and, when the server's result allows, tells the view to update the follow status at
 * a given list position. The view is held in a WeakReference and checked through viewNotNull
 * before every use, so detachView quietly drops late responses.
 */
package com.cyrano.somnambulist.mvp.presenter.member;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.member.ClassListEntity;
import com.cyrano.somnambulist.function.bean.member.MemberClassArticleResponse;
import com.cyrano.somnambulist.function.bean.member.MemberFollowResponse;
import com.cyrano.somnambulist.mvp.contract.member.VoiceFragmentContract;

import java.lang.ref.WeakReference;
import java.util.List;

public class VoiceFragmentPresenter implements VoiceFragmentContract.Presenter {
    /**
     * Weak so the presenter never keeps the view alive; cleared by detachView.
     */
    private WeakReference<VoiceFragmentContract.View> mView;

    public VoiceFragmentPresenter(VoiceFragmentContract.View view) {
        attachView(view);
    }

    @Override
    public void attachView(VoiceFragmentContract.View view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView.clear();
        }
    }

    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }

    @Override
    public void getVoiceHomeData(String class_id, final int page) {
        ApiManager.getMemberService().getMemberClassArticleList(ParamFactory.getMemberClassArticleParam(class_id, page))
                .compose(new IoMainScheduler<MemberClassArticleResponse>())
                .subscribe(new AdoreSubscriber<MemberClassArticleResponse>() {

                    @Override
                    public void onNext(MemberClassArticleResponse response) {
                        super.onNext(response);
                        if (viewNotNull()) {
                            if (response.result.status_info.getStatus_code() == 100) {
                                List<ClassListEntity> class_list = response.result.class_list;
                                PageInfo page_info = response.result.page_info;
                                mView.get().closeAnimation();
                                mView.get().updateList(page, class_list, page_info);
                            } else {
                                // Unlike the other article loads, a non-100 status here both
                                // closes the animation and calls getDataError.
                                mView.get().closeAnimation();
                                mView.get().getDataError();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (viewNotNull()) {
                            mView.get().closeAnimation();
                            // A request error takes the same two view calls as a non-100 status,
                            // so the view cannot tell them apart.
                            mView.get().getDataError();
                        }
                    }
                });
    }

    /**
     * position is final and is only echoed to the view; member_id, member_type and operate_type go
     * into the request parameters.
     */
    public void doMemberFollowOperate(final int position,String member_id,String member_type,String operate_type) {
        ApiManager.getMemberService().getMemberFollowOperate(ParamFactory.getMemberFollowOperate(member_id,member_type,operate_type))
                .compose(new IoMainScheduler<MemberFollowResponse>())
                .subscribe(new AdoreSubscriber<MemberFollowResponse>() {

                    @Override
                    public void onNext(MemberFollowResponse response) {
                        super.onNext(response);
                        if (viewNotNull()) {
                            if (response.result.status_info.getStatus_code() == 100) {
                                // Under status code 100 the row updates only when operate_status
                                // is 1, and any other value leaves the view untouched.
                                if (response.result.operate_status ==1){
                                    mView.get().updateMemberFollowStatus(position);
                                }

                            }else if (response.result.status_info.getStatus_code() ==128){
                                mView.get().updateMemberFollowStatus(position);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reach only the base subscriber, so the view gets no notice and
                        // the row keeps its old follow state.
                        super.onError(e);
                    }
                });
    }
}
