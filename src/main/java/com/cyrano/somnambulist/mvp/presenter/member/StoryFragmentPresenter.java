/*
 * Loads one page of articles for a member category, along with an ad banner list from the same
 * response, and hands both to the view. The view is held in a WeakReference and checked through
 * viewNotNull before every use, so detachView quietly drops late responses. Banner handling never
 * blocks the list: the list update runs whether or not banners are present.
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
import com.cyrano.somnambulist.mvp.contract.member.StoryFragmentContract;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class StoryFragmentPresenter implements StoryFragmentContract.Presenter {
    /**
     * Weak so the presenter never keeps the view alive; cleared by detachView.
     */
    private WeakReference<StoryFragmentContract.View> mView;

    public StoryFragmentPresenter(StoryFragmentContract.View view) {
        attachView(view);
    }

    @Override
    public void attachView(StoryFragmentContract.View view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView.clear();
        }
    }

    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }

    @Override
    public void getStoryHomeData(String class_id, final int page) {
        ApiManager.getMemberService().getMemberClassArticleList(ParamFactory.getMemberClassArticleParam(class_id, page))
                .compose(new IoMainScheduler<MemberClassArticleResponse>())
                .subscribe(new AdoreSubscriber<MemberClassArticleResponse>() {

                    @Override
                    public void onNext(MemberClassArticleResponse response) {
                        super.onNext(response);
                        if (viewNotNull()) {
                            // Only status code 100 reaches the banner and list updates; any other
                            // code just closes the animation.
                            if (response.result.status_info.getStatus_code() == 100) {
                                List<BannerBean> banner_list = response.result.banner_list;
                                // A null list and an empty list are treated alike, so a
                                // banner_list of size 0 calls getBannerError and updateAdBanner is
                                // skipped.
                                if (banner_list == null || banner_list.size() <= 0) {
                                    List<BannerBean> bannerList = new ArrayList<>();
                                    mView.get().getBannerError();
                                } else {
                                    mView.get().updateAdBanner(banner_list);
                                }
                                // Runs after either banner branch, so a missing banner still lets
                                // the article list update.
                                List<ClassListEntity> class_list = response.result.class_list;
                                PageInfo page_info = response.result.page_info;
                                mView.get().closeAnimation();
                                mView.get().updateList(page, class_list, page_info);
                            } else {
                                mView.get().closeAnimation();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (viewNotNull()) {
                            // A failed request only closes the animation, with no error callback
                            // to the view.
                            mView.get().closeAnimation();
                        }
                    }
                });
    }
}
