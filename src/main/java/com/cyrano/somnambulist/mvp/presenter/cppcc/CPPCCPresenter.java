/*
 * Fetches the category list once the view attaches, evens out the displayed length of category
 * names off the main thread, and hands the list to the view. The padding step runs on the IO
 * scheduler inside map, editing each bean in place and passing the same response on; results are
 * then observed on the Android main thread. A server-reported error, an empty list and a thrown
 * exception each reach the view differently. Because refresh does nothing, attachView is the only
 * caller here that requests categories.
 */
package com.cyrano.somnambulist.mvp.presenter.cppcc;

import android.text.TextUtils;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.cppcc.CPPCCCategoryResult;
import com.cyrano.somnambulist.mvp.contract.cppcc.CPPCCContract;
import com.cyrano.somnambulist.utils.ErrorMsgUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public class CPPCCPresenter implements CPPCCContract.Presenter {

    private WeakReference<CPPCCContract.View> mView = null;

    @Override
    public void attachView(CPPCCContract.View view) {
        mView = new WeakReference<>(view);
        getCategory();
    }

    @Override
    public void detachView() {
        if (null != mView) {
            mView.clear();
            mView = null;
        }
    }

    @Override
    public void refresh() {
        // NO OP
    }

    @Override
    public void getCategory() {
        ApiManager.getCPPCCService().getCategoryList(ParamFactory.getCPPCCCategoryList())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<BaseResponse<CPPCCCategoryResult>, BaseResponse<CPPCCCategoryResult>>() {
                    @Override
                    public BaseResponse<CPPCCCategoryResult> apply(BaseResponse<CPPCCCategoryResult> response) throws Exception {
                        // Pad shorter category names on both sides towards the length of the longest one
                        if (null != response
                                && null != response.getResult()
                                && null != response.getResult().getClass_list()
                                && 0 != response.getResult().getClass_list().size()) {
                            // The first pass finds the longest non-empty name; null beans and
                            // empty names are skipped in both passes and stay unchanged.
                            int maxLength = 0;
                            for (CPPCCCategoryResult.ClassListBean bean : response.getResult().getClass_list()) {
                                if (null != bean
                                        && !TextUtils.isEmpty(bean.getClass_type())
                                        && maxLength < bean.getClass_type().length()) {
                                    maxLength = bean.getClass_type().length();
                                }
                            }
                            for (CPPCCCategoryResult.ClassListBean bean : response.getResult().getClass_list()) {
                                if (null != bean
                                        && !TextUtils.isEmpty(bean.getClass_type())) {
                                    StringBuffer buffer = new StringBuffer();
                                    if (maxLength > bean.getClass_type().length()) {
                                        // Adds space / 2 two-space pieces on each side, so the
                                        // total added spaces are about twice the length
                                        // difference. Example: longest 4, name "ab" of length 2,
                                        // so space is 2, giving one piece each side and "  ab  ".
                                        // An odd difference drops its remainder, so a difference
                                        // of 1 adds nothing.
                                        int space = (maxLength - bean.getClass_type().length());
                                        for (int i = 0; i < (space / 2); i++) {
                                            buffer.append("  ");
                                        }
                                        buffer.append(bean.getClass_type());
                                        for (int i = 0; i < (space / 2); i++) {
                                            buffer.append("  ");
                                        }
                                        bean.setClass_type(buffer.toString());
                                    }
                                }
                            }
                        }
                        return response;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<BaseResponse<CPPCCCategoryResult>>() {
                    @Override
                    public void onNext(BaseResponse<CPPCCCategoryResult> response) {
                        super.onNext(response);
                        // validateOccurErr is given the view reference and decides whether the
                        // response counts as an error; only then is the list checked, and an empty
                        // list shows a generic error instead of calling updateView.
                        if (!ErrorMsgUtils.validateOccurErr(mView, response)) {
                            if (null == response.getResult().getClass_list()
                                    || 0 == response.getResult().getClass_list().size()) {
                                ErrorMsgUtils.showErrorMsg(mView);
                            } else {
                                mView.get().updateView(response.getResult().getClass_list());
                            }
                        } else {
                            if (null != mView && null != mView.get()) {
                                // A server-side failure reports false with an empty message,
                                // whereas onError below reports true with the exception message,
                                // letting the view tell the two apart.
                                mView.get().getCategoryError(false, "");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Also reached if the padding map throws, since an exception inside map
                        // ends the stream through onError.
                        ErrorMsgUtils.showErrorMsg(mView);
                        if (null != mView && null != mView.get()) {
                            mView.get().getCategoryError(true, e.getMessage());
                        }
                    }
                });
    }
}
