/*
 * Loads one page at a time of the signed-in user's opinion list for a view that is held weakly and
 * attached in the constructor. getNewPaperList first checks for a user id, then requests the page
 * with a fixed page size. It echoes the requested page number back with the list and page info, or
 * with an error. The boolean passed to getNewPaperError is true only for thrown errors.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.person.PersonAdviceListResultBean;
import com.cyrano.somnambulist.mvp.contract.person.PersonBookRackNewPaperContract;

import java.lang.ref.WeakReference;
import java.util.List;

public class PersonBookRackNewPaperPresenter implements PersonBookRackNewPaperContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private WeakReference<PersonBookRackNewPaperContract.View> mView;
    /**
     * This is the page size sent with every list request, passed as a string into the parameters.
     */
    private String pageLimit = "15";

    public PersonBookRackNewPaperPresenter(PersonBookRackNewPaperContract.View view) {
        // Attaching in the constructor makes the view available as soon as the presenter exists;
        // attachView can still be called later to replace it.
        attachView(view);
    }

    @Override
    public void attachView(PersonBookRackNewPaperContract.View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1379, new Class[]{PersonBookRackNewPaperContract.View.class}, Void.TYPE).isSupported) {
            return;
        }
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1380, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mView != null) {
            // Clearing leaves mView non-null but empties the reference, which viewNotNull treats
            // as detached.
            mView.clear();
        }
    }

    private boolean viewNotNull() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1381, new Class[0], Boolean.TYPE);
        return result.isSupported ?
                ((Boolean) result.result).booleanValue() :
                mView != null && mView.get() != null;
    }

    @Override
    public void getNewPaperList(final int currentPage) {
        if (PatchProxy.proxy(new Object[]{new Integer(currentPage)}, this, changeQuickRedirect, false, 1382, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Without a user id no request is made; the view gets a fixed message for currentPage with
        // the flag false.
        if (TextUtils.isEmpty(AppInfoManager.getUserId())) {
            if (viewNotNull()) {
                mView.get().getNewPaperError(currentPage, false, "您还未登录~");
            }
            return;
        }
        // currentPage is final so that both callbacks can echo it back, letting the view match
        // each result or error to the page it asked for.
        ApiManager.getPersonService().getNewPaperList(ParamFactory.getAdviceListParams(AppInfoManager.getUserId(), currentPage, this.pageLimit))
                .compose(new IoMainScheduler<BaseResponse<PersonAdviceListResultBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<PersonAdviceListResultBean>>() {

                    @Override
                    public void onNext(BaseResponse<PersonAdviceListResultBean> result) {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 1383, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (viewNotNull()) {
                            StatusInfo statusInfo = result.getResult().getStatus_info();
                            // Code 100 hands over the opinion list and the page info together; any
                            // other code passes the server message with the flag false.
                            if (100 == statusInfo.getStatus_code()) {
                                List<PersonAdviceListResultBean.OpinionListBean> newPaperDatas = result.getResult().getOpinion_list();
                                PageInfo pageInfo = result.getResult().getPage_info();
                                mView.get().updateNewPaperList(newPaperDatas, currentPage, pageInfo);
                            } else {
                                mView.get().getNewPaperError(currentPage, false, statusInfo.getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 1384, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (viewNotNull()) {
                            // Thrown errors use the flag true, which separates them from the false
                            // sent for a rejected status or a missing login.
                            mView.get().getNewPaperError(currentPage, true, throwable.getMessage());
                        }
                    }
                });
    }
}
