/*
 * Presenter for a paged video list that can also send a support action for one list item. The view
 * is attached through a weak reference. getVideoList and support each build request params through
 * ParamFactory, send them through the news service, and pass the reply to an AdoreSubscriber. Each
 * subscriber callback first calls viewNotNull so that replies arriving after the view is gone are
 * dropped. A reply with status code 100 goes to the view's success method; any other code, or a
 * thrown error, goes to its error method.
 */
package com.cyrano.somnambulist.mvp.presenter.news;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.news.NewsVideoItemBean;
import com.cyrano.somnambulist.function.bean.news.NewsVideoListResultBean;
import com.cyrano.somnambulist.function.bean.newspaper.DoSupportResponse;
import com.cyrano.somnambulist.mvp.contract.news.IVideoOneListContract;

import java.lang.ref.WeakReference;
import java.util.List;

public class VideoOneListPresenter implements IVideoOneListContract.presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Weak, so the presenter never keeps the view alive. It is null until attachView runs, and its
     * referent is null after detachView or garbage collection; viewNotNull treats both cases as
     * "no view".
     */
    private WeakReference<IVideoOneListContract.View> mView;

    /**
     * Page size sent with every list request, together with the page number.
     */
    private final int pageLimit = 10;

    @Override
    public void attachView(IVideoOneListContract.View view) {
        // When PatchProxy reports isSupported, the call counts as handled and the body below is
        // skipped; every method here and in the subscribers opens with this guard.
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1285, new Class[]{IVideoOneListContract.View.class}, Void.TYPE).isSupported){
            return;
        }
        // Replaces any earlier reference, so only the most recently attached view receives
        // callbacks.
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1286, new Class[0], Void.TYPE).isSupported){
            return;
        }
        // Guards against detachView being called before any attachView. Clearing, rather than
        // setting the field to null, lets viewNotNull see the missing referent.
        if (mView != null) {
            mView.clear();
        }
    }

    private boolean viewNotNull(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1287, new Class[0], Boolean.TYPE);
        if(result.isSupported){
            // Returns the boxed value supplied through PatchProxy instead of evaluating the check
            // below.
            return (Boolean) result.result;
        }
        // True only when a view was attached and has not since been cleared or collected.
        return !(mView == null || mView.get() == null);
    }

    @Override
    public void getVideoList(final int page, String newsId) {
        if(PatchProxy.proxy(new Object[]{page, newsId}, this, changeQuickRedirect, false, 1288, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported){
            return;
        }

        // page is final so the subscriber can report back the page this request asked for, even if
        // later calls have started since.
        ApiManager.getNewsService()
                .getVideoItemList(ParamFactory.getNewsVideoListParams("18", newsId, page, pageLimit))
                .compose(new IoMainScheduler<BaseResponse<NewsVideoListResultBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<NewsVideoListResultBean>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onNext(BaseResponse<NewsVideoListResultBean> response) {
                        if(PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 1290, new Class[]{BaseResponse.class}, Void.TYPE).isSupported){
                            return;
                        }
                        // Replies that arrive after detachView stop here.
                        if(!viewNotNull())
                            return;
                        // The loading animation is closed before either outcome is shown.
                        mView.get().closeAnimation();
                        StatusInfo statusInfo = response.getResult().getStatus_info();
                        // Only code 100 counts as success. For example, a code of 101 sends the
                        // server's status message to getDataError with false as its first
                        // argument.
                        if(100 == statusInfo.getStatus_code()){
                            PageInfo pageInfo = response.getResult().getPage_info();
                            List<NewsVideoItemBean> items = response.getResult().getVideoList();
                            mView.get().updateVideoList(page, items, pageInfo);
                        }else{
                            mView.get().getDataError(false, page, statusInfo.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 1291, new Class[]{Throwable.class}, Void.TYPE).isSupported){
                            return;
                        }
                        if(!viewNotNull())
                            return;
                        mView.get().closeAnimation();
                        // true marks a failed request, as opposed to the false used for a non-100
                        // status. The exception message takes the place of a server message.
                        mView.get().getDataError(true, page, e.getMessage());
                    }
                });
    }

    @Override
    public void support(final int pos, String operate_id, String category_id, String user_id) {
        if(PatchProxy.proxy(new Object[]{pos, operate_id, category_id, user_id}, this, changeQuickRedirect, false, 1289, new Class[]{Integer.TYPE, String.class, String.class, String.class}, Void.TYPE).isSupported){
            return;
        }
        // An empty or null operate_id fails at once with a fixed message, and no request is sent.
        if (TextUtils.isEmpty(operate_id)){
            mView.get().supportResult(pos,false,false, "内容id为空~");
            return;
        }
        ApiManager.getNewsService()
                .doNewsArticleSupport(ParamFactory.getNewsReadSupport(AppInfoManager.getUserId(), operate_id, category_id, user_id))
                .compose(new IoMainScheduler<DoSupportResponse>())
                .subscribe(new AdoreSubscriber<DoSupportResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onNext(DoSupportResponse doSupportResponse) {
                        if(PatchProxy.proxy(new Object[]{doSupportResponse}, this, changeQuickRedirect, false, 1292, new Class[]{DoSupportResponse.class}, Void.TYPE).isSupported){
                            return;
                        }
                        if(!viewNotNull())
                            return;
                        StatusInfo statusInfo = doSupportResponse.getResult().getStatus_info();
                        // Both conditions must hold. For example, status 100 with operate_status 0
                        // still reports failure, using the server's status message.
                        if(100 == statusInfo.getStatus_code() && 1 == doSupportResponse.getResult().getOperate_status()){
                            mView.get().supportResult(pos, true, false, App.getmContext().getString(R.string.support_ok));
                        }else{
                            mView.get().supportResult(pos, false, false, statusInfo.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 1293, new Class[]{Throwable.class}, Void.TYPE).isSupported){
                            return;
                        }
                        // The base subscriber's handler runs before the view check, so it runs
                        // even when the view is gone.
                        super.onError(e);
                        if(!viewNotNull())
                            return;
                        // The third argument is true only here, which separates a failed request
                        // from a rejection reported in onNext.
                        mView.get().supportResult(pos, false, true, App.getmContext().getString(R.string.support_failure));
                    }
                });
    }
}
