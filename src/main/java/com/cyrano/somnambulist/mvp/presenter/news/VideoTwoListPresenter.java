/*
 * Presenter that loads one paged video list into a weakly held view, with no support action.
 * getVideoList sends the page and page size through the news service. The subscriber checks
 * viewNotNull before touching the view and closes the view's animation before reporting success or
 * error.
 */
package com.cyrano.somnambulist.mvp.presenter.news;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.news.NewsVideoItemBean;
import com.cyrano.somnambulist.function.bean.news.NewsVideoListResultBean;
import com.cyrano.somnambulist.mvp.contract.news.IVideoTwoListContract;

import java.lang.ref.WeakReference;
import java.util.List;

public class VideoTwoListPresenter implements IVideoTwoListContract.presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until attachView runs, and its referent is null after detachView or collection;
     * viewNotNull covers both cases.
     */
    private WeakReference<IVideoTwoListContract.View> mView;

    /**
     * Page size sent with every request, together with the page number.
     */
    private final int pageLimit = 10;

    @Override
    public void attachView(IVideoTwoListContract.View view) {
        // A PatchProxy result marked isSupported replaces the body below; the same guard opens
        // every method here.
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1294, new Class[]{IVideoTwoListContract.View.class}, Void.TYPE).isSupported){
            return;
        }
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1295, new Class[0], Void.TYPE).isSupported){
            return;
        }
        if (mView != null) {
            mView.clear();
        }
    }

    private boolean viewNotNull(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1296, new Class[0], Boolean.TYPE);
        if(result.isSupported){
            return (Boolean) result.result;
        }
        // False when no view was ever attached or when the attached one has been cleared or
        // collected.
        return !(mView == null || mView.get() == null);
    }

    @Override
    public void getVideoList(final int page, String newsId) {
        if(PatchProxy.proxy(new Object[]{page, newsId}, this, changeQuickRedirect, false, 1297, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported){
            return;
        }

        // page is captured as final so each reply is matched to the page its own request asked
        // for.
        ApiManager.getNewsService()
                .getVideoItemList(ParamFactory.getNewsVideoListParams("18", newsId, page, pageLimit))
                .compose(new IoMainScheduler<BaseResponse<NewsVideoListResultBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<NewsVideoListResultBean>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onNext(BaseResponse<NewsVideoListResultBean> response) {
                        if(PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 1298, new Class[]{BaseResponse.class}, Void.TYPE).isSupported){
                            return;
                        }
                        // Drops replies that arrive after the view is gone, since every later step
                        // dereferences mView.
                        if(!viewNotNull())
                            return;
                        mView.get().closeAnimation();
                        StatusInfo statusInfo = response.getResult().getStatus_info();
                        // Status 100 passes the page info and items to updateVideoList. Any other
                        // code passes false and the server message to getDataError.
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
                        if(PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 1299, new Class[]{Throwable.class}, Void.TYPE).isSupported){
                            return;
                        }
                        if(!viewNotNull())
                            return;
                        mView.get().closeAnimation();
                        // true here marks a request failure, unlike the false sent for a non-100
                        // status in onNext.
                        mView.get().getDataError(true, page, e.getMessage());
                    }
                });
    }
}
