/*
 * Pairs a paged class list with a presenter that loads by class id and page. The view receives
 * each page with its PageInfo, follow status changes by position, an error signal, and a call to
 * stop its loading animation.
 */
package com.cyrano.somnambulist.mvp.contract.member;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.member.ClassListEntity;

import java.util.List;

/**
 * 类描述：慈善慧聚
 */
public interface VoiceFragmentContract {
    interface View extends IBaseView {
        void updateList(int page, List<ClassListEntity> list, PageInfo pageInfo);

        void updateMemberFollowStatus(int position);

        void getDataError();
        //关闭加载动画
        void closeAnimation();
    }

    interface Presenter extends IPresenter<View> {
        void getVoiceHomeData(String classId, int page);
    }
}
