/*
 * Loads one page of column entries for a hot-column view and passes the result back to that view.
 * attachView keeps the view behind a WeakReference. getDataList requests a page of pageLimit items
 * from the news service, composed with IoMainScheduler. Its subscriber then calls closeAnimation
 * and either updateDataList or getDataError. Every callback re-checks viewNotNull, so a view that
 * was detached or collected is skipped. Each method first calls PatchProxy.proxy with
 * changeQuickRedirect and returns at once when the result reports isSupported.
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
import com.cyrano.somnambulist.function.bean.news.AudioHotMoreListResultBean;
import com.cyrano.somnambulist.function.bean.news.HotColumnBean;
import com.cyrano.somnambulist.mvp.contract.news.IAudioHotColumnContract;

import java.lang.ref.WeakReference;
import java.util.List;

public class HotColumnListPresenter implements IAudioHotColumnContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void attachView(IAudioHotColumnContract.View mView) {
        if (PatchProxy.proxy(new Object[]{mView}, this, changeQuickRedirect, false, 1167, new Class[]{IAudioHotColumnContract.View.class}, Void.TYPE).isSupported) {
            return;
        }
        // A WeakReference means the presenter does not keep the view alive; once detachView clears
        // it, get() returns null and viewNotNull turns false.
        this.mView=new WeakReference<>(mView);
    }

    @Override
    public void detachView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1168, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Guards against detachView being called before attachView, while mView is still null.
        if (mView!=null)
            mView.clear();
    }

    //分页数
    private int pageLimit=10;
    /**
     * Null until attachView runs; every get() on it below is preceded by viewNotNull.
     */
    private WeakReference<IAudioHotColumnContract.View> mView;

    /**
     * 获取界面数据
     * @param classId
     * @param currentPage
     */
    @Override
    public void getDataList(String classId,final int currentPage) {
        if (PatchProxy.proxy(new Object[]{classId, Integer.valueOf(currentPage)}, this, changeQuickRedirect, false, 1169, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The request sends a fixed "19", the given classId, currentPage and pageLimit of 10;
        // currentPage is final so both callbacks can echo it back to the view.
        ApiManager.getNewsService()
                .getAudioMoreList(ParamFactory.getAudioMoreParams("19",classId,currentPage,pageLimit))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<BaseResponse<AudioHotMoreListResultBean>>() {
                    @Override
                    public void onNext(BaseResponse<AudioHotMoreListResultBean> response) {
                        // Returns before reading the response when the view is gone, so
                        // closeAnimation and the update calls below only reach a live view.
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 1171, new Class[]{BaseResponse.class}, Void.TYPE).isSupported || !viewNotNull())
                            return;

                        mView.get().closeAnimation();

                        StatusInfo status_info=response.getResult().getStatus_info();
                        // Only status code 100 counts as success; any other code goes to
                        // getDataError with false, while onError passes true, so the view receives
                        // a server status apart from a thrown error.
                        if (100 == status_info.getStatus_code()) {
                            PageInfo pageInfo = response.getResult().getPage_info();
                            List<HotColumnBean> datalist = response.getResult().getClass_list();
                            mView.get().updateDataList(currentPage,datalist, pageInfo);
                        } else {
                            mView.get().getDataError(false,currentPage,status_info.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 1172, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        if (viewNotNull()) {
                            mView.get().closeAnimation();
                            mView.get().getDataError(true,currentPage,e.getMessage());
                        }
                    }
                });
    }

    private boolean viewNotNull() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1170, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Both checks are needed: mView is null before attachView, and get() yields null after
        // detachView clears it or the view is collected.
        return this.mView != null && this.mView.get() != null;
    }

}
