/*
 * Base MVP presenter that holds the attached view and collects Rx subscriptions. Call attachView
 * before using the view, and addSubscription for each request. detachView drops the view and
 * disposes every collected subscription. checkViewAttached throws when no view is attached.
 */
package com.cyrano.somnambulist.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * @Title: BasePresenter
 */

public class BasePresenter<V extends IBaseView> implements IPresenter<V> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int RESPONSE_OK = 100;
    /**
     * Null until attachView and again after detachView; isViewAttached tests this field.
     */
    public V mRootView = null;
    /**
     * Created once with the presenter and emptied, not disposed, on detach.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * 关联View
     *
     * @param view
     */
    @Override
    public void attachView(V view) {
        // Has no PatchProxy check, so a patch cannot replace it.
        mRootView = view;
    }

    @Override
    public void detachView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 186, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 186, new Class[0], Void.TYPE);
            return;
        }
        mRootView = null;
        if (!compositeDisposable.isDisposed()) {
            // clear() disposes the held subscriptions but keeps the container usable, so
            // subscriptions added after a later attachView are still tracked.
            compositeDisposable.clear();
        }
    }

    /**
     * 通过此方法,使每次与View的交互,都判断Activity(Fragment)是否为空
     *
     * @return
     */
    public boolean isViewAttached() {
        return mRootView != null;
    }

    /**
     * 校验View
     */
    public void checkViewAttached() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 187, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 187, new Class[0], Void.TYPE);
            return;
        }
        // Throws the RuntimeException built by MvpViewNotAttachedException when mRootView is null.
        if (!isViewAttached())
            throw MvpViewNotAttachedException();
    }

    private RuntimeException MvpViewNotAttachedException() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 188, new Class[0], RuntimeException.class)) {
            return (RuntimeException) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 188, new Class[0], RuntimeException.class);
        }
        return new RuntimeException("Please call IPresenter.attachView(IBaseView) before" +
                " requesting data to the IPresenter");
    }

    /**
     * 加入订阅,在detachView时统一清理
     *
     * @param disposable
     */
    public void addSubscription(Disposable disposable) {
        if (PatchProxy.isSupport(new Object[]{disposable}, this, changeQuickRedirect, false, 189, new Class[]{Disposable.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{disposable}, this, changeQuickRedirect, false, 189, new Class[]{Disposable.class}, Void.TYPE);
            return;
        }
        // Each added disposable is disposed on the next detachView.
        compositeDisposable.add(disposable);
    }

}
