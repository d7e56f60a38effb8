/*
 * Loads the full list of committees for a member attention screen and sends follow or unfollow
 * requests for its rows. The list request takes no paging parameters, so the presenter serves it
 * only as page 1 and builds a one-page PageInfo itself before passing it to the view. Both
 * requests run through the member service with IoMainScheduler and an AdoreSubscriber. Each
 * callback first checks that the weakly held view is still present.
 */
package com.cyrano.somnambulist.mvp.presenter.member;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.member.MemberClassMoreResponse;
import com.cyrano.somnambulist.function.bean.member.MemberClassMoreResponse.ResultEntity.CommitteeListEntity;
import com.cyrano.somnambulist.function.bean.member.MemberFollowResponse;
import com.cyrano.somnambulist.mvp.contract.member.MemberAttentionContract;
import com.cyrano.somnambulist.utils.EventBusUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class MemberAttentionPresenter implements MemberAttentionContract.Presenter {
    private WeakReference<MemberAttentionContract.View> mView;

    public MemberAttentionPresenter(MemberAttentionContract.View view) {
        attachView(view);
    }

    @Override
    public void getMemberAttentionData(final int pageindex) {
        // Any page after the first is dropped with no request and no callback, so a call for page
        // 2 or later gets no closeAnimation from here.
        if (pageindex != 1) {
            return;
        }
        // getMemberMoreClassParam takes no arguments; the whole list arrives in one response.
        ApiManager.getMemberService().getMemberClassMoreList(ParamFactory.getMemberMoreClassParam())
                .compose(new IoMainScheduler<MemberClassMoreResponse>())
                .subscribe(new AdoreSubscriber<MemberClassMoreResponse>() {
                    @Override
                    public void onNext(MemberClassMoreResponse response) {
                        super.onNext(response);
                        if (!viewNotNull()) {
                            return;
                        }
                        if (response.result.status_info.status_code == 100) {
                            /****
                             * 更新组织列表
                             */
                            List<CommitteeListEntity> committeeList = response.result.committee_list;
                            // A null or empty list skips updateList, so the view keeps its current
                            // rows.
                            if (committeeList != null && committeeList.size() > 0) {
                                // Synthetic paging: with 7 committees the view sees total_page_num
                                // 1, current_page_num 1, page_limit_num 7 and total_item_num 7, a
                                // single full page.
                                PageInfo pageinfo = new PageInfo();
                                pageinfo.setTotal_page_num(1);
                                pageinfo.setCurrent_page_num(1);
                                pageinfo.setPage_limit_num(committeeList.size());
                                pageinfo.setTotal_item_num(committeeList.size());
                                mView.get().updateList(pageindex, committeeList, pageinfo);
                            }

                        }
                        // Runs for every response once the view is present, whatever the status
                        // code or list size.
                        mView.get().closeAnimation();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (!viewNotNull()) {
                            return;
                        }
                        mView.get().closeAnimation();
                    }
                });
    }

    @Override
    public void attachView(MemberAttentionContract.View view) {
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
     * poistion is the row index passed back to updateMemberFollowStatus; memberId, userid and
     * followstatus go to ParamFactory unchanged.
     */
    public void doMemberFollowOperate(final int poistion, String memberId, String userid, String followstatus) {
        ApiManager.getMemberService().getMemberFollowOperate(ParamFactory.getMemberFollowOperate(memberId, userid, followstatus))
                .compose(new IoMainScheduler<MemberFollowResponse>())
                .subscribe(new AdoreSubscriber<MemberFollowResponse>() {
                    @Override
                    public void onNext(MemberFollowResponse Resp) {
                        super.onNext(Resp);
                        if (!viewNotNull()) {
                            return;
                        }
                        // The row is toggled for status code 100 with operate_status 1, or for
                        // status code 128 whatever operate_status is.
                        if(Resp.result.status_info.getStatus_code() == 100){
                            if (Resp.result.operate_status == 1) {
                                mView.get().updateMemberFollowStatus(poistion);
                            }
                        }else if(Resp.result.status_info.getStatus_code() == 128){
                            mView.get().updateMemberFollowStatus(poistion);
                        }
                        // Posted after every response that reaches this point, including ones that
                        // toggled nothing.
                        EventBusUtils.sendEvent(new Event<>(28));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures stop at AdoreSubscriber, with no row change and no event.
                        super.onError(e);
                    }
                });
    }
}
