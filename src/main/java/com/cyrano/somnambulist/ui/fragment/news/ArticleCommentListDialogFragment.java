/*
 * Shows an article's or column's comments in a full-screen dialog, pages through them with
 * pull-to-refresh and load-more, and lets the user post a comment or open a reply dialog on one
 * item. newInstance packs the ids into the fragment arguments; initView reads them back, wires the
 * list, refresh layout and click listeners, and attaches the presenter; onStart then requests page
 * 1. The presenter answers through updateCommentList, getDataError, commentResult and
 * closeAnimation, and the first three of these return early once isDismiss is set. The page and
 * totalPage fields are shared by the refresh, load-more and error paths to keep the requested page
 * in step with the server's page count. Most methods first offer the call to PatchProxy and return
 * at once when it reports the call as supported.
 */
package com.cyrano.somnambulist.ui.fragment.news;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.CommentListItem;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.mvp.contract.news.IArticleCommentListDialogView;
import com.cyrano.somnambulist.mvp.presenter.news.ArticleCommentListDialogPresenter;
import com.cyrano.somnambulist.ui.adapter.news.ArticleCommentListAdapter;
import com.cyrano.somnambulist.ui.dialog.ReplyDialogFragment;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.cyrano.somnambulist.utils.ViewUtil;

import java.util.List;

/**
 * 文章评论列表对话框
 */
public class ArticleCommentListDialogFragment
        extends BaseDialogFragment
        implements IArticleCommentListDialogView.View,
        View.OnClickListener,
        OnRefreshLoadMoreListener,
        ArticleCommentListAdapter.ReplyClickListener,
        ReplyDialogFragment.ReplySuccessListener {

    /**
     * Passed to PatchProxy.proxy at the top of the guarded methods; when the proxy result reports
     * isSupported, the method returns straight away (newInstance returns result.result) instead of
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Argument key for the comment type; the two constants below are the values this class
     * defines, and the value is forwarded unchanged in every presenter request.
     */
    private static final String EXTRA_TYPE = "comment_type";
    public static final String COMMENT_TYPE_ARTICLE = "1";  // 文章类型
    public static final String COMMENT_TYPE_COLUMN = "2"; // 专栏类型

    /**
     * Argument keys written by newInstance and read back by initView, so the two sides must use
     * the same constants.
     */
    private static final String EXTRA_ARTICLE_ID = "theArticleId";
    private static final String EXTRA_ARTICLE_ATTR = "theArticleAttr";  //文章属性
    private static final String EXTRA_ARTICLE_CLASS = "theArticleClass";
    private static final String EXTRA_ARTICLE_MODULE = "theArticleModule";

    private ArticleCommentListDialogPresenter presenter;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.lay_comment)
    EditText etCommentInput;
    @BindView(R.id.tv_send_comment)
    TextView tvSendComment;

    private ArticleCommentListAdapter commentListAdapter;

    /**
     * 1-based page last shown or requested; reset to 1 by onStart, onRefresh and replySuccess,
     * stepped up by onLoadMore, and stepped back by onLoadMore and getDataError.
     */
    private int page = 1;
    /**
     * Page count from the last PageInfo; it starts at 1, so a load-more before any response is
     * refused.
     */
    private int totalPage = 1;
    private String articleId;
    private String articleAttr;
    private String articleClassId;
    private String articleModuleId;
    private String commentType;

    /**
     * Sent to ViewUtil.checkAllowComment as "1" or "0" before a send or a reply; setCanComment
     * changes it, and it is not kept in the arguments.
     */
    private boolean isCanComment = true; //是否允许评论，默认允许

    /**
     * Set in onDismiss and cleared in onStart; while it is true, presenter results that arrive
     * late leave the closed dialog's views untouched.
     */
    private boolean isDismiss = false;

    public static ArticleCommentListDialogFragment newInstance(String articleId,
                                                               String articleAttr,
                                                               String articleClassId,
                                                               String articleModuleId,
                                                               String commentType) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{articleId, articleAttr, articleClassId, articleModuleId, commentType}, null,
                changeQuickRedirect, true, 3730,
                new Class[]{String.class, String.class, String.class, String.class, String.class},
                ArticleCommentListDialogFragment.class);
        if (result.isSupported) {
            return (ArticleCommentListDialogFragment) result.result;
        }

        // The ids go into the arguments Bundle so the fragment still has them after the system
        // recreates it; initView reads them back from there.
        ArticleCommentListDialogFragment fragment = new ArticleCommentListDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ARTICLE_ID, articleId);
        bundle.putString(EXTRA_ARTICLE_ATTR, articleAttr);
        bundle.putString(EXTRA_ARTICLE_CLASS, articleClassId);
        bundle.putString(EXTRA_ARTICLE_MODULE, articleModuleId);
        bundle.putString(EXTRA_TYPE, commentType);
        fragment.setArguments(bundle);
        return fragment;
    }

    // 是否可以评论
    public ArticleCommentListDialogFragment setCanComment(boolean canComment) {
        // Returns this so the call can be chained after newInstance.
        isCanComment = canComment;
        return this;
    }


    @Override
    public void initView(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3731, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }

        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // init RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data; updateCommentList uses setNewData for page 1 and
        // addData for later pages.
        commentListAdapter = new ArticleCommentListAdapter(null);
        mRecyclerView.setAdapter(commentListAdapter);
        commentListAdapter.setReplyClickListener(this);

        // init SmartRefreshLayout
        mRefreshLayout.setEnableRefresh(true);
        // Load-more stays off until updateCommentList learns that more pages exist than the one
        // just loaded.
        mRefreshLayout.setEnableLoadMore(false);

        mStatusView.showContent();

        // The presenter is created once per fragment instance and reused if the view is built
        // again; it is attached here and detached in onDestroyView.
        if (presenter == null) {
            presenter = new ArticleCommentListDialogPresenter();
        }

        presenter.attachView(this);

        // Without arguments the ids stay null and are passed to the presenter as null.
        if (getArguments() != null) {
            articleId = getArguments().getString(EXTRA_ARTICLE_ID);
            articleAttr = getArguments().getString(EXTRA_ARTICLE_ATTR);
            articleClassId = getArguments().getString(EXTRA_ARTICLE_CLASS);
            articleModuleId = getArguments().getString(EXTRA_ARTICLE_MODULE);
            commentType = getArguments().getString(EXTRA_TYPE);
        }

        imgClose.setOnClickListener(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        tvSendComment.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3732, new Class[0], void.class).isSupported) {
            return;
        }
        super.onStart();

        // The window size is set after super.onStart so that the dialog fills the screen.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // Each start accepts presenter callbacks again and reloads the list from page 1.
        isDismiss = false;
        page = 1;

        // load comment data
        presenter.getCommentListData(articleId, articleAttr, commentType, articleClassId, page);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3733, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }

        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_send_comment:
                sendComment();
                break;
            default:
                break;
        }
    }

    private void sendComment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3734, new Class[0], void.class).isSupported) {
            return;
        }

        // The send button stays disabled for the whole request to block double posts; every early
        // return below re-enables it, and commentResult re-enables it when the presenter answers.
        tvSendComment.setEnabled(false);

        // When commenting is not allowed, the button is re-enabled and the soft keyboard is hidden
        // before returning.
        if (!ViewUtil.checkAllowComment(isCanComment ? "1" : "0", getChildFragmentManager())) {
            tvSendComment.setEnabled(true);
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(tvSendComment.getWindowToken(), 0);
            return;
        }

        // When judgeLogin returns false nothing is sent; the else branch only re-enables the
        // button and hides the keyboard.
        if (AppInfoManager.judgeLogin(getChildFragmentManager(), getContext())) {

            // Rejects empty or blank input, for example "   " trims to "" and shows the toast; the
            // text sent later is the same trimmed string.
            if (TextUtils.isEmpty(etCommentInput.getText()) || TextUtils.isEmpty(etCommentInput.getText().toString().trim())) {
                ToastStaticUtils.showShortMessage("评论内容不能为空~");
                tvSendComment.setEnabled(true);
                return;
            }

            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(tvSendComment.getWindowToken(), 0);

            // The outcome returns through commentResult, which clears the input only on success.
            presenter.doUserComment(articleId,
                    articleAttr,
                    articleClassId,
                    articleModuleId,
                    "1",
                    commentType,
                    etCommentInput.getText().toString().trim(),
                    null);
        } else {
            tvSendComment.setEnabled(true);
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(tvSendComment.getWindowToken(), 0);
        }

    }


    @Override
    public void replyClick(CommentListItem itemBean) {
        if (PatchProxy.proxy(new Object[]{itemBean}, this, changeQuickRedirect, false, 3735,
                new Class[]{CommentListItem.class}, void.class).isSupported) {
            return;
        }

        // Unlike sendComment, no login check runs here before the reply dialog opens; only the
        // allow-comment check does.
        if (itemBean == null) return;

        if (!ViewUtil.checkAllowComment(isCanComment ? "1" : "0", getChildFragmentManager())) {
            return;
        }

        //回复
        ReplyDialogFragment replyDialogFragment = ReplyDialogFragment.newInstance(
                0,
                articleModuleId,
                articleClassId,
                articleAttr)
                .setReplySuccessListener(this);
        // The reply dialog is given the tapped item, shown in this fragment's child manager under
        // its class name, and reports back through replySuccess.
        replyDialogFragment.setCommentItem(itemBean);
        replyDialogFragment.show(getChildFragmentManager(), replyDialogFragment.getClass().getName());
    }

    @Override
    public void replySuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3736, new Class[0], void.class).isSupported) {
            return;
        }
        // After a reply the list is reloaded from page 1 instead of being changed locally.
        page = 1;
        presenter.getCommentListData(articleId, articleAttr, commentType, articleClassId, page);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 3737,
                new Class[]{DialogInterface.class}, void.class).isSupported) {
            return;
        }
        super.onDismiss(dialog);
        // Set after super.onDismiss; onStart clears it when the dialog is shown again.
        isDismiss = true;
    }

    /**
     * 去掉dialogFragment之间重叠现象
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (PatchProxy.proxy(new Object[]{manager, tag}, this, changeQuickRedirect, false, 3738,
                new Class[]{FragmentManager.class, String.class}, void.class).isSupported) {
            return;
        }

        // commit() only queues the removal, so it runs ahead of the transaction that super.show
        // commits and the old copy is gone before the new one is added.
        if (manager.findFragmentByTag(tag) != null) {
            manager.beginTransaction().remove(manager.findFragmentByTag(tag)).commit();
        }

        super.show(manager, tag);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        if (PatchProxy.proxy(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 3739,
                new Class[]{RefreshLayout.class}, void.class).isSupported) {
            return;
        }
        // Example: with totalPage 3 and page 3, page becomes 4, exceeds totalPage, drops back to
        // 3, and only the loading animation is stopped.
        page++;
        if (page > totalPage) {
            page--;
            closeAnimation();
            return;
        }
        presenter.getCommentListData(articleId, articleAttr, commentType, articleClassId, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (PatchProxy.proxy(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 3740,
                new Class[]{RefreshLayout.class}, void.class).isSupported) {
            return;
        }
        page = 1;
        presenter.getCommentListData(articleId, articleAttr, commentType, articleClassId, page);
    }


    @Override
    public void updateCommentList(int pageIndex, List<CommentListItem> newItemList, PageInfo pageInfo) {
        if (PatchProxy.proxy(new Object[]{new Integer(pageIndex), newItemList, pageInfo}, this, changeQuickRedirect,
                false, 3741, new Class[]{int.class, List.class, PageInfo.class}, void.class).isSupported) {
            return;
        }

        if (isDismiss) return;

        if (pageInfo == null || mRefreshLayout == null) return;

        totalPage = pageInfo.getTotal_page_num();
        // Example: total_page_num 5 with pageIndex 2 turns load-more on, and pageIndex 5 turns it
        // off.
        mRefreshLayout.setEnableLoadMore(pageInfo.getTotal_page_num() > pageIndex);

        if (commentListAdapter == null) return;

        // A pageIndex below 1 changes neither list but still updates the content or empty state
        // below.
        if (pageIndex == 1) {
            commentListAdapter.setNewData(newItemList);
        } else if (pageIndex > 1) {
            commentListAdapter.addData(newItemList);
        }

        if (mStatusView == null) return;

        // The status follows the adapter's whole list, not this page alone, so an empty later page
        // keeps showing content.
        if (commentListAdapter.getData().size() > 0) {
            mStatusView.showContent();
        } else {
            mStatusView.showEmpty();
        }
    }

    @Override
    public void getDataError(int pageIndex, boolean showToast, String message) {
        if (PatchProxy.proxy(new Object[]{new Integer(pageIndex), new Byte(showToast ? (byte) 1 : (byte) 0), message},
                this, changeQuickRedirect, false, 3742, new Class[]{int.class, boolean.class, String.class},
                void.class).isSupported) {
            return;
        }

        // Rolls back only a failed load-more of the page last requested, e.g. page 3 failing while
        // page is 3 leaves page at 2, so the next load-more asks for 3 again; a failure for any
        // other page leaves page alone.
        if (pageIndex > 1 && pageIndex == page) {
            page--;
        }

        // The rollback above happens even after dismissal; only the view updates below are
        // skipped.
        if (isDismiss) return;

        // A page-1 failure shows the empty state only when nothing is listed yet, so comments
        // already loaded stay visible.
        if (pageIndex == 1 && commentListAdapter.getData().size() == 0) {
            mStatusView.showEmpty();
        }
    }

    @Override
    public void commentResult(boolean sendSuccess, boolean isNetError, String message) {
        if (PatchProxy.proxy(new Object[]{new Byte(sendSuccess ? (byte) 1 : (byte) 0),
                        new Byte(isNetError ? (byte) 1 : (byte) 0), message},
                this, changeQuickRedirect, false, 3743, new Class[]{boolean.class, boolean.class, String.class},
                void.class).isSupported) {
            return;
        }

        if (isDismiss) return;


        // The button is re-enabled on every outcome, undoing the disable in sendComment.
        if (tvSendComment != null) {
            tvSendComment.setEnabled(true);
        }

        if (sendSuccess) {
            if (etCommentInput != null) {
                // The input is cleared only on success, so a failed comment can be sent again
                // without retyping it.
                etCommentInput.setText(null);
            }

            ToastStaticUtils.showShortMessage(message);
        } else {
            // Network errors get a fixed toast; other failures show the presenter's message.
            if (isNetError) {
                ToastStaticUtils.showShortMessage("评论失败，请稍后再试~");
            } else {
                ToastStaticUtils.showShortMessage(message);
            }
        }
    }

    @Override
    public void closeAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3744, new Class[0], void.class).isSupported) {
            return;
        }

        // Stops whichever of the two animations is running; onLoadMore also calls this when no
        // further page exists.
        if (mRefreshLayout == null) return;

        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 对话框设置底部
     */
    @Override
    public boolean setBottom() {
        // Returns false for this dialog, which instead fills the screen in onStart.
        return false;
    }

    /**
     * 获取布局
     */
    @Override
    public int getLayoutRes() {
        return R.layout.layout_article_comment_list_dialog_fragment;
    }


    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3745, new Class[0], void.class).isSupported) {
            return;
        }

        // The presenter is detached before super.onDestroyView; callbacks that still arrive are
        // also filtered by isDismiss and the null checks.
        if (presenter != null) {
            presenter.detachView();
        }

        super.onDestroyView();
    }
}
