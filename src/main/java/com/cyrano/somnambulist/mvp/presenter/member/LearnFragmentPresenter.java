/*
 * Loads one page of study articles together with a banner list for a view and passes both back
 * through its contract. The request is built by ParamFactory, run through the member service with
 * IoMainScheduler, and handled by an AdoreSubscriber whose callbacks first confirm that the weakly
 * held view still exists.
 */
package com.cyrano.somnambulist.mvp.presenter.member;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.member.ClassListEntity;
import com.cyrano.somnambulist.function.bean.member.MemberClassArticleResponse;
import com.cyrano.somnambulist.function.bean.news.BannerBean;
import com.cyrano.somnambulist.mvp.contract.member.LearnFragmentContract;

import java.lang.ref.WeakReference;
import java.util.List;

public class LearnFragmentPresenter implements LearnFragmentContract.Presenter {

    private WeakReference<LearnFragmentContract.View> mView;

    public LearnFragmentPresenter(LearnFragmentContract.View view) {
        attachView(view);
    }

    @Override
    public void getLearnHomeData(String cprouent, int pageindex) {
        // Uses the same parameter builder as the class article request but calls
        // getMemberStudyArticleList; pageindex is handed back to updateList unchanged.
        ApiManager.getMemberService().getMemberStudyArticleList(ParamFactory.getMemberClassArticleParam(cprouent, pageindex))
                .compose(new IoMainScheduler<MemberClassArticleResponse>())
                .subscribe(new AdoreSubscriber<MemberClassArticleResponse>() {
                    @Override
                    public void onNext(MemberClassArticleResponse response) {
                        super.onNext(response);
                        if (!viewNotNull()) {
                            return;
                        }

                        if (response.result.status_info.getStatus_code() == 100) {

                            /****
                             * 更新轮播图
                             */
                            List<BannerBean> bannerlist = response.result.banner_list;
                            // A null or empty banner list calls getBannerError instead of
                            // updateAdBanner, yet the article list below is still shown.
                            if (bannerlist != null && bannerlist.size() > 0) {
                                mView.get().updateAdBanner(bannerlist);
                            } else {
                                mView.get().getBannerError();
                            }
                            // Articles come from article_list and are typed as ClassListEntity,
                            // the same row type the class lists use.
                            List<ClassListEntity> staticList = response.result.article_list;
                            PageInfo pageinfo = response.result.page_info;
                            mView.get().closeAnimation();
                            mView.get().updateList(pageindex, staticList, pageinfo);

                        } else {
                            mView.get().closeAnimation();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (!viewNotNull()) {
                            return;
                        }
                        // Failures likewise only stop the animation, with no error shown.
                        mView.get().closeAnimation();
                    }
                });
    }

    @Override
    public void attachView(LearnFragmentContract.View view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            // Clearing makes viewNotNull false, so late responses are ignored.
            mView.clear();
        }
    }

    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }
}
