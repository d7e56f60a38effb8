/*
 * Loads the learning category list for a view that is held only through a weak reference.
 * attachView must run before getCategory, because the response handler reads mView; detachView
 * clears the reference and drops it. A response reaches updateView only when ErrorMsgUtils finds
 * no error and the class list is non-empty. Otherwise, or when the request fails,
 * ErrorMsgUtils.showErrorMsg is given the view reference.
 */
package com.cyrano.somnambulist.mvp.presenter;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.api.scheduler.IoMainSchedulerForObservable;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.learn.LearnCategoryResult;
import com.cyrano.somnambulist.mvp.contract.LearnContract;
import com.cyrano.somnambulist.utils.ErrorMsgUtils;

import java.lang.ref.WeakReference;

public class LearnPresenter implements LearnContract.Presenter {
    /**
     * Weak so that the presenter does not keep a finished view alive; it stays null until
     * attachView runs.
     */
    private WeakReference<LearnContract.View> mView = null;

    @Override
    public void refresh() {

    }

    @Override
    public void attachView(LearnContract.View view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        // The null check turns a repeated detach, or a detach without an attach, into a no-op.
        if(mView != null){
            mView.clear();
            mView = null;
        }
    }


    @Override
    public void getCategory(){
        ApiManager.getLearnService()
                .getCategoryList(ParamFactory.getLearnCategoryList())
                .compose(new IoMainSchedulerForObservable<BaseResponse<LearnCategoryResult>>())
                .subscribe(new AdoreObserver<BaseResponse<LearnCategoryResult>>(){
                    @Override
                    public void onNext(BaseResponse<LearnCategoryResult> learnCategoryBaseResponse) {
                        super.onNext(learnCategoryBaseResponse);
                        // A true result means the response carried an error, so the category list
                        // is not read.
                        if(ErrorMsgUtils.validateOccurErr(mView, learnCategoryBaseResponse)){
                            return;
                        }
                        // Null and empty lists are both treated as failure: for example, zero
                        // categories shows the error message instead of an empty view.
                        if(learnCategoryBaseResponse.getResult().getClass_list() == null || learnCategoryBaseResponse.getResult().getClass_list().size() == 0){
                            ErrorMsgUtils.showErrorMsg(mView);
                            return;
                        }
                        mView.get().updateView(learnCategoryBaseResponse.getResult().getClass_list());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ErrorMsgUtils.showErrorMsg(mView);
                    }
                });
    }
}
