/*
 * Reports the signed-in user's online period, given as start and end strings, to the server and
 * tells the view when the submission is accepted. Each outcome is written to the Android log under
 * the user_online tag.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

import android.util.Log;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.person.BaseStatusResultBean;
import com.cyrano.somnambulist.mvp.contract.person.PersonUserOnLineContract;

import java.lang.ref.WeakReference;

public class PersonUserOnLinePresenter implements PersonUserOnLineContract.Presenter {

    private WeakReference<PersonUserOnLineContract.View> mView;

    @Override
    public void attachView(PersonUserOnLineContract.View view) {
        this.mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView.clear();
        }
    }

    /**
     * True only while a view is attached and not yet collected; detachView clears the reference
     * but leaves the field set.
     */
    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }

    @Override
    public void userOnLineInfo(String startTime, String endTime) {
        ApiManager.getPersonService().getUserOnLineTime(ParamFactory.getUserOnLineParams(AppInfoManager.getUserId(), startTime, endTime))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<BaseStatusResultBean>() {
                    @Override
                    public void onNext(BaseStatusResultBean bean) {
                        // Only status 100 notifies the view; any other status, like a request
                        // error, is only logged, so the view hears nothing on failure.
                        if (bean.getResult().getStatus_info().getStatus_code() == 100) {
                            Log.e("user_online", "提交成功");

                            if (viewNotNull()) {
                                mView.get().userOnLineInfo();
                            }

                        } else {
                            Log.e("user_online", "提交失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable itself is not logged, and the view is not told.
                        Log.e("user_online", "提交失败");
                    }
                });
    }
}
