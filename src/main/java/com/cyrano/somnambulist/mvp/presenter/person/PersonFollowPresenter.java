/*
 * Presenter for the screen listing whom the current user follows: it loads one page of that follow
 * list and cancels a follow through either of two server endpoints, reporting each outcome to a
 * weakly held view. Every request is built from ApiManager and ParamFactory and composed with a
 * scheduler before subscribing. Each callback first calls viewNotNull, so responses that arrive
 * before attachView or after detachView are dropped. Cancels report through cancelResult with a
 * success flag, a flag that is true only for transport errors, a message and the affected bean.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

import android.view.View;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.api.scheduler.IoMainSchedulerForObservable;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.cppcc.OperateResult;
import com.cyrano.somnambulist.function.bean.member.MemberFollowResponse;
import com.cyrano.somnambulist.function.bean.person.PersonFollowListBean;
import com.cyrano.somnambulist.function.bean.person.response.PersonFollowListResponse;
import com.cyrano.somnambulist.mvp.contract.person.PersonFollowContract;

import java.lang.ref.WeakReference;

public class PersonFollowPresenter implements PersonFollowContract.Presenter{
    /**
     * Held weakly so a pending request does not keep a finished view alive; it stays null until
     * attachView runs.
     */
    private WeakReference<PersonFollowContract.View> mView;

    @Override
    public void attachView(PersonFollowContract.View view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if(mView!=null) {
            mView.clear();
        }
    }

    /**
     * True only when a view was attached and has not been cleared or collected; every callback
     * checks this before it dereferences mView.
     */
    private boolean viewNotNull() {
        return !(mView == null || mView.get() == null);
    }

    @Override
    public void geFollowtList(int page) {
        // The page number is sent as a string built by concatenation, so page 3 becomes "3",
        // together with the user id from AppInfoManager.
        ApiManager.getPersonService()
                .getAttentionlist(ParamFactory.getFollowListParams( AppInfoManager.getUserId(),"" + page))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<PersonFollowListResponse>() {
                    @Override
                    public void onNext(PersonFollowListResponse response) {
                        if(!viewNotNull()){
                            return;
                        }
                        // Status code 100 is treated as success; any other code is ignored here,
                        // and the view hears nothing.
                        if(response.getResult().getStatus_info().getStatus_code()== 100){
                            mView.get().userFollowList(response.getResult().getFollow_list());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        if(!viewNotNull()){
                            return;
                        }
                        // Passes the failed page back with the error flag set to true, so the view
                        // can tell which load failed.
                        mView.get().getError(page, true, e.getMessage());
                    }
                });
    }

    @Override
    public void cancelFollowCPPCC(final View view, int position, final PersonFollowListBean bean) {
        // This path targets the group id of the bean and uses the Observable-based scheduler and
        // observer, unlike the member path below.
        ApiManager.getCPPCCService().follow(ParamFactory.getMemberFollowOperate(bean.getGroup_id(),"2","2"))
                .compose(new IoMainSchedulerForObservable<>())
                .subscribe(new AdoreObserver<BaseResponse<OperateResult>>() {
                    @Override
                    public void onNext(BaseResponse<OperateResult> response) {
                        // The base handler runs before the view check, so it still runs when the
                        // view is gone.
                        super.onNext(response);
                        if(!viewNotNull()){
                            return;
                        }
                        // Each level of the reply is null-checked; a reply missing its result or
                        // status info falls through to the generic failure message.
                        if(null!=response&&null!=response.getResult()&&null!=response.getResult().getStatus_info()) {
                            StatusInfo status_info = response.getResult().getStatus_info();
                            if (status_info.getStatus_code() == 100) {

                                // The second flag is false for any reply that arrived and true
                                // only from onError below.
                                mView.get().cancelResult(true,false,"取消关注成功",bean);
                            } else {
                                // A non-100 code forwards the server's own status message
                                // unchanged.
                                mView.get().cancelResult(false,false,status_info.getStatus_message(),bean);
                            }
                        }else{
                            mView.get().cancelResult(false,false,"取消关注失败",bean);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(!viewNotNull()){
                            return;
                        }
                        mView.get().cancelResult(false,true,e.getMessage(),bean);
                    }
                });
    }


    @Override
    public void cancelFollowCommitteeMember(final View view, int position, final PersonFollowListBean bean) {
        // This path targets the com id of the bean and uses the Flowable-style scheduler and
        // subscriber.
        ApiManager.getMemberService().getMemberFollowOperate(ParamFactory.getMemberFollowOperate(bean.getCom_id(),"2","1"))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<MemberFollowResponse>() {
                    @Override
                    public void onNext(MemberFollowResponse response) {
                        super.onNext(response);
                        if(!viewNotNull()){
                            return;
                        }
                        // Reads the public result fields directly, with no null checks as in the
                        // group path.
                        if(response.result.status_info.getStatus_code()== 100) {
                            mView.get().cancelResult(true, false, "取消关注成功",bean);
                        } else {
                                mView.get().cancelResult(false,false,response.result.status_info.getStatus_message(),bean);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(!viewNotNull()){
                            return;
                        }
                        // As in the group path, transport failures set the second flag to true and
                        // carry the exception message.
                        mView.get().cancelResult(false,true,e.getMessage(),bean);
                    }
                });
    }
}
