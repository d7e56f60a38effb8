/*
 * Loads one page of articles for a member category and passes the list and paging info to the
 * view. It also sends a support operation for an article and reports the outcome by its list
 * position. Both requests use parameters built by ParamFactory, composed with IoMainScheduler and
 * consumed by an AdoreSubscriber. The view sits behind a WeakReference, and each callback checks
 * viewNotNull first, so detachView silences responses still in flight.
 */
package com.cyrano.somnambulist.mvp.presenter.member;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.member.ClassListEntity;
import com.cyrano.somnambulist.function.bean.member.MemberClassArticleResponse;
import com.cyrano.somnambulist.function.bean.newspaper.DoSupportResponse;
import com.cyrano.somnambulist.mvp.contract.member.ProposalFragmentContract;

import java.lang.ref.WeakReference;
import java.util.List;

public class ProposalFragmentPresenter implements ProposalFragmentContract.Presenter {
    /**
     * Weak so the presenter never keeps the view alive; cleared by detachView.
     */
    private WeakReference<ProposalFragmentContract.View> mView;

    public ProposalFragmentPresenter(ProposalFragmentContract.View view) {
        attachView(view);
    }

    @Override
    public void attachView(ProposalFragmentContract.View view) {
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
    public void getProposalHomeData(String class_id, final int page) {
        ApiManager.getMemberService().getMemberClassArticleList(ParamFactory.getMemberClassArticleParam(class_id, page))
                .compose(new IoMainScheduler<MemberClassArticleResponse>())
                .subscribe(new AdoreSubscriber<MemberClassArticleResponse>() {

                    @Override
                    public void onNext(MemberClassArticleResponse response) {
                        super.onNext(response);
                        if (viewNotNull()) {
                            // Only status code 100 delivers data; any other code just stops the
                            // animation and leaves the list unchanged.
                            if (response.result.status_info.getStatus_code() == 100) {
                                List<ClassListEntity> class_list = response.result.class_list;
                                PageInfo page_info = response.result.page_info;
                                // The animation is closed before the list is updated, and it is
                                // also closed on the non-100 path and on error, so the view never
                                // stays in its loading state.
                                mView.get().closeAnimation();
                                mView.get().updateList(page, class_list, page_info);
                            } else {
                                mView.get().closeAnimation();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (viewNotNull()) {
                            // A failed request only closes the animation; the view gets no error
                            // callback here.
                            mView.get().closeAnimation();
                        }
                    }
                });
    }

    /**
     * position is final and is only echoed back to the view so it can update that row; it is not
     * sent to the server.
     */
    public void doSupportOperate(final int position, String article_id, String operate_type, String source) {
        // The user id comes from AppInfoManager at call time, together with the article id,
        // operation type and source.
        ApiManager.getNewsService().doNewsArticleSupport(ParamFactory.getNewsReadSupport(AppInfoManager.getUserId(), article_id, operate_type, source))
                .compose(new IoMainScheduler<DoSupportResponse>())
                .subscribe(new AdoreSubscriber<DoSupportResponse>() {
                    @Override
                    public void onNext(DoSupportResponse response) {
                        // Returns before reading the response, so nothing in it is dereferenced
                        // once the view is gone.
                        if (!viewNotNull()) {
                            return;
                        }
                        StatusInfo info = response.getResult().getStatus_info();
                        // Both checks must hold: status code 100 and operate_status 1. For
                        // example, code 100 with operate_status 0 falls to supportFailed.
                        if (100 == info.getStatus_code() && 1 == response.getResult().getOperate_status()) {
                            mView.get().supportSuccess(position);
                        } else {
                            // false marks a server-side refusal and carries the server's status
                            // message, unlike the true passed on a request error.
                            mView.get().supportFailed(false, info.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (viewNotNull()) {
                            // On a request error the view gets true and a fixed localized string
                            // resolved through the application context, not the throwable's
                            // message.
                            mView.get().supportFailed(true, App.getmContext().getString(R.string.support_failure));
                        }
                    }
                });
    }
}
