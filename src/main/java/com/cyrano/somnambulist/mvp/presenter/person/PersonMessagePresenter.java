/*
 * Loads one page of the user's messages into a weakly held view, refusing up front when the stored
 * login state says the user is signed out. attachView must run before getMessageList, because it
 * also creates the preferences object that supplies the login state and the user id.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.person.PersonMessageListBean;
import com.cyrano.somnambulist.function.sharepreferences.PersonSharedPreferences;
import com.cyrano.somnambulist.mvp.contract.person.PersonMessageContract;

import java.lang.ref.WeakReference;

public class PersonMessagePresenter implements PersonMessageContract.Presenter {

    private WeakReference<PersonMessageContract.View> view;
    private PersonSharedPreferences preferences;

    @Override
    public void attachView(PersonMessageContract.View view) {
        this.view = new WeakReference<>(view);
        preferences = new PersonSharedPreferences(App.getmContext());
    }

    @Override
    public void detachView() {
        view.clear();
    }

    @Override
    public void getMessageList(int page, int pageSize) {
        // A signed-out user gets the loading animation closed and a fixed prompt, with no network
        // request; the false flag is the same one used for server-side status failures.
        if (!preferences.getLoginState()) {
            if (viewNotNull()) {
                view.get().closeAnimation();
                view.get().getDataError(false, "请先登录~");
            }
            return;
        }
        ApiManager.getPersonService().getPersonMessageList(ParamFactory.getPersonMessageListParam(preferences.getUserId(), String.valueOf(page), String.valueOf(pageSize)))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<BaseResponse<PersonMessageListBean>>() {
                    @Override
                    public void onNext(BaseResponse<PersonMessageListBean> response) {
                        // The animation is closed first on every response, whatever its status.
                        if (viewNotNull()) {
                            view.get().closeAnimation();
                        }
                        PersonMessageListBean bean = response.getResult();
                        // A null result or any status other than 100 goes to getDataError with
                        // false and the server message, or null when there is no result; only a
                        // transport error in onError passes true, with the exception's message.
                        if (bean != null && bean.getStatus_info().getStatus_code() == 100) {

                            if (viewNotNull()) {
                                view.get().updateMessage(bean.getMessage_list());
                                view.get().updatePageInfo(bean.getPage_info());
                            }

                        } else {
                            if (viewNotNull()) {
                                view.get().getDataError(false, bean != null ? bean.getStatus_info().getStatus_message() : null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewNotNull()) {
                            view.get().closeAnimation();
                            view.get().getDataError(true, e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void readMessage(String messageId) {

    }

    /**
     * True only while a view is attached and has not been garbage-collected.
     */
    private boolean viewNotNull() {
        return view != null && view.get() != null;
    }
}
