/*
 * Pairs a paged list of committee entries with a presenter that fetches a given page. The view
 * gets each page with its PageInfo, follow status changes by position, and a call to stop its
 * loading animation.
 */
package com.cyrano.somnambulist.mvp.contract.member;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.member.MemberClassMoreResponse;

import java.util.List;

public interface MemberAttentionContract {
    interface View extends IBaseView {
        void updateList(int page, List<MemberClassMoreResponse.ResultEntity.CommitteeListEntity> list, PageInfo pageInfo);

        void updateMemberFollowStatus(int position);
        //关闭加载动画
        void closeAnimation();
    }

    interface Presenter extends IPresenter<View> {
        void getMemberAttentionData(int page);
    }
}
