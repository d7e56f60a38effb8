/*
 * Connects a recommendation screen with a presenter whose single request takes a class id and a
 * page number. The view then receives the top groups, a page of daily grouped articles with its
 * PageInfo, follow status updates by position, an error signal, and a call to stop its loading
 * animation.
 */
package com.cyrano.somnambulist.mvp.contract.cppcc;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.cppcc.CPPCCNumberListResult;
import com.cyrano.somnambulist.function.bean.cppcc.GroupArticleDailyListResult;

import java.util.List;

/**
 * 类描述：地方号的推荐首页
 */

public interface CPPCCRecommendFragmentContract {

    interface View extends IBaseView {

        void updateTopList(List<CPPCCNumberListResult.GroupListBean> groupList);

        void updateDailyList(int page, List<GroupArticleDailyListResult.GroupListBean> list, PageInfo pageInfo);

        void updateMemberTopFollowStatus(int position);

        void updateMemberFollowStatus(int position);

        void getDataError();
        //关闭加载动画
        void closeAnimation();
    }

    interface Presenter extends IPresenter<View> {
        void getAttentionHomeData(String classId, int page);
    }

}
