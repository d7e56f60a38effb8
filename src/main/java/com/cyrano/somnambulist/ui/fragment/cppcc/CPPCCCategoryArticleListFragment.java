/*
 * Shows the article list for one category, with its presenter built from the category that
 * newInstance puts in the arguments. The presenter reports back through setNewData, updateView,
 * loadMoreComplete and loadMoreEnd, and the fragment feeds that data into the adapter. A second
 * list of groups sits inside a single adapter row at getCPPCCListPosition and loads more pages
 * through its own number callbacks. Clicks open detail screens or call the presenter, and follow
 * changes coming back from followSuccess, onActivityResult or the public updateView overload are
 * copied into both the article rows and that embedded group list. EventBus codes and scroll state
 * drive refreshes, video player removal and the audio mini window.
 */
package com.cyrano.somnambulist.ui.fragment.cppcc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.BindEventBus;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.cppcc.CPPCCCategoryResult;
import com.cyrano.somnambulist.function.bean.cppcc.CPPCCNumberListResult;
import com.cyrano.somnambulist.function.bean.cppcc.GroupArticleDailyListResult;
import com.cyrano.somnambulist.function.bean.learn.ArticleListResult;
import com.cyrano.somnambulist.mvp.contract.cppcc.CPPCCCategoryArticleListContract;
import com.cyrano.somnambulist.mvp.presenter.cppcc.CPPCCCategoryArticleListPresenter;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.cppcc.ArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.cppcc.CPPCCNumberDetailsActivity;
import com.cyrano.somnambulist.ui.activity.cppcc.CPPCCNumberListActivity;
import com.cyrano.somnambulist.ui.activity.news.WebViewActivity;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperVideoDetailsActivity;
import com.cyrano.somnambulist.ui.adapter.cppcc.CPPCCCategoryArticleListAdapter;
import com.cyrano.somnambulist.ui.adapter.news.NewsAudioDetailActivity;
import com.cyrano.somnambulist.ui.fragment.CPPCCFragment;
import com.cyrano.somnambulist.utils.DataAnalysisUtils;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分类文章列表fragment
 */
@BindEventBus
public class CPPCCCategoryArticleListFragment extends BaseFragment implements CPPCCCategoryArticleListContract.View, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * 进入政协号列表页的requestCode
     */
    private final static int REQUEST_CODE_NUMBER_LIST = 12;

    /**
     * 控件关联
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * The swipe spinner is switched on in initView and switched off only in loadMoreComplete, so
     * every refresh path must end with the presenter calling loadMoreComplete.
     */
    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    /**
     * Shown in place of recyclerView only when setNewData gets null data for class id "103"; any
     * later non-empty setNewData swaps them back.
     */
    @BindView(R.id.layout_empty)
    ConstraintLayout layoutEmpty;

    /**
     * Stays null unless initData finds a ClassListBean under the "category" argument; most entry
     * points check it before use.
     */
    private CPPCCCategoryArticleListContract.Presenter mPresenter = null;
    /**
     * adapter
     */
    private CPPCCCategoryArticleListAdapter mAdapter = null;

    /**
     * 音频播放状态接收广播
     */
    private AudioStatesReceiver statesReceiver;
    /**
     * 0:默认 1：关闭 2：关闭并播放
     */
    private short mMusicViewState = 0;
    /**
     * 分类名称
     */
    private String typeName;


    /**
     * @param category 类型
     * @return 分类文章列表fragment
     */
    public static CPPCCCategoryArticleListFragment newInstance(CPPCCCategoryResult.ClassListBean category) {
        // The "category" key written here must match the key initData reads, or the presenter is
        // never created.
        CPPCCCategoryArticleListFragment fragment = new CPPCCCategoryArticleListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("category", category);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The layout is shared with the recommend page, so it must contain recycler_view,
     * layout_refresh, tv_follow and layout_empty for the bindings above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_cppcc_recommend;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // The presenter and typeName are set only when arguments exist and the parcel is a
        // ClassListBean; otherwise mPresenter keeps its null value.
        if (getArguments() != null && getArguments().getParcelable("category") != null && getArguments().getParcelable("category") instanceof CPPCCCategoryResult.ClassListBean) {
            CPPCCCategoryResult.ClassListBean category = getArguments().getParcelable("category");
            // The presenter keeps the category, and its getClassId is what setNewData and
            // updateView compare against the "103", "104" and follow-class ids.
            mPresenter = new CPPCCCategoryArticleListPresenter(category);
            // typeName is the label later passed to ArticleReadDetailsActivity and to the click
            // analytics.
            this.typeName = category.getClass_type();
        }
        mPresenter.attachView(this);
        // The adapter starts with no rows; the first page reaches it through setNewData once the
        // refresh below completes.
        mAdapter = new CPPCCCategoryArticleListAdapter(this, null, this);
        recyclerView.setAdapter(mAdapter);
        if (mPresenter != null) {
            // The first load reuses the pull-to-refresh path, so its end is signalled by
            // loadMoreComplete, which also hides the spinner turned on in initView.
            mPresenter.refresh();
        }
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        // The layout manager is handed to the adapter only if initData has already created it;
        // otherwise the adapter never receives it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        if (mAdapter != null) {
            mAdapter.setLinearLayoutManager(linearLayoutManager);
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // The spinner is shown up front because the refresh started in initData gives no other
        // sign of progress until loadMoreComplete.
        refreshLayout.setRefreshing(true);
    }


    /**
     * 初始化事件
     */
    @Override
    public void initListener() {
        // Listeners are attached only when the adapter exists, so item clicks, child clicks and
        // paging all depend on initData having run first.
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(this);
            mAdapter.setOnItemChildClickListener(this);
            // Binding load-more to recyclerView makes the adapter call onLoadMoreRequested when
            // the last row is reached.
            mAdapter.setOnLoadMoreListener(this, recyclerView);
        }
        refreshLayout.setOnRefreshListener(this);
        tvFollow.setOnClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only SCROLL_STATE_IDLE counts as stopped; dragging and settling both go to
                // onScrolling, so the audio mini window stays hidden until the list comes fully to
                // rest.
                super.onScrollStateChanged(recyclerView, newState);
                /**
                 * 小窗口收缩展示
                 */
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrollStop();
                } else {
                    onScrolling();
                }
            }

            // Scroll offsets are not used; only the state changes above matter.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The OK result only matters for request code 11, which notifyCPPCCList reads for a follow
        // change; a cancelled result leaves the embedded list untouched.
        if (Activity.RESULT_OK == resultCode) {
            /**
             * 返回结果，更新政协号列表
             */
            if (requestCode == 11) {
                notifyCPPCCList(data);
            }
        }
        // Returning from the group list triggers a parent refresh whatever the result code,
        // because the user may have followed groups there; nothing happens if the parent is not a
        // CPPCCFragment.
        if (requestCode == REQUEST_CODE_NUMBER_LIST) {
            /**
             * 刷新部分数据
             */
            if (getParentFragment() != null && getParentFragment() instanceof CPPCCFragment) {
                ((CPPCCFragment) getParentFragment()).refresh();
            }
        }
    }


    /**
     * 更新view
     *
     * @param data
     */
    @Override
    public void updateView(List<ArticleListResult.ArticleListBean> data) {
        // Null or empty pages are skipped so the adapter only appends real rows; the end of paging
        // is reported separately through loadMoreEnd.
        if (data == null || data.size() == 0 || mAdapter == null) {
            return;
        }
        mAdapter.addData(data);
    }

    /**
     * Daily-group data is part of the shared contract but is not shown by this fragment, so both
     * daily callbacks do nothing.
     */
    @Override
    public void updateDailyView(List<GroupArticleDailyListResult.GroupListBean> data) {
    }

    /**
     * 设置新数据
     *
     * @param data
     */
    @Override
    public void setNewData(List<ArticleListResult.ArticleListBean> data) {
        // For class id "103" a null result means nothing to show, so the empty layout replaces the
        // list; for any other class a null result goes on to the adapter as the new data.
        if (data == null && mPresenter != null && TextUtils.equals("103", mPresenter.getClassId())) {
            recyclerView.setVisibility(View.GONE);
            layoutEmpty.setVisibility(View.VISIBLE);
            return;
        }
        if (mAdapter == null) {
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        layoutEmpty.setVisibility(View.GONE);
        mAdapter.setNewData(data);
        // Class id "104" gets a single page: load-more is ended at once, so onLoadMoreRequested
        // never fires for it.
        if (TextUtils.equals("104", mPresenter.getClassId())) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void setNewDailyData(List<GroupArticleDailyListResult.GroupListBean> newDailyData) {
    }

    /**
     * 加载完成
     */
    @Override
    public void loadMoreComplete() {
        // Both the first load and pull-to-refresh end here, so this clears the swipe spinner
        // before the adapter's own load-more footer is reset.
        if (mAdapter == null || refreshLayout == null) {
            return;
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        mAdapter.loadMoreComplete();
    }

    /**
     * 没有更多数据了
     */
    @Override
    public void loadMoreEnd() {
        // Marks the end of the article list only; the embedded group list has its own
        // loadMoreEndNumber.
        if (mAdapter == null) {
            return;
        }
        mAdapter.loadMoreEnd();
    }

    /**
     * A follow result is only passed to the parent, which is expected to push it back down; if the
     * parent is not a CPPCCFragment the result is dropped.
     */
    @Override
    public void followSuccess(CPPCCNumberListResult.GroupListBean result) {
        /**
         * 通知父fragment，更新关注
         */
        if (getParentFragment() != null && getParentFragment() instanceof CPPCCFragment) {
            ((CPPCCFragment) getParentFragment()).followSuccess(result);
        }
    }

    /**
     * 设置新数据--全部政协号
     *
     * @param data 数据
     */
    @Override
    public void setNumberNewData(List<CPPCCNumberListResult.GroupListBean> data) {
        // An empty or null group page is ignored so the group row already shown is kept rather
        // than cleared.
        if (mAdapter == null || data == null || data.size() == 0) {
            return;
        }
        mAdapter.setCPPCCList(data);
    }

    /**
     * 添加数据--全部政协号
     *
     * @param data 数据
     */
    @Override
    public void addNumberData(List<CPPCCNumberListResult.GroupListBean> data) {
        // Appends to the embedded group list, whereas setNumberNewData replaces it; empty pages
        // are skipped the same way.
        if (mAdapter == null || data == null || data.size() == 0) {
            return;
        }
        mAdapter.addCPPCCList(data);
    }

    /**
     * 加载更多完成
     */
    @Override
    public void loadMoreCompleteNumber() {
        // Group-list paging is tracked by the adapter apart from article paging, so these calls
        // never touch the article load-more footer.
        if (mAdapter != null) {
            mAdapter.loadMoreCompleteNumber();
        }
    }

    /**
     * 没有跟多数据了
     */
    @Override
    public void loadMoreEndNumber() {
        if (mAdapter != null) {
            mAdapter.loadMoreEndNumber();
        }
    }

    /**
     * @param position       position
     * @param isSupport      点赞向上是否成功
     * @param isCancel       点赞向下是否成功
     * @param theObjectId    被点赞对象ID
     */
    @Override
    public void supportResult(int position, boolean isSupport, boolean isCancel, String theObjectId) {
        // Rejects a position at or past getItemCount, for example position 5 when only 5 rows
        // exist, since the list may have shrunk by a remove while the request was in flight.
        if (mAdapter == null || mAdapter.getItemCount() <= position || mAdapter.getItem(position) == null) {
            return;
        }
        ArticleListResult.ArticleListBean articleListBean = mAdapter.getItem(position);
        if (isSupport) {
            articleListBean.setIs_support(1);
            // The count is stored as text, so it is parsed, incremented and written back, e.g.
            // "12" becomes "13". On failure only the flag is reset and the count stays the same;
            // isCancel and theObjectId are not read.
            articleListBean.setSupport_count(String.valueOf(Integer.valueOf(articleListBean.getSupport_count()) + 1));
        } else {
            articleListBean.setIs_support(0);
        }
        // Passing the bean as payload asks for a partial rebind of that row rather than a full
        // rebind.
        mAdapter.notifyItemChanged(position, articleListBean);
    }

    @Override
    public void showMessage(String message) {
        ToastStaticUtils.showShortMessage(message);
    }

    /**
     * 文章列表点击
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Guards a stale position and a missing presenter before reading the row.
        if (mAdapter == null || mAdapter.getData() == null || position >= mAdapter.getData().size() || mAdapter.getData().get(position) == null || mPresenter == null) {
            return;
        }
        // The fast-click guard runs before routing so a double tap does not open two detail
        // screens.
        FhfxUtil.preventFastClick(view);
        ArticleListResult.ArticleListBean articleListBean = mAdapter.getData().get(position);
        if (articleListBean == null) {
            return;
        }
        // Rows with article_type "2" are routed by their string article_attr and use link_path as
        // the target id. All other rows are routed by the integer show_category and use
        // article_id, and only that second branch records click analytics.
        if (TextUtils.equals("2", articleListBean.getArticle_type())) {
            /**
             * 精选
             */
            switch (articleListBean.getArticle_attr()) {
                case "1":
                    /**
                     * 文章
                     */
                    ArticleReadDetailsActivity.goActivity(getActivity(), articleListBean, null, null);
                    break;
                // Video rows pass module id, class id and link_path to the video detail screen.
                case "2":
                    /**
                     * 视频
                     */
                    startActivity(new Intent(getContext(), NewspaperVideoDetailsActivity.class)
                            .putExtra("videoModuleId", articleListBean.getModule_id())
                            .putExtra("videoClassId", articleListBean.getClass_id())
                            .putExtra("videoId", articleListBean.getLink_path()));
                    break;
                // The cover is the first image path, or "" when the image list is null or empty,
                // so the audio screen always gets a non-null string.
                case "3":
                    /**
                     *音频
                     */
                    startActivity(new Intent(getContext(), NewsAudioDetailActivity.class).
                            putExtra("theItemName", articleListBean.getTitle()).
                            putExtra("theCoverUrl", articleListBean.getArticle_image_list() == null || articleListBean.getArticle_image_list().size() == 0 ? "" : articleListBean.getArticle_image_list().get(0).getArticle_image_path())
                            .putExtra("theItemModuleId", articleListBean.getModule_id())
                            .putExtra("theItemClassId", articleListBean.getClass_id())
                            .putExtra("theItemAudioId", articleListBean.getLink_path()));
                    break;
                // The newspaper screen takes only link_path under "newspaper_id".
                case "5":
                    /**
                     * 报纸
                     */
                    startActivity(new Intent(getContext(), NewspaperArticleReadDetailsActivity.class).putExtra("newspaper_id", articleListBean.getLink_path()));

                    break;
                // For H5 rows link_path is loaded as the web page URL.
                case "6":
                    /**
                     * H5
                     */
                    startActivity(new Intent(getContext(), WebViewActivity.class).
                            putExtra("theWebUrl", articleListBean.getLink_path()));
                    break;
                default:
                    break;
            }
        } else {
            switch (articleListBean.getShow_category()) {
                // show_category 2 opens the group list through goNumberListActivity, which checks
                // login first, and its result comes back under REQUEST_CODE_NUMBER_LIST.
                case 2:
                    /**
                     * 政协号列表
                     */
                    goNumberListActivity();
                    break;
                case 3:
                case 4:
                    // For categories 3 and 4 only the pairing article_type "1" with article_attr
                    // "2" opens the video screen; every other pairing opens the article reader
                    // with the "政协家" label and typeName.
                    if (TextUtils.equals("1", articleListBean.getArticle_type()) && TextUtils.equals("2", articleListBean.getArticle_attr())) {
                        /**
                         * 视频
                         */
                        startActivity(new Intent(getContext(), NewspaperVideoDetailsActivity.class)
                                .putExtra("videoModuleId", articleListBean.getModule_id())
                                .putExtra("videoClassId", articleListBean.getClass_id())
                                .putExtra("videoId", articleListBean.getArticle_id()));
                    } else {
                        /**
                         * 文章
                         */
                        ArticleReadDetailsActivity.goActivity(getActivity(), articleListBean, "政协家", typeName);
                    }
                    break;
                // Audio rows here pass article_id as the audio id, unlike the featured branch,
                // which passes link_path.
                case 5:
                    /**
                     * 音频
                     */
                    startActivity(new Intent(getContext(), NewsAudioDetailActivity.class).
                            putExtra("theItemName", articleListBean.getTitle()).
                            putExtra("theCoverUrl", articleListBean.getArticle_image_list() == null || articleListBean.getArticle_image_list().size() == 0 ? "" : articleListBean.getArticle_image_list().get(0).getArticle_image_path())
                            .putExtra("theItemModuleId", articleListBean.getModule_id())
                            .putExtra("theItemClassId", articleListBean.getClass_id())
                            .putExtra("theItemAudioId", articleListBean.getArticle_id()));
                    break;
                case 7:
                    /**
                     * 视频
                     */
                    startActivity(new Intent(getContext(), NewspaperVideoDetailsActivity.class)
                            .putExtra("videoModuleId", articleListBean.getModule_id())
                            .putExtra("videoClassId", articleListBean.getClass_id())
                            .putExtra("videoId", articleListBean.getArticle_id()));
                    break;
                default:
                    break;
            }
            // Logged for every click in this branch, including the default case and show_category
            // 2, where no article screen opens.
            DataAnalysisUtils.actionCollection("articleClick", "政协家", typeName, articleListBean.getArticle_id());
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        if (mPresenter != null) {
            mPresenter.refresh();
        }
    }

    /**
     * 关注监听
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // tv_state and attention both follow a group, but the position tag means different things:
        // a row index for tv_state and an index inside the embedded group list for attention.
        switch (view.getId()) {
            case R.id.tv_follow:
                /**
                 * 进入政协号全部列表
                 */
                goNumberListActivity();
                break;
            case R.id.tv_state:
                /**
                 * 添加关注--文章
                 */
                attentionCPPCCAtArticle(view);
                break;
            case R.id.attention:
                /**
                 * 添加关注
                 */
                attentionCPPCC(view);
                break;
            case R.id.tv_name:
                /**
                 * 跳转政协号详情页
                 */
                if (view == null || view.getTag(R.id.position) == null || mAdapter == null) {
                    return;
                }
                int tempPosition = (int) view.getTag(R.id.position);
                if (tempPosition < 0 || tempPosition >= mAdapter.getItemCount()) {
                    return;
                }
                ArticleListResult.ArticleListBean articleListBean = mAdapter.getItem(tempPosition);
                if (articleListBean == null) {
                    return;
                }
                // Only follow flag, id and name are copied from the article row, which is all the
                // group detail screen receives here.
                CPPCCNumberListResult.GroupListBean tempData = new CPPCCNumberListResult.GroupListBean();
                tempData.setIs_follow_group(articleListBean.getIs_follow_group());
                tempData.setGroup_id(articleListBean.getGroup_id());
                tempData.setGroup_name(articleListBean.getGroup_name());
                // tempSecondPosition is where the same group sits in the embedded group list, or
                // -1 if it is absent. For example, with entries [A, B, C] and an article from
                // group B it becomes 1, so a returned result can update that entry;
                // notifyCPPCCList ignores a "position" of -1.
                int tempSecondPosition = -1;
                if (mAdapter != null && mAdapter.getCPPCCListPosition() >= 0 && mAdapter.getCPPCCListPosition() < mAdapter.getItemCount()) {
                    ArticleListResult.ArticleListBean tempTopBean = mAdapter.getItem(mAdapter.getCPPCCListPosition());
                    if (tempTopBean != null && tempTopBean.getNumber_list() != null && tempTopBean.getNumber_list().size() != 0) {
                        for (int i = 0; i < tempTopBean.getNumber_list().size(); i++) {
                            CPPCCNumberListResult.GroupListBean numberListBean = tempTopBean.getNumber_list().get(i);
                            if (numberListBean != null && TextUtils.equals(tempData.getGroup_id(), numberListBean.getGroup_id())) {
                                tempSecondPosition = i;
                                break;
                            }
                        }
                    }
                }
                // Launched from the fragment itself so that any result reaches this fragment's
                // onActivityResult.
                CPPCCNumberDetailsActivity.goActivity(this, tempData, tempSecondPosition);
                break;
        }
    }

    /**
     * 停止播放，移除视频播放器
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event<String> event) {
        // Code 24 is also what onSupportInvisible posts, so hiding this page removes this
        // fragment's own video player along with those of any other subscriber.
        switch (event.getCode()) {
            case 24:
                if (mAdapter != null) {
                    mAdapter.removeVideoPlayerView(true);
                }
                break;
        }
    }

    /**
     * 收到粘性事件后刷新列表
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageStickyEvent(Event<String> event) {
        // Being sticky, a code 1 event posted before this fragment registered is still delivered
        // on registration and causes a reload.
        switch (event.getCode()) {
            case 1:
                onRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * 成员列表变化后刷新列表
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyUpdateMemberList(Event<String> event) {
        // Code 29 reloads the whole list.
        switch (event.getCode()) {
            case 29:
                onRefresh();
                break;
            default:
                break;
        }
    }


    /**
     * 更新政协号列表数据
     *
     * @param data
     */
    private void notifyCPPCCList(Intent data) {
        // Proceeds only with a returned GroupListBean, a "position" extra other than -1, non-empty
        // adapter data and an embedded group row present in the adapter.
        if (data == null || mAdapter == null || mAdapter.getData() == null || mAdapter.getData().size() == 0 || data.getParcelableExtra("data") == null || !(data.getParcelableExtra("data") instanceof CPPCCNumberListResult.GroupListBean) || -1 == data.getIntExtra("position", -1) || -1 == mAdapter.getCPPCCListPosition()) {
            return;
        }
        CPPCCNumberListResult.GroupListBean result = data.getParcelableExtra("data");
        if (result == null) {
            return;
        }
        int tempTopPosition = mAdapter.getCPPCCListPosition();
        // The fallback 0 is never used here, because -1 was already rejected above.
        int tempSecondPosition = data.getIntExtra("position", 0);
        // Both indices are bounds-checked before the follow flag is copied onto the embedded entry
        // and only that entry is refreshed.
        if (tempTopPosition < mAdapter.getData().size() && mAdapter.getData().get(tempTopPosition) != null && mAdapter.getData().get(tempTopPosition).getNumber_list() != null && tempSecondPosition < mAdapter.getData().get(tempTopPosition).getNumber_list().size() && mAdapter.getData().get(tempTopPosition).getNumber_list().get(tempSecondPosition) != null) {
            mAdapter.getData().get(tempTopPosition).getNumber_list().get(tempSecondPosition).setIs_follow_group(result.getIs_follow_group());
            mAdapter.notifyCPPCCList(tempSecondPosition);
        }
        // The parent is told about the change even when the local entry could not be found, so
        // other tabs still update.
        followSuccess(result);

    }

    /**
     * 关注
     *
     * @param view
     */
    private void attentionCPPCC(View view) {
        // Login is checked before any other guard; when judgeLogin returns false the follow is
        // abandoned.
        if (!AppInfoManager.judgeLogin(getFragmentManager(), getActivity())) {
            return;
        }
        // Here the tag must be an Integer indexing the embedded group list, and an embedded group
        // row must exist.
        if (mPresenter == null || view == null || mAdapter == null || mAdapter.getData() == null || -1 == mAdapter.getCPPCCListPosition() || view.getTag(R.id.position) == null || !(view.getTag(R.id.position) instanceof Integer)) {
            return;
        }
        int selectTopPosition = mAdapter.getCPPCCListPosition();
        int selectSecondPosition = (int) view.getTag(R.id.position);
        if (selectTopPosition < mAdapter.getData().size() && mAdapter.getData().get(selectTopPosition) != null && mAdapter.getData().get(selectTopPosition).getNumber_list() != null && selectSecondPosition < mAdapter.getData().get(selectTopPosition).getNumber_list().size()) {
            CPPCCNumberListResult.GroupListBean selectData = mAdapter.getData().get(selectTopPosition).getNumber_list().get(selectSecondPosition);
            if (selectData == null || TextUtils.isEmpty(selectData.getGroup_id())) {
                return;
            }
            // Groups without an id are never sent; the outcome comes back through followSuccess.
            mPresenter.follow(selectData);
        }
    }

    /**
     * 关注--文章
     *
     * @param view
     */
    private void attentionCPPCCAtArticle(View view) {
        // Same login gate as attentionCPPCC, since following needs a signed-in user.
        if (!AppInfoManager.judgeLogin(getFragmentManager(), getActivity())) {
            return;
        }
        if (view == null || view.getTag(R.id.position) == null || mAdapter == null || mAdapter.getData() == null || !(view.getTag(R.id.position) instanceof Integer) || mPresenter == null) {
            return;
        }
        // For the article-level button the tag is a row index into the article list itself.
        int selectSecondPosition = (int) view.getTag(R.id.position);
        if (selectSecondPosition < mAdapter.getData().size()) {
            ArticleListResult.ArticleListBean selectData = mAdapter.getData().get(selectSecondPosition);
            if (selectData == null || TextUtils.isEmpty(selectData.getGroup_id())) {
                return;
            }
            // A GroupListBean is built from the article's group fields, carrying the current
            // follow flag, so the same presenter follow call serves both buttons.
            CPPCCNumberListResult.GroupListBean followData = new CPPCCNumberListResult.GroupListBean();
            followData.setGroup_id(selectData.getGroup_id());
            followData.setGroup_name(selectData.getGroup_name());
            followData.setIs_follow_group(selectData.getIs_follow_group());
            mPresenter.follow(followData);

        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Article paging is driven only by the adapter's load-more callback; results come back
        // through updateView, loadMoreComplete and loadMoreEnd.
        if (mPresenter != null) {
            mPresenter.loadMore();
        }
    }


    /**
     * 进入政协号列表
     */
    private void goNumberListActivity() {
        // Opening the group list needs login; on return onActivityResult refreshes the parent for
        // REQUEST_CODE_NUMBER_LIST.
        if (!AppInfoManager.judgeLogin(getFragmentManager(), getActivity())) {
            return;
        }
        // The request code is what lets onActivityResult tell this return apart from code 11.
        startActivityForResult(new Intent(getActivity(), CPPCCNumberListActivity.class), REQUEST_CODE_NUMBER_LIST);
    }

    /**
     * 更新关注状态
     *
     * @param data
     */
    public void updateView(CPPCCNumberListResult.GroupListBean data) {
        // This overload applies a follow change made elsewhere and ignores data without a group
        // id.
        if (data == null || TextUtils.isEmpty(data.getGroup_id())) {
            return;
        }
        // When this category's class id equals the cppcc_follow_class_id string, the list is
        // reloaded instead of patched, because rows may need to appear or disappear.
        if (mPresenter != null && TextUtils.equals(App.getmContext().getString(R.string.cppcc_follow_class_id), mPresenter.getClassId())) {
            /**
             * 全部关注列表
             */
            onRefresh();
            return;
        }
        /**
         * 位置在第一个区域
         */
        if (mAdapter == null || mAdapter.getData().isEmpty()) {
            return;
        }
        // Every article row from that group is updated, with no break, since one group can author
        // several rows.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            ArticleListResult.ArticleListBean articleListBean = mAdapter.getData().get(i);
            if (TextUtils.equals(data.getGroup_id(), articleListBean.getGroup_id())) {
                articleListBean.setIs_follow_group(data.getIs_follow_group());
                mAdapter.notifyItemChanged(i);
            }
        }
        /**
         * 位置在第二个区域：政协号关注列表
         */
        if (-1 == mAdapter.getCPPCCListPosition() || mAdapter.getCPPCCListPosition() >= mAdapter.getData().size() || mAdapter.getData().get(mAdapter.getCPPCCListPosition()) == null) {
            return;
        }
        List<CPPCCNumberListResult.GroupListBean> topData = mAdapter.getData().get(mAdapter.getCPPCCListPosition()).getNumber_list();
        if (topData == null || topData.size() == 0) {
            return;
        }
        // Within the embedded list only the first matching group is updated, and the loop stops
        // there.
        for (int i = 0; i < topData.size(); i++) {
            CPPCCNumberListResult.GroupListBean numberListBean = topData.get(i);
            if (TextUtils.equals(data.getGroup_id(), numberListBean.getGroup_id())) {
                numberListBean.setIs_follow_group(data.getIs_follow_group());
                mAdapter.notifyCPPCCList(i);
                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The adapter is released before the view hierarchy is torn down by super.
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
        super.onDestroyView();
    }

    /**
     * Nothing is deferred here; loading starts in initData.
     */
    @Override
    public void lazyLoadData() {
    }

    /**
     * 加载更多政协号数据
     */
    public void loadMoreNumberData() {
        // A public entry for paging the embedded group list; results come back through
        // addNumberData, loadMoreCompleteNumber and loadMoreEndNumber.
        if (mPresenter != null) {
            mPresenter.loadMoreNumberData();
        }
    }

    /**
     * 列表点赞和移除按钮点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child clicks are dropped when the fragment is detached or the position is past the data.
        if (getFragmentManager() == null || getActivity() == null || mAdapter == null || mAdapter.getData() == null || position >= mAdapter.getData().size()) {
            return;
        }
        switch (view.getId()) {
            case R.id.relativeLayout2:
                /**
                 * 点赞
                 */
                if (mAdapter == null || position >= mAdapter.getItemCount() || mAdapter.getItem(position) == null) {
                    return;
                }
                ArticleListResult.ArticleListBean item = mAdapter.getItem(position);
                // A row already liked disables its button and never reaches the presenter, so a
                // like cannot be sent twice.
                if (item.getIs_support() == 1) {
                    /**
                     * 已经点过赞
                     */
                    view.setEnabled(false);
                    return;
                }
                // The fast-click guard runs before the login check, so repeated taps are throttled
                // even when login is still required.
                FhfxUtil.preventFastClick(view);
                if (!AppInfoManager.judgeLogin(getFragmentManager(), getContext())) {
                    return;
                }
                //向上点赞
                if (mPresenter != null) {
                    // "1" is the direction sent as the last argument; the reply arrives in
                    // supportResult with this same position.
                    mPresenter.support(position, item.getArticle_id(), item.getArticle_attr(), "1");
                }
                break;
            case R.id.tv_close:
                /**
                 * 移除
                 */
                if (!AppInfoManager.judgeLogin(getFragmentManager(), getActivity())) {
                    return;
                }
                // Removal is local to the adapter: no presenter call is made, so a refresh can
                // bring the row back.
                mAdapter.remove(position);
                break;
            default:
                break;
        }
    }

    /**
     * 停止滚动后恢复音频小窗口
     */
    public void onScrollStop() {
        // The audio mini window is restored only if onScrolling hid it (state not 0), the audio
        // control exists and the window is not already showing. State 2 restores it with the start
        // flag true and state 1 with false.
        if (mMusicViewState != 0 && MainActivity.cmc != null && MainActivity.cmc.getAudioControl() != null && !MainActivity.cmc.isShow()) {
            if (2 == mMusicViewState) {
                /**
                 * 开始播放
                 */
                MainActivity.cmc.CustomViewControlStart(true);
            } else {
                MainActivity.cmc.CustomViewControlStart(false);
            }
            // Resetting to 0 keeps later idle states from reopening a window the user did not have
            // open.
            mMusicViewState = 0;
        }
    }

    /**
     * 正在滚动
     */
    public void onScrolling() {
        // While scrolling, a visible window is closed and the current audio state is remembered,
        // e.g. audio playing gives 2 and paused gives 1, for onScrollStop to restore.
        if (MainActivity.cmc.isShow()) {
            MainActivity.cmc.close();
            if (MainActivity.cmc.getAudioControl().audioIsPlaying()) {
                mMusicViewState = 2;
            } else {
                mMusicViewState = 1;
            }
        }
    }

    /**
     * 页面不可见时
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Event 24 is received by onMessageEvent in this same fragment, so the video player is
        // removed whenever the page becomes invisible.
        EventBusUtils.sendEvent(new Event(24));
    }
}
