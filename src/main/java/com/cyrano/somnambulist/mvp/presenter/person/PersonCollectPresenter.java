/*
 * Fetches one page of the user's collected articles of a given type and forwards the response
 * pieces to a weakly held view. attachView must run before getCollectList for any result to reach
 * the view. detachView clears the reference so later responses are dropped. A successful response
 * may produce up to two view calls, one for the list and one for page info. A failed status or a
 * thrown error produces one.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.person.response.PersonCollectResponse;
import com.cyrano.somnambulist.mvp.contract.person.PersonCollectContract;

import java.lang.ref.WeakReference;

/**
 * Function: 用户收藏Presenter
 */
public class PersonCollectPresenter implements PersonCollectContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The view is held weakly, and every callback checks viewNotNull because the view can be
     * collected or detached while a request is in flight.
     */
    private WeakReference<PersonCollectContract.View> mView;

    @Override
    public void attachView(PersonCollectContract.View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1385, new Class[]{PersonCollectContract.View.class}, Void.TYPE).isSupported) {
            return;
        }
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1386, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mView != null) {
            // Clearing leaves mView non-null but empties its referent, which viewNotNull treats as
            // detached.
            mView.clear();
        }
    }

    private boolean viewNotNull() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1387, new Class[0], Boolean.TYPE);
        return result.isSupported ?
                ((Boolean) result.result).booleanValue() :
                mView != null && mView.get() != null;
    }


    @Override
    public void getCollectList(final int index, String type) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), type}, this, changeQuickRedirect, false, 1388, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The page index is sent as its decimal string, for example 2 becomes "2". It goes with
        // the caller's type and the user id read from AppInfoManager at call time.
        ApiManager.getPersonService().getCollectArticlelist(ParamFactory.getCollectListParams(AppInfoManager.getUserId(), type, "" + index))
                .compose(new IoMainScheduler<PersonCollectResponse>())
                .subscribe(new AdoreSubscriber<PersonCollectResponse>() {
                    @Override
                    public void onNext(PersonCollectResponse result) {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 1389, new Class[]{PersonCollectResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (viewNotNull()) {
                            // On code 100, the list and the page info are delivered independently:
                            // a null article list skips userCollectList while page info can still
                            // arrive, and the reverse is also true.
                            if (result.getResult().getStatus_info().getStatus_code() == 100) {
                                if (result.getResult().getArticle_list() != null)
                                    mView.get().userCollectList(result.getResult().getArticle_list(), result.getResult().getFrom_data());
                                if (result.getResult().getPage_info() != null) {
                                    mView.get().getPage(result.getResult().getPage_info());
                                }

                            } else {
                                // Failed statuses pass only the numeric status code to the view,
                                // not the server message.
                                mView.get().getCode(result.getResult().getStatus_info().getStatus_code());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 1390, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (viewNotNull()) {
                            // Thrown errors go to getError with the requested index and the flag
                            // true, so the view knows which page failed.
                            mView.get().getError(index, true, throwable.getMessage());
                        }
                    }
                });
    }

}
