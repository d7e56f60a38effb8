/*
 * Shows a paged list of daily group articles under a header that holds a horizontal strip of
 * groups and a "more" button, as the View side of CPPCCRecommendFragmentContract. initData reads
 * the arguments and asks CppccRecommendFragmentPresenter for page 1. The presenter answers through
 * the update and error callbacks, which fill the two adapters and switch the status view between
 * content and empty. The page counter is shared by refresh, load-more and the event handler.
 * Scrolling hides MainActivity.cmc's mini player and stopping restores it. Each method first asks
 * PatchProxy whether a patch in changeQuickRedirect handles the call, and returns early if so.
 */
package com.cyrano.somnambulist.ui.fragment.cppcc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.BindEventBus;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.cppcc.CPPCCNumberListResult;
import com.cyrano.somnambulist.function.bean.cppcc.GroupArticleDailyListResult;
import com.cyrano.somnambulist.mvp.contract.cppcc.CPPCCRecommendFragmentContract;
import com.cyrano.somnambulist.mvp.presenter.cppcc.CppccRecommendFragmentPresenter;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.cppcc.CPPCCNumberDetailsActivity;
import com.cyrano.somnambulist.ui.activity.cppcc.CPPCCNumberListActivity;
import com.cyrano.somnambulist.ui.adapter.cppcc.CppccRecommendTopListAdapter;
import com.cyrano.somnambulist.ui.adapter.member.CPPCCRecommendListAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述： 人民政协，推荐
 */
@BindEventBus
public class CPPCCRecommendFragment extends BaseFragment implements CPPCCRecommendFragmentContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Bundle keys under which newInstance stores the arguments that initData reads back.
     */
    private static final String EXTRA_TYPE = "fragmentType";
    private static final String EXTRA_ID = "fragmentResourceId";
    /**
     * Patch redirect consulted by every PatchProxy.proxy call in this class; while it holds no
     * patch for a method, that method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.refreshLayout)    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)    RecyclerView recyclerView;
    @BindView(R.id.status_view)    MultipleStatusView statusView;
    /**
     * Header views found in initView from the inflated header layout, not bound by ButterKnife;
     * they stay null until initView runs.
     */
    RecyclerView topRecyclerView;
    TextView mMoreView;
    //上次播放状态
    private short mMusicViewState = 0;
    //页码
    private int page = 1;
    /**
     * Created in initData; onRefresh and the event handler skip their request while it is still
     * null.
     */
    private CppccRecommendFragmentPresenter attentionFragmentPresenter;
    /**
     * Main list adapter, whose header is the top strip; its data list is read by position in the
     * click, follow and result callbacks.
     */
    private CPPCCRecommendListAdapter attentionListAdapter;
    private CppccRecommendTopListAdapter topListAdapter;
    private String typeName;
    private String categoryId;
    /**
     * Stores both values in the argument Bundle rather than in fields, so they are restored with
     * the fragment; initData reads them back and passes categoryId to every request.
     */
    public static CPPCCRecommendFragment newInstance(String typeName, String categoryId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{typeName, categoryId}, null, changeQuickRedirect, true, 3548, new Class[]{String.class, String.class}, CPPCCRecommendFragment.class);
        if (result.isSupported) {
            return (CPPCCRecommendFragment) result.result;
        }
        CPPCCRecommendFragment fragment = new CPPCCRecommendFragment();
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putString(EXTRA_TYPE, typeName);
        fragmentArgs.putString(EXTRA_ID, categoryId);
        fragment.setArguments(fragmentArgs);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cppcc_recommend_attention;
    }
    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3549, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without arguments, for a fragment built without newInstance, typeName and categoryId
        // stay null and requests go out with a null category.
        if(getArguments() != null) {
            typeName = getArguments().getString(EXTRA_TYPE);
            categoryId = getArguments().getString(EXTRA_ID);
        }
        attentionFragmentPresenter = new CppccRecommendFragmentPresenter(this);
        // The first request goes out at once; page starts at 1, so updateDailyList will replace
        // rather than append.
        attentionFragmentPresenter.getAttentionHomeData(categoryId, page);
    }
    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3550, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inflated with no parent so it can be handed to the adapter as a list header; the
        // horizontal top list and the "more" button live inside it, which is why they are looked
        // up here instead of bound.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_cppcc_recommend_top,null);
        topRecyclerView = headerView.findViewById(R.id.top_recyclerView);
        mMoreView = headerView.findViewById(R.id.more);

        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        attentionListAdapter = new CPPCCRecommendListAdapter(null);
        attentionListAdapter.setHeaderView(headerView);
        topListAdapter = new CppccRecommendTopListAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // A second manager is needed because a LayoutManager can be attached to only one
        // RecyclerView; this one lays the top strip out horizontally.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topRecyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(attentionListAdapter);
        topRecyclerView.setAdapter(topListAdapter);
        mRefreshLayout.setEnabled(true);
        // Hidden until data arrives; updateTopList, updateDailyList and getDataError decide its
        // later visibility.
        mMoreView.setVisibility(View.INVISIBLE);
    }
    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3551, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The listeners below dereference the adapters, mMoreView and the bound views, so initView
        // must have run first.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3565, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Pull-to-refresh resets to page 1 so updateDailyList replaces the list instead of
                // appending to it.
                page = 1;
                attentionFragmentPresenter.getAttentionHomeData(categoryId, page);
            }
        });
        // Registers this fragment's onLoadMoreRequested for when recyclerView reaches the end of
        // its rows.
        attentionListAdapter.setOnLoadMoreListener(this, recyclerView);
        // Tapping a top-strip card opens the group details without a login check, unlike the child
        // clicks below.
        topListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 3566, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (null != getActivity()) {
                    CPPCCNumberListResult.GroupListBean item = topListAdapter.getData().get(position);
                    Intent intent = new Intent(getActivity(), CPPCCNumberDetailsActivity.class);
                    // The bean travels as an Intent extra, so GroupListBean must be Serializable
                    // or Parcelable for putExtra to accept it.
                    intent.putExtra("data", item);
                    intent.putExtra("position", position);
                    getActivity().startActivity(intent);
                }
            }
        });
        topListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 3567, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Child clicks act only when the fragment is attached and
                // AppInfoManager.judgeLogin returns true.
                if (null != getActivity() && AppInfoManager.judgeLogin(getChildFragmentManager(), getActivity())) {
                    CPPCCNumberListResult.GroupListBean item = topListAdapter.getData().get(position);
                    // A tap on the name view opens details; any other child view toggles
                    // following. The fourth argument is "1" when getIs_follow_group() is 0 and "2"
                    // otherwise, so an unfollowed group (0) sends "1".
                    if (view.getId() == R.id.name) {
                        Intent intent = new Intent(getActivity(), CPPCCNumberDetailsActivity.class);
                        intent.putExtra("data", item);
                        intent.putExtra("position", position);
                        getActivity().startActivity(intent);
                    } else {
                        // The first argument is true for the top strip here and false for the main
                        // list below.
                        attentionFragmentPresenter.doMemberFollowOperate(true, position, item.getGroup_id(), item.getIs_follow_group() == 0 ? "1" : "2", "1");
                    }
                }
            }
        });
        attentionListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 3568, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (null != getActivity() && AppInfoManager.judgeLogin(getChildFragmentManager(), getActivity())){
                    // Main-list rows use a different bean type, so the group id, name and follow
                    // flag are copied into a CPPCCNumberListResult.GroupListBean that the details
                    // screen and follow request share with the top strip.
                    GroupArticleDailyListResult.GroupListBean item = attentionListAdapter.getData().get(position);
                    CPPCCNumberListResult.GroupListBean groupListBean = new CPPCCNumberListResult.GroupListBean();
                    groupListBean.setIs_follow_group(item.getIsFollowGroup());
                    groupListBean.setGroup_id(item.getGroupId());
                    groupListBean.setGroup_name(item.getGroupName());
                    if (view.getId() == R.id.name) {
                        Intent intent = new Intent(getActivity(), CPPCCNumberDetailsActivity.class);
                        intent.putExtra("data", groupListBean);
                        intent.putExtra("position", position);
                        getActivity().startActivity(intent);
                    } else {
                        attentionFragmentPresenter.doMemberFollowOperate(false, position, groupListBean.getGroup_id(), groupListBean.getIs_follow_group() == 0 ? "1" : "2", "1");
                    }
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(scrollState)}, this, changeQuickRedirect, false, 3569, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Any non-idle state, dragging or settling, hides the mini player; returning to
                // idle may show it again.
                switch (scrollState) {
                    // 当屏幕停止滚动时
                    case RecyclerView.SCROLL_STATE_IDLE:
                        onScrollStop();
                        break;
                    // 滚动或惯性滑动时
                    default:
                        onScrolling();
                        break;
                }
            }
        });

        mMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3570, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The "more" button opens the full group list, again only after the login check.
                if (null != getActivity() && AppInfoManager.judgeLogin(getChildFragmentManager(), getActivity())) {
                    Intent intent = new Intent(getActivity(), CPPCCNumberListActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void lazyLoadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3554, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Lazy loading fetches nothing; it only stops any running refresh or load-more indicator,
        // since the first request already went out from initData.
        closeAnimation();
    }
    /**
     * 停止刷新
     */
    @Override
    public void closeAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3555, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Returns when the bound views are gone, for example after unbind has nulled
        // mRefreshLayout.
        if (mRefreshLayout == null) {
            return;
        }
        if (mRefreshLayout.isRefreshing())
            mRefreshLayout.setRefreshing(false);
        // Ends a pending load-more as well so the footer does not stay in its loading state.
        if (attentionListAdapter != null && attentionListAdapter.isLoading())
            attentionListAdapter.loadMoreComplete();
    }
    @Override
    public void updateTopList(List<CPPCCNumberListResult.GroupListBean> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 3556, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Presenter callbacks can arrive while the screen is closing or after the views were
        // unbound; both cases drop the data.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if(mRefreshLayout == null || topListAdapter == null || statusView == null){
            return;
        }

        // Replaces the whole strip rather than appending; the top list has no paging.
        topListAdapter.setNewData(data);
        statusView.showContent();
        mMoreView.setVisibility(View.VISIBLE);
    }
    /**
     * 更新列表信息
     * @param position
     */
    @Override
    public void updateMemberFollowStatus(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3557, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (attentionListAdapter != null) {
            GroupArticleDailyListResult.GroupListBean groupListBean = attentionListAdapter.getData().get(position);
            // Flips the flag locally instead of reloading: 0 becomes 1, and any other value
            // becomes 0.
            groupListBean.setIsFollowGroup(groupListBean.getIsFollowGroup() == 0 ? 1 : 0);
            attentionListAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void updateMemberTopFollowStatus(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3558, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (topListAdapter != null) {
            CPPCCNumberListResult.GroupListBean groupListBean = topListAdapter.getData().get(position);
            // Same flip as updateMemberFollowStatus, applied to the top strip's bean.
            groupListBean.setIs_follow_group(groupListBean.getIs_follow_group() == 0 ? 1 : 0);
            topListAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void getDataError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3559, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if(statusView == null || attentionListAdapter == null || topListAdapter == null) {
            return;
        }
        // Content stays only when both lists already hold rows; if either is empty, for example 5
        // articles but no top groups, the empty view is shown and "more" is hidden.
        if(attentionListAdapter.getData().size() != 0 && topListAdapter.getData().size() != 0) {
            statusView.showContent();
            mMoreView.setVisibility(View.VISIBLE);
        }else{
            statusView.showEmpty();
            mMoreView.setVisibility(View.INVISIBLE);
        }
    }
    @Override
    public void updateDailyList(int pageNo, List<GroupArticleDailyListResult.GroupListBean> data, PageInfo pageJsonInfo) {
        if (PatchProxy.proxy(new Object[]{new Integer(pageNo), data, pageJsonInfo}, this, changeQuickRedirect, false, 3560, new Class[]{Integer.TYPE, List.class, PageInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if(mRefreshLayout == null || attentionListAdapter == null || statusView == null) {
            return;
        }
        // Clears the load-more state first so the adapter can request the next page again.
        attentionListAdapter.loadMoreComplete();
        // Page 1, from the first load or a refresh, replaces the rows; later pages append.
        if (pageNo == 1) {
            attentionListAdapter.setNewData(data);
        } else {
            attentionListAdapter.addData(data);
        }
        // Visibility follows the main list only; an empty top strip does not hide content here.
        if (attentionListAdapter.getData().size() > 0) {
            statusView.showContent();
            mMoreView.setVisibility(View.VISIBLE);
        } else {
            statusView.showEmpty();
            mMoreView.setVisibility(View.INVISIBLE);
        }
        // When the page just loaded equals the total page count, for example page 3 of 3, the
        // footer switches to its end state; a null pageJsonInfo leaves load-more open.
        if (pageJsonInfo != null && pageNo == pageJsonInfo.getTotal_page_num()) {
            attentionListAdapter.loadMoreEnd();
        }
    }
    @Override
    public void onLoadMoreRequested() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3561, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Increments before the request, so the value sent is the page wanted; the refresh paths
        // reset it to 1.
        page++;
        attentionFragmentPresenter.getAttentionHomeData(categoryId, page);
    }
    /**
     * 滚动停止时处理底部迷你音频播放器的显示
     */
    public void onScrollStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3552, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Acts only if onScrolling hid the player earlier (state 1 or 2) and it is still hidden.
        if (mMusicViewState != 0) {
            if (MainActivity.cmc != null) {
                if (MainActivity.cmc.getAudioControl() != null) {
                    if (!MainActivity.cmc.isShow()) {
                        // State 2, playing when hidden, passes true to CustomViewControlStart and
                        // state 1 passes false; either way the state returns to 0 so the player is
                        // restored once.
                        if (2 == mMusicViewState) {
                            MainActivity.cmc.CustomViewControlStart(true);
                        } else {
                            MainActivity.cmc.CustomViewControlStart(false);
                        }
                        mMusicViewState = 0;
                    }
                }
            }
        }
    }

    /**
     * 滚动时隐藏底部迷你音频播放器的显示
     */
    public void onScrolling() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3553, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only a visible player is closed, so later scroll events in the same scroll keep the
        // first recorded state.
        if (MainActivity.cmc != null && MainActivity.cmc.getAudioControl() != null && MainActivity.cmc.isShow()) {
            MainActivity.cmc.close();
            if (MainActivity.cmc.getAudioControl().audioIsPlaying()) {
                mMusicViewState = 2;
            } else {
                mMusicViewState = 1;
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3562, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode 1 with a result Intent is handled; the group id and new follow flag,
        // defaulting to 0, come from its extras.
        if (requestCode == 1 && data != null) {
            String groupId = data.getStringExtra("ARG_COM_ID");
            int isFollow = data.getIntExtra("ARG_COM_FOLLOW", 0);

            // Every row whose group id matches, in either list, gets the new flag, since the same
            // group can appear in both lists.
            List<GroupArticleDailyListResult.GroupListBean> dailyListData = attentionListAdapter.getData();
            for (int i = 0; i < dailyListData.size(); i++) {
                if (groupId.equals(dailyListData.get(i).getGroupId())) {
                    dailyListData.get(i).setIsFollowGroup(isFollow);
                    attentionListAdapter.notifyDataSetChanged();
                }
            }

            List<CPPCCNumberListResult.GroupListBean> topListData = topListAdapter.getData();
            for (int i = 0; i < topListData.size(); i++) {
                if (groupId.equals(topListData.get(i).getGroup_id())) {
                    topListData.get(i).setIs_follow_group(isFollow);
                    topListAdapter.notifyDataSetChanged();
                }
            }
        }
    }
    /**
     * EventBus delivers this on the main thread, so views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyUpdateMemberList(Event<String> event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 3563, new Class[]{Event.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only event code 29 triggers a reload; others are ignored. It shows the spinner itself
        // because the reload does not come from a user swipe.
        if (event.getCode() == 29) {
            if(this.attentionFragmentPresenter != null){
                mRefreshLayout.setRefreshing(true);
                page = 1;
                attentionFragmentPresenter.getAttentionHomeData(categoryId, page);
            }
        }
    }
    /**
     * Public entry for a programmatic refresh, doing the same as the code-29 event, and nothing
     * before initData has created the presenter.
     */
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3564, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if(attentionFragmentPresenter != null){
            mRefreshLayout.setRefreshing(true);
            page = 1;
            attentionFragmentPresenter.getAttentionHomeData(categoryId, page);
        }
    }
}
