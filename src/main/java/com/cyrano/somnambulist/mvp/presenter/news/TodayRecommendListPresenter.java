/*
 * Loads one page of articles for a class id and hands the outcome to an attached view. attachView
 * must run before getDataList, because the empty-id branch calls the view without checking it. The
 * request is composed with IoMainScheduler, and its callbacks first check that the view is still
 * attached, so results arriving after detachView are dropped. Status code 100 sends the articles
 * and page info to updateDataList; any other status, and any thrown error, goes to getDataError,
 * whose first argument tells the two failure kinds apart.
 */
package com.cyrano.somnambulist.mvp.presenter.news;

import android.text.TextUtils;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.news.AudioClassArticleListResultBean;
import com.cyrano.somnambulist.function.bean.news.ColumnDetailListBean;
import com.cyrano.somnambulist.mvp.contract.news.IAudioTodayRecommendContract;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * @Description: 文章列表 Presenter
 */
public class TodayRecommendListPresenter implements IAudioTodayRecommendContract.Presenter {

    /**
     * Held weakly so the presenter does not keep the view alive; detachView clears it.
     */
    private WeakReference<IAudioTodayRecommendContract.View> mView;
    //一页展示10条
    private int pageLimit = 10;

    @Override
    public void attachView(IAudioTodayRecommendContract.View view) {
        // Each call replaces any previously attached view.
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            // After clearing, viewNotNull returns false, so pending callbacks deliver nothing.
            mView.clear();
        }
    }

    @Override
    public void getDataList(String classId, int page) {
        // A null or empty class id reports a non-network failure (false) for the requested page
        // and sends no request.
        if (TextUtils.isEmpty(classId)) {
            mView.get().closeAnimation();
            mView.get().getDataError(false, page, "分类id不存在~");
            return;
        }

        // The literal "19" is passed as given, along with the class id, the page number and the
        // fixed page size of 10.
        ApiManager.getNewsService().getAudioClassArticleList(
                ParamFactory.getAudioClassArticleListParams("19", classId, page, pageLimit))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<BaseResponse<AudioClassArticleListResultBean>>() {
                    @Override
                    public void onNext(BaseResponse<AudioClassArticleListResultBean> response) {
                        if (!viewNotNull()) return;

                        mView.get().closeAnimation();
                        StatusInfo status_info = response.getResult().getStatus_info();
                        // Only status code 100 counts as success; any other code shows the
                        // server's status message.
                        if (100 == status_info.getStatus_code()) {
                            PageInfo page_info = response.getResult().getPage_info();
                            List<ColumnDetailListBean> article_list = response.getResult().getArticle_list();

                            // The requested page is echoed back unchanged alongside the returned
                            // page info.
                            mView.get().updateDataList(page, article_list, page_info);

                        } else {
                            mView.get().getDataError(false, page, status_info.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewNotNull()) {
                            mView.get().closeAnimation();
                            // true marks a thrown error, as opposed to the false used for a
                            // non-success status code.
                            mView.get().getDataError(true, page, e.getMessage());
                        }
                    }

                });

    }

    /**
     * Both the reference and the view it points to must be non-null.
     */
    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }

}
