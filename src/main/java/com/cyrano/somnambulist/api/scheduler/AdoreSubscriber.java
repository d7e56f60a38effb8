/*
 * Abstract Reactive Streams subscriber that asks for unlimited items on subscription and leaves
 * onNext and onComplete empty. Its only error handling is logging the token-expiry message;
 * subclasses override onError to handle anything else.
 */
package com.cyrano.somnambulist.api.scheduler;

import com.blankj.utilcode.util.LogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class AdoreSubscriber<T> implements Subscriber<T> {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onSubscribe(Subscription s) {
        // When PatchProxy reports a patch for this method, the patch runs and the default request
        // below is skipped.
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 156, new Class[]{Subscription.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{s}, this, changeQuickRedirect, false, 156, new Class[]{Subscription.class}, Void.TYPE);
        } else {
            // Long.MAX_VALUE means unbounded demand, so the upstream Flowable emits without
            // waiting for further request calls.
            s.request(Long.MAX_VALUE);
        }
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, 157, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{t}, this, changeQuickRedirect, false, 157, new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // Logs only when the message equals this exact string. Any other error is dropped here.
        if ("token过期".equals(t.getMessage())) {
            LogUtils.e(">>>> " + t.getMessage());
        }

    }

    @Override
    public void onComplete() {
    }
}
