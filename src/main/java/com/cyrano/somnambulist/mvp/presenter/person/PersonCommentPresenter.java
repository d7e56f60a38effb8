/*
 * Fetches a page of the user's comment list for a weakly held view and keeps the chart data from
 * the same response for later. getCommentList sends only the comment list to the view and stores
 * the chart data in a field. getCommentchartValue then passes that stored data on, so it reflects
 * whichever successful response arrived last. A failed status reports only the code, and a thrown
 * error reports the index with a message.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.person.response.PersonCommentResponse;
import com.cyrano.somnambulist.mvp.contract.person.PersonCommentContract;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Function: 用户评论提问
 */
public class PersonCommentPresenter implements PersonCommentContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private WeakReference<PersonCommentContract.View> mView;

    @Override
    public void attachView(PersonCommentContract.View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1391, new Class[]{PersonCommentContract.View.class}, Void.TYPE).isSupported) {
            return;
        }
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1392, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mView != null) {
            mView.clear();
        }
    }

    /**
     * A redirect result is returned as is. Otherwise the result is true only while a view was
     * attached, has not been cleared, and is still reachable.
     */
    private boolean viewNotNull() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1393, new Class[0], Boolean.TYPE);
        return result.isSupported ?
                ((Boolean) result.result).booleanValue() :
                mView != null && mView.get() != null;
    }


    /**
     * This caches the chart data from the most recent successful getCommentList. It stays null
     * until then, and each later success replaces it whatever page was asked for.
     */
    List<PersonCommentResponse.CommentData> comment_data;

    @Override
    public void getCommentList(final int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 1394, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The page index is sent as a string, together with the user id read from AppInfoManager
        // at call time.
        ApiManager.getPersonService()
                .getCommentlist(ParamFactory.getCommentListParams(AppInfoManager.getUserId(), "" + index))
                .compose(new IoMainScheduler<PersonCommentResponse>())
                .subscribe(new AdoreSubscriber<PersonCommentResponse>() {
                    @Override
                    public void onNext(PersonCommentResponse response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 1396, new Class[]{PersonCommentResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (!viewNotNull()) return;
                        if (response.getResult().getStatus_info().getStatus_code() == 100) {
                            comment_data = new ArrayList<>();
                            comment_data = response.getResult().getComment_data();
                            // Only the comment list reaches the view at this point; the chart data
                            // waits in comment_data until getCommentchartValue is called.
                            mView.get().userCommentList(response.getResult().getComment_list());
                        } else {
                            // A non-100 status passes just the numeric code, and comment_data
                            // keeps its earlier value.
                            mView.get().getCode(response.getResult().getStatus_info().getStatus_code());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 1397, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (viewNotNull()) {
                            // Thrown errors report the requested index with the flag true and
                            // leave comment_data unchanged.
                            mView.get().getError(index, true, throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void getCommentchartValue() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1395, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This hands over whatever the last successful response stored, which is null if none has
        // arrived yet.
        mView.get().userCommentchartValue(comment_data);
    }

}
