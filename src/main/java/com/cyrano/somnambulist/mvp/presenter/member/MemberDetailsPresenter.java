/*
 * Loads a member's detail page, made of an info block plus a paged article list, and sends follow
 * or unfollow requests for that member. Both calls go through the member service with ParamFactory
 * parameters and IoMainScheduler, and the AdoreSubscriber callbacks return early when the weakly
 * held view is gone. The follow call turns the int followstatus into a string request value and
 * hands that same int back to the view when the response calls for a change.
 */
package com.cyrano.somnambulist.mvp.presenter.member;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.member.MemberDetailsArticleListResponse;
import com.cyrano.somnambulist.function.bean.member.MemberDetailsArticleListResponse.ResultEntity.ComArticleListEntity;
import com.cyrano.somnambulist.function.bean.member.MemberDetailsArticleListResponse.ResultEntity.ComInfoEntity;
import com.cyrano.somnambulist.function.bean.member.MemberFollowResponse;
import com.cyrano.somnambulist.mvp.contract.member.MemberDetailsContract;

import java.lang.ref.WeakReference;
import java.util.List;

public class MemberDetailsPresenter implements MemberDetailsContract.Presenter {
    private WeakReference<MemberDetailsContract.View> mView;

    public MemberDetailsPresenter(MemberDetailsContract.View view) {
        attachView(view);
    }

    @Override
    public void getMemberDetailsData(String memberId, int pageindex) {
        // memberId and pageindex select the page; pageindex is returned to updateList along with
        // com_article_list, com_info and page_info.
        ApiManager.getMemberService().getMemberDetailsArticleList(ParamFactory.getMemberDetailsArticleListParam(memberId, pageindex))
                .compose(new IoMainScheduler<MemberDetailsArticleListResponse>())
                .subscribe(new AdoreSubscriber<MemberDetailsArticleListResponse>() {
                    @Override
                    public void onNext(MemberDetailsArticleListResponse Resp) {
                        super.onNext(Resp);
                        if (!viewNotNull()) {
                            return;
                        }
                        // A status code other than 100 skips updateList, leaving the view's list
                        // and info block unchanged.
                        if (Resp.result.status_info.getStatus_code() == 100) {
                            List<ComArticleListEntity> articleList = Resp.result.com_article_list;
                            PageInfo pageinfo = Resp.result.page_info;
                            ComInfoEntity mMemberInfoEntity = Resp.result.com_info;
                            mView.get().updateList(pageindex, articleList, mMemberInfoEntity, pageinfo);
                        }
                        // Closed for every response once the view is present, success or not.
                        mView.get().closeAnimation();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (!viewNotNull()) {
                            return;
                        }
                        // A failure only closes the animation; no error is shown through the view.
                        mView.get().closeAnimation();
                    }
                });
    }

    @Override
    public void attachView(MemberDetailsContract.View view) {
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

    /**
     * followstatus 0 maps to the request value "1", and any other number, such as 1 or -1, maps to
     * "2".
     */
    public void doMemberFollowOperate(String memberId, final int followstatus, String userid) {
        String followStatusParam = "";
        if (followstatus == 0) {
            followStatusParam = "1";
        } else {
            followStatusParam = "2";
        }
        ApiManager.getMemberService().getMemberFollowOperate(ParamFactory.getMemberFollowOperate(memberId, String.valueOf(followStatusParam), userid))
                .compose(new IoMainScheduler<MemberFollowResponse>())
                .subscribe(new AdoreSubscriber<MemberFollowResponse>() {
                    @Override
                    public void onNext(MemberFollowResponse Resp) {
                        super.onNext(Resp);
                        if (!viewNotNull()) {
                            return;
                        }
                        // On status code 100 with operate_status 1, or on status code 128, the
                        // view receives the original followstatus int, not the mapped string.
                        if(Resp.result.status_info.getStatus_code() == 100){
                            if (Resp.result.operate_status == 1) {
                                mView.get().updateMemberFollowStatus(followstatus);
                            }
                        }else if(Resp.result.status_info.getStatus_code() == 128){
                            mView.get().updateMemberFollowStatus(followstatus);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures go only to AdoreSubscriber, so the view keeps its follow state.
                        super.onError(e);
                    }
                });
    }
}
