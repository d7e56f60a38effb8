/*
 * Binds a mixed article feed into a RecyclerView. Each item's show_category picks one of eight row
 * layouts, and a matching convert method fills that row. One row type holds a nested horizontal
 * list of groups (CPPCCListAdapter); its paging runs through the owning fragment's
 * loadMoreNumberData, and the fragment feeds results back with setCPPCCList, addCPPCCList,
 * loadMoreCompleteNumber and loadMoreEndNumber. Local-video rows play inline: tapping the play
 * icon inflates one shared player and controller on the first tap, then moves them into the tapped
 * row. A scroll listener takes them out again once that row leaves the visible range of the
 * manager passed to setLinearLayoutManager. onDestroy drops the fragment, the listeners and the
 * nested adapter.
 */
package com.cyrano.somnambulist.ui.adapter.cppcc;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.cppcc.CPPCCNumberListResult;
import com.cyrano.somnambulist.function.bean.learn.ArticleListResult;
import com.cyrano.somnambulist.function.datepicker.utils.LogUtils;
import com.cyrano.somnambulist.service.AudioPlayService;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.cppcc.CPPCCNumberDetailsActivity;
import com.cyrano.somnambulist.ui.fragment.cppcc.CPPCCCategoryArticleListFragment;
import com.cyrano.somnambulist.utils.DimenUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.StringUtils;
import com.cyrano.somnambulist.utils.UniversalMediaController;
import com.cyrano.somnambulist.utils.UniversalVideoView;

import java.util.List;

/**
 * 人大政协--分类--文章列表
 */

public class CPPCCCategoryArticleListAdapter extends BaseMultiItemQuickAdapter<ArticleListResult.ArticleListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Hot-patch hook: most methods first hand their arguments and a fixed numeric id to PatchProxy
     * with this field. When a patch reports the call as supported, the method returns at once
     * without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Item-type keys. An item's getShow_category() must return one of these values: the
     * constructor maps each to a row layout, and convert dispatches on it.
     */
    public final static int CATEGORY_CPPCC_LIST = 1;
    public final static int CATEGORY_FUNCTION = 2;
    public final static int CATEGORY_ARTICLE = 3;
    public final static int CATEGORY_RANK = 4;
    public final static int CATEGORY_AUDIO = 5;
    public final static int CATEGORY_AD = 6;
    public final static int CATEGORY_VIDEO = 7;
    /**
     * 本地视频
     */
    public final static int CATEGORY_LOCAL_VIDEO = 8;

    /**
     * Owning fragment. It supplies the Activity for the inflater, layout managers and colours, and
     * receives load-more and scroll callbacks. It is null when the constructor got null, and after
     * onDestroy.
     */
    private CPPCCCategoryArticleListFragment mFragment = null;
    /**
     * Manager of the outer list, set by the caller. The scroll listener compares its visible range
     * with mLastPlayPositionVideo; until it is set, no player is removed on scroll.
     */
    private LinearLayoutManager mLinearLayoutManager = null;
    /**
     * Horizontal manager for the nested group list, created anew on every bind of the group row.
     */
    private LinearLayoutManager mLinearLayoutManagerForCppccList = null;
    private View.OnClickListener mOnClickListener = null;
    /**
     * Adapter of the nested group list. It is replaced on each bind of the group row and is the
     * target of the paging and refresh methods below, which do nothing while it is null.
     */
    private CPPCCListAdapter mAdapter = null;
    /**
     * Adapter position of the group row at its latest bind, or -1 before the first bind.
     */
    private int mCPPCCListPosition = -1;
    /**
     * 5dp in pixels, computed once. Ad rows get m5dpPx*6/5 top and m5dpPx*3/2 bottom padding in
     * integer maths; at 15px that is 18px top and 22px bottom.
     */
    private int m5dpPx = 0;
    /**
     * Outer-list position of the row that currently holds the player, or -1 before any play.
     */
    private int mLastPlayPositionVideo = -1;
    /**
     * One player view and one controller shared by all local-video rows: inflated on the first
     * tap, then moved from row to row.
     */
    private UniversalVideoView mUniversalVideoView = null;
    private UniversalMediaController mUniversalMediaController = null;
    /**
     * Inflater from the fragment's Activity. It stays null when no fragment is given, which makes
     * onClick return at once.
     */
    private LayoutInflater mInflater = null;

    /**
     * Registers a layout for each of the eight item types before any binding happens. It keeps the
     * click listener that article and group rows receive, and takes the inflater and fragment only
     * when a fragment is passed.
     */
    public CPPCCCategoryArticleListAdapter(CPPCCCategoryArticleListFragment fragment, List<ArticleListResult.ArticleListBean> data, View.OnClickListener onClickListener) {
        super(data);
        //人大政协推荐节目列表
        addItemType(CATEGORY_CPPCC_LIST, R.layout.view_recyclerview);
        //人大政协功能列表
        addItemType(CATEGORY_FUNCTION, R.layout.item_cppcc_recommend_function);
        //文章类型
        addItemType(CATEGORY_ARTICLE, R.layout.item_cppcc_category_article_list);
        //每日排行
        addItemType(CATEGORY_RANK, R.layout.item_cppcc_day_rank_list);
        //音频类型
        addItemType(CATEGORY_AUDIO, R.layout.item_learn_category_article_list_audio);
        //广告轮播列表
        addItemType(CATEGORY_AD, R.layout.item_learn_category_article_list_ad);
        //视频
        addItemType(CATEGORY_VIDEO, R.layout.item_video_one_list2);
        //本地视频样式
        addItemType(CATEGORY_LOCAL_VIDEO, R.layout.item_local_video);
        mOnClickListener = onClickListener;
        m5dpPx = DimenUtils.dp2px(5);
        if (fragment != null) {
            mInflater = LayoutInflater.from(fragment.getActivity());
            mFragment = fragment;
        }
    }

    /**
     * 设置线性布局管理器，用于判断正在播放的视频条目是否滑出屏幕
     *
     * @param linearLayoutManager
     */
    public void setLinearLayoutManager(LinearLayoutManager linearLayoutManager) {
        // This must be the manager of the RecyclerView this adapter is attached to, because its
        // positions are compared directly with mLastPlayPositionVideo.
        mLinearLayoutManager = linearLayoutManager;
    }

    /**
     * 销毁资源
     */
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2595, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clears references so the adapter no longer holds the fragment or listeners. The nested
        // adapter drops its own listener before it is dropped. The shared player views are left as
        // they are.
        mLinearLayoutManager = null;
        mLinearLayoutManagerForCppccList = null;
        mFragment = null;
        mOnClickListener = null;
        if (mAdapter != null) {
            mAdapter.destroy();
            mAdapter = null;
        }
    }

    @Override
    public void convert(BaseViewHolder helper, ArticleListResult.ArticleListBean article) {
        // The base adapter calls this for each row after inflating the layout registered for the
        // item's type, so this method only fills in the views.
        if (PatchProxy.proxy(new Object[]{helper, article}, this, changeQuickRedirect, false, 2596, new Class[]{BaseViewHolder.class, ArticleListResult.ArticleListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null holder or item leaves the row exactly as inflated.
        if (helper == null || article == null) {
            return;
        }
        // A value outside the eight constants matches no case, and the row stays unfilled.
        switch (article.getShow_category()) {
            case CATEGORY_CPPCC_LIST:
                //人大政协节目列表
                convertCPPCCList(helper, article);
                break;
            case CATEGORY_FUNCTION:
                //功能列表
                convertFunction(helper, article);
                break;
            case CATEGORY_ARTICLE:
                //文章类型
                convertArticle(helper, article);
                break;
            case CATEGORY_RANK:
                //每日排行
                convertRank(helper, article);
            case CATEGORY_AUDIO:
                //音频
                convertAudio(helper, article);
                break;
            case CATEGORY_AD:
                //图片轮播
                convertAd(helper, article);
                break;
            case CATEGORY_VIDEO:
                //视频类型
                convertVideo(helper, article);
                break;
            case CATEGORY_LOCAL_VIDEO:
                //本地视频
                convertLocalVideo(helper, article);
                break;
        }
    }

    /**
     * 人大政协--推荐节目
     *
     * @param helper
     * @param article
     */
    private void convertCPPCCList(BaseViewHolder helper, ArticleListResult.ArticleListBean article) {
        if (PatchProxy.proxy(new Object[]{helper, article}, this, changeQuickRedirect, false, 2597, new Class[]{BaseViewHolder.class, ArticleListResult.ArticleListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The nested list is built only when there is a non-empty group list and a fragment to
        // supply the Activity. Otherwise the inflated RecyclerView stays empty.
        if (helper == null || article == null || article.getNumber_list() == null || article.getNumber_list().size() == 0 || mFragment == null) {
            return;
        }
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // The cast needs the nested list's params to be RecyclerView.LayoutParams, as they are
        // when it is the row's own root view. Zeroed margins let the strip span the full row.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        layoutParams.setMarginStart(0);
        // A new manager and adapter are created on every bind. Rebinding this row therefore resets
        // the strip to article.getNumber_list() and redirects later paging calls to the new
        // adapter.
        mLinearLayoutManagerForCppccList = new LinearLayoutManager(mFragment.getActivity());
        mLinearLayoutManagerForCppccList.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLinearLayoutManagerForCppccList);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setPadding(0, DimenUtils.dp2px(8), 0, 0);
        mAdapter = new CPPCCListAdapter(article.getNumber_list(), mOnClickListener);
        recyclerView.setAdapter(mAdapter);
        // Stored so the fragment can locate this row through getCPPCCListPosition.
        mCPPCCListPosition = helper.getAdapterPosition();
        // Tapping a group runs onItemClick below, and reaching the strip's end calls
        // onLoadMoreRequested; both handlers live in this class.
        mAdapter.setOnItemClickListener(this);
        mAdapter.loadMoreEnd(false);
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        //加载完成的时候隐藏footerview
        article.setLoadEnd(true);
    }

    /**
     * 文章类型
     *
     * @param helper
     * @param article
     */
    private void convertArticle(BaseViewHolder helper, ArticleListResult.ArticleListBean article) {
        if (PatchProxy.proxy(new Object[]{helper, article}, this, changeQuickRedirect, false, 2598, new Class[]{BaseViewHolder.class, ArticleListResult.ArticleListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (helper == null || article == null) {
            return;
        }
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvIntro = helper.getView(R.id.tv_intro_title);
        TextView tvVice = helper.getView(R.id.tv_vice_title);
        // The name view is filled here, but further down both it and the follow label are set to
        // GONE for every article row.
        tvName.setText(StringUtils.securityStr(
                article.getGroup_name()));
        ((TextView) helper.getView(R.id.tv_title)).setText(FhfxUtil.createSongTypeText(article.getTitle(), false));
        tvIntro.setText(StringUtils.securityStr(article.getIntrotitle()));

        tvVice.setText(StringUtils.securityStr(article.getVice_title()));

        String group_name = StringUtils.securityStr(
                article.getGroup_name());
        // With no group name, the info line shows only the publish time. Otherwise it shows the
        // name and the time joined by two tabs, for example name + "\t\t" + time.
        if (TextUtils.isEmpty(group_name)) {
            ((TextView) helper.getView(R.id.tv_other)).setText(StringUtils.securityStr(article.getPublish_time()));
        } else {
            ((TextView) helper.getView(R.id.tv_other)).setText(String.format("%s\t\t%s", group_name, StringUtils.securityStr(article.getPublish_time())));
        }

        //加载封面
        if (article.getArticle_image_list() == null || article.getArticle_image_list().size() == 0) {
            // There is no image list: the cover card is hidden and the spacer view1 shrinks to
            // 5dp. The other branches differ only in card visibility and a 5dp or 10dp spacer.
            helper.getView(R.id.imagecardView).setVisibility(View.GONE);
            fineTuneHeight(helper.getView(R.id.view1), DimenUtils.dp2px(5));
        } else {
            // Only the first image is used as the cover. An empty path takes the same hidden-card
            // path as a missing list.
            String cover = article.getArticle_image_list().get(0).getArticle_image_path();
            if (TextUtils.isEmpty(cover)) {
                helper.getView(R.id.imagecardView).setVisibility(View.GONE);
                fineTuneHeight(helper.getView(R.id.view1), DimenUtils.dp2px(5));
            } else {
                helper.getView(R.id.imagecardView).setVisibility(View.VISIBLE);
                fineTuneHeight(helper.getView(R.id.view1), DimenUtils.dp2px(10));
                ImageLoadUtil.load(cover, (ImageView) helper.getView(R.id.image));
            }
        }

        TextView tvState = helper.getView(R.id.tv_state);
        // These visibilities are overwritten two lines below, so GONE is the final state of both
        // views on every bind.
        tvState.setVisibility(TextUtils.isEmpty(article.getGroup_name()) ? View.GONE : View.VISIBLE);
        tvName.setVisibility(TextUtils.isEmpty(article.getGroup_name()) ? View.GONE : View.VISIBLE);
        //隐藏名称及右边的关注标签
        tvName.setVisibility(View.GONE);
        tvState.setVisibility(View.GONE);
        // is_follow_group 1 gives the selected grey "已关注" state; any other value gives the
        // unselected red "+关注" state.
        if (1 == article.getIs_follow_group()) {
            tvState.setTextColor(ContextCompat.getColor(mFragment.getActivity(), R.color.grey));
            tvState.setSelected(true);
            tvState.setText("已关注");
        } else {
            tvState.setTextColor(Color.parseColor("#F23838"));
            tvState.setSelected(false);
            tvState.setText("+关注");
        }

        if (TextUtils.isEmpty(article.getIntrotitle())) {
            tvIntro.setVisibility(View.GONE);
        } else {
            tvIntro.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(article.getVice_title())) {
            tvVice.setVisibility(View.GONE);
        } else {
            tvVice.setVisibility(View.VISIBLE);
        }

        // Position tags tell the shared listener which row was tapped. Tags and listeners are set
        // only when a listener was passed in.
        if (mOnClickListener != null) {
            tvState.setTag(R.id.position, helper.getAdapterPosition());
            tvName.setTag(R.id.position, helper.getAdapterPosition());
            tvState.setOnClickListener(mOnClickListener);
            tvName.setOnClickListener(mOnClickListener);
        }
    }

    /**
     * 每日排行
     *
     * @param helper
     * @param article
     */
    private void convertRank(BaseViewHolder helper, ArticleListResult.ArticleListBean article) {
        if (PatchProxy.proxy(new Object[]{helper, article}, this, changeQuickRedirect, false, 2599, new Class[]{BaseViewHolder.class, ArticleListResult.ArticleListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (helper == null || article == null) {
            return;
        }
        TextView tvNum = helper.getView(R.id.tv_number);
        // The number shown is the adapter position plus one, counted across all row types of the
        // outer list. Positions 0 to 2 get the first, second and third backgrounds with white
        // text; any later position gets the normal background with red text. For example, position
        // 5 shows "6" in red.
        tvNum.setText(String.valueOf(helper.getAdapterPosition() + 1));
        switch (helper.getAdapterPosition()) {
            case 0:
                tvNum.setBackgroundResource(R.drawable.background_rank_first);
                tvNum.setTextColor(Color.WHITE);
                break;
            case 1:
                tvNum.setBackgroundResource(R.drawable.background_rank_second);
                tvNum.setTextColor(Color.WHITE);
                break;
            case 2:
                tvNum.setBackgroundResource(R.drawable.background_rank_third);
                tvNum.setTextColor(Color.WHITE);
                break;
            default:
                tvNum.setBackgroundResource(R.drawable.background_rank_normal);
                tvNum.setTextColor(Color.parseColor("#F23838"));
                break;
        }
        // With a null title, the title view is left untouched.
        if (article.getTitle() != null)
            ((TextView) helper.getView(R.id.tv_title)).setText(FhfxUtil.createSongTypeText(article.getTitle()));

        // Without a source, the info line shows only the publish time. With one, the
        // source_create_time format combines the source, shortened by getSourceFromStr using the
        // info view's paint and 8, with the publish time.
        if (TextUtils.isEmpty(article.getSource_from())) {
            ((TextView) helper.getView(R.id.tv_info)).setText(StringUtils.securityStr(article.getPublish_time()));
        } else {
            TextView tvInfo = ((TextView) helper.getView(R.id.tv_info));
            tvInfo.setText(String.format(App.getmContext().getString(R.string.source_create_time), StringUtils.getSourceFromStr(tvInfo.getPaint(), article.getSource_from(), 8), StringUtils.securityStr(article.getPublish_time())));
        }
    }

    /**
     * 广告条
     *
     * @param helper
     * @param article
     */
    private void convertAd(BaseViewHolder helper, ArticleListResult.ArticleListBean article) {
        if (PatchProxy.proxy(new Object[]{helper, article}, this, changeQuickRedirect, false, 2600, new Class[]{BaseViewHolder.class, ArticleListResult.ArticleListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing is bound unless the first image exists and has a non-empty path.
        if (helper == null || article == null || article.getArticle_image_list() == null || article.getArticle_image_list().size() == 0 || TextUtils.isEmpty(article.getArticle_image_list().get(0).getArticle_image_path())) {
            return;
        }
        ImageLoadUtil.load(article.getArticle_image_list().get(0).getArticle_image_path(), (ImageView) helper.getView(R.id.image));
        // Top and bottom padding come from the 5dp base; see m5dpPx for a worked value.
        helper.itemView.setPadding(0, m5dpPx * 6 / 5, 0, m5dpPx * 3 / 2);
        // The close button reports through the base adapter's child-click listener, which the
        // owner sets, not through this class.
        helper.addOnClickListener(R.id.tv_close);
    }

    /**
     * 视频类型
     *
     * @param helper
     * @param article
     */
    private void convertVideo(BaseViewHolder helper, ArticleListResult.ArticleListBean article) {
        if (PatchProxy.proxy(new Object[]{helper, article}, this, changeQuickRedirect, false, 2601, new Class[]{BaseViewHolder.class, ArticleListResult.ArticleListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (article == null) {
            return;
        }
        // A missing list, an empty list, a null first entry or an empty path all fall back to a
        // light-grey cover.
        if (article.getArticle_image_list() == null || article.getArticle_image_list().size() == 0 || article.getArticle_image_list().get(0) == null || TextUtils.isEmpty(article.getArticle_image_list().get(0).getArticle_image_path())) {
            //默认封面
            ((ImageView) helper.getView(R.id.img_cover)).setImageResource(R.color.grey_light);
        } else {
            //封面
            ImageLoadUtil.load(article.getArticle_image_list().get(0).getArticle_image_path(), (ImageView) helper.getView(R.id.img_cover));
        }
        //标题
        ((TextView) helper.getView(R.id.tv_title)).setText(StringUtils.securityStr(article.getTitle()));
        //播放次数及总时长
        ((TextView) helper.getView(R.id.tv_total_time)).setText(String.format(App.getmContext().getString(R.string.video_count), StringUtils.securityStr(article.getView_count()), StringUtils.formatTime2(article.getFile_length())));
        // INVISIBLE keeps the source view's space in the layout, so the row's shape does not
        // change with or without a source.
        if (TextUtils.isEmpty(article.getSource_from())) {
            helper.getView(R.id.tv_news_time).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.tv_news_time).setVisibility(View.VISIBLE);
            //来源
            ((TextView) helper.getView(R.id.tv_news_time)).setText(StringUtils.securityStr(article.getSource_from()));
        }
        //评论数
        ((TextView) helper.getView(R.id.tv_comment_number)).setText(StringUtils.securityStr(article.getComment_count()));
        //点赞数
        ((TextView) helper.getView(R.id.tv_zan_number)).setText(StringUtils.securityStr(article.getSupport_count()));
        //是否点赞
        helper.getView(R.id.img_zan).setSelected(article.getIs_support() == 1);

        // These two layouts and the share icon report through the owner's child-click listener.
        helper.addOnClickListener(R.id.relativeLayout1);
        helper.addOnClickListener(R.id.relativeLayout2);
        helper.addOnClickListener(R.id.img_share);


        //标签内容
        TextView tv_label = helper.getView(R.id.tv_tag);
        if (TextUtils.isEmpty(article.getTag_name())) {
            tv_label.setVisibility(View.INVISIBLE);
        } else {
            // Tag background: a left-to-right gradient between the two colours. Corner radii are
            // x/y pairs in the order top-left, top-right, bottom-right, bottom-left, so only the
            // two left corners are rounded, by 30px.
            GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xFFFC8649, 0xFFFB454A});
            float[] f = {30, 30, 0, 0, 0, 0, 30, 30};
            shape.setCornerRadii(f);
            tv_label.setBackground(shape);
            tv_label.setText(article.getTag_name());
            tv_label.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 音频
     *
     * @param helper
     * @param article
     */
    private void convertAudio(BaseViewHolder helper, ArticleListResult.ArticleListBean article) {
    }

    /**
     * 功能列表
     *
     * @param helper
     * @param article
     */
    private void convertFunction(BaseViewHolder helper, ArticleListResult.ArticleListBean article) {
        // Function rows keep their inflated layout; nothing from the item is bound into them.
        if (helper == null || article == null) {
            return;
        }
    }


    /**
     * item点击事件
     * 跳转--》人大政协委员会
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter here is the nested group adapter.
        if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 2603, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The item at position is cast to a group bean and passed, with that position, to the
        // details screen opened from the fragment. Any failure, such as a null item or a bad cast,
        // is only logged.
        try {
            //跳转
            CPPCCNumberDetailsActivity.goActivity(mFragment, (CPPCCNumberListResult.GroupListBean) adapter.getItem(position), position);
        } catch (Throwable throwable) {
            LogUtils.error(throwable.getMessage());
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2604, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The fragment is asked for the next page; addCPPCCList together with
        // loadMoreCompleteNumber or loadMoreEndNumber are the calls that then update the strip.
        if (null == mFragment) {
            return;
        }
        mFragment.loadMoreNumberData();
    }

    /**
     * 刷新人大政协推荐列表指定数据
     *
     * @param position
     */
    public void notifyCPPCCList(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2605, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // position refers to the nested group list, not the outer list. Before the group row has
        // been bound, nothing happens.
        if (mAdapter != null) {
            mAdapter.notifyItemChanged(position);
        }
    }

    /**
     * 加载CPPCCList数据(initList)
     *
     * @param cppccList
     */
    public void setCPPCCList(List<CPPCCNumberListResult.GroupListBean> cppccList) {
        if (PatchProxy.proxy(new Object[]{cppccList}, this, changeQuickRedirect, false, 2606, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null or empty lists are ignored, so this call can never clear the strip.
        if (mAdapter != null && cppccList != null && cppccList.size() != 0) {
            mAdapter.setNewData(cppccList);
        }
    }

    /**
     * 追加列表
     *
     * @param cppccList
     */
    public void addCPPCCList(List<CPPCCNumberListResult.GroupListBean> cppccList) {
        if (PatchProxy.proxy(new Object[]{cppccList}, this, changeQuickRedirect, false, 2607, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        // Appends to the nested list. Null or empty pages are ignored and leave the strip as it
        // was.
        if (mAdapter != null && cppccList != null && cppccList.size() != 0) {
            mAdapter.addData(cppccList);
        }
    }

    /**
     * loadMoreComplete(返回--》人大政协部分)
     */
    public void loadMoreCompleteNumber() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2608, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Completes only while a load is in progress, so an extra call has no effect.
        if (mAdapter != null && mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * loadMoreEnd(返回--》人大政协部分)
     */
    public void loadMoreEndNumber() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2609, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (mAdapter != null) {
            // Passing true ends paging and hides the end footer rather than showing it.
            mAdapter.loadMoreEnd(true);
        }
    }

    /**
     * 获取人大政协控件所在的position
     *
     * @return
     */
    public int getCPPCCListPosition() {
        // -1 until convertCPPCCList has run; after that, the group row's position at its latest
        // bind.
        return mCPPCCListPosition;
    }

    /**
     * 将view的高度设置为newHeight
     *
     * @param newHeight
     */
    private void fineTuneHeight(View view, int newHeight) {

        if (PatchProxy.proxy(new Object[]{view, new Integer(newHeight)}, this, changeQuickRedirect, false, 2610, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (view == null) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        // Writes into the view's existing params object, so the new height shows on the row's next
        // layout pass, which follows binding.
        layoutParams.height = newHeight;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2611, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Acts only on a tapped view inside a ViewGroup that carries an Integer position tag and
        // an article tag, both set in convertLocalVideo, and only when an inflater exists.
        if (mContext == null
                || view == null
                || view.getParent() == null
                || !(view.getParent() instanceof ViewGroup)
                || view.getTag(R.id.position) == null
                || !(view.getTag(R.id.position) instanceof Integer)
                || view.getTag(R.id.tag_entity) == null
                || !(view.getTag(R.id.tag_entity) instanceof ArticleListResult.ArticleListBean)
                || mInflater == null) {
            return;
        }
        ArticleListResult.ArticleListBean articleListBean = (ArticleListResult.ArticleListBean) view.getTag(R.id.tag_entity);
        if (articleListBean == null) {
            return;
        }
        //添加数据视图
        if ((mUniversalVideoView == null || mUniversalMediaController == null)) {
            try {
                View v = mInflater.inflate(R.layout.item_video, (ViewGroup) view.getParent(), true);
                mUniversalVideoView = (UniversalVideoView) v.findViewById(R.id.video);
                mUniversalMediaController = (UniversalMediaController) v.findViewById(R.id.media_controller);
                mUniversalVideoView.setMediaController(mUniversalMediaController);
                mUniversalMediaController.setSimplemode(true);
                mUniversalMediaController.setImmediatelyPlay(true);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        // If inflation failed, the tap does nothing.
        if (mUniversalVideoView == null || mUniversalMediaController == null) {
            return;
        }
        // Clears any earlier error and loads the new path. It then detaches the player from
        // whichever row holds it, which on the first tap is the parent it was just inflated into,
        // and shows that row's cover and play icon again.
        mUniversalMediaController.hideError();
        mUniversalVideoView.setVideoPath(articleListBean.getTx_video_path());
        removeVideoPlayerView(true);
        // Only a ConstraintLayout parent receives the player. The views are added last so they
        // draw above the row's cover, and the row position is stored for the scroll check.
        if (view.getParent() != null && view.getParent() instanceof ConstraintLayout) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view.getParent();
            mUniversalMediaController.setVisibility(View.VISIBLE);
            mUniversalVideoView.setVisibility(View.VISIBLE);
            constraintLayout.addView(mUniversalVideoView);
            constraintLayout.addView(mUniversalMediaController);
            mLastPlayPositionVideo = (int) view.getTag(R.id.position);
            try {
                // The close button is raised above the newly added player so it stays on top; any
                // error here is only logged.
                constraintLayout.bringChildToFront(constraintLayout.findViewById(R.id.tv_close));
                constraintLayout.invalidate();
            } catch (Throwable throwable) {
                com.cyrano.downloadlibrary.utils.LogUtils.e(throwable.getMessage());
            }
        }
        // Background audio is paused when it is playing and the main activity's audio controller
        // is available.
        if (AudioPlayService.isPlaying() && MainActivity.cmc != null && MainActivity.cmc.getAudioControl() != null) {
            MainActivity.cmc.getAudioControl().audioPause();
        }
    }

    /**
     * 移除视频的播放视图
     *
     * @param clearRes true显示封面和播放按钮，false隐藏封面和播放按钮
     */
    public void removeVideoPlayerView(boolean clearRes) {
        if (PatchProxy.proxy(new Object[]{new Byte(clearRes ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2612, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Before the first play mUniversalVideoView is null; the resulting exception is caught, so
        // the call has no effect.
        try {
            // Detaches the player and controller from their current row. clearRes true shows that
            // row's cover and play icon again; false hides them.
            if (mUniversalVideoView.getParent() != null && mUniversalVideoView.getParent() instanceof ConstraintLayout) {
                ConstraintLayout constraintLayout = (ConstraintLayout) mUniversalVideoView.getParent();
                constraintLayout.removeView(mUniversalVideoView);
                constraintLayout.removeView(mUniversalMediaController);
                if (clearRes) {
                    constraintLayout.findViewById(R.id.img_cover).setVisibility(View.VISIBLE);
                    constraintLayout.findViewById(R.id.img_play).setVisibility(View.VISIBLE);
                } else {
                    constraintLayout.findViewById(R.id.img_cover).setVisibility(View.INVISIBLE);
                    constraintLayout.findViewById(R.id.img_play).setVisibility(View.INVISIBLE);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 自定义LoadMoreView（横向列表）
     */
    private static final class CustomLoadMoreView extends LoadMoreView {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int getLayoutId() {

            // Footer layout for a horizontal list. The three ids returned below must exist in it
            // for the loading, failed and ended states.
            return R.layout.layout_horizontal_recyclerview_loadmore;
        }

        @Override
        public int getLoadingViewId() {

            return R.id.load_more_loading_view;
        }

        @Override
        public int getLoadFailViewId() {

            return R.id.tv_load_fail;
        }

        @Override
        public int getLoadEndViewId() {

            return R.id.tv_load_end;
        }
    }

    /**
     * 本地视频
     *
     * @param helper
     * @param article
     */
    private void convertLocalVideo(BaseViewHolder helper, ArticleListResult.ArticleListBean article) {
        if (PatchProxy.proxy(new Object[]{helper, article}, this, changeQuickRedirect, false, 2602, new Class[]{BaseViewHolder.class, ArticleListResult.ArticleListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Rows without a video path stay unbound, so their play icon never gets a listener or
        // tags.
        if (helper == null || article == null || TextUtils.isEmpty(article.getTx_video_path())) {
            return;
        }
        // The cover uses the first image whenever the list is non-empty.
        if (article.getArticle_image_list() != null && article.getArticle_image_list().size() > 0) {
            ImageLoadUtil.load(article.getArticle_image_list().get(0).getArticle_image_path(), (ImageView) helper.getView(R.id.img_cover));
        }
        ImageView imgPlay = (ImageView) helper.getView(R.id.img_play);
        // The play icon carries the item and its position as tags; onClick reads both.
        imgPlay.setOnClickListener(this);
        imgPlay.setTag(R.id.tag_entity, article);
        imgPlay.setTag(R.id.position, helper.getAdapterPosition());
        // Every bind clears all scroll listeners on the outer RecyclerView before adding this one.
        // Only one such listener stays active, and any other listener on that list is removed as
        // well.
        if (getRecyclerView() != null) {
            getRecyclerView().clearOnScrollListeners();
            getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 2613, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // newState 0 is RecyclerView.SCROLL_STATE_IDLE: the fragment hears
                    // onScrollStop when idle, and onScrolling while dragging or settling.
                    super.onScrollStateChanged(recyclerView, newState);
                    //通知页面当前的滚动状态
                    if (newState == 0) {
                        if (mFragment != null) {
                            mFragment.onScrollStop();
                        }
                    } else {
                        if (mFragment != null) {
                            mFragment.onScrolling();
                        }
                    }
                    //需要判断拖动的时候当前播放的视频条目是否在一屏内
                    if (mLinearLayoutManager == null || -1 == mLastPlayPositionVideo || null == mUniversalVideoView || null == mUniversalMediaController) {
                        // Nothing is checked before the outer manager is set and a video has been
                        // started.
                        return;
                    }
                    // On every scroll state change, including when the list comes to rest, if
                    // the row that holds the player has left the visible range, the player is
                    // removed and that row's cover comes back.
                    if (mLastPlayPositionVideo < mLinearLayoutManager.findFirstVisibleItemPosition() || mLastPlayPositionVideo > mLinearLayoutManager.findLastVisibleItemPosition()) {
                        removeVideoPlayerView(true);
                    }
                }
            });
        }
        // The close button carries the row position and reports through the owner's child-click
        // listener.
        helper.getView(R.id.tv_close).setTag(R.id.position, helper.getAdapterPosition());
        helper.addOnClickListener(R.id.tv_close);
    }

    /**
     * 人大政协列表(RecyclerView)
     */
    private static class CPPCCListAdapter extends BaseQuickAdapter<CPPCCNumberListResult.GroupListBean, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Listener for each group's follow button; destroy clears it when the outer adapter is
         * destroyed.
         */
        private View.OnClickListener mOnClickListener = null;

        public CPPCCListAdapter(@Nullable List<CPPCCNumberListResult.GroupListBean> data, View.OnClickListener onClickListener) {
            // Every group row uses the single item_top_attention_2 layout.
            super(R.layout.item_top_attention_2, data);
            mOnClickListener = onClickListener;
        }

        public void destroy() {
            mOnClickListener = null;
        }

        @Override
        public void convert(BaseViewHolder helper, CPPCCNumberListResult.GroupListBean item) {
            if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2614, new Class[]{BaseViewHolder.class, CPPCCNumberListResult.GroupListBean.class}, Void.TYPE).isSupported) {
                return;
            }
            if (helper == null || item == null) {
                return;
            }
            ((TextView) helper.getView(R.id.name)).setText(StringUtils.securityStr(item.getGroup_name()));
            ((TextView) helper.getView(R.id.description)).setText(StringUtils.securityStr(item.getGroup_description()));
            TextView attention = helper.getView(R.id.attention);
            // is_follow_group 0 gives the unselected white "关注" state; any other value gives the
            // selected grey "已关注" state.
            if (item.getIs_follow_group() == 0) {
                attention.setSelected(false);
                attention.setText("关注");
                attention.setTextColor(Color.WHITE);
            } else {
                attention.setSelected(true);
                attention.setText("已关注");
                attention.setTextColor(Color.parseColor("#999999"));
            }
            if (mOnClickListener != null) {
                // The position tag lets the shared listener find the group within this nested
                // list.
                attention.setTag(R.id.position, helper.getAdapterPosition());
                attention.setOnClickListener(mOnClickListener);
            }
        }
    }
}
