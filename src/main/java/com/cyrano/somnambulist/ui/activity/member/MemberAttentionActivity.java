/*
 * Shows a paged list of CommitteeListEntity rows fed by MemberAttentionPresenter. The user can
 * follow or unfollow a row, open its details, and filter the loaded rows by name while typing.
 * Rows arrive through updateList and follow changes through updateMemberFollowStatus; page is the
 * request number, reset by pull-to-refresh and raised by the adapter's load-more callback.
 * mCurrentData holds every loaded row, and the adapter shows either that same list or a filtered
 * list; an identity check between the two decides where a new page goes. hasMorePages remembers
 * whether the last page has arrived, so paging can be closed again after the shown list is
 * replaced. initData must run before start or any listener fires, since they all use the
 * presenter.
 */
package com.cyrano.somnambulist.ui.activity.member;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.member.MemberClassMoreResponse;
import com.cyrano.somnambulist.mvp.contract.member.MemberAttentionContract;
import com.cyrano.somnambulist.mvp.presenter.member.MemberAttentionPresenter;
import com.cyrano.somnambulist.ui.adapter.member.AttentionMemberAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, as the adapter's load-more listener and as the refresh layout's
 * pull-to-refresh listener.
 */
public class MemberAttentionActivity extends BaseActivity implements
        MemberAttentionContract.View, BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.status_view)
    MultipleStatusView statusView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    private AttentionMemberAdapter memberAdapter;
    private MemberAttentionPresenter memberAttentionPresenter;
    /**
     * Request number passed to the presenter: starts at 1, goes back to 1 on refresh and rises by
     * one on each load-more request.
     */
    private int page = 1;
    /**
     * After the first page this is the adapter's own data list, so adapter.getData() ==
     * mCurrentData holds exactly while no filtered list is shown.
     */
    private List<MemberClassMoreResponse.ResultEntity.CommitteeListEntity> mCurrentData =
            new ArrayList<>();
    /**
     * False once the server's last page has been loaded.
     */
    private boolean hasMorePages = true;

    @Override
    public int getResId() {
        return R.layout.activity_member_attention;
    }

    @Override
    public void initData() {
        if (!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1916, new
                Class[]{}, Void.TYPE).isSupported) {
            memberAttentionPresenter = new MemberAttentionPresenter(this);
        }
    }

    @Override
    public void initView() {
        if (!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1917, new
                Class[]{}, Void.TYPE).isSupported) {
            topTitle.setText(R.string.title_attention_member);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            // Starts with no rows; they arrive through updateList.
            memberAdapter = new AttentionMemberAdapter(null);
            recyclerView.setAdapter(memberAdapter);
            refreshLayout.setEnableRefresh(true);
            // Paging runs through the adapter's load-more footer rather than the refresh layout,
            // so the refresh layout only handles pull-to-refresh.
            refreshLayout.setEnableLoadMore(false);
            layoutSearch.setFocusable(true);
            layoutSearch.setFocusableInTouchMode(true);
        }
    }

    @Override
    public void start() {
        if (!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1918, new
                Class[]{}, Void.TYPE).isSupported) {
            // Requests the current page number, which is 1 unless a refresh or load-more has
            // already changed it.
            memberAttentionPresenter.getMemberAttentionData(page);
        }
    }

    @Override
    public void initListener() {
        if (!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1919, new
                Class[]{}, Void.TYPE).isSupported) {
            refreshLayout.setOnRefreshListener(this);
            memberAdapter.setEnableLoadMore(false);
            memberAdapter.setOnLoadMoreListener(this, recyclerView);
            memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!PatchProxy.proxy(new Object[]{adapter, view, Integer.valueOf(position)}, this,
                            changeQuickRedirect, false, 1927, new Class[]{BaseQuickAdapter.class,
                                    View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        // Opens the details screen for the tapped row with request code 1, which
                        // onActivityResult matches in order to write back the follow flag.
                        Intent intent = new Intent(MemberAttentionActivity.this,
                                MemberDetailsActivity.class);
                        MemberClassMoreResponse.ResultEntity.CommitteeListEntity listEntity = memberAdapter
                                .getData().get(position);
                        intent.putExtra("ARG_COM_ID", listEntity.com_id);
                        intent.putExtra("ARG_COM_FOLLOW", listEntity.is_follow_com);
                        startActivityForResult(intent, 1);
                    }
                }
            });
            memberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The follow request is sent only when AppInfoManager.judgeLogin returns true.
                    // The row's position and com_id go to the presenter with it.
                    if (!PatchProxy.proxy(new Object[]{adapter, view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 1928, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported && AppInfoManager.judgeLogin(MemberAttentionActivity.this.getSupportFragmentManager(), MemberAttentionActivity.this)) {
                        MemberClassMoreResponse.ResultEntity.CommitteeListEntity entity = memberAdapter.getData().get(position);
                        // Sends "1" for a row whose is_follow_com is 0 and "2" for any other
                        // value.
                        memberAttentionPresenter.doMemberFollowOperate(position, entity.com_id, entity.is_follow_com == 0 ? "1" : "2", "1");
                    }
                }
            });
            etSearch.addTextChangedListener(new TextWatcher() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 1929, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                        String search = s.toString();
                        List<MemberClassMoreResponse.ResultEntity.CommitteeListEntity> committeeList = mCurrentData;
                        List<MemberClassMoreResponse.ResultEntity.CommitteeListEntity> list = new ArrayList<>();
                        // With no rows loaded yet, a text change does nothing.
                        if (committeeList.size() > 0) {
                            for (int i = 0; i < committeeList.size(); i++) {
                                MemberClassMoreResponse.ResultEntity.CommitteeListEntity entity = committeeList.get(i);
                                // Case-sensitive substring test on com_name; an empty search
                                // matches every row, so the length check below is what restores
                                // the full list.
                                if (entity.com_name.contains(search)) {
                                    list.add(entity);
                                }
                            }
                            // Example: with loaded names "North", "South" and "Northeast", typing
                            // "North" shows two rows and ends paging, so no page loads into the
                            // filtered view. Typing "X" matches nothing and, like clearing the
                            // box, shows the full list again.
                            if (list.size() > 0 && search.length() > 0) {
                                memberAdapter.setNewData(list);
                                memberAdapter.loadMoreEnd();
                            } else {
                                // Showing mCurrentData again restores the identity that lets
                                // updateList append. The end-of-paging state is set again only if
                                // the last page was already loaded.
                                memberAdapter.setNewData(mCurrentData);
                                if (!hasMorePages) {
                                    memberAdapter.loadMoreEnd();
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    @OnClick(R.id.top_back)
    public void onClick() {
        if (!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1920, new
                Class[]{}, Void.TYPE).isSupported) {
            onBackPressed();
        }
    }

    @Override
    public void updateList(int totalPage, List<MemberClassMoreResponse.ResultEntity
            .CommitteeListEntity> list, PageInfo pageInfo) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(totalPage), list, pageInfo}, this,
                changeQuickRedirect, false, 1921, new Class[]{Integer.TYPE, List.class, PageInfo
                        .class}, Void.TYPE).isSupported) {
            // A reply that reaches a finishing activity updates nothing.
            if (isFinishing()) {
                return;
            }
            // These fields become null when the view binding is unbound, so a reply arriving after
            // that is ignored.
            if (refreshLayout != null && memberAdapter != null && statusView != null) {
                memberAdapter.loadMoreComplete();
                // Reset to true on every reply; it turns false below only when this reply is the
                // last page.
                hasMorePages = true;
                // A value of 1 replaces the rows, as on first load or refresh, and makes
                // mCurrentData the adapter's list again, which drops any filter.
                if (totalPage == 1) {
                    memberAdapter.setNewData(list);
                    mCurrentData = memberAdapter.getData();
                } else if (memberAdapter.getData() == mCurrentData) {
                    memberAdapter.addData(list);
                } else {
                    mCurrentData.addAll(list);
                }
                if (memberAdapter.getData().size() > 0) {
                    statusView.showContent();
                } else {
                    statusView.showEmpty();
                }
                if (pageInfo != null) {
                    int total_page_num = pageInfo.getTotal_page_num();
                    // Example: with total_page_num 3, replies for 1 and 2 leave paging open and
                    // the reply for 3 ends it. With a null pageInfo, paging is never closed here.
                    if (totalPage == total_page_num) {
                        hasMorePages = false;
                        memberAdapter.loadMoreEnd();
                    }
                }
            }
        }
    }

    @Override
    public void closeAnimation() {
        if (!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1922, new
                Class[]{}, Void.TYPE).isSupported && refreshLayout != null) {
            // finishRefresh is called only while the pull-to-refresh indicator is active.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void updateMemberFollowStatus(int position) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect,
                false, 1923, new Class[]{Integer.TYPE}, Void.TYPE).isSupported && memberAdapter !=
                null) {
            MemberClassMoreResponse.ResultEntity.CommitteeListEntity listEntity = memberAdapter
                    .getData().get(position);
            // Flips 0 to 1 and any other value to 0. While a filter is shown, the filtered list
            // holds the same entity objects as mCurrentData, so both see the change.
            listEntity.is_follow_com = listEntity.is_follow_com == 0 ? 1 : 0;
            // The whole list is set again to redraw the row, then paging is closed if the last
            // page was loaded or the list is filtered.
            memberAdapter.setNewData(memberAdapter.getData());
            if (!hasMorePages || memberAdapter.getData() != mCurrentData) {
                memberAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1924, new
                Class[]{}, Void.TYPE).isSupported) {
            // page is raised before the request and is not lowered again here if that request
            // fails.
            page++;
            memberAttentionPresenter.getMemberAttentionData(page);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (!PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 1925,
                new Class[]{RefreshLayout.class}, Void.TYPE).isSupported) {
            // Starting again from 1 makes updateList replace the rows instead of appending.
            page = 1;
            memberAttentionPresenter.getMemberAttentionData(page);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf
                (resultCode), data}, this, changeQuickRedirect, false, 1926, new Class[]{Integer
                .TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, data);
            // Only results from the details screen started with request code 1 that carry data are
            // handled.
            if (requestCode == 1 && data != null) {
                // is_follow_com receives the ARG_COM_ID extra, the row id to match; the returned
                // follow status defaults to 0 when its extra is absent.
                String is_follow_com = data.getStringExtra("ARG_COM_ID");
                int follow_status = data.getIntExtra("ARG_COM_FOLLOW", 0);
                List<MemberClassMoreResponse.ResultEntity.CommitteeListEntity> list = memberAdapter
                        .getData();
                for (int i = 0; i < list.size(); i++) {
                    if (is_follow_com.equals(list.get(i).com_id)) {
                        list.get(i).is_follow_com = follow_status;
                        // Notifies once per matching row. The list is the adapter's current one,
                        // so a filtered view is updated directly, and mCurrentData is updated
                        // through the shared entities.
                        memberAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
