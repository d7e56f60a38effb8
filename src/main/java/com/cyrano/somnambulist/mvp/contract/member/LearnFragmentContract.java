/*
 * Pairs a home screen with a presenter that loads a page of class entries by class id. The view
 * receives each page with its PageInfo and the banner ads, plus separate error callbacks for the
 * list and the banner and a call to stop its loading animation.
 */
package com.cyrano.somnambulist.mvp.contract.member;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.member.ClassListEntity;
import com.cyrano.somnambulist.function.bean.news.BannerBean;

import java.util.List;

/**
 * 类描述：版权部分-首页
 */
public interface LearnFragmentContract {
    interface View extends IBaseView {
        void updateList(int page, List<ClassListEntity> list, PageInfo pageInfo);

        void getListDataError(int page, boolean isFreshData, String errorStr);
        void updateAdBanner(List<BannerBean> bannerListData);
        void getBannerError();
        //关闭加载动画
        void closeAnimation();
    }

    interface Presenter extends IPresenter<View> {
        void getLearnHomeData(String classID, int page);
    }
}
