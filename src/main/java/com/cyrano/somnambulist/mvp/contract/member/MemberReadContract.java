/*
 * Lists the callbacks for an article reading screen: the article info, collect and like outcomes,
 * comment pages with PageInfo, list clearing, paging end signals and comment posting results. No
 * presenter is declared.
 */
package com.cyrano.somnambulist.mvp.contract.member;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.function.bean.CommentListItem;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.member.MemberDetailsInfoResponse;

import java.util.List;

public interface MemberReadContract {
    interface View extends IBaseView {
        void updateArticleInfo(MemberDetailsInfoResponse.ResultEntity.MemberArticleInfo info);


        void collectSuccess(String content);

        void collectFailed();

        void supportSuccess();

        void updateCommentList(List<CommentListItem> newInfo, PageInfo pageInfo);

        void clearList();

        void loadMoreComplete();

        void loadMoreEnd();

        void commentSuccess(String content);

        void commentFailed(String string);
    }
}
