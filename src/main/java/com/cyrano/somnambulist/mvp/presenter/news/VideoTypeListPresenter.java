/*
 * Loads the video categories for a given type and delivers them to a weakly held view.
 * getVideoTypeList builds params from the type, sends them through the news service, and routes
 * the reply by status code. A reply with code 100 and a non-null class list updates the view; any
 * other code, or a thrown error, goes to getTypeError. Each callback checks viewNotNull before
 * touching the view, so a detached view receives nothing.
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
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.news.NewsTypeResultBean;
import com.cyrano.somnambulist.mvp.contract.news.IVideoTypeListContract;

import java.lang.ref.WeakReference;

/**
 * 视频类别Presenter
 */
public class VideoTypeListPresenter implements IVideoTypeListContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Weak so the presenter does not keep the view alive; null before attachView, and its referent
     * is cleared by detachView.
     */
    private WeakReference<IVideoTypeListContract.View> mView;

    @Override
    public void attachView(IVideoTypeListContract.View view) {
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1300, new Class[]{IVideoTypeListContract.View.class}, Void.TYPE).isSupported){
            return;
        }
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1301, new Class[0], Void.TYPE).isSupported){
            return;
        }
        if (mView != null) {
            mView.clear();
        }
    }

    @Override
    public void getVideoTypeList(String type) {
        if(PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 1302, new Class[]{String.class}, Void.TYPE).isSupported){
            return;
        }
        // The type string reaches the request only through ParamFactory.getVideoTypeParams.
        ApiManager.getNewsService().getVideoTypeList(ParamFactory.getVideoTypeParams(type))
                .compose(new IoMainScheduler<BaseResponse<NewsTypeResultBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<NewsTypeResultBean>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onNext(BaseResponse<NewsTypeResultBean> response) {
                        if(PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 1304, new Class[]{BaseResponse.class}, Void.TYPE).isSupported){
                            return;
                        }
                        // Stops here once the view has been detached or collected, because the
                        // lines below call mView.get() directly.
                        if(!viewNotNull())
                            return;
                        StatusInfo statusInfo = response.getResult().getStatus_info();
                        // Only code 100 counts as success; other codes pass false and the server's
                        // status message to getTypeError.
                        if(100 == statusInfo.getStatus_code()){
                            // A success reply with a null class list makes no call at all, neither
                            // an update nor an error.
                            if (response.getResult().getClass_list() != null) {
                                mView.get().updateVideoTypeList(response.getResult().getClass_list());
                            }
                        }else{
                            mView.get().getTypeError(false, statusInfo.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 1305, new Class[]{Throwable.class}, Void.TYPE).isSupported){
                            return;
                        }
                        if(!viewNotNull())
                            return;
                        // true marks a failed request, in contrast to the false sent for a non-100
                        // status.
                        mView.get().getTypeError(true, e.getMessage());
                    }
                });
    }

    private boolean viewNotNull(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1303, new Class[0], Boolean.TYPE);
        if(result.isSupported){
            return (Boolean) result.result;
        }
        // True only when a view was attached and has not since been cleared or collected.
        return !(mView == null || mView.get() == null);
    }
}
