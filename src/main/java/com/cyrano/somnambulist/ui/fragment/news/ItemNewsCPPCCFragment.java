/*
 * Shows one news channel as a paged list of articles, ads, videos and audio items in a
 * swipe-to-refresh RecyclerView. A header filters the list by province and date range, and a
 * floating button opens a sort dialog. Every request goes through
 * ItemNewsCPPCCPresenter.getDataByTypeId with the shared filter fields (module, category, page,
 * order, province, start and end date); the presenter answers through the View callbacks that fill
 * the list, the header and the empty states. A filter change restarts at page 1 through onRefresh,
 * while load-more moves pageNumber forward and a failed page moves it back. A broadcast receiver,
 * EventBus events and scroll state keep inline video and the shared audio bar in MainActivity.cmc
 * in step with the list.
 */
package com.cyrano.somnambulist.ui.fragment.news;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.meituan.robust.patch.annotaion.Modify;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.BindEventBus;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.Chapter;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.news.NewsArticleListItemBean;
import com.cyrano.somnambulist.function.bean.news.ProvinceInfoBean;
import com.cyrano.somnambulist.function.bean.news.ProvinceListBean;
import com.cyrano.somnambulist.mvp.contract.news.ItemNewsCPPCCContract;
import com.cyrano.somnambulist.mvp.presenter.news.ItemNewsCPPCCPresenter;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.news.AdClassResourceListActivity;
import com.cyrano.somnambulist.ui.activity.news.NewsArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.news.WebViewActivity;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperVideoDetailsActivity;
import com.cyrano.somnambulist.ui.adapter.news.NewsArticleListAdapter;
import com.cyrano.somnambulist.ui.adapter.news.NewsAudioDetailActivity;
import com.cyrano.somnambulist.ui.dialog.news.ChoseDateDialogFragment;
import com.cyrano.somnambulist.ui.dialog.news.ChoseProvinceDialogFragment;
import com.cyrano.somnambulist.ui.dialog.news.RobotSortDialogFragment;
import com.cyrano.somnambulist.ui.fragment.NewsFragment;
import com.cyrano.somnambulist.utils.DataAnalysisUtils;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类名：ItemNewsCPPCCFragment<br>
 * 描述：新闻频道——两会子fragment<br>
 */
@BindEventBus
public class ItemNewsCPPCCFragment extends BaseFragment implements ItemNewsCPPCCContract.View,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        AudioStatesChangeListener, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        RobotSortDialogFragment.ChoseRuleListener,
        ChoseDateDialogFragment.DateRangeChoseListener,
        ChoseProvinceDialogFragment.ChoseProvinceItemListener {

    /**
     * Static hook passed to every PatchProxy.proxy call in this class. When the proxy result
     * reports the call as supported, the method returns that result or returns early, and its own
     * body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    //传递进来的值
    private static final String EXTRA_TYPE = "fragmentTypeName";//fragment的Name用于bundle获取
    /**
     * newInstance writes these three keys and initData reads them back, so a renamed key must be
     * changed in both places.
     */
    private static final String EXTRA_ID = "fragmentResourceId";//对象的ID用于bundle获取
    private static final String EXTRA_MODULE_ID = "fragmentModuleId";//模块ID用于bundle获取
    //当前标签栏名称
    private String fragmentName;
    //模块ID和分类ID
    private String moduleId;
    /**
     * Filled from the EXTRA_ID argument. changeContentById can later replace both this and
     * moduleId.
     */
    private String categoryId;

    /**
     * Created in initView with no data. The header row is added later by updateTopScreenView, so
     * adapter positions are offset by the header count once it exists.
     */
    private NewsArticleListAdapter itemAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    //是否是可见的
    private boolean isVisible = false;
    //当前页码,和资源分类最大页码
    private int pageNumber = 1;
    /**
     * Starts at 1, so a load-more request before any PageInfo arrives stops at once. For example,
     * pageNumber 1 becomes 2, which is greater than 1, so it rolls back. updateDataList replaces
     * this with the server's page count.
     */
    private int totalPage = 1;

    /**
     * Created in initData. onRefresh and onLoadMoreRequested call it without a null check, so they
     * depend on initData having run first.
     */
    private ItemNewsCPPCCPresenter mPaperPresenter;
    //视频 音频播放广播
    private AudioStatesReceiver statesReceiver;
    //空数据显示
    @BindView(R.id.layout_empty_show)
    View emptyCppccView;
    /**
     * Hidden while the list scrolls and shown again when scrolling stops.
     */
    @BindView(R.id.img_robot_sort)
    ImageButton imgRobotSort;
    /**
     * 0 means scrolling did not hide the audio bar, 1 means it was hidden while paused, and 2
     * means it was hidden while playing. onScrolling sets it, and onScrollStop consumes it and
     * resets it to 0.
     */
    private short mMusicViewState = 0;
    private TextView tvNewsNum;
    private TextView tvNewsDate;
    private TextView tvProvinceSimple;
    /**
     * Start date from the last non-null ProvinceInfoBean. It seeds the date dialog and the header
     * text in changeDateToAll, and stays null until such info arrives.
     */
    private String newsStartTime;
    /**
     * The last sort rule pair, handed back to RobotSortDialogFragment so the dialog reopens with
     * the previous choice.
     */
    private String lastRule;
    private String lastRuleChild;

    public ItemNewsCPPCCFragment() {
    }

    public static ItemNewsCPPCCFragment newInstance(String typeName, String resourceId, String moduleId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{typeName, resourceId, moduleId}, null, changeQuickRedirect, true, 3809, new Class[]{String.class, String.class, String.class}, ItemNewsCPPCCFragment.class);
        if (proxyResult.isSupported) {
            return (ItemNewsCPPCCFragment) proxyResult.result;
        }
        ItemNewsCPPCCFragment fragment = new ItemNewsCPPCCFragment();
        // Arguments are kept when the framework recreates the fragment with the no-arg
        // constructor; plain fields would be lost. initData reads them back.
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TYPE, typeName);
        bundle.putString(EXTRA_ID, resourceId);
        bundle.putString(EXTRA_MODULE_ID, moduleId);
        fragment.setArguments(bundle);
        return fragment;
    }

    //排序方式
    private String orderType = "1";
    //地区搜索，默认全国
    private String provinceId = "0";
    //选择的时间区间，为空则以全部显示
    private String choseStartTime = "";
    /**
     * An empty start or end date means no date filter. choseDateRange sets both.
     * choseProvinceItem, changeProvinceToAll and changeDateToAll clear both.
     */
    private String choseEndTime = "";

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3810, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Without arguments the three ids stay null and are still passed to the presenter as they
        // are.
        if (getArguments() != null) {
            fragmentName = getArguments().getString(EXTRA_TYPE);
            categoryId = getArguments().getString(EXTRA_ID);
            moduleId = getArguments().getString(EXTRA_MODULE_ID);
        }

        mPaperPresenter = new ItemNewsCPPCCPresenter(this);
        // The spinner shows before the first request, and closeAnimation hides it when the
        // presenter finishes.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
        }
        // The first request asks for page 1 with the defaults: orderType "1", provinceId "0" and
        // empty dates.
        mPaperPresenter.getDataByTypeId(moduleId, categoryId, pageNumber, orderType, provinceId, choseStartTime, choseEndTime);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_item_news;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3811, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //初始化视图和recycleView
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        // The list starts empty. The shared audio controller is passed in so rows can draw the
        // current playback state.
        itemAdapter = new NewsArticleListAdapter(null, MainActivity.cmc);
        mRecyclerView.setAdapter(itemAdapter);
        itemAdapter.setLinearLayoutManager(manager);
        //部分数据的配置，加载、刷新和整体展示状态
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // The no-news hint starts hidden. Only changeProvinceToAll shows it; updateDataList and
        // goBackAll hide it again.
        emptyCppccView.setVisibility(View.INVISIBLE);
        mStatusView.showContent();
        //初始化视频或语音广播接收者
        initReceiver();
    }

    /**
     * Null until the header is inflated, like the other header labels. Every method that uses them
     * checks for null first.
     */
    private TextView tvProvinceName;

    /**
     * Builds the province/date/count header once and keeps references to its labels. It returns
     * early if the adapter does not exist yet.
     */
    private void updateTopScreenView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3812, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (itemAdapter == null) {
            return;
        }
        LinearLayout headView = itemAdapter.getHeaderLayout();
        // updateSearchHeadInfo calls this on every response, and this check makes sure the header
        // is inflated only the first time.
        if (headView != null && headView.getChildCount() > 0) {
            return;
        }
        // Inflates with the RecyclerView as parent but without attaching, so RecyclerView layout
        // params apply while the adapter adds the view itself.
        View layout = LayoutInflater.from(App.getmContext()).inflate(R.layout.layout_news_cppcc_screen, mRecyclerView, false);
        tvProvinceSimple = layout.findViewById(R.id.tv_province_simple);
        tvProvinceName = layout.findViewById(R.id.tv_province);
        tvNewsNum = layout.findViewById(R.id.tv_news_num);
        tvNewsDate = layout.findViewById(R.id.tv_news_date);
        // Both labels send their clicks to onClick, which opens the date or province dialog.
        tvNewsDate.setOnClickListener(this);
        tvProvinceName.setOnClickListener(this);

        itemAdapter.setHeaderView(layout);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3813, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        FhfxUtil.preventFastClick(v);
        // tv_back_all sits inside emptyCppccView, and img_robot_sort is the floating button. A
        // click on emptyCppccView itself hits the default branch, so its listener only takes the
        // touch.
        switch (v.getId()) {
            case R.id.tv_news_date://点击选择日期
                choseDate();
                break;
            case R.id.tv_back_all://帮我找  随便逛逛
                goBackAll();
                break;
            case R.id.tv_province://点击选择省份
                choseProvince();
                break;
            case R.id.img_robot_sort://点击进入排序
                showRobotSortView();
                break;
            default:
                break;
        }
    }

    /**
     * 回退到全国模式
     */
    private void goBackAll() {
        // Does nothing until the header labels exist. It switches back to provinceId "0", the same
        // value the fragment starts with, and keeps any chosen date range.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3814, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mRefreshLayout == null || tvProvinceSimple == null || tvProvinceName == null) {
            return;
        }
        if (emptyCppccView != null) {
            emptyCppccView.setVisibility(View.INVISIBLE);
        }
        provinceId = "0";
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
            // onRefresh resets to page 1 and sends the request with the nationwide province.
            onRefresh();
        }
    }


    /**
     * 排序帮我找，随便逛逛
     */
    private void showRobotSortView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3815, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The dialog needs getTypeViewBottom from the parent, so the button does nothing unless
        // the parent is a NewsFragment.
        if (getParentFragment() instanceof NewsFragment) {
            RobotSortDialogFragment.newInstance(((NewsFragment) getParentFragment()).getTypeViewBottom(), lastRule, lastRuleChild)
                    .setRuleListener(this)
                    .show(getChildFragmentManager(), "robot");
        }
    }

    /**
     * 回调选择游走的条件
     *
     * @param rule      条件一
     * @param ruleChild 条件二
     */
    @Override
    public void choseRule(String rule, String ruleChild) {
        // Maps the rule pair to an orderType code. For example, ruleSupport with ruleChoseOne
        // gives "4", and ruleSupport with any other child gives "5". ruleDefault or an unknown
        // rule gives "1". rule must not be null, because a switch on a null String throws
        // NullPointerException.
        if (PatchProxy.proxy(new Object[]{rule, ruleChild}, this, changeQuickRedirect, false, 3816, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The choice is remembered even when it does not change the order, so the dialog reopens
        // showing it.
        lastRule = rule;
        lastRuleChild = ruleChild;
        Log.e(">>>>>", "choseRule: " + rule + "  " + ruleChild);

        String type = "1";
        switch (rule) {
            case "ruleClick":
                if ("ruleChoseOne".equals(ruleChild)) {
                    type = "2";
                } else {
                    type = "3";
                }
                break;
            case "ruleSupport":
                if ("ruleChoseOne".equals(ruleChild)) {
                    type = "4";
                } else {
                    type = "5";
                }
                break;
            case "ruleTime":
                if ("ruleChoseOne".equals(ruleChild)) {
                    type = "6";
                } else {
                    type = "7";
                }
                break;
            case "ruleDefault":
                type = "1";
            default:
                break;

        }
        // A request is sent only when the order really changes. Picking the current sort again
        // does nothing.
        if (!type.equals(orderType)) {
            orderType = type;
            onRefresh();
        }
    }

    @Override
    public void choseDateRange(String startTime, String endTime) {
        if (PatchProxy.proxy(new Object[]{startTime, endTime}, this, changeQuickRedirect, false, 3817, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The header shows the dates exactly as the dialog returned them. The province filter
        // stays as it is.
        String showDate = String.format(Locale.CHINA, "日期区间：%s——%s", startTime, endTime);
        tvNewsDate.setText(showDate);
        choseStartTime = startTime;
        choseEndTime = endTime;
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
        }
        // Reloads from page 1 with the new range.
        onRefresh();
    }

    /**
     * 点击日期跳转选择日期
     */
    private void choseDate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3818, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // newsStartTime may still be null if no province info has arrived.
        ChoseDateDialogFragment.newInstance(newsStartTime).setDateRangeChoseListener(this).show(getChildFragmentManager(), "choseDate");
    }

    /**
     * 点击省份跳转选择省份界面
     */
    private void choseProvince() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3819, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ChoseProvinceDialogFragment.newInstance().setItemChoseListener(this).show(getChildFragmentManager(), "choseProvince");
    }

    /**
     * 跳转到省份选择，选中后跳转刷新
     */
    @Override
    public void choseProvinceItem(ProvinceListBean.ListBean listBean) {
        if (PatchProxy.proxy(new Object[]{listBean}, this, changeQuickRedirect, false, 3820, new Class[]{ProvinceListBean.ListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null selection is ignored and nothing changes.
        if (listBean == null) {
            //故意留有空防止bug
        } else {
            if (tvProvinceName != null) {
                tvProvinceName.setText(listBean.getProvinceName());
            }
            if (tvProvinceSimple != null) {
                tvProvinceSimple.setText(listBean.getShortName());
            }
            // The labels update on every pick, but only a different province triggers a request.
            // That request also clears the date range, so the new province starts with no date
            // filter.
            if (!provinceId.equals(listBean.getProvinceId())) {
                provinceId = listBean.getProvinceId();
                choseStartTime = "";
                choseEndTime = "";
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(true);
                }
                onRefresh();
            }
        }
    }


    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3821, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //空无资讯界面逻辑处理
        emptyCppccView.setOnClickListener(this);
        emptyCppccView.findViewById(R.id.tv_back_all).setOnClickListener(this);

        //浮动排序按钮处理
        imgRobotSort.setOnClickListener(this);

        //刷新，点击，子view点击，加载更多的监听
        mRefreshLayout.setOnRefreshListener(this);
        itemAdapter.setOnItemClickListener(this);
        itemAdapter.setOnItemChildClickListener(this);
        // The adapter calls onLoadMoreRequested as the list nears its end.
        itemAdapter.setOnLoadMoreListener(this, mRecyclerView);// 上拉加载和rv监听


        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 3846, new Class[]{RecyclerView.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);

                // At rest the sort button and any audio bar that scrolling hid come back. Any
                // other state hides them. The cast below relies on the LinearLayoutManager set in
                // initView.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrollStop();
                } else {
                    onScrolling();
                }
                // On every scroll state change, including when the list comes to rest, the
                // inline video is removed as soon as the row that last played falls outside
                // the visible range.
                if (itemAdapter.getmLastPlayPosition() < ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() ||
                        itemAdapter.getmLastPlayPosition() > ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition()) {
                    //不在可见范围内
                    itemAdapter.removeVideoPlayerView(true);
                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 3847, new Class[]{RecyclerView.class, int.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * 可见性监听,先用于视频列表中,视频播放
     *
     * @param isVisibleToUser boolean
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{isVisibleToUser}, this, changeQuickRedirect, false, 3822, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible is only written and read here.
        this.isVisible = isVisibleToUser;
        if (this.isVisible) {
            // When shown, this posts event code 15 with the adapter's chapter list, or with null
            // if the view is not built yet. When hidden, it drops the inline video player.
            EventBusUtils.sendEvent(new Event<>(15, itemAdapter != null ? itemAdapter.getChapters() : null));
        } else {
            if (itemAdapter != null) {
                itemAdapter.removeVideoPlayerView(true);
            }
        }
    }

    /**
     * 视频播放结束，更新Item布局
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateVideoView(Event<String> event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 3823, new Class[]{Event.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only code 23 matters here, and it removes the inline player.
        if (event.getCode() == 23
                && itemAdapter != null) {
            itemAdapter.removeVideoPlayerView(true);
        }
    }


    @Override
    public void getDataError(boolean isNull, int page, String errorMessage) {
        if (PatchProxy.proxy(new Object[]{isNull, page, errorMessage}, this, changeQuickRedirect, false, 3824, new Class[]{boolean.class, int.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // With isNull true, a generic toast replaces the server message.
        LogUtils.e(errorMessage);
        if (!isNull) {
            ToastStaticUtils.showShortMessage(errorMessage);
        } else {
            ToastStaticUtils.showShortMessage("数据获取失败，请稍后再试~");
        }
        // Only the page that failed is undone, and never below page 1. For example, if pageNumber
        // is 3 and page 3 fails, it drops to 2, so the next load-more asks for page 3 again. A
        // late failure for page 2 leaves it unchanged.
        if (page == pageNumber && pageNumber > 1) {
            pageNumber--;
        }
        // The empty state shows only when the first page fails and nothing is on screen. A failed
        // load-more keeps the rows already shown.
        if (page == 1 && mStatusView != null && itemAdapter != null && itemAdapter.getData().isEmpty()) {
            mStatusView.showEmpty();
        }

    }

    @Override
    public void closeAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3825, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Ends both the pull-to-refresh spinner and the load-more footer after a request finishes,
        // whatever its outcome.
        if (mRefreshLayout != null) {
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
            if (itemAdapter != null) {
                itemAdapter.loadMoreComplete();
            }
        }
    }


    @Override
    public void updateDataList(int page, List<NewsArticleListItemBean> newsArticleListItemBeanList, PageInfo pageInfo) {
        if (PatchProxy.proxy(new Object[]{page, newsArticleListItemBeanList, pageInfo}, this, changeQuickRedirect, false, 3826, new Class[]{Integer.TYPE, List.class, PageInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Responses that arrive after the activity is finishing, or after the views are gone, are
        // dropped.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mRefreshLayout == null || itemAdapter == null || mStatusView == null) {
            return;
        }
        // Any data response hides the no-news hint, which also makes the delayed goBackAll from
        // changeProvinceToAll do nothing.
        emptyCppccView.setVisibility(View.INVISIBLE);
        if (pageInfo != null) {
            // For example, with 3 pages in total, page 3 ends load-more, while page 2 keeps the
            // footer active.
            totalPage = pageInfo.getTotal_page_num();
            if (page >= totalPage) {
                itemAdapter.loadMoreEnd();
            }
        }
        // Page 1 replaces the list, including on refresh, and later pages are appended.
        if (page == 1) {
            itemAdapter.setNewData(newsArticleListItemBeanList);
        } else {
            itemAdapter.addData(newsArticleListItemBeanList);
        }
        // The status is decided from the whole list, so an empty later page still shows content if
        // earlier rows exist.
        if (itemAdapter.getData().size() > 0) {
            mStatusView.showContent();
        } else {
            mStatusView.showEmpty();
        }
    }

    /**
     * 更新头部信息
     *
     * @param info          省份信息
     * @param newsNumString 资讯数量
     */
    @Override
    public void updateSearchHeadInfo(ProvinceInfoBean info, String newsNumString) {
        if (PatchProxy.proxy(new Object[]{info, newsNumString}, this, changeQuickRedirect, false, 3827, new Class[]{ProvinceInfoBean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflates the header on the first response so the labels below exist.
        updateTopScreenView();
        if (tvProvinceName == null || tvProvinceSimple == null || tvNewsDate == null || tvNewsNum == null)
            return;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        // Without province info the header shows the whole country with a fixed start date up to
        // today. provinceId becomes "-1", unlike the "0" that goBackAll sets, and newsStartTime
        // keeps its old value.
        if (info == null) {
            provinceId = "-1";
            tvProvinceSimple.setText("中");
            String china = "中国";
            tvProvinceName.setText(china);
            Date date = new Date(System.currentTimeMillis());
            tvNewsDate.setText(String.format(Locale.CHINA, "日期区间：%s——%s", "2018-01-01", sdf.format(date)));
        } else {
            // The server's province replaces the local provinceId, so later requests use whatever
            // id the server reported.
            tvProvinceSimple.setText(info.getShortName());
            tvProvinceName.setText(info.getProvinceName());
            provinceId = info.getProvinceId();
            newsStartTime = info.getStartTime();
            // A fully chosen range stays on screen. The default text is written only when either
            // end is empty, so a half-set range is overwritten too.
            if (TextUtils.isEmpty(choseStartTime) || TextUtils.isEmpty(choseEndTime)) {
                String showDate = String.format(Locale.CHINA, "日期区间：%s——%s", info.getStartTime(), sdf.format(new Date(System.currentTimeMillis())));
                tvNewsDate.setText(showDate);
            }
        }


        // An empty or null count leaves the previous count text in place.
        if (!TextUtils.isEmpty(newsNumString)) {
            tvNewsNum.setText(String.format(Locale.CHINA, "资讯数量：%s条", newsNumString));
        }


    }


    /**
     * 切换至全部
     */
    @Override
    public void changeProvinceToAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3828, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Needs the header and refresh layout. It zeroes the count, clears the dates and shows the
        // no-news hint without sending a request.
        if (tvProvinceName == null || tvProvinceSimple == null || tvNewsDate == null || tvNewsNum == null || mRefreshLayout == null)
            return;

        choseStartTime = "";
        choseEndTime = "";
        int newsNumInt = 0;

        // The int 0 is formatted through %s and prints as "0".
        tvNewsNum.setText(String.format(Locale.CHINA, "资讯数量：%s条", newsNumInt));
        emptyCppccView.setVisibility(View.VISIBLE);
        //空提示显示3秒后自动回到全国
        emptyCppccView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3848, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Skips the automatic return if the hint was hidden in the meantime, for example
                // by new data or by tapping tv_back_all.
                if (emptyCppccView == null || emptyCppccView.getVisibility() != View.VISIBLE) {
                    return;
                }
                goBackAll();
            }
        }, 3000);
    }

    @Override
    public void changeDateToAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3829, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (tvNewsDate == null) {
            return;
        }
        // Clears the date filter and rewrites only the header text, from newsStartTime to today.
        // No request is sent.
        choseStartTime = "";
        choseEndTime = "";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String showDate = String.format(Locale.CHINA, "日期区间：%s——%s", newsStartTime, sdf.format(new Date(System.currentTimeMillis())));
        tvNewsDate.setText(showDate);
    }

    /**
     * @param position    位置
     * @param isSupportOf 是否赞成
     * @param isCache     是否是缓存数据
     * @param info        备选错误的信息
     */
    @Override
    public void supportResult(int position, boolean isSupportOf, boolean isCache, String info) {
        if (PatchProxy.proxy(new Object[]{position, isSupportOf, isCache, info}, this, changeQuickRedirect, false, 3830, new Class[]{int.class, boolean.class, boolean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // position is a data index; an index past the end of the list is ignored.
        if (itemAdapter == null || itemAdapter.getData().size() <= position) {
            return;
        }
        NewsArticleListItemBean item = itemAdapter.getData().get(position);
        if (isSupportOf) {
            item.setIsSupport(1);
            // The support count must hold a decimal integer, or Integer.valueOf throws
            // NumberFormatException. For example, "12" becomes "13".
            item.setSupportCount(String.valueOf(Integer.valueOf(item.getSupportCount()) + 1));
        } else {
            item.setIsSupport(0);
        }
        // The header takes the first adapter position, so the data index is shifted. For example,
        // data index 4 with one header refreshes adapter position 5. The item goes along as the
        // change payload.
        itemAdapter.notifyItemChanged(position + itemAdapter.getHeaderLayoutCount(), item);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 3831, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        FhfxUtil.preventFastClick(view, 200);
        NewsArticleListItemBean item = itemAdapter.getData().get(position);
        // Item type 3 goes to the ad targets. Every other item is logged through DataAnalysisUtils
        // with the channel name and then opened as content.
        if (item.getItemType() == 3) {//广告跳转
            adItemJumpLogic(item);
        } else {
            DataAnalysisUtils.actionCollection("articleClick","新闻",fragmentName,item.getArticleId());
            contentItemJumpLogic(item);
        }
    }

    /**
     * 广告item点击后跳转逻辑
     */
    @Modify
    private void adItemJumpLogic(NewsArticleListItemBean item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 3832, new Class[]{NewsArticleListItemBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both articleType and articleAttr must be non-empty, although only articleAttr picks the
        // target.
        if (item == null || TextUtils.isEmpty(item.getArticleType()) || TextUtils.isEmpty(item.getArticleAttr())) {
            return;
        }

        // Ads take their target id from link_path and their class from the item itself. Content
        // items use articleId and this fragment's categoryId instead. Unlisted values such as "4"
        // open nothing.
        switch (item.getArticleAttr()) {
            case "1"://文章
                startActivity(new Intent(getContext(), NewsArticleReadDetailsActivity.class)
                        .putExtra("articleId", item.getLink_path())
                        .putExtra("articleClassId", item.getClassId())
                        .putExtra("articleModuleId", item.getModuleId()));
                break;
            case "2"://视频
                startActivity(new Intent(getContext(), NewspaperVideoDetailsActivity.class)
                        .putExtra("videoModuleId", item.getModuleId())//所在的moduleID
                        .putExtra("videoClassId", item.getClassId())//所在的分类ID
                        .putExtra("videoId", item.getLink_path()));//视频id
                break;
            case "3"://音频
                // The audio target reads the first cover image, so the item's image list must hold
                // at least one entry.
                startActivity(new Intent(getContext(), NewsAudioDetailActivity.class)
                        .putExtra("theItemName", item.getTitle())//名称
                        .putExtra("theCoverUrl",item.getArticleImageList().get(0).getArticleImagePath())//头图
                        .putExtra("theItemModuleId", item.getModuleId())//所在的moduleID
                        .putExtra("theItemClassId", item.getClassId())//所在的分类ID
                        .putExtra("theItemAudioId", item.getLink_path()));//音频id
                break;
            case "5":
                startActivity(new Intent(getContext(), NewspaperArticleReadDetailsActivity.class)
                        .putExtra("newspaper_id", item.getLink_path()));
                break;
            case "6"://外部链接
                startActivity(new Intent(getContext(), WebViewActivity.class)
                        .putExtra("theWebUrl", item.getLink_path()));//外部链接地址
                break;
            case "9"://分类
                startActivity(new Intent(getContext(), AdClassResourceListActivity.class)
                        .putExtra("classId", item.getLink_path())//分类
                        .putExtra("className", item.getTitle())//分类名称
                        .putExtra("classModuleId", item.getModuleId()));//所在的moduleID
                break;
            default:
                break;
        }
    }
    /**
     * 点击切换模块和子模块
     */
    public void changeContentById(String categoryId, String moduleId) {
        // Switches to another module and category, clears the rows and reloads page 1 with the
        // current sort, province and dates. Unlike onRefresh, it does not call the parent's
        // refreshType, close video or scroll to the top.
        if (PatchProxy.proxy(new Object[]{categoryId, moduleId}, this, changeQuickRedirect, false, 3833, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.categoryId = categoryId;
        this.moduleId = moduleId;
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
        }
        if (itemAdapter != null) {
            itemAdapter.setNewData(null);
        }

        //刷新列表，更新条目
        pageNumber = 1;
        if (mPaperPresenter != null) {
            mPaperPresenter.getDataByTypeId(moduleId, this.categoryId, pageNumber, orderType, provinceId, choseStartTime, choseEndTime);
        }
    }


    /**
     * 内容的跳转逻辑
     */
    private void contentItemJumpLogic(NewsArticleListItemBean item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 3834, new Class[]{NewsArticleListItemBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (item == null || TextUtils.isEmpty(item.getArticleType()) || TextUtils.isEmpty(item.getArticleAttr())) {
            return;
        }
        // For content, "2" opens video, "3" audio and "5" the newspaper reader. "4" opens nothing,
        // and any other value, including "1", opens the article reader.
        switch (item.getArticleAttr()) {
            case "2":
                startActivity(new Intent(getContext(), NewspaperVideoDetailsActivity.class)
                        .putExtra("videoModuleId", item.getModuleId())//所在的moduleID
                        .putExtra("videoClassId", categoryId)//所在的分类ID
                        .putExtra("videoId", item.getArticleId()));//视频id
                break;
            case "3":
                startActivity(new Intent(getContext(), NewsAudioDetailActivity.class)
                        .putExtra("theItemName", item.getTitle())//名称
                        .putExtra("theCoverUrl",item.getArticleImageList().get(0).getArticleImagePath())//头图
                        .putExtra("theItemModuleId", item.getModuleId())//所在的moduleID
                        .putExtra("theItemClassId", categoryId)//所在的分类ID
                        .putExtra("theItemAudioId", item.getArticleId()));//音频id
                break;
            case "4":
                break;
            case "5":
                startActivity(new Intent(getContext(), NewspaperArticleReadDetailsActivity.class)
                        .putExtra("moduleName", "新闻")
                        .putExtra("className", fragmentName)
                        .putExtra("newspaper_id", item.getArticleId()));
                break;
            default:
                startActivity(new Intent(getContext(), NewsArticleReadDetailsActivity.class)
                        .putExtra("moduleName", "新闻")
                        .putExtra("className", fragmentName)
                        .putExtra("articleId", item.getArticleId())
                        .putExtra("articleClassId", categoryId)
                        .putExtra("articleModuleId", item.getModuleId()));
                break;
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 3835, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (getFragmentManager() == null || getActivity() == null) {
            return;
        }
        // Every child action, including closing a row, requires a signed-in user. Otherwise it
        // stops here.
        if (!AppInfoManager.judgeLogin(getFragmentManager(), getActivity()))
            return;

        NewsArticleListItemBean item = itemAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_close:
                // Removes the row from the adapter's own list and sets that list back into the
                // adapter to redraw.
                List<NewsArticleListItemBean> list = (List<NewsArticleListItemBean>) adapter.getData();
                list.remove(position);
                itemAdapter.setNewData(list);
                break;
            case R.id.img_state:
                List<Chapter> chapterList = itemAdapter.getChapters();
                String httpFilePath = item.getMp3HttpFile();
                // A different track loads this channel's chapters into the player and starts at
                // the chapter whose http_file_name matches, or at 0 if none does. For example,
                // with chapters a, b and c and the url of b, playback starts at index 1.
                if (!httpFilePath.equals(MainActivity.cmc.getAudioControl().getPlayUrl())) {
                    MainActivity.cmc.setUrl(categoryId, chapterList, null);
                    int start = 0;
                    for (int i = 0; i < chapterList.size(); i++) {
                        if (TextUtils.equals(httpFilePath, chapterList.get(i).getHttp_file_name())) {
                            start = i;
                            break;
                        }
                    }
                    MainActivity.cmc.getAudioControl().audioStart(start);
                    MainActivity.cmc.CustomViewControlStart(false);

                } else {
                    //播放或暂停的CustomView·是播放状态
                    if (MainActivity.cmc.getAudioControl().audioIsPlaying()) {
                        //暂停而非停止
                        MainActivity.cmc.getAudioControl().audioPause();
                        MainActivity.cmc.close();
                    } else {
                        MainActivity.cmc.CustomViewControlStart(false);
                        if (MainActivity.cmc.getAudioControl().getPlayPosition() != 0) {
                            MainActivity.cmc.getAudioControl().audioStart(MainActivity.cmc.getAudioControl().getPlayPosition());
                        } else {
                            MainActivity.cmc.getAudioControl().audioStart();
                        }
                        MainActivity.cmc.audioPlayName(MainActivity.cmc.getAudioControl().getCurrentPlayChapter().getChapter_name());
                    }
                }
                break;
            case R.id.relativeLayout2://点赞，已经点赞直接return
                // An item already supported disables its button and sends no request.
                if (item.getIsSupport() == 1) {
                    view.setEnabled(false);
                    return;
                }
                FhfxUtil.preventFastClick(view);
                if (AppInfoManager.judgeLogin(getFragmentManager(), getContext())) {
                    // The presenter reports back through supportResult with this same data index.
                    mPaperPresenter.support(position, item.getArticleId(), item.getArticleAttr(), "1");
                }
            default:
                break;

        }
    }

    /**
     * adapter的监听，上拉加载
     */
    @Override
    public void onLoadMoreRequested() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3836, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // For example, with totalPage 2 and pageNumber 2, the step to 3 is undone and the footer
        // shows the end, so no request is sent.
        pageNumber++;
        if (pageNumber > totalPage) {
            pageNumber--;
            if (itemAdapter != null) {
                itemAdapter.loadMoreComplete();
                itemAdapter.loadMoreEnd();
            }
            return;
        }
        // On failure, getDataError rolls this page number back.
        mPaperPresenter.getDataByTypeId(moduleId, categoryId, pageNumber, orderType, provinceId, choseStartTime, choseEndTime);

    }


    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3837, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The parent NewsFragment is asked to refresh its own type data before this list reloads.
        if (getParentFragment() != null && getParentFragment() instanceof NewsFragment) {
            ((NewsFragment) getParentFragment()).refreshType();
        }
        //刷新列表，更新条目
        pageNumber = 1;
        // Every filter change goes through here, so each one restarts at page 1 with the current
        // fields.
        mPaperPresenter.getDataByTypeId(moduleId, categoryId, pageNumber, orderType, provinceId, choseStartTime, choseEndTime);

        if (itemAdapter != null) {
            // The inline video closes and the list jumps to the top, so the new first page is
            // shown from its start.
            itemAdapter.closeVideoPlayer();
        }
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }


    }

    /**
     * 滚动停止浮出立即再来一个
     */
    private void onScrollStop(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3838, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (imgRobotSort != null) {
            imgRobotSort.setVisibility(View.VISIBLE);
        }
        // The audio bar comes back only if onScrolling hid it and it is not already shown. State 2
        // passes true and state 1 passes false, and the state then returns to 0.
        if (mMusicViewState != 0&&MainActivity.cmc!=null&&MainActivity.cmc.getAudioControl()!=null&&!MainActivity.cmc.isShow()){
            if (2 == mMusicViewState){
                MainActivity.cmc.CustomViewControlStart(true);
            }else {
                MainActivity.cmc.CustomViewControlStart(false);
            }
            mMusicViewState = 0;
        }
    }

    /**
     * 滚动中隐藏立即再来一个
     */
    private void onScrolling(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3839, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (imgRobotSort != null) {
            imgRobotSort.setVisibility(View.INVISIBLE);
        }
        // Remembers whether audio was playing when the bar was hidden, so onScrollStop can bring
        // it back in the matching mode.
        if (MainActivity.cmc.isShow()){
            MainActivity.cmc.close();
            if (MainActivity.cmc.getAudioControl().audioIsPlaying()){
                mMusicViewState = 2;
            }else {
                mMusicViewState = 1;
            }
        }
    }


    private void initReceiver() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3840, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Registered on the activity and unregistered in onDestroyView. The two must stay paired,
        // because unregistering a receiver that is not registered throws IllegalArgumentException.
        statesReceiver = new AudioStatesReceiver();
        statesReceiver.setAudioStatesChangeListener(this);
        if (getActivity() != null) {
            getActivity().registerReceiver(statesReceiver, new IntentFilter(
                    "com.cyrano.rmzxb.receiverAudioStates"));
        }
    }

    /**
     * 播放状态变化时刷新列表
     *
     * @param status 状态
     * @param strs   其他参数
     */
    @Override
    public void audioStatesChange(String status, String... strs) {
        if (PatchProxy.proxy(new Object[]{status, strs}, this, changeQuickRedirect, false, 3841, new Class[]{String.class, String[].class}, Void.TYPE).isSupported) {
            return;
        }
        // Every status change redraws all rows so their play icons match. "playStart" also removes
        // the inline video player.
        if (itemAdapter != null) {
            if ("playStart".equals(status)) {
                itemAdapter.removeVideoPlayerView(true);
            }
            itemAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public void audioTotalTimeChange(int totalTime) {

    }

    @Override
    public void audioPlayName(String str) {

    }

    @Override
    public void audioPlayChapterPosition(int position) {

    }


    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3842, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The receiver is removed and the adapter is released before the base class tears the view
        // down.
        if (getActivity()!=null){
            getActivity().unregisterReceiver(statesReceiver);
        }

        if (itemAdapter != null) {
            itemAdapter.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3843, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // Leaving the screen removes the inline video player.
        if (itemAdapter != null) {
            itemAdapter.removeVideoPlayerView(true);
        }
    }


    /**
     * Loading starts in initData, so this hook does nothing.
     */
    @Override
    public void lazyLoadData() {
    }

    /**
     * EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event<String> event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 3844, new Class[]{Event.class}, Void.TYPE).isSupported) {
            return;
        }
        // Code 24 is the event that onSupportInvisible posts, so hiding this fragment also makes
        // it drop its inline video player.
        if (event.getCode() == 24 && itemAdapter != null) {
            itemAdapter.removeVideoPlayerView(true);
        }
    }

    @Override
    public void onSupportInvisible() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3845, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onSupportInvisible();
        // Posts code 24, which onMessageEvent in subscribed lists answers by removing the inline
        // video player.
        EventBusUtils.sendEvent(new Event<>(24));

    }
}
