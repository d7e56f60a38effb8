/*
 * Loads a paged article list for one class id, tags each article with a display category, and
 * pushes the pages into a view that can refresh or load more. Attaching the view starts a refresh.
 * Both refresh and loadMore set mCurrentPage and then call loadData. loadData runs two map steps
 * on an IO thread: the first assigns show_category values, and the second inserts a banner row at
 * the head of page 1. It then delivers the result on the main thread, where page 1 replaces the
 * list and later pages are appended. support sends a like request for one item and reports the
 * outcome through the view.
 */
package com.cyrano.somnambulist.mvp.presenter.learn;

import android.text.TextUtils;

import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.learn.ArticleListResult;
import com.cyrano.somnambulist.function.bean.news.BannerBean;
import com.cyrano.somnambulist.function.bean.newspaper.DoSupportResponse;
import com.cyrano.somnambulist.mvp.contract.learn.LearnCategoryArticleListContract;
import com.cyrano.somnambulist.utils.ErrorMsgUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class LearnCategoryArticleListPresenter implements LearnCategoryArticleListContract.Presenter {
    private WeakReference<LearnCategoryArticleListContract.View> mView = null;
    private String mClassId = null;
    /**
     * This is the page that the next loadData call will request. It starts at 1 and is rolled back
     * when a load-more request fails.
     */
    private int mCurrentPage = 1;

    public LearnCategoryArticleListPresenter(String classId) {
        mClassId = classId;
    }

    @Override
    public void attachView(LearnCategoryArticleListContract.View view) {
        mView = new WeakReference<LearnCategoryArticleListContract.View>(view);
        // Each attach reloads page 1 at once, so attaching the same presenter again triggers a
        // fresh request.
        this.refresh();
    }

    @Override
    public void detachView() {
        if (null != mView) {
            mView.clear();
            // Setting mView to null after clearing it makes every callback's null check fail, so
            // late responses do nothing.
            mView = null;
        }
    }

    @Override
    public void refresh() {
        mCurrentPage = 1;
        loadData();
    }

    @Override
    public void loadMore() {
        // The page number goes up before the request and goes back down if the request fails.
        mCurrentPage += 1;
        loadData();
    }

    @Override
    public void loadData() {
        // The page number is saved at call time so that onError can tell whether mCurrentPage has
        // changed since this request was made.
        final int requestedPage = mCurrentPage;
        ApiManager.getLearnService().getArticleList(ParamFactory.getLearnArticleList(mClassId, mCurrentPage, 10))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<BaseResponse<ArticleListResult>, BaseResponse<ArticleListResult>>() {
                    @Override
                    public BaseResponse<ArticleListResult> apply(BaseResponse<ArticleListResult> result) throws Exception {
                        if (null != result && null != result.getResult()) {
                            ArticleListResult data = result.getResult();

                            // When the list is null or empty, the styling loop is skipped, but the
                            // banner step below still runs for page 1.
                            if (data.getArticle_list() == null || data.getArticle_list().size() == 0) {
                                return result;
                            }

                            //按文章类型和属性设置列表显示样式
                            for (ArticleListResult.ArticleListBean item : data.getArticle_list()) {
                                // The display category depends on article_type and article_attr.
                                // For type "1": attr "1" gives 3 or 2 based on images, "2" gives
                                // 4, "3" gives 5, "4" gives 6, and "5" gives 2. Any other attr
                                // under type "1" leaves show_category unchanged. For any other
                                // type, attr "8" gives 8 and everything else gives 7.
                                if (TextUtils.equals("1", item.getArticle_type())) {
                                    if (TextUtils.equals("1", item.getArticle_attr())) {
                                        try {
                                            // Category 3 needs style_type_id 2 and a non-empty
                                            // path on the first image. For example, style 2 with a
                                            // first image path of "" falls back to 2.
                                            if (2 == item.getStyle_type_id() && null != item.getArticle_image_list() &&
                                                    item.getArticle_image_list().size() != 0 &&
                                                    !TextUtils.isEmpty(item.getArticle_image_list().get(0).getArticle_image_path())) {
                                                item.setShow_category(3);
                                            } else {
                                                item.setShow_category(2);
                                            }
                                        } catch (NullPointerException e) {
                                            LogUtils.e(e.getMessage());
                                            item.setShow_category(2);
                                        } catch (IndexOutOfBoundsException e) {
                                            LogUtils.e(e.getMessage());
                                            item.setShow_category(2);
                                        }
                                    } else if (TextUtils.equals("2", item.getArticle_attr())) {
                                        item.setShow_category(4);
                                    } else if (TextUtils.equals("3", item.getArticle_attr())) {
                                        item.setShow_category(5);
                                    } else if (TextUtils.equals("4", item.getArticle_attr())) {
                                        item.setShow_category(6);
                                    } else if (TextUtils.equals("5", item.getArticle_attr())) {
                                        item.setShow_category(2);
                                    }
                                } else {
                                    if (TextUtils.equals("8", item.getArticle_attr())) {
                                        item.setShow_category(8);
                                    } else {
                                        item.setShow_category(7);
                                    }
                                }
                            }
                        }
                        return result;
                    }
                }).map(new Function<BaseResponse<ArticleListResult>, BaseResponse<ArticleListResult>>() {
            @Override
            public BaseResponse<ArticleListResult> apply(BaseResponse<ArticleListResult> result) throws Exception {
                String defaultBannerAppUrl = AppInfoManager.getAppDefaultBannerUrl();
                // The banner is added only when the server reports current_page_num 1, not based
                // on mCurrentPage.
                if (null != result && null != result.getResult() && null != result.getResult().getPage_info() &&
                        1 == result.getResult().getPage_info().getCurrent_page_num()) {
                    //第一页时在列表头部插入banner条目
                    if (result.getResult().getArticle_list() == null) {
                        // The list is created when it is missing, so either banner branch can
                        // insert at index 0 even when the server returned no articles.
                        result.getResult().setArticle_list(new ArrayList<ArticleListResult.ArticleListBean>());
                    }
                    if (null != result.getResult().getBanner_list() && result.getResult().getBanner_list().size() != 0) {
                        // The row built with 1 carries the server's banner list as a single item
                        // at the head of the page.
                        ArticleListResult.ArticleListBean bean = new ArticleListResult.ArticleListBean(1);
                        bean.setBanner_list(result.getResult().getBanner_list());

                        if (result.getResult().getArticle_list() == null) {
                            result.getResult().setArticle_list(new ArrayList<ArticleListResult.ArticleListBean>());
                        }
                        result.getResult().getArticle_list().add(0, bean);
                    } else if (!TextUtils.isEmpty(defaultBannerAppUrl) && TextUtils.equals("106", mClassId)) {
                        ArticleListResult.ArticleListBean bean = new ArticleListResult.ArticleListBean(1);
                        bean.setBanner_list(new ArrayList<BannerBean>());
                        BannerBean bean1 = new BannerBean();
                        bean1.setAd_cover(defaultBannerAppUrl);
                        bean1.setLink_type("7");
                        bean.getBanner_list().add(bean1);
                        result.getResult().getArticle_list().add(0, bean);
                    }
                }
                return result;
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<BaseResponse<ArticleListResult>>() {
                    @Override
                    public void onNext(BaseResponse<ArticleListResult> response) {
                        super.onNext(response);
                        // The load-more indicator is stopped before the error check, so it also
                        // stops for responses that are rejected.
                        loadMoreComplete();

                        // When the utility reports an error for this response, the method returns
                        // before touching page info or the list.
                        if (ErrorMsgUtils.validateOccurErr(mView, response)) {
                            //检查是否出现错误
                            return;
                        }

                        // An empty list updates nothing but ends paging.
                        if (null != response.getResult().getPage_info() && response.getResult().getArticle_list() != null
                                && response.getResult().getArticle_list().size() != 0) {
                            PageInfo pageInfo = response.getResult().getPage_info();
                            // Page 1 replaces the whole list and any other page is appended.
                            // Because of this, the banner row from page 1 stays at the top.
                            if (1 == pageInfo.getCurrent_page_num()) {
                                mView.get().setNewData(response.getResult().getArticle_list());
                            } else {
                                mView.get().updateView(response.getResult().getArticle_list());
                            }

                            // Paging ends when the current page equals the total. For example,
                            // page 3 of 3 calls loadMoreEnd after appending.
                            if (pageInfo.getCurrent_page_num() == pageInfo.getTotal_page_num()) {
                                mView.get().loadMoreEnd();
                            }
                        } else if (null != response.getResult().getPage_info()) {
                            mView.get().loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ErrorMsgUtils.showErrorMsg(mView);
                        // The page is rolled back only for a load-more request (page above 1) and
                        // only if no refresh or later loadMore has changed mCurrentPage since. For
                        // example, a failed request for page 3 returns mCurrentPage to 2, so the
                        // next loadMore asks for page 3 again.
                        if (requestedPage > 1 && mCurrentPage == requestedPage) {
                            mCurrentPage -= 1;
                        }
                        loadMoreComplete();
                    }
                });
    }

    @Override
    public void support(final int position, String contentId, String type, String extra) {
        // An empty content id is reported back to the view right away as a failure and no request
        // is sent.
        if (TextUtils.isEmpty(contentId)) {
            //内容id为空
            if (null != mView && null != mView.get()) {
                mView.get().supportResult(position, false, false, "内容id为空~");
            }
            return;
        }

        ApiManager.getNewsService().doNewsArticleSupport(ParamFactory.getNewsReadSupport(AppInfoManager.getUserId(), contentId, type, extra))
                .compose(new IoMainScheduler<DoSupportResponse>())
                .subscribe(new AdoreSubscriber<DoSupportResponse>() {
                    @Override
                    public void onNext(DoSupportResponse result) {
                        if (null == result || null == result.getResult() || null == result.getResult().getStatus_info()
                                || null == mView || null == mView.get()) {
                            return;
                        }

                        StatusInfo info = result.getResult().getStatus_info();
                        // The like counts as successful only when the status is 100 and
                        // operate_status is 1. Any other answer passes the server's status message
                        // to the view.
                        if (100 == info.getStatus_code() && 1 == result.getResult().getOperate_status()) {
                            //点赞成功
                            mView.get().supportResult(position, true, false,
                                    App.getmContext().getString(R.string.support_ok));
                        } else {
                            mView.get().supportResult(position, false, false,
                                    info.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is the only case that passes true as the third
                        // argument. The other failure paths, an empty id or a server refusal, pass
                        // false.
                        super.onError(e);
                        if (null != mView && null != mView.get()) {
                            mView.get().supportResult(position, false, true,
                                    App.getmContext().getString(R.string.support_failure));
                        }
                    }
                });
    }

    /**
     * Stops the view's load-more indicator if the view is still attached, and is called on both
     * the success and the error path.
     */
    private void loadMoreComplete() {
        if (null != mView && null != mView.get()) {
            mView.get().loadMoreComplete();
        }
    }
}
