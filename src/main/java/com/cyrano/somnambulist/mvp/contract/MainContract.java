/*
 * Declares only the view side of the home screen: callbacks for showing a daily popup ad, opening
 * a story or a pushed article, and offering a version update. No presenter interface is nested
 * here.
 */
package com.cyrano.somnambulist.mvp.contract;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.function.bean.PushExtraBean;
import com.cyrano.somnambulist.function.bean.VersionResponse;
import com.cyrano.somnambulist.function.bean.main.CostPerPopupBean;

/**
 * 类描述：首页
 */
public class MainContract {

    /**
     * getEveryDayPopUpAds is declared on the view rather than on a presenter, so the view
     * implementation is what starts the ad request.
     */
    public interface View extends IBaseView {

        /**
         * 展示cpc弹框
         *
         * @param costPerPopupBean
         */
        void showEveryDayOnceAd(CostPerPopupBean costPerPopupBean);

        /**
         * 打开cppcc故事
         *
         * @param articleId
         * @param classId
         */
        void showCPPCCStory(String articleId, String classId);

        /**
         * 打开推送通知对应文章
         *
         * @param pushExtraBean
         */
        void openMessageDetailActivity(PushExtraBean pushExtraBean);

        /**
         * 显示版本更新
         *
         * @param bean
         */
        void showUpdateDialog(VersionResponse bean);

        /**
         * 获取CPC广告信息
         */
        void getEveryDayPopUpAds();

    }
}
