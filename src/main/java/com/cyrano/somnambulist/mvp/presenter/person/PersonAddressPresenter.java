/*
 * Loads the user's saved addresses, deletes one, and marks one as the default. Results go to a
 * view held through a WeakReference, so the presenter does not keep the screen alive. attachView
 * must run before any request: it stores the view and creates the PersonSharedPreferences that
 * supplies the user id for every call. While a delete or set-default request runs, the tapped
 * widget is disabled through the view. It is re-enabled on success or error, and then the outcome
 * is reported. An error is flagged true when an exception was thrown and false when the server
 * returned a non-100 status.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

import android.view.View;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.person.BaseStatusResultBean;
import com.cyrano.somnambulist.function.bean.person.PersonAddressListBean;
import com.cyrano.somnambulist.function.sharepreferences.PersonSharedPreferences;
import com.cyrano.somnambulist.mvp.contract.person.PersonAddressContract;

import java.lang.ref.WeakReference;

public class PersonAddressPresenter implements PersonAddressContract.Presenter {
    /**
     * Created once, on the first attach, from the application context, and reused on later
     * attaches.
     */
    private PersonSharedPreferences preferences;

    /**
     * Held weakly so a finished screen can be collected. Every callback checks both the reference
     * and its target before use.
     */
    private WeakReference<PersonAddressContract.View> mView;

    @Override
    public void attachView(PersonAddressContract.View view) {
        mView = new WeakReference<>(view);
        if (preferences==null) {
            preferences = new PersonSharedPreferences(App.getmContext());
        }
    }

    @Override
    public void detachView() {
        // Only the target is cleared and the reference object remains. Later callbacks then see
        // get() return null and skip the view.
        mView.clear();
    }

    @Override
    public void getUserAddressList() {
        ApiManager.getPersonService().getAddressList(ParamFactory.getAddressListParams(preferences.getUserId()))
                .compose(new IoMainScheduler<BaseResponse<PersonAddressListBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<PersonAddressListBean>>() {

                    @Override
                    public void onNext(BaseResponse<PersonAddressListBean> response) {
                        PersonAddressListBean bean = response.getResult();
                        // A missing result and a network error both send null to the view. A
                        // result whose address_list is null sends nothing at all.
                        if (bean != null) {
                            if (mView != null && mView.get() != null && bean.getAddress_list() != null) {
                                mView.get().updateAddressList(bean.getAddress_list());
                            }
                        } else {
                            if (mView != null && mView.get() != null) {
                                mView.get().updateAddressList(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null && mView.get() != null) {
                            mView.get().updateAddressList(null);
                        }
                    }
                });
    }

    @Override
    public void deleteAddress(final View view, String address_id) {
        // The widget is disabled first, to block repeat taps while the delete is in flight.
        setViewEnabled(view, false);
        // Only a weak reference to the widget is captured, so a pending request does not hold it.
        // If the widget has been collected, null is passed to updateViewEnabledStatus.
        final WeakReference<View> viewRef = new WeakReference<>(view);
        ApiManager.getPersonService().deleteAddress(ParamFactory.deleteAddressParams(preferences.getUserId(), address_id))
                .compose(new IoMainScheduler<BaseStatusResultBean>())
                .subscribe(new AdoreSubscriber<BaseStatusResultBean>() {
                    @Override
                    public void onNext(BaseStatusResultBean bean) {
                        // The widget is re-enabled before the outcome callbacks, in both onNext
                        // and onError, so it is usable again however the request ends.
                        setViewEnabled(viewRef.get(), true);
                        if (100 == bean.getResult().getStatus_info().getStatus_code()) {
                            if (mView != null && mView.get() != null) {
                                mView.get().updateAddressInfoSuccess();
                            }
                        } else {
                            if (mView != null && mView.get() != null) {
                                // false marks a server-side rejection and carries the server's
                                // status message.
                                mView.get().updateAddressInfoError(false, bean.getResult().getStatus_info().getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setViewEnabled(viewRef.get(), true);
                        if (mView != null && mView.get() != null) {
                            // true marks a thrown error and carries the exception message, which
                            // may be null.
                            mView.get().updateAddressInfoError(true, e.getMessage());
                        }
                    }
                });
    }

    /**
     * 设置指定地址为默认地址
     *
     * @param address_id 　地址id
     */
    @Override
    public void setDefaultAddress(final View view, String address_id) {
        // Uses the same disable, request, re-enable sequence as deleteAddress and reports through
        // the same success and error callbacks. The view therefore cannot tell which of the two
        // operations finished.
        setViewEnabled(view, false);
        final WeakReference<View> viewRef = new WeakReference<>(view);
        ApiManager.getPersonService().setDefaultAddress(ParamFactory.setDefaultAddressParams(preferences.getUserId(), address_id))
                .compose(new IoMainScheduler<BaseStatusResultBean>())
                .subscribe(new AdoreSubscriber<BaseStatusResultBean>() {

                    @Override
                    public void onNext(BaseStatusResultBean bean) {
                        setViewEnabled(viewRef.get(), true);
                        if (100 == bean.getResult().getStatus_info().getStatus_code()) {
                            if (mView != null && mView.get() != null) {
                                mView.get().updateAddressInfoSuccess();
                            }
                        } else {
                            if (mView != null && mView.get() != null) {
                                mView.get().updateAddressInfoError(false, bean.getResult().getStatus_info().getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setViewEnabled(viewRef.get(), true);
                        if (mView != null && mView.get() != null) {
                            mView.get().updateAddressInfoError(true, e.getMessage());
                        }
                    }
                });
    }

    /**
     * update view enabled status
     *
     * @param view
     * @param isEnabled
     */
    private void setViewEnabled(View view, boolean isEnabled) {
        // The enable state is routed through the contract view, not set on the widget directly.
        // Once the view is detached or collected nothing happens, so a widget disabled earlier
        // stays disabled.
        if (mView != null && mView.get() != null) {
            mView.get().updateViewEnabledStatus(view, isEnabled);
        }
    }
}
