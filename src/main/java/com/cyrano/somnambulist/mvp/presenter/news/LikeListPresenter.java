/*
 * Holds its view through a WeakReference and fetches nothing: getDataList immediately reports the
 * page with a null list and null page info, then closes the animation. It does nothing unless
 * attachView has been called first.
 */
package com.cyrano.somnambulist.mvp.presenter.news;

import com.cyrano.somnambulist.mvp.contract.news.IAudioLikeListContract;

import java.lang.ref.WeakReference;

public class LikeListPresenter implements IAudioLikeListContract.Presenter {

    /**
     * The weak reference keeps the presenter from holding the view alive.
     */
    private WeakReference<IAudioLikeListContract.View> mView;

    @Override
    public void attachView(IAudioLikeListContract.View mvpView) {
        mView = new WeakReference<>(mvpView);
    }

    @Override
    public void detachView() {
        if (null != mView) {
            mView.clear();
        }
    }

    @Override
    public void getDataList(int page) {
        if (viewNotNull()) {
            mView.get().updateDataList(page, null, null);
            mView.get().closeAnimation();
        }
    }

    private boolean viewNotNull() {
        // Both checks are needed: mView is null before attachView, and get() returns null after
        // detachView.
        if (null != mView && null != mView.get()) {
            return true;
        }
        return false;
    }
}
