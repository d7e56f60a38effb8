/*
 * Observer with an empty body for each of the four callbacks, so a subscriber can override only
 * the ones it needs.
 */
package com.cyrano.somnambulist.api.scheduler;

import com.meituan.robust.ChangeQuickRedirect;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AdoreObserver<T> implements Observer<T> {

    /**
     * Robust patch hook; stays null unless a patch is loaded.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T value) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
