/*
 * Holds a list of comment items as the payload of a result whose shared fields come from
 * BaseResult; the getter returns the stored list itself, which is null until set.
 */
package com.cyrano.somnambulist.function.bean.cppcc;

import com.meituan.robust.ChangeQuickRedirect;
import com.cyrano.somnambulist.function.bean.BaseResult;
import com.cyrano.somnambulist.function.bean.CommentListItem;

import java.util.List;

public class ArticleCommentListResult extends BaseResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<CommentListItem> comment_list;

    public List<CommentListItem> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<CommentListItem> comment_list) {
        this.comment_list = comment_list;
    }
}
