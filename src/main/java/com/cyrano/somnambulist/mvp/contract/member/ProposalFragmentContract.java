/*
 * Pairs a paged class list with a presenter that loads by class id and page. The view receives
 * each page with its PageInfo, a like success by position, a failure carrying the zan flag and a
 * message, and a call to stop its loading animation.
 */
package com.cyrano.somnambulist.mvp.contract.member;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.member.ClassListEntity;

import java.util.List;

/**
 * 类描述：提案议事
 */
public interface ProposalFragmentContract {
    interface View extends IBaseView {
        void updateList(int page, List<ClassListEntity> list, PageInfo pageInfo);

        void supportSuccess(int position);

        void supportFailed(boolean zan, String message);
        //关闭加载动画
        void closeAnimation();
    }

    interface Presenter extends IPresenter<View> {
        void getProposalHomeData(String classID, int page);
    }
}
