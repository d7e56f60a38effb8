/*
 * Shows one category's list of entries, loaded page by page through VoiceFragmentPresenter. The
 * presenter reports back through updateList, getDataError, closeAnimation and
 * updateMemberFollowStatus. Pull-to-refresh resets the page to 1, and load-more raises it by one.
 * Tapping a row opens the article reader and logs the click. Tapping a row's name opens member
 * details, and any other child view toggles follow, both only after a login check. While the list
 * scrolls, a visible music overlay in MainActivity is closed and its playing state is remembered,
 * so it can be reopened when scrolling stops.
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
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.member.ClassListEntity;
import com.cyrano.somnambulist.mvp.contract.member.VoiceFragmentContract;
import com.cyrano.somnambulist.mvp.presenter.member.VoiceFragmentPresenter;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.member.MemberDetailsActivity;
import com.cyrano.somnambulist.ui.activity.news.NewsArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.adapter.member.VoiceListAdapter;
import com.cyrano.somnambulist.utils.DataAnalysisUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.util.List;

public class VoiceFragment extends BaseFragment implements VoiceFragmentContract.View, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Argument keys written by newInstance and read back in initData.
     */
    private static final String EXTRA_TYPE = "fragmentType";
    private static final String EXTRA_ID = "fragmentResourceId";
    /**
     * Request code for the member details screen; onActivityResult acts only on results carrying
     * it.
     */
    private static final int REQUEST_NAME = 1;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    //空布局
    @BindView(R.id.status_view)
    MultipleStatusView statusView;
    //下拉刷新
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    // 音乐浮层状态: 0 无, 1 暂停, 2 播放中
    private short mMusicViewState = 0;
    private VoiceListAdapter voiceListAdapter;
    /**
     * Created in initData; the refresh, load-more and follow callbacks all call it.
     */
    private VoiceFragmentPresenter proposalFragmentPresenter;

    /**
     * Page number of the most recent request, starting at 1.
     */
    private int page = 1;
    private String typeName;
    private String categoryId;


    /**
     * Stores the type name and category id in the arguments, so they are restored with the
     * fragment.
     */
    public static VoiceFragment newInstance(String fragmentType, String fragmentResourceId) {

        Bundle args = new Bundle();
        args.putString(EXTRA_TYPE, fragmentType);
        args.putString(EXTRA_ID, fragmentResourceId);
        VoiceFragment fragment = new VoiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_voice;
    }


    @Override
    public void initData() {
        // Without arguments, typeName and categoryId stay null, and the first request is sent with
        // a null category.
        if (getArguments() != null) {
            typeName = getArguments().getString(EXTRA_TYPE);
            categoryId = getArguments().getString(EXTRA_ID);
        }
        proposalFragmentPresenter = new VoiceFragmentPresenter(this);
        proposalFragmentPresenter.getVoiceHomeData(categoryId, page);
    }

    @Override
    public void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Starts empty; rows arrive through updateList.
        voiceListAdapter = new VoiceListAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(voiceListAdapter);
        mRefreshLayout.setEnabled(true);
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always goes back to the first page; updateList then replaces the list
                // because the status is 1.
                page = 1;
                proposalFragmentPresenter.getVoiceHomeData(categoryId, page);
            }
        });
        // Ties load-more to this recyclerView; the adapter calls onLoadMoreRequested near the list
        // end.
        voiceListAdapter.setOnLoadMoreListener(this, recyclerView);
        voiceListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (getActivity() == null) {
                    return;
                }
                // 未登录的情况下，跳转登录界面
                if (!AppInfoManager.judgeLogin(getChildFragmentManager(), getActivity())) {
                    return;
                }
                ClassListEntity classListEntity = voiceListAdapter.getData().get(position);

                if (view.getId() == R.id.name) {
                    Intent intent = new Intent(getActivity(), MemberDetailsActivity.class);
                    intent.putExtra("ARG_COM_ID", classListEntity.com_id);
                    intent.putExtra("ARG_COM_FOLLOW", classListEntity.is_follow_com);
                    getActivity().startActivityForResult(intent, REQUEST_NAME);
                } else {
                    // Follow flag 0 sends "1", any other value sends "2". For example, an
                    // unfollowed member (0) sends "1", and the later updateMemberFollowStatus
                    // flips the flag to 1.
                    String isFollowStr = classListEntity.is_follow_com == 0 ? "1" : "2";
                    proposalFragmentPresenter.doMemberFollowOperate(position, classListEntity.com_id, isFollowStr, "1");
                }
            }
        });
        voiceListAdapter.setOnItemClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 0 is RecyclerView's idle state; every other state counts as scrolling.
                if (newState == 0) {
                    onScrollStop();
                } else {
                    onScrolling();
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Any exception while opening the reader or logging is printed, not thrown, so a bad row
        // cannot crash the click.
        try {
            FhfxUtil.preventFastClick(view);
            ClassListEntity homeList = voiceListAdapter.getData().get(position);
            startActivity(new Intent(getContext(), NewsArticleReadDetailsActivity.class).putExtra("moduleName","委员学习")
                    .putExtra("className",typeName).putExtra("articleId", homeList.article_id).putExtra("articleClassId", homeList.class_id).putExtra("articleModuleId", homeList.module_id));
            // Records the click under the same module and class names passed to the reader.
            DataAnalysisUtils.actionCollection("articleClick", "委员学习", typeName, homeList.article_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 界面滑动停止后, 恢复播放器
     */
    public void onScrollStop() {
        // Nothing to restore if no state was recorded, the player or its audio control is missing,
        // or the overlay is already shown.
        if (mMusicViewState == 0 || MainActivity.cmc == null ||
                MainActivity.cmc.getAudioControl() == null || MainActivity.cmc.isShow()) {
            return;
        }
        // State 2 (was playing) reopens with true; state 1 (was paused) reopens with false.
        if (2 == mMusicViewState) {
            MainActivity.cmc.CustomViewControlStart(true);
        } else {
            MainActivity.cmc.CustomViewControlStart(false);
        }
        // Resets the state so a later idle event does not reopen the overlay again.
        mMusicViewState = 0;
    }


    /**
     * 界面滑动时关闭播放器
     */
    public void onScrolling() {
        // Acts only when the overlay is visible: it is closed, and its playing state is stored for
        // onScrollStop.
        if (MainActivity.cmc.isShow()) {
            MainActivity.cmc.close();
            if (MainActivity.cmc.getAudioControl().audioIsPlaying()) {
                mMusicViewState = 2;
            } else {
                mMusicViewState = 1;
            }
        }
    }

    @Override
    public void lazyLoadData() {
        // Data is already requested in initData, so a lazy load only stops the refresh spinner.
        closeAnimation();
    }

    @Override
    public void updateList(int status, List<ClassListEntity> classListEntities, PageInfo pageInfo) {
        // The result may arrive after the activity is finishing or the views were unbound (the
        // binding sets them to null), so it is dropped then.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mRefreshLayout == null || voiceListAdapter == null || statusView == null) {
            return;
        }
        // Finishes the pending load-more first, so the adapter can request the next page.
        voiceListAdapter.loadMoreComplete();
        // Status 1 replaces the whole list (first page or refresh); any other status appends.
        if (status == 1) {
            voiceListAdapter.setNewData(classListEntities);
        } else {
            voiceListAdapter.addData(classListEntities);
        }
        if (voiceListAdapter.getData().size() > 0) {
            statusView.showContent();
        } else
            statusView.showEmpty();

        // Load-more is ended when the status equals the total page count reported in pageInfo.
        if (pageInfo != null && status == pageInfo.getTotal_page_num()) {
            voiceListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void closeAnimation() {
        // Null before the views are bound or after unbinding.
        if (mRefreshLayout == null) {
            return;
        }
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void updateMemberFollowStatus(int position) {
        if (voiceListAdapter != null) {
            ClassListEntity classListEntity = voiceListAdapter.getData().get(position);
            // 0 becomes 1, and any other value becomes 0.
            classListEntity.is_follow_com = classListEntity.is_follow_com == 0 ? 1 : 0;
            voiceListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getDataError() {
        if (statusView == null || voiceListAdapter == null) {
            return;
        }
        // After an error, rows already shown stay visible; the empty view appears only when
        // nothing was loaded.
        if (voiceListAdapter.getData().size() == 0)
            statusView.showEmpty();
        else
            statusView.showContent();
    }

    @Override
    public void onLoadMoreRequested() {
        // Page goes up before the request; for example, page 1 becomes 2 and page 2 is fetched.
        page++;
        proposalFragmentPresenter.getVoiceHomeData(categoryId, page);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uses the same extra keys that were sent to the member details screen; the follow flag
        // defaults to 0 when missing.
        if (requestCode == REQUEST_NAME && data != null) {
            String com_id = data.getStringExtra("ARG_COM_ID");
            int follow = data.getIntExtra("ARG_COM_FOLLOW", 0);

            List<ClassListEntity> list = voiceListAdapter.getData();
            // Every row with a matching com_id is updated, since one member can appear in several
            // rows.
            for (int i = 0; i < list.size(); i++) {
                if (com_id.equals(list.get(i).com_id)) {
                    list.get(i).is_follow_com = follow;
                    voiceListAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
