/*
 * Pairs a view that receives class types, or an error flagged as ad data or not with its text,
 * with a presenter that fetches those class types.
 */
package com.cyrano.somnambulist.mvp.contract.member;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.member.MemberClassResponse;

import java.util.List;

/**
 * 类描述：版权代表作页面
 */
public interface MemberFragmentContract {
    interface View extends IBaseView {
        void getDataError(boolean isAdData, String errorStr);

        void updateMemberType(List<MemberClassResponse.ResultEntity.ClassListEntity> classListEntity);
    }

    interface Presenter extends IPresenter<View> {
        void getMemberClassType();
    }
}
