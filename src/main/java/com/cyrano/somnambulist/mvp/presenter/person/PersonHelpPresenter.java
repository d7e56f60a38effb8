/*
 * Presenter for the help screen: it fetches a question list and a paged advice list for the
 * logged-in user and pushes both to a weakly held view. Both requests go through ApiManager with
 * IoMainScheduler, and every view call is guarded by viewNotNull. The advice request returns early
 * without any network call when no user id is stored.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.person.PersonAdviceListResultBean;
import com.cyrano.somnambulist.function.bean.person.response.QuestListResponse;
import com.cyrano.somnambulist.mvp.contract.person.PersonHelpContract;

import java.lang.ref.WeakReference;
import java.util.List;

public class PersonHelpPresenter implements PersonHelpContract.Presenter {

    private WeakReference<PersonHelpContract.View> mView;
    /**
     * Page size sent with every advice request, as a string.
     */
    private String pageLimit = "15";

    @Override
    public void attachView(PersonHelpContract.View view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView.clear();
        }
    }

    /**
     * Unpaged request; status 100 delivers the list, and any other code shows the server's status
     * message instead.
     */
    public void getQuestionList() {
        String content = ParamFactory.getQuestionListParam();
        ApiManager.getPersonService().getQuestionList(content)
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<QuestListResponse>() {
                    @Override
                    public void onNext(QuestListResponse response) {
                        QuestListResponse.Result result = response.getResult();
                        StatusInfo statusInfo = result.getStatus_info();
                        if (statusInfo.getStatus_code()==100){
                            List<QuestListResponse.Result.ListBean> questList= result
                                    .getList();
                            if(viewNotNull()){
                                mView.get().updateQuestList(questList);
                            }
                        }else{
                            if(viewNotNull()){
                                mView.get().showMessage(statusInfo.getStatus_message());
                            }
                        }
                    }

                    // Failures surface to the user only when NetworkUtils reports no connection;
                    // any other error is silently ignored.
                    @Override
                    public void onError(Throwable e) {
                        if(viewNotNull()&&!NetworkUtils.isConnected()){
                            mView.get().showMessage("请检查网络连接");
                        }
                    }
                });

    }

    @Override
    public void getAdviceList(final int page) {
        // TextUtils.isEmpty also treats null as empty, so a missing user id stops the loading
        // animation and reports a not-logged-in error with the network flag false.
        if (TextUtils.isEmpty(AppInfoManager.getUserId())) {
            if (viewNotNull()) {
                mView.get().closeAnimation();
                mView.get().getAdviceError(page, false, "您还未登录~");
            }
            return;
        }
        ApiManager.getPersonService()
                .getAdviceList(ParamFactory.getAdviceListParams(AppInfoManager.getUserId(),
                        page, pageLimit))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<BaseResponse<PersonAdviceListResultBean>>() {
                    @Override
                    public void onNext(BaseResponse<PersonAdviceListResultBean> response) {
                        if (viewNotNull()) {
                            // The animation is closed first on every path that reaches the view,
                            // so it stops whether the page loads or fails.
                            mView.get().closeAnimation();
                            StatusInfo statusInfo = response.getResult()
                                    .getStatus_info();
                            if (100 == statusInfo.getStatus_code()) {
                                List<PersonAdviceListResultBean.OpinionListBean> adviceList = response.getResult()
                                        .getOpinion_list();
                                PageInfo pageInfo = response.getResult().getPage_info();
                                // The requested page is handed back along with the server's page
                                // info and the opinion list.
                                mView.get().updateAdviceList(adviceList, page, pageInfo);
                            } else {
                                // A non-100 code is reported as a non-network error carrying the
                                // server's message.
                                mView.get().getAdviceError(page, false, statusInfo.getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewNotNull()) {
                            mView.get().closeAnimation();
                            // The network flag is true only here, for transport failures.
                            mView.get().getAdviceError(page, true, e.getMessage());
                        }
                    }
                });
    }


    private boolean viewNotNull() {
        return !(mView == null || mView.get() == null);
    }

}
