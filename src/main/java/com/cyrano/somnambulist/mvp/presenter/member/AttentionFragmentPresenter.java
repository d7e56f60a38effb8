/*
 * Loads a paged list of followed classes plus a recommendation strip for a view, and sends follow
 * or unfollow requests for members in either list. Both requests go through ApiManager's member
 * service with ParamFactory parameters, are composed with IoMainScheduler and report back through
 * AdoreSubscriber callbacks. The view is held only by a WeakReference that the constructor sets.
 * Every callback first checks viewNotNull and drops the result when the view has been collected or
 * detachView has cleared it.
 */
package com.cyrano.somnambulist.mvp.presenter.member;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.member.ClassListEntity;
import com.cyrano.somnambulist.function.bean.member.MemberClassArticleResponse;
import com.cyrano.somnambulist.function.bean.member.MemberClassArticleResponse.ResultEntity.ReCommendListEntity;
import com.cyrano.somnambulist.function.bean.member.MemberFollowResponse;
import com.cyrano.somnambulist.mvp.contract.member.AttentionFragmentContract;
import com.cyrano.somnambulist.utils.EventBusUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class AttentionFragmentPresenter implements AttentionFragmentContract.Presenter {
    /**
     * Held weakly so a pending request does not keep the view alive; attachView replaces it and
     * detachView clears it.
     */
    private WeakReference<AttentionFragmentContract.View> mView;

    public AttentionFragmentPresenter(AttentionFragmentContract.View view) {
        attachView(view);
    }

    @Override
    public void getAttentionHomeData(String cprouent, int pageindex) {
        ApiManager.getMemberService().getMemberClassArticleList(ParamFactory.getMemberClassArticleParam(cprouent, pageindex))
                .compose(new IoMainScheduler<MemberClassArticleResponse>())
                .subscribe(new AdoreSubscriber<MemberClassArticleResponse>() {
                    @Override
                    public void onNext(MemberClassArticleResponse response) {
                        super.onNext(response);
                        // Checked before any use of mView.get(), since the view may have been
                        // collected or cleared while the request was running.
                        if (!viewNotNull()) {
                            return;
                        }
                        // Only status code 100 fills the lists, with the main list updated before
                        // the top list from the same response.
                        if (response.result.status_info.getStatus_code() == 100) {
                            List<ClassListEntity> attentionsList = response.result.class_list;
                            List<ReCommendListEntity> staticList = response.result.recommend_list;
                            PageInfo pageinfo = response.result.page_info;
                            mView.get().closeAnimation();
                            mView.get().updateList(pageindex, attentionsList, pageinfo);
                            mView.get().updateTopList(staticList);
                        } else {
                            mView.get().getDataError();
                            mView.get().closeAnimation();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (!viewNotNull()) {
                            return;
                        }
                        // A failure delivered to onError ends the same way as a bad status code:
                        // the animation is closed and getDataError is called.
                        mView.get().closeAnimation();
                        mView.get().getDataError();
                    }
                });
    }

    @Override
    public void attachView(AttentionFragmentContract.View view) {
        // Replaces any earlier reference; the constructor calls this, so the presenter is attached
        // from creation.
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            // After clearing, viewNotNull returns false and every pending callback returns early.
            mView.clear();
        }
    }

    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }

    /**
     * isTopItem picks the list the position belongs to: true updates the recommendation strip
     * through updateMemberTopFollowStatus, and false updates the main list through
     * updateMemberFollowStatus. memberId, userid and followstatus go to ParamFactory unchanged.
     */
    public void doMemberFollowOperate(final boolean isTopItem, final int poistion, String memberId, String userid, String followstatus) {
        ApiManager.getMemberService().getMemberFollowOperate(ParamFactory.getMemberFollowOperate(memberId, userid, followstatus))
                .compose(new IoMainScheduler<MemberFollowResponse>())
                .subscribe(new AdoreSubscriber<MemberFollowResponse>() {
                    @Override
                    public void onNext(MemberFollowResponse Resp) {
                        super.onNext(Resp);
                        if (!viewNotNull()) {
                            return;
                        }
                        // The row is toggled when the status code is 100 and operate_status is 1,
                        // or when the status code is 128 whatever operate_status is; any other
                        // outcome leaves the row as it is.
                        if(Resp.result.status_info.getStatus_code() == 100){
                            if (Resp.result.operate_status == 1) {
                                if (isTopItem) {
                                    mView.get().updateMemberTopFollowStatus(poistion);
                                } else {
                                    mView.get().updateMemberFollowStatus(poistion);
                                }
                            }
                        }else if(Resp.result.status_info.getStatus_code() == 128){
                            if (isTopItem) {
                                mView.get().updateMemberTopFollowStatus(poistion);
                            } else {
                                mView.get().updateMemberFollowStatus(poistion);
                            }
                        }
                        // Posted on every response that reaches this point, whatever the status
                        // code, but not when the view is gone or the request fails.
                        EventBusUtils.sendEvent(new Event<>(28));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures go only to AdoreSubscriber; the view is not told and no event
                        // is posted.
                        super.onError(e);
                    }
                });
    }
}
