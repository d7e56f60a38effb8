/*
 * Shows one category of member proposals as a paged list with pull-to-refresh, loaded through
 * ProposalFragmentPresenter and drawn by ProposalListAdapter. newInstance puts the type name and
 * category id into the arguments; initData reads them and requests page 1, and the presenter
 * answers through updateList, which replaces the rows for page 1 and appends them for later pages.
 * The page field is shared: a refresh resets it and load-more advances it. Tapping a row opens the
 * article, tapping a name opens the member page and applies the returned follow state, and any
 * other child tap sends a support request whose success updates that row locally. Scrolling closes
 * MainActivity's audio control while the list moves and reopens it when scrolling stops.
 */
package com.cyrano.somnambulist.ui.fragment.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.member.ClassListEntity;
import com.cyrano.somnambulist.mvp.contract.member.ProposalFragmentContract;
import com.cyrano.somnambulist.mvp.presenter.member.ProposalFragmentPresenter;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.member.MemberDetailsActivity;
import com.cyrano.somnambulist.ui.activity.news.NewsArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.adapter.member.ProposalListAdapter;
import com.cyrano.somnambulist.utils.DataAnalysisUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.util.List;

public class ProposalFragment extends BaseFragment implements ProposalFragmentContract.View, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Every PatchProxy.proxy call below passes this hook, and when the returned result reports
     * isSupported the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ProposalFragmentPresenter proposalFragmentPresenter;
    private String typeName;
    private String categoryId;
    private static final String EXTRA_TYPE = "fragmentType";
    private static final String EXTRA_ID = "fragmentResourceId";
    /**
     * This is the 1-based page of the latest request. A refresh sets it back to 1 and each
     * load-more adds one before requesting, so after a refresh and two load-mores it is 3.
     */
    private int page = 1;
    private ProposalListAdapter proposalListAdapter;
    private static final int REQUEST_NAME = 1;//委员详情页请求码
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.status_view)
    MultipleStatusView statusView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * A value of 0 means there is nothing to restore. onScrolling stores 2 if audio was playing
     * when it closed the control, or 1 if it was not; onScrollStop reopens the control, passing
     * true only for 2, and then resets the value to 0.
     */
    private short mMusicViewState = 0;

    /**
     *
     * @param typeName   类型名称
     * @param categoryId 提案类型id
     */

    public static ProposalFragment newInstance(String typeName, String categoryId) {
        // If the patch handles the call, the fragment it returns is used and no arguments are set
        // here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{typeName, categoryId}, null, changeQuickRedirect, true, 3659, new Class[]{String.class, String.class}, ProposalFragment.class);
        if (result.isSupported) {
            return (ProposalFragment) result.result;
        }
        ProposalFragment fragment = new ProposalFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TYPE, typeName);
        bundle.putString(EXTRA_ID, categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {

        return R.layout.fragment_proposal;
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3660, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without arguments, typeName and categoryId stay null and the first request goes out with
        // a null category.
        if (getArguments() != null) {
            typeName = getArguments().getString(EXTRA_TYPE);
            categoryId = getArguments().getString(EXTRA_ID);
        }
        // The presenter has to exist before the refresh, load-more and support handlers fire,
        // since each of them calls it.
        proposalFragmentPresenter = new ProposalFragmentPresenter(this);
        proposalFragmentPresenter.getProposalHomeData(categoryId, page);

    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3661, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // The adapter starts with no rows, which arrive only through updateList. initListener
        // depends on this adapter, so initView must run before it.
        proposalListAdapter = new ProposalListAdapter(null);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(proposalListAdapter);
        mRefreshLayout.setEnabled(true);
        // The empty state stays visible until updateList leaves at least one row in the adapter.
        statusView.showEmpty();

    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3662, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3673, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Resetting to page 1 makes updateList replace the rows instead of appending to
                // them.
                page = 1;
                proposalFragmentPresenter.getProposalHomeData(categoryId, page);
            }
        });
        // The adapter calls onLoadMoreRequested when the list needs the next page.
        proposalListAdapter.setOnLoadMoreListener(this, recyclerView);
        proposalListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 3674, new Class[]{BaseQuickAdapter.class, View.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Child taps need a logged-in user. Without an attached activity, or when
                // judgeLogin returns false, nothing happens.
                if (getActivity() == null || !AppInfoManager.judgeLogin(getChildFragmentManager(), getActivity())) {
                    return;
                }
                ClassListEntity data = proposalListAdapter.getData().get(position);
                // A tap on the name opens the member page for a result, so the follow flag can be
                // synced in onActivityResult. Any other child view is treated as the support
                // control.
                if (view.getId() == R.id.name) {
                    Intent mainIntent = new Intent(getActivity(), MemberDetailsActivity.class);
                    mainIntent.putExtra("ARG_COM_ID", data.com_id);
                    mainIntent.putExtra("ARG_COM_FOLLOW", data.is_follow_com);
                    startActivityForResult(mainIntent, REQUEST_NAME);
                } else {
                    // Rows that are already supported (is_support not 0) send nothing, so for the
                    // rows that reach the request the ternary gives "1".
                    if (data.is_support != 0) {
                        return;
                    }
                    proposalFragmentPresenter.doSupportOperate(position, data.article_id, data.article_attr, data.is_support == 0 ? "1" : "2");
                }
            }
        });
        proposalListAdapter.setOnItemClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(scrollState)}, this, changeQuickRedirect, false, 3675, new Class[]{RecyclerView.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only the idle state counts as stopped; dragging and settling both count as
                // scrolling.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrollStop();
                } else {
                    onScrolling();
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 3663, new Class[]{BaseQuickAdapter.class, View.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // The tapped view goes to preventFastClick before navigation. Any exception in this
            // block, including one from an out-of-range position, is printed and swallowed.
            FhfxUtil.preventFastClick(view);
            ClassListEntity item = proposalListAdapter.getData().get(position);
            startActivity(new Intent(getContext(), NewsArticleReadDetailsActivity.class)
                    .putExtra("moduleName", "委员学习")
                    .putExtra("className", typeName)
                    .putExtra("articleId", item.article_id)
                    .putExtra("articleClassId", item.class_id)
                    .putExtra("extraFromMember", true)
                    .putExtra("articleModuleId", item.module_id));
            // The same module name, type name and article id are logged as an articleClick event.
            DataAnalysisUtils.actionCollection("articleClick", "委员学习", typeName, item.article_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onScrollStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3664, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mMusicViewState != 0) {
            // The control is reopened only if it exists and is currently hidden. Otherwise
            // mMusicViewState is kept, and the next stop tries again.
            if (MainActivity.cmc != null && MainActivity.cmc.getAudioControl() != null && !MainActivity.cmc.isShow()) {
                if (2 == mMusicViewState) {
                    MainActivity.cmc.CustomViewControlStart(true);
                } else {
                    MainActivity.cmc.CustomViewControlStart(false);
                }
                mMusicViewState = 0;
            }
        }
    }

    public void onScrolling() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3665, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This acts only while isShow reports that the control is visible. It closes the control
        // and records whether audio was playing, so onScrollStop can restore it.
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
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3666, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        //刷新数据
        if (requestCode == REQUEST_NAME && data != null) {
            String id = data.getStringExtra("ARG_COM_ID");
            int follow = data.getIntExtra("ARG_COM_FOLLOW", 0);
            List<ClassListEntity> data1 = proposalListAdapter.getData();
            for (int i = 0; i < data1.size(); i++) {
                if (id.equals(data1.get(i).com_id)) {
                    data1.get(i).is_follow_com = follow;
                    proposalListAdapter.notifyDataSetChanged();
                }
            }

        }

    }

    @Override
    public void lazyLoadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3667, new Class[0], Void.TYPE).isSupported) {
            return;
        }


        // Nothing is loaded here; the only effect is to stop a refresh animation that is still
        // running.
        closeAnimation();
    }

    @Override
    public void updateList(int page, List<ClassListEntity> list, PageInfo pageInfo) {
        if (PatchProxy.proxy(new Object[]{new Integer(page), list, pageInfo}, this, changeQuickRedirect, false, 3668, new Class[]{Integer.TYPE, List.class, PageInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // A result that arrives after the activity has gone or is finishing, or before the views
        // and adapter exist, is dropped.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mRefreshLayout == null || proposalListAdapter == null || statusView == null) {
            return;
        }
        // Load-more is marked complete first so that another page can be requested.
        proposalListAdapter.loadMoreComplete();
        // Page 1 covers both the first load and a refresh, so it replaces the rows; any other page
        // is appended.
        if (page == 1) {
            proposalListAdapter.setNewData(list);
        } else {
            proposalListAdapter.addData(list);
        }
        if (proposalListAdapter.getData().size() > 0) {
            statusView.showContent();
        } else {
            statusView.showEmpty();
        }

        // Load-more is turned off once the page just received equals total_page_num, so with 3
        // pages it ends after page 3 arrives. If pageInfo is null, load-more stays enabled.
        if (pageInfo != null && page == pageInfo.getTotal_page_num()) {
            proposalListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onSupportVisible() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3669, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onSupportVisible();
    }

    @Override
    public void closeAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3670, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mRefreshLayout == null) {
            return;
        }
        // The spinner is cleared only if it is showing, which also ends the animation that a
        // pull-to-refresh started.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void supportSuccess(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3671, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (proposalListAdapter != null) {
            ClassListEntity data = proposalListAdapter.getData().get(position);
            // is_support flips between 0 and 1, and the string support_count moves by one in the
            // same direction: "12" becomes "13" when the row turns supported and "11" when it
            // turns unsupported. A count that is not numeric throws NumberFormatException.
            data.is_support = data.is_support == 0 ? 1 : 0;
            if (data.is_support == 1) {
                data.support_count = String.valueOf(Integer.parseInt(data.support_count) + 1);
            } else {
                data.support_count = String.valueOf(Integer.parseInt(data.support_count) - 1);
            }
            proposalListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void supportFailed(boolean isSuccess, String msg) {

    }

    @Override
    public void onLoadMoreRequested() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3672, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // page is incremented before the request, so the reply reaches updateList with a page
        // above 1 and is appended.
        page++;
        proposalFragmentPresenter.getProposalHomeData(categoryId, page);
    }

}
