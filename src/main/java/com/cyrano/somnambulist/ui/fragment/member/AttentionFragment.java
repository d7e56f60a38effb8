/*
 * Shows a members feed as two lists: a horizontal strip of recommended members on top and a paged
 * vertical list of articles below. AttentionFragmentPresenter fills both lists through the view
 * callbacks updateList, updateTopList, the two follow-status updates and getDataError.
 * Pull-to-refresh, load-more and a bus event all change the shared page counter before asking the
 * presenter for data again. Follow toggles go through the presenter. Results carrying a member id
 * copy the follow flag back into every matching row. Scrolling the article list closes the shared
 * music player, and stopping the scroll brings it back.
 */
package com.cyrano.somnambulist.ui.fragment.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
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
import com.cyrano.somnambulist.function.bean.member.ClassListEntity;
import com.cyrano.somnambulist.function.bean.member.MemberClassArticleResponse;
import com.cyrano.somnambulist.mvp.contract.member.AttentionFragmentContract;
import com.cyrano.somnambulist.mvp.presenter.member.AttentionFragmentPresenter;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.member.MemberAttentionActivity;
import com.cyrano.somnambulist.ui.activity.member.MemberDetailsActivity;
import com.cyrano.somnambulist.ui.activity.news.NewsArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.adapter.member.AttentionListAdapter;
import com.cyrano.somnambulist.ui.adapter.member.AttentionTopListAdapter;
import com.cyrano.somnambulist.utils.DataAnalysisUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class AttentionFragment extends BaseFragment implements AttentionFragmentContract.View, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    private AttentionFragmentPresenter attentionFragmentPresenter;
    private AttentionListAdapter attentionListAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.status_view)
    MultipleStatusView statusView;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.top_recyclerView)
    RecyclerView topRecyclerView;

    private AttentionTopListAdapter topListAdapter;
    private String typeName;

    /**
     * onScrolling sets this value when it closes the player. onScrollStop reads it and resets it
     * to 0 once the player has been shown again.
     */
    private short mMusicViewState = 0; // 0: none, 1: player hidden while paused, 2: player hidden while playing

    /**
     * These argument keys are written by newInstance and read back in initData.
     */
    private static final String EXTRA_TYPE = "fragmentType";
    private static final String EXTRA_ID = "fragmentResourceId";


    private String categoryId;
    /**
     * Holds the last page requested. It is set to 1 on start, on refresh and on the bus event, and
     * raised by one for each load-more. updateList compares it against the total page count.
     */
    private int page = 1;

    @BindView(R.id.more)
    TextView mMoreView;


    /**
     * Stores the type name and resource id in the arguments bundle rather than in fields, so that
     * Android restores them when it re-creates the fragment and initData can read them back.
     */
    public static AttentionFragment newInstance(String type, String resourceId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, resourceId}, null, changeQuickRedirect, true, 3600, new Class[]{String.class, String.class}, AttentionFragment.class);
        if (result.isSupported) {
            return (AttentionFragment) result.result;
        }
        AttentionFragment fragment = new AttentionFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TYPE, type);
        bundle.putString(EXTRA_ID, resourceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_attention;
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3601, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without arguments, both values stay null and the first request goes out with a null
        // category id.
        if (getArguments() != null) {
            typeName = getArguments().getString(EXTRA_TYPE);
            categoryId = getArguments().getString(EXTRA_ID);
        }
        // The presenter is created here, before the first request. The listeners and callbacks
        // below use it, and notifyUpdateMemberList checks it for null so that it does nothing
        // before this point.
        attentionFragmentPresenter = new AttentionFragmentPresenter(this);
        attentionFragmentPresenter.getAttentionHomeData(categoryId, page);
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3602, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Both adapters start empty. Their rows arrive later through updateList and updateTopList.
        attentionListAdapter = new AttentionListAdapter(null);
        topListAdapter = new AttentionTopListAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        // The recommended-member strip scrolls sideways, and the article list scrolls vertically.
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        topRecyclerView.setLayoutManager(linearLayoutManager1);
        recyclerView.setAdapter(attentionListAdapter);
        topRecyclerView.setAdapter(topListAdapter);
        mRefreshLayout.setEnabled(true);
        // The "more" link stays hidden until one of the callbacks below finds rows to show.
        mMoreView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3603, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3618, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Resetting the counter to 1 makes updateList replace the rows rather than append
                // to them.
                page = 1;
                attentionFragmentPresenter.getAttentionHomeData(categoryId, page);
            }
        });
        // Load-more requests from the article adapter call onLoadMoreRequested on this fragment.
        // These listeners use the adapters created in initView, so initView must run first.
        attentionListAdapter.setOnLoadMoreListener(this, recyclerView);
        topListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 3619, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // A fragment that has been detached has no activity, so the click is ignored.
                if (getActivity() != null) {
                    MemberClassArticleResponse.ResultEntity.ReCommendListEntity comArticleItem = topListAdapter.getData().get(position);
                    Intent intent = new Intent(getActivity(), MemberDetailsActivity.class);
                    intent.putExtra("ARG_COM_ID", comArticleItem.com_id);
                    intent.putExtra("ARG_COM_FOLLOW", comArticleItem.is_follow_com);
                    // The details screen is started with request code 1, which is the code that
                    // onActivityResult below checks for.
                    getActivity().startActivityForResult(intent, 1);
                }
            }
        });
        topListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 3620, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Child clicks act only while an activity is attached and only when
                // AppInfoManager.judgeLogin returns true.
                if (getActivity() != null && AppInfoManager.judgeLogin(getChildFragmentManager(), getActivity())) {
                    MemberClassArticleResponse.ResultEntity.ReCommendListEntity comArticleItem = topListAdapter.getData().get(position);
                    if (view.getId() == R.id.name) {
                        Intent intent = new Intent(getActivity(), MemberDetailsActivity.class);
                        intent.putExtra("ARG_COM_ID", comArticleItem.com_id);
                        intent.putExtra("ARG_COM_FOLLOW", comArticleItem.is_follow_com);
                        getActivity().startActivityForResult(intent, 1);
                    } else {
                        // Any child other than the name toggles following. A flag of 0 sends "1"
                        // and any other flag sends "2". The first argument is true for this top
                        // strip and false for the article list, and the position is passed along
                        // as well.
                        attentionFragmentPresenter.doMemberFollowOperate(true, position, comArticleItem.com_id, comArticleItem.is_follow_com == 0 ? "1" : "2", "1");
                    }
                }
            }
        });
        attentionListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 3621, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (getActivity() != null && AppInfoManager.judgeLogin(getChildFragmentManager(), getActivity())) {
                    ClassListEntity comArticleItem = attentionListAdapter.getData().get(position);
                    if (view.getId() == R.id.name) {
                        Intent intent = new Intent(getActivity(), MemberDetailsActivity.class);
                        intent.putExtra("ARG_COM_ID", comArticleItem.com_id);
                        intent.putExtra("ARG_COM_FOLLOW", comArticleItem.is_follow_com);
                        getActivity().startActivityForResult(intent, 1);
                    } else {
                        // This mirrors the top-strip handler, but it passes false and a position
                        // in the article list.
                        attentionFragmentPresenter.doMemberFollowOperate(false, position, comArticleItem.com_id, comArticleItem.is_follow_com == 0 ? "1" : "2", "1");
                    }
                }
            }
        });
        attentionListAdapter.setOnItemClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 3622, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // An idle state brings the player back. Every other state, such as dragging or
                // settling, hides it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrollStop(); //滑动停止
                } else {
                    onScrolling(); //滑动中
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 3604, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any exception while opening the article, such as a position that is out of range, is
        // printed and swallowed so the click does nothing.
        try {
            FhfxUtil.preventFastClick(view);

            ClassListEntity entity = attentionListAdapter.getData().get(position);

            // The details screen receives a fixed module label, the fragment's type name, and the
            // row's article, class and module ids.
            Intent intent = new Intent(getContext(), NewsArticleReadDetailsActivity.class)
                    .putExtra("moduleName", "委员学习")
                    .putExtra("className", typeName)
                    .putExtra("articleId", entity.article_id)
                    .putExtra("articleClassId", entity.class_id)
                    .putExtra("articleModuleId", entity.module_id);
            startActivity(intent);

            // The click is recorded with the same module label, the type name and the article id,
            // after the activity has started.
            DataAnalysisUtils.actionCollection("articleClick", "委员学习", typeName, entity.article_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Brings the player back only if onScrolling hid it. A saved value of 2 (audio was playing)
     * passes true to CustomViewControlStart, and a value of 1 passes false. The state resets only
     * when the player is actually shown again, so the restore stays pending while the controller
     * or its audio control is null, or while the player is already visible.
     */
    public void onScrollStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3605, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mMusicViewState == (short) 0) {
            return;
        }
        if (MainActivity.cmc != null && MainActivity.cmc.getAudioControl() != null && !MainActivity.cmc.isShow()) {
            if ((short) 2 == mMusicViewState) {
                MainActivity.cmc.CustomViewControlStart(true);
            } else {
                MainActivity.cmc.CustomViewControlStart(false);
            }
            mMusicViewState = (short) 0;
        }

    }

    public void onScrolling() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3606, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When the player is visible, this closes it and records whether audio was playing at that
        // moment: playing gives 2 and paused gives 1. If the player is already hidden, the earlier
        // state is kept, so repeated scroll events do not overwrite it.
        if (MainActivity.cmc.isShow()) {
            MainActivity.cmc.close();
            if (MainActivity.cmc.getAudioControl().audioIsPlaying()) {
                mMusicViewState = (short) 2;
            } else {
                mMusicViewState = (short) 1;
            }
        }

    }

    @Override
    public void lazyLoadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3607, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Lazy loading only stops the refresh spinner. The data itself was already requested in
        // initData.
        closeAnimation();
    }

    @Override
    public void updateList(int pageNum, List<ClassListEntity> classListEntityList, PageInfo pageInfo) {
        if (PatchProxy.proxy(new Object[]{new Integer(pageNum), classListEntityList, pageInfo}, this, changeQuickRedirect, false, 3608, new Class[]{Integer.TYPE, List.class, PageInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Callbacks can arrive after the activity is finishing or after the views have been
        // unbound. Those callbacks are dropped.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mRefreshLayout == null || attentionListAdapter == null || statusView == null) {
            return;
        }

        // Ends the current load-more round before the new rows are added, so a later scroll can
        // request the next page.
        attentionListAdapter.loadMoreComplete();

        // Page 1 replaces the rows, whether from the first load, a refresh or the bus event. Any
        // later page appends its rows.
        if (pageNum == 1) {
            attentionListAdapter.setNewData(classListEntityList);
        } else {
            attentionListAdapter.addData(classListEntityList);
        }
        // Checks the total rows held by the adapter, not just the rows on this page. An empty page
        // 3 after 20 earlier rows still shows content.
        if (attentionListAdapter.getData().size() > 0) {
            statusView.showContent();
            mMoreView.setVisibility(View.VISIBLE);
        } else {
            statusView.showEmpty();
            mMoreView.setVisibility(View.INVISIBLE);
        }

        if (pageInfo != null) {
            // Load-more closes only when the page equals the total page count exactly. For
            // example, with a total of 3, page 3 calls loadMoreEnd, while page 2 leaves load-more
            // open. A null pageInfo leaves it open as well.
            if (pageNum == pageInfo.getTotal_page_num()) {
                attentionListAdapter.loadMoreEnd();
            }
        }

    }

    @Override
    public void closeAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3609, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mRefreshLayout == null) {
            return;
        }
        // Turns off the spinner whether a pull, a bus event or nothing at all started it.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void updateTopList(List<MemberClassArticleResponse.ResultEntity.ReCommendListEntity> reCommendList) {
        if (PatchProxy.proxy(new Object[]{reCommendList}, this, changeQuickRedirect, false, 3610, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mRefreshLayout == null || topListAdapter == null || statusView == null) {
            return;
        }
        // Any top-list response, including an empty list, switches to the content view and shows
        // the "more" link.
        topListAdapter.setNewData(reCommendList);
        statusView.showContent();
        mMoreView.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateMemberFollowStatus(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3611, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (attentionListAdapter != null) {
            ClassListEntity comArticleItem = attentionListAdapter.getData().get(position);
            // The follow flag is flipped locally: 0 becomes 1, and any other value becomes 0. A
            // redraw then shows the new state.
            comArticleItem.is_follow_com = comArticleItem.is_follow_com == 0 ? 1 : 0;
            attentionListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateMemberTopFollowStatus(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3612, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (topListAdapter != null) {
            MemberClassArticleResponse.ResultEntity.ReCommendListEntity comArticleItem = topListAdapter.getData().get(position);
            // This is the same toggle as above, applied to the recommended-member strip.
            comArticleItem.is_follow_com = comArticleItem.is_follow_com == 0 ? 1 : 0;
            topListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the empty view only if both lists have no rows, and content when either has rows.
     */
    @Override
    public void getDataError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3613, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (statusView == null || attentionListAdapter == null || topListAdapter == null) {
            return;
        }
        // The adapters keep whatever rows they already hold. Only the status view and the "more"
        // link change.
        if (attentionListAdapter.getData().size() == 0 && topListAdapter.getData().size() == 0) {
            statusView.showEmpty();
            mMoreView.setVisibility(View.INVISIBLE);
        } else {
            statusView.showContent();
            mMoreView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3614, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Moves the shared counter forward before asking for the next page. A refresh or the bus
        // event must set it back to 1.
        page++;
        attentionFragmentPresenter.getAttentionHomeData(categoryId, page);
    }

    @OnClick(R.id.more)
    public void onClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3615, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Opens the full member-attention screen, which takes no extras.
        ActivityUtils.startActivity(MemberAttentionActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3616, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result data is handled. The returned member id and follow flag
        // (which defaults to 0) are written into every row of both lists whose com_id matches,
        // because the same member can appear in both lists and in several article rows.
        if (requestCode == 1 && data != null) {
            String cId = data.getStringExtra("ARG_COM_ID");
            int isAttention = data.getIntExtra("ARG_COM_FOLLOW", 0);

            List<ClassListEntity> dataList = attentionListAdapter.getData();

            for (int index = 0; index < dataList.size(); index++) {
                ClassListEntity comArticleItem = dataList.get(index);
                // Calling equals on the returned id means that rows whose com_id is null never
                // match.
                if (cId.equals(comArticleItem.com_id)) {
                    comArticleItem.is_follow_com = isAttention;
                    attentionListAdapter.notifyDataSetChanged();
                }
            }
            List<MemberClassArticleResponse.ResultEntity.ReCommendListEntity> topDataList = topListAdapter.getData();
            for (int index = 0; index < topDataList.size(); index++) {
                MemberClassArticleResponse.ResultEntity.ReCommendListEntity comArticleItem = topDataList.get(index);
                if (cId.equals(comArticleItem.com_id)) {
                    comArticleItem.is_follow_com = isAttention;
                    topListAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyUpdateMemberList(Event<String> event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 3617, new Class[]{Event.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only events with code 28 trigger a reload. The spinner is turned on by hand because no
        // swipe started this refresh. Page 1 then replaces both lists.
        if (event.getCode() == 28) {
            if (attentionFragmentPresenter != null) {
                mRefreshLayout.setRefreshing(true);
                page = 1;
                attentionFragmentPresenter.getAttentionHomeData(categoryId, page);
            }
        }
    }
}
