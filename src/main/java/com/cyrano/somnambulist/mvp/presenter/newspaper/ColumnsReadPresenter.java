/*
 * Presenter for a column-reading screen with two ways to load the same kind of page list: the
 * newest content for the current user, or the content of one publication by id. Both requests
 * yield a ColumnsReadColumnsResponse and share the same handling. The view's updateColumnsInfo
 * receives the page list whichever method was called, and showMessage covers both non-100 status
 * codes and stream errors.
 */
package com.cyrano.somnambulist.mvp.presenter.newspaper;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.newspaper.ColumnsReadColumnsResponse;
import com.cyrano.somnambulist.mvp.contract.newspaper.ColumnsReadContract;

public class ColumnsReadPresenter extends BasePresenter <ColumnsReadContract.View> {

    public ColumnsReadPresenter(ColumnsReadContract.View rootView) {
        attachView(rootView);
    }

    /**
     * @Name: getNewColumnsInfo -- 获取新内容
     **/
    public void getNewColumnsInfo() {
        ApiManager.getNewspaperService().getColumnsReadNewResult(ParamFactory.getNewsPaperNewParam(AppInfoManager.getUserId()))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<ColumnsReadColumnsResponse>() {
                    @Override
                    public void onNext(ColumnsReadColumnsResponse myCommitResponseColumnsReadNewsResponses) {
                        // Status code 100 passes getPage_list_info to the view. Any other code
                        // goes to showMessage without the server's status details.
                        if (myCommitResponseColumnsReadNewsResponses.getResult().getStatus_info().getStatus_code() == 100) {
                            mRootView.updateColumnsInfo(myCommitResponseColumnsReadNewsResponses.getResult().getPage_list_info());
                        } else {
                            mRootView.showMessage();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage();
                    }
                });
    }

    /**
     * @param: id -- 刊物id
     * @Name: getColumnsInfo -- 获取刊物信息
     **/
    public void getColumnsInfo(String id) {
        ApiManager.getNewspaperService().getColumnsReadResult(ParamFactory.getNewsPaperParam(AppInfoManager.getUserId(), id))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<ColumnsReadColumnsResponse>() {
                    @Override
                    public void onNext(ColumnsReadColumnsResponse myCommitResponseColumnsReadNewsResponses) {
                        if (myCommitResponseColumnsReadNewsResponses.getResult().getStatus_info().getStatus_code() == 100) {
                            mRootView.updateColumnsInfo(myCommitResponseColumnsReadNewsResponses.getResult().getPage_list_info());
                        } else {
                            mRootView.showMessage();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage();
                    }
                });
    }
}
