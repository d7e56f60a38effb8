/*
 * Presenter for a columns fragment. getColumnsNewsInfo asks the newspaper service for one page of
 * articles in a layout for the current user, and passes the article list to the attached view.
 */
package com.cyrano.somnambulist.mvp.presenter.newspaper;

import com.blankj.utilcode.util.LogUtils;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.newspaper.ColumnsReadNewsResponse;
import com.cyrano.somnambulist.mvp.contract.newspaper.ColumnsFragmentContract;

public class ColumnsFragmentPresenter extends BasePresenter <ColumnsFragmentContract.View> {

    public ColumnsFragmentPresenter(ColumnsFragmentContract.View rootView) {
        attachView(rootView);
    }

    /**
     * @Name: getColumnsNewsInfo
     * @Description: 获取栏目下新闻信息
     **/
    public void getColumnsNewsInfo(String mLayout, final String page) {
        LogUtils.i("aaaaaaaaa", "" + page);
        ApiManager.getNewspaperService().getColumnsNewsResult(ParamFactory.getLayoutListInfo(AppInfoManager.getUserId(), mLayout, page))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<ColumnsReadNewsResponse>() {
                    @Override
                    public void onNext(ColumnsReadNewsResponse columnsReadNewsResponse) {
                        if ((columnsReadNewsResponse.getResult().getStatus_info().getStatus_code()) == 100) {
                            mRootView.showView(columnsReadNewsResponse.getResult().getNewspaper_article_list());
                        }
                    }
                });
    }
}
