package com.cyrano.somnambulist.mvp.contract.member;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.member.ClassListEntity;
import com.cyrano.somnambulist.function.bean.member.MemberClassArticleResponse;

import java.util.List;

/**
 * Pairs a screen with a presenter that loads data by class id and page. The view receives page
 * lists with PageInfo, recommended top entries, and follow status changes by position for either
 * the list or the top row. It also gets an error signal and a call to stop its loading animation.
 */
public interface AttentionFragmentContract {
    interface View extends IBaseView {
        void updateList(int page, List<ClassListEntity> list, PageInfo pageInfo);

        void updateMemberFollowStatus(int position);

        void updateMemberTopFollowStatus(int position);

        void updateTopList(List<MemberClassArticleResponse.ResultEntity.ReCommendListEntity> attentionList);

        void getDataError();

        //关闭加载动画
        void closeAnimation();
    }

    interface Presenter extends IPresenter<View> {
        void getAttentionHomeData(String classId, int page);
    }
}
