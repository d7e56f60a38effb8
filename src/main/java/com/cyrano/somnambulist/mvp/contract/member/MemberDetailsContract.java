/*
 * Pairs a detail screen with a presenter that fetches a page of articles for one comId. Each
 * result gives the view the article list, the com info entity and the PageInfo together. The view
 * also receives follow status changes by position and a call to stop its loading animation.
 */
package com.cyrano.somnambulist.mvp.contract.member;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.member.MemberDetailsArticleListResponse;

import java.util.List;

public interface MemberDetailsContract {
    interface View extends IBaseView {
        void updateList(int page,
                        List<MemberDetailsArticleListResponse.ResultEntity.ComArticleListEntity> articleList,
                        MemberDetailsArticleListResponse.ResultEntity.ComInfoEntity comInfoEntity,
                        PageInfo pageInfo);

        void updateMemberFollowStatus(int position);
        //关闭加载动画
        void closeAnimation();
    }

    interface Presenter extends IPresenter<View> {
        void getMemberDetailsData(String comId, int page);
    }
}
