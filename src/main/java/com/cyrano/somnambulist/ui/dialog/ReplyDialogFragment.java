/*
 * Shows one comment with its replies in a bottom dialog and lets the user post a new reply to it.
 * A caller builds it with newInstance, which stores the dialog height and the article identifiers
 * in the arguments. The caller must also call setCommentItem before the view is set up, because
 * initView fills the header, the counters and the reply list only when commentItem is non-null.
 * Tapping the reply field opens a popup input box, and its send button passes the text to
 * replayComment, which posts to the news service and, on success, appends a local reply and
 * recomputes the counters. isDismiss is set in onDismiss and cleared in onStart, so network
 * results that arrive after the dialog closes leave the views alone.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.CommentListItem;
import com.cyrano.somnambulist.function.bean.newspaper.CommentReply;
import com.cyrano.somnambulist.function.bean.newspaper.DoCommentResponse;
import com.cyrano.somnambulist.ui.adapter.newspaper.ArticleReplyAdapter;
import com.cyrano.somnambulist.utils.CustomListView;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论回复
 */

public class ReplyDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Action type sent with every request made by replayComment.
     */
    private static final String ACTION_TYPE_REPLY = "1";

    /**
     * Argument keys written by newInstance and read back in initView.
     */
    private static final String EXTRA_MODULE_ID = "moduleId";
    private static final String EXTRA_CLASS_ID = "classId";
    private static final String EXTRA_ARTICLE_ATTR = "articleAttr";

    /**
     * 评论数据
     */
    private CommentListItem commentItem;

    /**
     * 设置dialog的高度
     */
    private static final String SHOW_H = "showHeight";

    // 文章回复数据
    private ArticleReplyAdapter replyAdapter;
    /**
     * The same list reference is handed to replyAdapter, so appending to it in place and calling
     * notifyDataSetChanged shows the new row; initView takes it from commentItem or creates an
     * empty one.
     */
    private List<CommentReply> replyList;
    /**
     * Read from the arguments only inside initView's commentItem branch; replayComment sends them
     * unchanged, so they stay null if that branch was skipped.
     */
    private String moduleId;
    private String classId;
    private String articleAttr;

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_reply_num)
    TextView tvReplyNumTitle;
    @BindView(R.id.comment_headImg)
    CircleImageView commentHeadImg;
    @BindView(R.id.comment_userName)
    TextView commentUserName;
    @BindView(R.id.comment_Text)
    TextView commentText;
    @BindView(R.id.tv_reply_num_small)
    TextView tvReplyNumSmall;
    @BindView(R.id.lay_scroll)
    ScrollView layScroll;
    @BindView(R.id.reply_list)
    CustomListView replyListView;
    /**
     * Used as a click target that opens the popup input box through onClick; the text that is sent
     * comes from the popup's own field, not from this one.
     */
    @BindView(R.id.lay_reply)
    EditText layReply;
    @BindView(R.id.tv_send_reply)
    TextView sendReply;

    // 回复评论弹框--输入框
    private PopupWindow mPopWindow;
    /**
     * Created together with mPopWindow on the first tap and cleared after each successful reply.
     */
    private EditText mComment_edit;

    /**
     * 弹窗是否关闭
     */
    private boolean isDismiss = false;

    /**
     * 评论类型，默认 "1"
     */
    private String commentType = "1";

    /**
     * 设置回复成功后刷新回复列表
     */
    private ReplySuccessListener replySuccessListener;

    /**
     * @param commentType 评论类型
     */
    public ReplyDialogFragment setCommentType(String commentType) {
        // Returns this so the setters can be chained after newInstance; the value is sent as the
        // comment type in replayComment.
        this.commentType = commentType;
        return this;
    }

    public ReplyDialogFragment setReplySuccessListener(ReplySuccessListener replySuccessListener) {
        this.replySuccessListener = replySuccessListener;
        return this;
    }

    /**
     * Must be called before the view is created, since initView does nothing while this is null
     * and leaves the click listeners unset.
     */
    public void setCommentItem(CommentListItem commentItem) {
        this.commentItem = commentItem;
    }

    /**
     * A showHeight of 0 makes onStart use MATCH_PARENT for the window height; for example, 1200
     * makes the window 1200 pixels tall.
     */
    public static ReplyDialogFragment newInstance(int showHeight, String moduleId, String classId, String articleAttr) {
        ReplyDialogFragment f = new ReplyDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SHOW_H, showHeight);
        bundle.putString(EXTRA_MODULE_ID, moduleId);
        bundle.putString(EXTRA_CLASS_ID, classId);
        bundle.putString(EXTRA_ARTICLE_ATTR, articleAttr);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void initView(View view) {

        // A transparent window background leaves only the layout's own background visible.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (commentItem != null) {
            if (getArguments() != null) {
                moduleId = getArguments().getString(EXTRA_MODULE_ID);
                classId = getArguments().getString(EXTRA_CLASS_ID);
                articleAttr = getArguments().getString(EXTRA_ARTICLE_ATTR);
            }

            imgClose.setOnClickListener(this);
            layReply.setOnClickListener(this);

            replyList = commentItem.getReply();
            // With replies, both counters show the formatted count; for example, 3 replies formats
            // text_reply_number with 3. With a null or empty list, an empty list is created so
            // that later appends in replayComment have somewhere to go, and the small counter is
            // hidden.
            if (replyList != null && replyList.size() != 0) {
                tvReplyNumTitle.setText(String.format(getString(R.string.text_reply_number), replyList.size()));
                tvReplyNumSmall.setText(String.format(getString(R.string.text_reply_number), replyList.size()));
                tvReplyNumSmall.setVisibility(View.VISIBLE);
            } else {
                replyList = new ArrayList<>();
                tvReplyNumTitle.setText("回复");
                tvReplyNumSmall.setVisibility(View.GONE);
            }

            // Falls back to the default avatar drawable when the avatar URL is empty, and to the
            // user name when the nickname is empty.
            Glide.with(getContext()).load(TextUtils.isEmpty(commentItem.getUser_avatar()) ? R.drawable.ic_default_avatar : commentItem.getUser_avatar()).into(commentHeadImg);
            commentUserName.setText(TextUtils.isEmpty(commentItem.getNick_name()) ? commentItem.getUser_name() : commentItem.getNick_name());
            commentText.setText(commentItem.getContent());

            replyAdapter = new ArticleReplyAdapter(getContext(), replyList);
            replyListView.setAdapter(replyAdapter);
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_reply_dialog_fragment;
    }

    @Override
    public boolean setBottom() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        int show_h = 0;
        if (getArguments() != null) {
            show_h = getArguments().getInt(SHOW_H);
        }
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, show_h == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : show_h);
        }

        // Clearing the flag here means a dialog shown again after a dismissal accepts network
        // results once more.
        isDismiss = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.img_close:
                dismiss();
                break;

            case R.id.lay_reply:
                // 点击回复区域弹出输入框
                showCommentPopupWindow(commentItem);
                break;

        }
    }

    /**
     * 显示前先移除同 tag 的旧 Fragment
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        Fragment prev = manager.findFragmentByTag(tag);
        if (prev != null) {
            manager.beginTransaction().remove(prev).commit();
        }
        super.show(manager, tag);
    }

    /**
     * 评论输入框（底部弹窗）
     */
    @SuppressLint({"InflateParams", "WrongConstant"})
    private void showCommentPopupWindow(CommentListItem item) {
        // The popup is built only on the first tap and reused afterwards, so the send listener
        // keeps the item from that first call. Its height is 10% of the screen height, truncated;
        // for example, a 1920-pixel screen gives 192.
        if (mPopWindow == null) {
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_article_details_bottom_comment_inputbox, null);
            mComment_edit = contentView.findViewById(R.id.comment_edit);
            LinearLayout lay_issue = contentView.findViewById(R.id.issue_Linear);

            lay_issue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String comment_insert = mComment_edit.getText().toString().trim();
                    // The text is trimmed first, so input made only of spaces counts as empty and
                    // the popup stays open.
                    if (comment_insert.length() == 0) {
                        ToastStaticUtils.showShortMessage("评论内容不能为空");
                    } else {
                        // The popup is closed before the request starts, and its dismiss listener
                        // hides the keyboard.
                        mPopWindow.dismiss();
                        replayComment(comment_insert, item);
                    }
                }
            });

            mComment_edit.setFocusable(true);
            mComment_edit.setFocusableInTouchMode(true);
            // toggleSoftInput flips the keyboard's state to bring it up for the new field; it runs
            // only while the popup is first being built.
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

            // 高度取屏幕高度的 10%
            int popupHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.1);
            //创建popWindow
            mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, popupHeight, true);
            mPopWindow.setFocusable(true);
            mPopWindow.setAnimationStyle(R.style.Popupwindow);
            // Outside touches dismiss the popup, which also triggers the keyboard-hiding listener
            // below.
            mPopWindow.setOutsideTouchable(true);
            mPopWindow.setContentView(contentView);

            //防止虚拟软键盘被弹出菜单遮住
            mPopWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
            //键盘弹出时调整布局大小
            mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            //监听消失时间以此来隐藏键盘
            mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //隐藏软键盘
                    FhfxUtil.hideSoftInput(getActivity());
                }
            });
        }
        // 参数： 出现在屏幕底部（水平居中），x, y
        mPopWindow.showAtLocation(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 文章回复
     */
    private void replayComment(final String content, final CommentListItem item) {
        // The request carries the user id, the stored article identifiers, and the parent
        // comment's article id and id, together with the reply action type, commentType and the
        // trimmed text.
        ApiManager.getNewsService().doUserCommentNewsArticle(ParamFactory.doNewsArticleUserComment(
                AppInfoManager.getUserId(),
                moduleId,
                classId,
                item.getArticle_id(),
                articleAttr,
                item.getId(),
                ACTION_TYPE_REPLY,
                commentType,
                content))
                .compose(new IoMainScheduler<DoCommentResponse>())
                .subscribe(new AdoreSubscriber<DoCommentResponse>() {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onNext(DoCommentResponse response) {
                        // Status code 100 counts as success. The listener is notified before the
                        // isDismiss check, so the caller refreshes even after the dialog has
                        // closed, while the toast and the local list update are skipped.
                        if (response.getResult().getStatus_info().getStatus_code() == 100) {
                            if (null != replySuccessListener) replySuccessListener.replySuccess();
                            if (isDismiss)
                                return;

                            ToastStaticUtils.showShortMessage("回复成功");
                            mComment_edit.setText("");

                            // The new reply is built locally from the current member's avatar and
                            // nickname and the current time instead of reloading the list. The
                            // counters are then recomputed from replyList.size(); for example, 2
                            // replies become 3.
                            CommentReply reply = new CommentReply();
                            reply.setUser_avatar(AppInfoManager.getMemberInfo().getAvatar());
                            reply.setNick_name(AppInfoManager.getMemberInfo().getNick_name());
                            reply.setContent(content);
                            reply.setOperate_time(TimeUtils.getNowString());
                            replyList.add(reply);
                            replyAdapter.notifyDataSetChanged();

                            tvReplyNumTitle.setText(String.format(getString(R.string.text_reply_number), replyList.size()));
                            tvReplyNumSmall.setText(String.format(getString(R.string.text_reply_number), replyList.size()));
                            tvReplyNumSmall.setVisibility(View.VISIBLE);
                        } else {
                            // On any other status code, the server's message is shown, unless the
                            // dialog has already closed.
                            if (isDismiss) return;
                            ToastStaticUtils.showShortMessage(response.getResult().getStatus_info().getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling always runs; the log line and the toast run only while
                        // the dialog is open.
                        super.onError(e);
                        if (isDismiss) return;
                        LogUtils.e(">>> " + "回复失败：" + e.getMessage());
                        ToastStaticUtils.showShortMessage("回复失败，上稍后再试~");
                    }
                });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The flag is set before super so that any response arriving afterwards sees it; onStart
        // clears it again.
        isDismiss = true;
        super.onDismiss(dialog);
    }

    /**
     * Implemented by the caller to reload its own reply data after a successful post.
     */
    public interface ReplySuccessListener {
        void replySuccess();
    }
}
