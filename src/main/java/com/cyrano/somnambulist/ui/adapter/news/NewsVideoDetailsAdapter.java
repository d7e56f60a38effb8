/*
 * Binds a video detail screen built from three kinds of rows: an article header with a support
 * checkbox, a list of recommended videos and a list of comments, each list shown in its own nested
 * RecyclerView. convert picks the binder by item type, and the two lists get fresh child adapters
 * on each bind. The adapter also sums mCommentRecyclerViewLocation, the vertical pixel offset of
 * the comment section. The header's measured height is added after layout, and
 * countRecommendHeight adds an estimate for the recommend block. Both countRecommendHeight and
 * onItemClick expect the recommend row at data index 1, and a listener given to setOnClickListener
 * reaches the views only on rows bound after it is set.
 */
package com.cyrano.somnambulist.ui.adapter.news;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.CommentListItem;
import com.cyrano.somnambulist.function.bean.NewsVideoDetailsCategory;
import com.cyrano.somnambulist.function.bean.news.VideoArticleDetailBean;
import com.cyrano.somnambulist.function.bean.news.VideoRecommendItemBean;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperVideoDetailsActivity;
import com.cyrano.somnambulist.utils.DimenUtils;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.StringUtils;
import com.cyrano.somnambulist.view.ExpandTextView;

import java.util.List;

public class NewsVideoDetailsAdapter extends BaseMultiItemQuickAdapter<NewsVideoDetailsCategory, BaseViewHolder> implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    public static final int ITEM_TYPE_INFO = 1;
    public static final int ITEM_TYPE_RECOMMEND = 2;
    public static final int ITEM_TYPE_COMMENT = 3;

    private CheckBox mBtSupport = null;
    private View.OnClickListener mOnClickListener = null;
    private CommentListAdapter mCommentListAdapter = null;
    private LinearLayoutManager mCommentLayoutManager = null;
    /**
     * Pixel offset of the comment section. It starts at 0 and is only ever increased, by the
     * header height and by the recommend estimate.
     */
    private Integer mCommentRecyclerViewLocation = 0;

    /**
     * Each flag makes sure its part is added to the offset once, even when rows are rebound.
     */
    private boolean mRecordedHeadHeightFlag = false;
    private boolean mRecordedRecommendHeightFlag = false;

    public void destroy() {
        mOnClickListener = null;
    }

    public int getCommentRecyclerViewLocation() {
        return mCommentRecyclerViewLocation;
    }

    public void countRecommendHeight() {
        // Returns when there are fewer than two rows, because the recommend row is read from index
        // 1.
        if (mContext == null || mContext.getResources() == null || getData() == null || 2 > getData().size() || getData().get(1) == null)
            return;

        // The height is estimated instead of measured: 23dp plus the sp_14 title size, plus 80dp
        // per item. For 3 items that is 23dp + sp_14 + 240dp, in pixels.
        if (getData().get(1).getItemType() == ITEM_TYPE_RECOMMEND && getData().get(1).getRecommendList() != null && !mRecordedRecommendHeightFlag) {
            mCommentRecyclerViewLocation += DimenUtils.dp2px(23)
                    + mContext.getResources().getDimensionPixelSize(R.dimen.sp_14)
                    + getData().get(1).getRecommendList().size() * DimenUtils.dp2px(80);
            mRecordedRecommendHeightFlag = true;
        }
    }

    public BaseQuickAdapter getCommentListAdapter() {
        return mCommentListAdapter;
    }

    public LinearLayoutManager getCommentLayoutManager() {
        return mCommentLayoutManager;
    }

    public NewsVideoDetailsAdapter(@Nullable List<NewsVideoDetailsCategory> data, BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener) {
        super(data);

        // Maps each item type to its row layout, which convert then fills by the same type.
        addItemType(ITEM_TYPE_INFO, R.layout.item_news_video_header);
        addItemType(ITEM_TYPE_RECOMMEND, R.layout.item_textview_recyclerview_decoration);
        addItemType(ITEM_TYPE_COMMENT, R.layout.item_recyclerview);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsVideoDetailsCategory item) {
        // An item type other than the three constants leaves its row unbound.
        switch (item.getItemType()) {
            case ITEM_TYPE_INFO:
                convertContent(helper, item);
                break;
            case ITEM_TYPE_RECOMMEND:
                convertRecommend(helper, item);
                break;
            case ITEM_TYPE_COMMENT:
                convertComment(helper, item);
                break;
        }
    }

    private void convertContent(BaseViewHolder helper, NewsVideoDetailsCategory item) {
        if (item == null || item.getArticle() == null) return;

        VideoArticleDetailBean.VideoInfoBean info = item.getArticle();
        ((TextView) helper.getView(R.id.tv_title)).setText(StringUtils.securityStr(info.getTitle()));
        String sourceFrom = info.getSource_from();
        ((TextView) helper.getView(R.id.tv_info)).setText(sourceFrom);
        ((TextView) helper.getView(R.id.tv_content)).setText(StringUtils.securityStr(info.getSummary()));
        ((TextView) helper.getView(R.id.tv_add_time)).setText(StringUtils.securityStr(info.getPublish_time()));

        // Holds the checkbox of the most recently bound header, which getBtSupport hands out.
        mBtSupport = helper.getView(R.id.support_bt);
        // An is_support of 1 marks the article as already supported: the box is checked and
        // disabled.
        if (1 == info.getIs_support()) {
            mBtSupport.setChecked(true);
            mBtSupport.setEnabled(false);
        } else {
            mBtSupport.setChecked(false);
        }
        // A missing, blank or whitespace-only count is shown as "0".
        mBtSupport.setText(info.getSupport_count() == null || TextUtils.isEmpty(info.getSupport_count().trim()) ? "0" : info.getSupport_count().trim());
        mBtSupport.setTextColor(AppCompatResources.getColorStateList(mContext, R.color.selector_item_primary_color_2));
        // The listener is attached here only if it was set before this row was bound.
        if (mOnClickListener != null) {
            mBtSupport.setOnClickListener(mOnClickListener);
        }

        // Adds the header height once it has been laid out
        helper.itemView.post(new Runnable() {
            @Override
            public void run() {
                // Posted so the row has been laid out and getHeight returns its real height. The
                // flag then keeps a rebind from adding the height a second time.
                synchronized (mCommentRecyclerViewLocation) {
                    if (!mRecordedHeadHeightFlag) {
                        mCommentRecyclerViewLocation += helper.itemView.getHeight();
                        mRecordedHeadHeightFlag = true;
                    }
                }
            }
        });
    }

    private void convertRecommend(BaseViewHolder helper, NewsVideoDetailsCategory item) {
        if (item == null || mContext == null || item.getRecommendList() == null || item.getRecommendList().isEmpty())
            return;

        ((TextView) helper.getView(R.id.tv_catalog)).setText(R.string.recommend_list);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A new layout manager and child adapter are created on every bind of this row.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        RecommendListAdapter mAdapter = new RecommendListAdapter(item.getRecommendList());
        recyclerView.setAdapter(mAdapter);
        // Taps on a recommended video go to this adapter's onItemClick.
        mAdapter.setOnItemClickListener(this);
    }

    private void convertComment(BaseViewHolder helper, NewsVideoDetailsCategory item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // These are replaced on each bind, so getCommentLayoutManager and getCommentListAdapter
        // return the ones from the latest bind.
        mCommentLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mCommentLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        mCommentListAdapter = new CommentListAdapter(item.getCommentList());
        recyclerView.setAdapter(mCommentListAdapter);
        if (mOnClickListener != null)
            mCommentListAdapter.setOnClickListener(mOnClickListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.support_bt:
                support(v);
                break;

        }
    }

    private void support(View v) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            Intent intent = new Intent(mContext, NewspaperVideoDetailsActivity.class);
            // The position indexes the recommend list at data index 1. If that row or entry is
            // missing, the exception is caught and logged, and no activity is started.
            VideoRecommendItemBean item = getData().get(1).getRecommendList().get(position);
            // The module, class and article ids are passed as extras for the new detail screen.
            intent.putExtra("videoModuleId", item.getModule_id());
            intent.putExtra("videoClassId", item.getClass_id());
            intent.putExtra("videoId", item.getArticle_id());

            mContext.startActivity(intent);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public CheckBox getBtSupport() {
        return mBtSupport;
    }

    public static class RecommendListAdapter extends BaseQuickAdapter<VideoRecommendItemBean, BaseViewHolder> {


        public RecommendListAdapter(@Nullable List<VideoRecommendItemBean> data) {
            super(R.layout.item_news_video_recommend_list, data);
        }

        @Override
        public void convert(BaseViewHolder helper, VideoRecommendItemBean item) {
            // The cover is loaded only when the first image entry and its path are non-null.
            // Otherwise no load is requested for this row.
            if (item.getArticle_image_list() != null
                    && !item.getArticle_image_list().isEmpty()
                    && item.getArticle_image_list().get(0) != null
                    && item.getArticle_image_list().get(0).getArticle_image_path() != null) {
                ImageLoadUtil.load(item.getArticle_image_list().get(0).getArticle_image_path(), (ImageView) helper.getView(R.id.img_cover));
            }
            ((TextView) helper.getView(R.id.tv_duration)).setText(StringUtils.formatTime2(item.getFile_length()));
            ((TextView) helper.getView(R.id.tv_title)).setText(StringUtils.securityStr(item.getTitle()));
            ((TextView) helper.getView(R.id.tv_info1)).setText(StringUtils.securityStr(item.getSource_from()));
            if (mContext != null)
                ((TextView) helper.getView(R.id.tv_info)).setText(StringUtils.securityStr(item.getAuthor()));
        }
    }

    public static class CommentListAdapter extends BaseQuickAdapter<CommentListItem, BaseViewHolder> {
        private View.OnClickListener mOnClickListener = null;

        public CommentListAdapter(@Nullable List<CommentListItem> data) {
            super(R.layout.item_news_video_comment_list, data);
        }

        public void setOnClickListener(View.OnClickListener mOnClickListener) {
            this.mOnClickListener = mOnClickListener;
        }

        @Override
        public void convert(BaseViewHolder helper, CommentListItem item) {
            // A comment with empty content is shown as a placeholder row. Only the placeholder
            // gets the click listener, and the rest of the binding is skipped.
            if (TextUtils.isEmpty(item.getContent())) {
                showEmptyView(helper, true);
                if (mOnClickListener != null)
                    helper.getView(R.id.tv_empty_comment).setOnClickListener(mOnClickListener);
                return;
            } else {
                showEmptyView(helper, false);
            }

            ImageLoadUtil.load(item.getUser_avatar(), (ImageView) helper.getView(R.id.img_avatar));
            ((TextView) helper.getView(R.id.tv_name)).setText(StringUtils.securityStr(item.getNick_name()));

            ExpandTextView expandTextView = helper.getView(R.id.tv_content);
            expandTextView.setMaxLines(4);
            // The text width is the screen width minus 150dp, and collapsed content is limited to
            // 4 lines.
            expandTextView.initWidth(DimenUtils.getScreenSize().widthPixels - DimenUtils.dp2px(150));
            expandTextView.setCloseText(StringUtils.securityStr(item.getContent()));
            ((TextView) helper.getView(R.id.tv_time)).setText(StringUtils.securityStr(item.getOperate_time()) + "  ·  ");

            //回复部分
            TextView rView = helper.getView(R.id.tv_reply);
            // With no replies, the plain reply label is shown with no background or padding.
            // Otherwise the label shows the reply count on a rounded background, padded 6dp on the
            // sides and 3dp above and below.
            if (item.getReply() == null || item.getReply().isEmpty()) {
                rView.setText(R.string.reply);
                rView.setBackgroundResource(android.R.color.transparent);
                rView.setPadding(0, 0, 0, 0);
            } else {
                rView.setText(String.format(mContext.getString(R.string.reply_count), item.getReply().size()));
                rView.setBackgroundResource(R.drawable.background_f2f2f2_corner);
                int p = DimenUtils.dp2px(6);
                rView.setPadding(p, p / 2, p, p / 2);
            }
            // The comment item is passed to the click listener through the view tag
            if (mOnClickListener != null) {
                rView.setTag(R.id.tag_entity, item);
                rView.setOnClickListener(mOnClickListener);
            }
        }

        /**
         * Sets both states explicitly, so a recycled view that showed one kind of row is reset for
         * the other.
         */
        private void showEmptyView(BaseViewHolder helper, boolean isEmpty) {
            if (isEmpty) {
                helper.getView(R.id.img_avatar).setVisibility(View.GONE);
                helper.getView(R.id.tv_name).setVisibility(View.GONE);
                helper.getView(R.id.tv_content).setVisibility(View.GONE);
                helper.getView(R.id.tv_time).setVisibility(View.GONE);
                helper.getView(R.id.tv_reply).setVisibility(View.GONE);
                helper.getView(R.id.tv_empty_comment).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.img_avatar).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_name).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_reply).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_empty_comment).setVisibility(View.GONE);
            }
        }
    }
}
