/*
 * Drives a personal credits screen with two paged lists, coupons and credit details, over a weakly
 * held view. initData resets both page counters, records the list type and requests the account
 * summary. That summary's response then chains the first list request: coupons when type is 1,
 * credit details otherwise, each with its own page counter. loadMore and loadCouponMore advance
 * their own counter and fetch the next page, and each list's error handler steps its counter back
 * so that page can be requested again. Every callback checks that the view still exists before
 * touching it.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.person.response.PersonCouponResponse;
import com.cyrano.somnambulist.function.bean.person.response.PersonIntegralListResponse;
import com.cyrano.somnambulist.function.bean.person.response.PersonIntegralResponse;
import com.cyrano.somnambulist.mvp.contract.person.PersonIntegralContract;

import java.lang.ref.WeakReference;

public class PersonIntegralPresenter implements PersonIntegralContract.Presenter {

    /**
     * Weak so that a pending request does not keep the view alive; detachView clears and nulls it,
     * after which callbacks skip every view call.
     */
    private WeakReference<PersonIntegralContract.View> mView;
    /**
     * mCurrentPage is the last credit-detail page requested, starting at 1; mTotalPage is the page
     * count from the latest successful response and stays 0 until one arrives.
     */
    private int mCurrentPage = 1;
    private int mTotalPage = 0;

    private int mCouponPage = 1;
    private int mCouponTotalPage = 0;

    /**
     * Chooses which list follows the account summary; set by initData and read only in
     * getIntegralInfo's onNext.
     */
    private int type = 1;

    @Override
    public void attachView(PersonIntegralContract.View view) {
        this.mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView.clear();
        }
        mView = null;
    }

    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }

    @Override
    public void initData(int type) {
        // Both counters restart at 1 so the request chained after the summary loads the first page
        // of either list.
        mCurrentPage = 1;
        mCouponPage = 1;
        this.type = type;
        getIntegralInfo();
    }

    @Override
    public void loadMore() {
        // Example: with mTotalPage 3 and mCurrentPage 3, the counter becomes 4, exceeds 3, is
        // clamped back to 3 and the view is told the list has ended, so no request is made.
        mCurrentPage++;
        if (mCurrentPage > mTotalPage) {
            mCurrentPage = mTotalPage;
            mView.get().loadEnd();
        } else {
            getIntegralList(mCurrentPage);
        }
    }

    @Override
    public void loadCouponMore() {
        // Advances and fetches without comparing against mCouponTotalPage, which is exposed
        // through getCouponTotalPage.
        mCouponPage++;
        getCouponList(mCouponPage);
    }

    @Override
    public int getTotalPage() {
        return mTotalPage;
    }

    @Override
    public int getCouponTotalPage() {
        return mCouponTotalPage;
    }


    @Override
    public void getIntegralInfo() {
        ApiManager.getPersonService().getPersonAccountInfo(ParamFactory.getIntrgralParams(AppInfoManager.getUserId()))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<PersonIntegralResponse>() {
                    @Override
                    public void onNext(PersonIntegralResponse response) {
                        if (viewNotNull()) {
                            // Status code 100 delivers the account info only when it is non-null;
                            // any other code shows the server's message if it has one.
                            if (response.getResult().getStatus_info().getStatus_code() == 100) {
                                if (response.getResult().getUser_credits_account_info() != null) {
                                    mView.get().IntegralInfo(response.getResult().getUser_credits_account_info());
                                }
                            } else {
                                if (response.getResult().getStatus_info().getStatus_message() != null) {
                                    mView.get().showMessage(response.getResult().getStatus_info().getStatus_message());
                                }
                            }
                        }

                        // type 1 loads the coupon list, anything else the credits detail list
                        if (type == 1) {
                            // The chained request runs even when the view is gone or the status
                            // was not 100, but not when the summary request itself errors, so in
                            // that case no list is loaded.
                            getCouponList(mCouponPage);
                        } else {
                            getIntegralList(mCurrentPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewNotNull()) {
                            mView.get().showMessage(App.getmContext().getString(R.string.warn_get_content_fail));
                        }
                    }
                });
    }

    @Override
    public void getIntegralList(int Page) {
        ApiManager.getPersonService().getPersonAccountList(ParamFactory.getIntrgralListParams(AppInfoManager.getUserId(),
                String.valueOf(Page)))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<PersonIntegralListResponse>() {

                    @Override
                    public void onNext(PersonIntegralListResponse response) {
                        if (response.getResult().getStatus_info().getStatus_code() == 100) {
                            // The total is stored before the view check, so loadMore's bound stays
                            // current even after the view has been detached.
                            mTotalPage = response.getResult().getPage_info().getTotal_page_num();

                            if (viewNotNull()) {
                                mView.get().IntegralList(Page, response.getResult().getPage_info().getTotal_page_num(),
                                        response.getResult().getCredits_detial_list());
                            }
                        } else {
                            if (viewNotNull()) {
                                mView.get().showMessage(response.getResult().getStatus_info().getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a failure of the page the counter points at rolls it back, and
                        // never below 1: if page 3 fails while mCurrentPage is 3, it returns to 2
                        // so the next loadMore asks for 3 again; a failed older page leaves the
                        // counter alone.
                        if (Page == mCurrentPage && mCurrentPage > 1) {
                            mCurrentPage--;
                        }
                        if (viewNotNull()) {
                            mView.get().showMessage(App.getmContext().getString(R.string.warn_get_content_fail));
                        }
                    }
                });
    }

    @Override
    public void getCouponList(int Page) {
        ApiManager.getPersonService().GetCouponList(ParamFactory.getCouponListParams(AppInfoManager.getUserId(),
                String.valueOf(Page)))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<PersonCouponResponse>() {
                    @Override
                    public void onNext(PersonCouponResponse response) {
                        if (response.getResult().getStatus_info().getStatus_code() == 100) {
                            // Stored only on success. A failed status or an error leaves the
                            // previous total in place; a failed status shows nothing.
                            mCouponTotalPage = response.getResult().getPage_info().getTotal_page_num();

                            if (viewNotNull()) {
                                mView.get().CouponList(Page, response.getResult().getCoupon_list());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same rollback rule as the credit list: a failed coupon page 2 sets
                        // mCouponPage back to 1 so loadCouponMore requests page 2 again.
                        if (Page == mCouponPage && mCouponPage > 1) {
                            mCouponPage--;
                        }
                        if (viewNotNull()) {
                            mView.get().showMessage(App.getmContext().getString(R.string.warn_get_content_fail));
                        }
                    }
                });
    }
}
