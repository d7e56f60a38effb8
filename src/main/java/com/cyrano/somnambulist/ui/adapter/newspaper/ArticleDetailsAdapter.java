/*
 * Feeds a ListView of article comments and drives two bottom popups around them. getView binds
 * each CommentListItem into a recycled row and toggles the row's expanded text on tap. Tapping a
 * row's reply count opens a full-height reply list popup, but only for a user who passes
 * AppInfoManager.judgeLoginAndPermission. Inside that popup an edit button opens a short input
 * popup whose send button posts a reply through ApiManager; on success the reply is appended to
 * the shared mReplys list, the reply adapter is refreshed and both count titles are rewritten. The
 * popups, reply list, reply adapter, title views and count live in fields overwritten on each
 * open, so the input popup always updates the reply popup opened last.
 */
package com.cyrano.somnambulist.ui.adapter.newspaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.CommentListItem;
import com.cyrano.somnambulist.function.bean.newspaper.CommentReply;
import com.cyrano.somnambulist.function.bean.newspaper.DoCommentResponse;
import com.cyrano.somnambulist.utils.CustomListView;
import com.cyrano.somnambulist.view.ExpandTextView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ArticleDetailsAdapter extends BaseAdapter {
    /**
     * Static hook handed to each PatchProxy.proxy call in this class, including the calls inside
     * the anonymous listeners, which resolve the name to this outer field. When a call's result
     * reports isSupported, that result is used instead of the code after it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Comment rows shown by getView. It may be null, which getCount reports as 0; setData replaces
     * it and addData appends to it.
     */
    private List<CommentListItem> list;
    /**
     * Short input popup created by showCommentPopupWindow; its send button and its root view
     * dismiss it.
     */
    private PopupWindow mPopWindow;
    /**
     * Full-height reply list popup, created again on each tap of a reply count and closed by its
     * close button.
     */
    private PopupWindow mPopWindowReply;
    /**
     * Reply list of the comment whose reply popup was opened last. The same list object is held by
     * mArticleReplyAdapter and by that CommentListItem, so appending one reply updates all three.
     */
    private List<CommentReply> mReplys;
    private ArticleReplyAdapter mArticleReplyAdapter;
    /**
     * Width of both popups; height_window is the basis of the input popup's height.
     */
    private int width_window;
    private int height_window;
    private final FragmentManager fragmentManager;

    /**
     * Stores the two ids sent with every reply request; until this is called they are passed to
     * ParamFactory as null.
     */
    public void setMoudleAndClassId(String moudleId,String classId){
        this.moudleId =moudleId;
        this.classId =classId;
    }
    private String moudleId,classId;
    /**
     * Reply count of the comment in the open reply popup, written into both title views as "N条回复".
     */
    private int mNums;

    /**
     * Keeps the list reference without copying it, so addData appends into the caller's own list
     * object.
     */
    public ArticleDetailsAdapter(Context context, List<CommentListItem> list, @NotNull FragmentManager fragmentManager,int width_window,int height_window) {
        inflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        this.width_window = width_window;
        this.height_window = height_window;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Counts rows, treating a null list as empty.
     */
    @Override
    public int getCount() {
        /**---------补丁添加内容----------*/
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2797, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            } else {
                /**----------原有代码内容----------*/
                return list != null ? list.size() : 0;
            }
    }

    /**
     * Returns the row's CommentListItem; unlike getCount there is no null check, so position must
     * be inside the list.
     */
    @Override
    public Object getItem(int position) {
        /**---------补丁添加内容----------*/
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 2798, new Class[]{Integer.TYPE}, Object.class);
            if (result.isSupported) {
                return result.result;
            } else {
                /**----------原有代码内容----------*/
                return list.get(position);
            }
    }

    /**
     * Uses the position as the id, so an id follows the slot, not the comment, across setData and
     * addData.
     */
    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        /**---------补丁添加内容----------*/
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 2799, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            } else {
                /**----------原有代码内容----------*/
                ViewHolder viewHolder = null;
                View view;
                // First use of a row: inflate without attaching to parent and cache the child
                // lookups in a ViewHolder stored as the view's tag. A recycled row reuses that
                // holder, so every field set below must be set on every bind.
                if (convertView == null) {
                    view = inflater.inflate(R.layout.layout_article_details_list_item, parent, false);
                    viewHolder = new ViewHolder();
                    viewHolder.mCommentHeadImg = (ImageView) view.findViewById(R.id.comment_headImg);
                    viewHolder.mCommentUserName = (TextView) view.findViewById(R.id.comment_userName);
                    viewHolder.mCommentLikeState = (ImageView) view.findViewById(R.id.comment_likeState);
                    viewHolder.mCommentLikeNum = (TextView) view.findViewById(R.id.comment_likeNum);
                    viewHolder.mCommentText = (ExpandTextView) view.findViewById(R.id.comment_Text);
                    viewHolder.mCommentTime = (TextView) view.findViewById(R.id.comment_Time);
                    viewHolder.mCommentReplyNum = (TextView) view.findViewById(R.id.comment_replyNum);
                    viewHolder.mComment_like_Linear = (LinearLayout) view.findViewById(R.id.comment_like_Linear);
                    view.setTag(viewHolder);
                } else {
                    view = convertView;
                    viewHolder = (ViewHolder) view.getTag();
                }

                // item is final so the reply count listener below opens the popup for this row's
                // comment.
                final CommentListItem item = list.get(position);
                Glide.with(context).load(item.getUser_avatar()).into(viewHolder.mCommentHeadImg);
                /**
                 * 回复数量显示
                 */
                int replyNum = 0;
                // A null reply list counts the same as an empty one, so replyNum is 0 in both
                // cases.
                if (item.getReply() != null && item.getReply().size() > 0) {
                    replyNum = item.getReply().size();
                }
                // With 0 replies only the label is shown and the background is cleared, which also
                // removes the ashen background a recycled row may still carry. With 3 replies the
                // text is "3" followed by the label.
                if (replyNum == 0) {
                    viewHolder.mCommentReplyNum.setText(context.getString(R.string.comment_reply_str));
                    viewHolder.mCommentReplyNum.setBackgroundResource(0);
                } else {
                    viewHolder.mCommentReplyNum.setText(String.format("%s%s",replyNum,context.getString(R.string.comment_reply_str)));
                    viewHolder.mCommentReplyNum.setBackgroundResource(R.drawable.article_comment_ashen_background);
                }
                // The reply popup opens only when the login and permission check returns true.
                viewHolder.mCommentReplyNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
            /**---------补丁添加内容----------*/
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2805, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        } else {
            /**----------原有代码内容----------*/
                            if (AppInfoManager.judgeLoginAndPermission(fragmentManager, context)) {
                                showCommentPopupWindowReply(item);
                            }
                        }
                    }
                });
                // Sets the ExpandTextView width to the screen width less 100dp (1080 px minus 300
                // px at density 3 gives 780 px). It then caps the collapsed text at 5 lines before
                // the content is loaded.
                viewHolder.mCommentText.initWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(100));
                viewHolder.mCommentText.setMaxLines(5);
                viewHolder.mCommentText.setCloseText(item.getContent());
                // The expanded state lives on the CommentListItem, not on the view, so a recycled
                // row shows each comment's own state.
                if (item.isExpanded()) {
                    viewHolder.mCommentText.expand();
                } else {
                    viewHolder.mCommentText.retract();
                }
                viewHolder.mCommentUserName.setText(item.getNick_name());
                viewHolder.mCommentTime.setText(String.format("%s  · ", item.getOperate_time()));
                // The position is stored on the view so the click handler reads the row the view
                // is bound to now, not the one it was first created for.
                viewHolder.mCommentText.setTag(R.id.position, position);
                // Only a clickable text gets the toggle listener; otherwise any listener left from
                // an earlier binding of this recycled view is removed.
                if (viewHolder.mCommentText.isClickable()) {
                    viewHolder.mCommentText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
            /**---------补丁添加内容----------*/
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2806, new Class[]{View.class}, Void.TYPE).isSupported) {
                                return;
                            } else {
            /**----------原有代码内容----------*/
                                try {
                                    // Flips the item's expanded flag and redraws all rows, so
                                    // getView then calls expand or retract. A missing tag makes
                                    // the Integer unboxing throw NullPointerException, and a list
                                    // that shrank since binding throws IndexOutOfBoundsException;
                                    // both are only logged.
                                    int i = (Integer) v.getTag(R.id.position);
                                    CommentListItem item = list.get(i);
                                    item.setExpanded(!item.isExpanded());
                                    notifyDataSetChanged();
                                } catch (NullPointerException p) {
                                    LogUtils.e(p.getMessage());
                                } catch (IndexOutOfBoundsException i) {
                                    LogUtils.e(i.getMessage());
                                }
                            }
                        }
                    });
                } else {
                    viewHolder.mCommentText.setOnClickListener(null);
                }
                return view;
            }
    }

    /**
     * Child views found once per inflated row and kept while the row is recycled.
     */
    public class ViewHolder {
        ImageView mCommentHeadImg;//头像
        ImageView mCommentLikeState;//点赞样式
        TextView mCommentUserName;//用户名字
        TextView mCommentLikeNum;//点赞数量
        ExpandTextView mCommentText;//评论内容
        TextView mCommentTime;//时间
        TextView mCommentReplyNum;//回复数量
        LinearLayout mComment_like_Linear;//点赞
    }

    /**
     * Swaps in a new list reference and redraws. A null list is accepted and shows no rows.
     */
    public void setData(List<CommentListItem> list) {
        /**---------补丁添加内容----------*/
            if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 2800, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            } else {
            /**----------原有代码内容----------*/
                this.list = list;
                notifyDataSetChanged();
            }
    }

    /**
     * A null argument is ignored. Otherwise the rows are appended into the current list, which
     * must be non-null and support addAll, and the view is redrawn.
     */
    public void addData(List<CommentListItem> list) {
        /**---------补丁添加内容----------*/
            if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 2801, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            } else {
            /**----------原有代码内容----------*/
                if (list != null) {
                    this.list.addAll(list);
                    notifyDataSetChanged();
                }
            }
    }

    /**
     * Builds and shows the reply popup for item: the comment's own header, a reply list sharing
     * item's list object, two count titles, an edit button and a close button. The window is
     * dimmed while the popup is showing.
     */
    @SuppressLint({"WrongConstant", "DefaultLocale"})
    private void showCommentPopupWindowReply(final CommentListItem item) {
        /**---------补丁添加内容----------*/
            if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 2802, new Class[]{CommentListItem.class}, Void.TYPE).isSupported) {
                return;
            } else {
            /**----------原有代码内容----------*/
                if (item.getReply() != null && item.getReply().size() > 0) {
                    mNums = item.getReply().size();
                } else {
                    mNums = 0;
                }
                LayoutInflater inflater = LayoutInflater.from(context);
                View view = inflater.inflate(R.layout.layout_article_details_bottom_replylist, null);

                // Popup height is the screen height minus the status bar (1920 - 72 = 1848 px), so
                // the popup covers everything below the status bar.
                int height_bottom = ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight();
                TextView bottonedit = (TextView) view.findViewById(R.id.bottonedit);
                // The edit button opens the input popup over this one, again gated by the login
                // and permission check.
                bottonedit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
            /**---------补丁添加内容----------*/
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2807, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        } else {
            /**----------原有代码内容----------*/
                            if (AppInfoManager.judgeLoginAndPermission(fragmentManager, context)) {
                                showCommentPopupWindow(item);
                            }
                        }
                    }
                });
                LinearLayout replyCloseBtn = (LinearLayout) view.findViewById(R.id.reply_closebtn);
                replyCloseBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
            /**---------补丁添加内容----------*/
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2808, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        } else {
            /**----------原有代码内容----------*/
                            mPopWindowReply.dismiss();
                        }
                    }
                });
                ImageView mComment_details_headImg = (ImageView) view.findViewById(R.id.commentReply_headImg);
                Glide.with(context).load(item.getUser_avatar()).into(mComment_details_headImg);

                TextView mComment_details_Txt = (TextView) view.findViewById(R.id.commentReply_Text);
                TextView mComment_details_userName = (TextView) view.findViewById(R.id.commentReply_userName);
                TextView mComment_details_Time = (TextView) view.findViewById(R.id.commentReply_Time);

                mComment_details_Txt.setText(item.getContent());
                mComment_details_userName.setText(item.getNick_name());
                mComment_details_Time.setText(item.getOperate_time());
                // The title views are kept in fields because the success callback in
                // showCommentPopupWindow rewrites them with the new count.
                mReplyTitleText = (TextView) view.findViewById(R.id.replyTitleText);
                mReplyTitleText.setText((String.format("%d条回复", mNums)));
                mReplyListTopTitle = (TextView) view.findViewById(R.id.replyListTopTitle);
                mReplyListTopTitle.setText(String.format("%d条回复", mNums));
                CustomListView mCommentListView = (CustomListView) view.findViewById(R.id.replylistviwe);
                // The adapter receives item's own reply list object, so the list, the adapter and
                // the item stay in step when a reply is appended. A null list shows an empty reply
                // list.
                mReplys = item.getReply();
                mArticleReplyAdapter = new ArticleReplyAdapter(context, mReplys);
                mCommentListView.setAdapter(mArticleReplyAdapter);
                mArticleReplyAdapter.notifyDataSetChanged();

                // A focusable popup, full window width by height_bottom, created again on every
                // call.
                mPopWindowReply = new PopupWindow(view, width_window, height_bottom, true);
                mPopWindowReply.setBackgroundDrawable(null);
                mPopWindowReply.setFocusable(true);
                mPopWindowReply.setAnimationStyle(R.style.Popupwindow);
                mPopWindowReply.setOutsideTouchable(true);
                mPopWindowReply.setContentView(view);
                mPopWindowReply.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
                mPopWindowReply.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // Dismissal by any route brings the activity window back to full alpha.
                mPopWindowReply.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onDismiss() {
            /**---------补丁添加内容----------*/
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2809, new Class[0], Void.TYPE).isSupported) {
                            return;
                        } else {
            /**----------原有代码内容----------*/
                            dismissBackground(false);
                        }
                    }
                });
                // Dims the underlying activity window to alpha 0.4 before the popup appears; the
                // onDismiss above reverses it.
                dismissBackground(true);
                // 显示PopupWindow
                mPopWindowReply.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
    }

    /**
     * A true isDismiss sets the top activity's window alpha to 0.4, and false sets it back to 1.
     * The window comes from ActivityUtils.getTopActivity, not from context, and nothing happens
     * when there is no top activity or window.
     */
    private void dismissBackground(boolean isDismiss) {
        /**---------补丁添加内容----------*/
            if (PatchProxy.proxy(new Object[]{new Byte(isDismiss ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2803, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            } else {
            /**----------原有代码内容----------*/
                if (ActivityUtils.getTopActivity() == null || ActivityUtils.getTopActivity().getWindow() == null) {// 防止获取不到 context 时异常
                    return;
                }
                final Window window = ActivityUtils.getTopActivity().getWindow();
                final WindowManager.LayoutParams layoutParams = ActivityUtils.getTopActivity().getWindow().getAttributes();
                layoutParams.alpha = isDismiss ? 0.4f : 1f;
                // FLAG_DIM_BEHIND is added on both calls; only the alpha value tells the dimmed
                // state from the normal one.
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setAttributes(layoutParams);
            }
    }

    /**
     * Shows the bottom input popup for replying to item. The only caller is the reply popup's edit
     * button, so by the time a reply succeeds, mArticleReplyAdapter and the two title views
     * already belong to that popup.
     */
    @SuppressLint("WrongConstant")
    private void showCommentPopupWindow(final CommentListItem item) {
        /**---------补丁添加内容----------*/
            if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 2804, new Class[]{CommentListItem.class}, Void.TYPE).isSupported) {
                return;
            } else {
            /**----------原有代码内容----------*/
                LayoutInflater inflater = LayoutInflater.from(context);
                View view = inflater.inflate(R.layout.layout_article_details_bottom_comment_inputbox, null);
                // Kept in a field so the send handler and the success callback can read the text
                // and clear it.
                mComment_edit = (EditText) view.findViewById(R.id.comment_edit);
                LinearLayout issue_Linear = (LinearLayout) view.findViewById(R.id.issue_Linear);
                issue_Linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
            /**---------补丁添加内容----------*/
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2810, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        } else {
            /**----------原有代码内容----------*/
                            final String content = mComment_edit.getText().toString().trim();
                            if (content.length() == 0) {
                                Toast.makeText(context, "评论内容不能为空", Toast.LENGTH_LONG).show();
                            } else {
                                mPopWindow.dismiss();
                                /**
                                 * 评论回复接口
                                 */
                                ApiManager.getNewspaperService().doUserComment(ParamFactory.doNewspaperArticleComment(list.get(0).getArticle_id(), "1", moudleId, classId, content, item.getId()))
                                        .compose(new IoMainScheduler<DoCommentResponse>())
                                        .subscribe(new AdoreSubscriber<DoCommentResponse>() {
                                            @SuppressLint("DefaultLocale")
                                            @Override
                                            public void onNext(DoCommentResponse doCommentResponse) {
            /**---------补丁添加内容----------*/
                                                if (PatchProxy.proxy(new Object[]{doCommentResponse}, this, changeQuickRedirect, false, 2811, new Class[]{DoCommentResponse.class}, Void.TYPE).isSupported) {
                                                    return;
                                                } else {
            /**----------原有代码内容----------*/
                                                    super.onNext(doCommentResponse);
                                                    // Only a status code of 100 counts as success; any
                                                    // other code leaves the input, the lists and the
                                                    // titles as they were.
                                                    if (doCommentResponse.getResult().getStatus_info().getStatus_code() == 100) {
                                                        mComment_edit.setText("");
                                                        ToastUtils.showShort("回复成功");
                                                        if (mOnCommentSuccessListener != null) {
                                                            mOnCommentSuccessListener.commentSuccess();
                                                        }
                                                        // Builds the new reply locally from the signed-in
                                                        // member's avatar and nickname and the current time;
                                                        // the reply list is not fetched again from the
                                                        // server.
                                                        CommentReply reply = new CommentReply();
                                                        reply.setUser_avatar(AppInfoManager.getMemberInfo().getAvatar());
                                                        reply.setNick_name(AppInfoManager.getMemberInfo().getNick_name());
                                                        reply.setContent(content);
                                                        reply.setOperate_time(TimeUtils.getNowString());
                                                        // When the comment had no reply list yet, a new one
                                                        // is created and attached to the item. The comment
                                                        // rows are then redrawn so that row's count label
                                                        // reads from the attached list.
                                                        if (mReplys == null) {
                                                            mReplys = new ArrayList<>();
                                                            // the reply list adapter must show the newly created list
                                                            mArticleReplyAdapter.list = mReplys;
                                                            item.setReply(mReplys);
                                                            ArticleDetailsAdapter.this.notifyDataSetChanged();
                                                        }
                                                        // Appending to the shared list updates the item and
                                                        // the reply adapter together. The count, for example
                                                        // 2 becoming 3, is then written into both titles.
                                                        mReplys.add(reply);
                                                        mArticleReplyAdapter.notifyDataSetChanged();
                                                        mNums = mReplys.size();
                                                        mReplyTitleText.setText((String.format("%d条回复", mNums)));
                                                        mReplyListTopTitle.setText(String.format("%d条回复", mNums));
                                                    }
                                                }
                                            }
                                        });
                            }
                        }
                    }
                });
                // Tapping the popup's root view closes the input popup if it is still showing.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
            /**---------补丁添加内容----------*/
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2812, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        } else {
            /**----------原有代码内容----------*/
                            if (mPopWindow.isShowing()) {
                                mPopWindow.dismiss();
                            }
                        }
                    }
                });

                // Makes the field focusable and toggles the soft keyboard, which opens it when
                // hidden, before the popup is shown.
                mComment_edit.setFocusable(true);
                mComment_edit.setFocusableInTouchMode(true);
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE); // 得到InputMethodManager的实例
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                mComment_edit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before,
                                              int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                // Input popup height is 10% of height_window, truncated by the int cast; 1920
                // gives 192 px.
                int height_bottom = (int) (height_window * 0.1);
                mPopWindow = new PopupWindow(view, width_window, height_bottom, true);
                mPopWindow.setBackgroundDrawable(null);
                mPopWindow.setFocusable(true);
                mPopWindow.setAnimationStyle(R.style.Popupwindow);
                mPopWindow.setOutsideTouchable(true);
                mPopWindow.setContentView(view);
                mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
                mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onDismiss() {

                    }
                });
                mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
    }

    /**
     * Set by showCommentPopupWindow and showCommentPopupWindowReply. The success callback reads
     * them, so they always refer to the views of the popups opened last.
     */
    private EditText mComment_edit;
    private TextView mReplyTitleText;
    private TextView mReplyListTopTitle;

    /**
     * Registers the listener called after a successful reply, before the local reply is appended;
     * null means no call.
     */
    public void setOnCommentSuccessListener(OnCommentSuccessListener li) {
        mOnCommentSuccessListener = li;
    }

    private OnCommentSuccessListener mOnCommentSuccessListener;

    /**
     * Called once for each reply request whose status code is 100.
     */
    public interface OnCommentSuccessListener {
        void commentSuccess();
    }
}
