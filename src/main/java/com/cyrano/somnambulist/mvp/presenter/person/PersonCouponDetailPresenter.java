/*
 * Loads one coupon's details for the current user and hands them to an attached view. attachView
 * keeps the view in a weak reference, and getCouponDetail sends the request. The response
 * callbacks send either the coupon info or a message back to the view. Each callback first checks
 * that the view is still reachable, because it may be detached or collected while the request
 * runs.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.person.response.PersonCouponDetailResponse;
import com.cyrano.somnambulist.mvp.contract.person.PersonCouponDetailContract;

import java.lang.ref.WeakReference;

public class PersonCouponDetailPresenter implements PersonCouponDetailContract.Presenter {
    /**
     * Weak so that a pending request does not keep the view alive; it stays null until attachView
     * is called.
     */
    private WeakReference<PersonCouponDetailContract.View> mView;

    @Override
    public void attachView(PersonCouponDetailContract.View view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        mView.clear();
    }

    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }

    @Override
    public void getCouponDetail(String couponId, String couponCode) {
        ApiManager.getPersonService().GetCouponDetailInfo(ParamFactory.getCouponDetailInfoParams(
                AppInfoManager.getUserId(), couponId, couponCode))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<PersonCouponDetailResponse>() {
                    @Override
                    public void onNext(PersonCouponDetailResponse response) {
                        // Only status code 100 counts as success; any other code shows the
                        // server's status message instead of the details.
                        if (response.getResult().getStatus_info().getStatus_code() == 100) {
                            if (viewNotNull()){
                                mView.get().CouponDetailInfo(response.getResult().getCoupon_info());
                            }
                        } else {
                            if (viewNotNull()){
                                mView.get().showMessage(response.getResult().getStatus_info().getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows a fixed string resource rather than the exception
                        // text.
                        if (viewNotNull()){
                            mView.get().showMessage(App.getmContext().getString(R.string.warn_get_content_fail));
                        }
                    }
                });
    }

}
