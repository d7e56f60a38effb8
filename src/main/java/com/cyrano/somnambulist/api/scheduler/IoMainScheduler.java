/*
 * FlowableTransformer, applied with compose(), that runs a Flowable's work on the IO scheduler and
 * delivers its results on the Android main thread.
 */
package com.cyrano.somnambulist.api.scheduler;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class IoMainScheduler<T> implements FlowableTransformer<T, T> {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        if (PatchProxy.isSupport(new Object[]{upstream}, this, changeQuickRedirect, false, 158, new Class[]{Flowable.class}, Publisher.class)) {
            return (Publisher) PatchProxy.accessDispatch(new Object[]{upstream}, this, changeQuickRedirect, false, 158, new Class[]{Flowable.class}, Publisher.class);
        }
        // subscribeOn moves subscription and upstream work to the IO pool, unsubscribeOn runs
        // cancellation there too, and observeOn hands onNext, onError and onComplete to the main
        // thread.
        return upstream.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
