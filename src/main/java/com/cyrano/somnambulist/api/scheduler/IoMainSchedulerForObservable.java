/*
 * ObservableTransformer counterpart of IoMainScheduler for Observable chains. It does IO-pool
 * subscription and disposal, with delivery on the Android main thread.
 */
package com.cyrano.somnambulist.api.scheduler;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IoMainSchedulerForObservable<T> implements ObservableTransformer<T, T> {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Observable<T> apply(Observable<T> upstream) {
        if (PatchProxy.isSupport(new Object[]{upstream}, this, changeQuickRedirect, false, 159, new Class[]{Observable.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{upstream}, this, changeQuickRedirect, false, 159, new Class[]{Observable.class}, Observable.class);
        }
        // Same thread hops as the Flowable version: work and disposal on Schedulers.io(), results
        // on AndroidSchedulers.mainThread().
        return upstream.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
