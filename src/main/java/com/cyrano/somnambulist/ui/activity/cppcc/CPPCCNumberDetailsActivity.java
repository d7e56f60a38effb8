/*
 * Shows one member account's profile header above a paged list of its articles, and lets the user
 * follow or unfollow it. A fragment opens the screen through goActivity with the account bean and
 * its list position. initData builds the presenter from that bean, initView inflates the header
 * and fills it from the presenter, and start attaches this view. From then on the presenter pushes
 * results back through updateView, loadMoreComplete, loadMoreEnd, clearData and the follow
 * callbacks, which change mList in place. Leaving through back returns the presenter's current
 * bean and the original position as the result; each method first asks PatchProxy whether the call
 * is handled elsewhere and returns at once if so.
 */
package com.cyrano.somnambulist.ui.activity.cppcc;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.cppcc.CPPCCNumberListResult;
import com.cyrano.somnambulist.function.bean.learn.ArticleListResult;
import com.cyrano.somnambulist.mvp.contract.cppcc.CPPCCNumberDetailsContract;
import com.cyrano.somnambulist.mvp.presenter.cppcc.CPPCCNumberDetailsPresenter;
import com.cyrano.somnambulist.ui.adapter.cppcc.CPPCCFollowAdapter;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.StringUtils;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.ArrayList;
import java.util.List;

public class CPPCCNumberDetailsActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, View.OnClickListener, CPPCCNumberDetailsContract.View, BaseQuickAdapter.OnItemClickListener {

    /**
     * Static hook passed to every PatchProxy.proxy call in this class; the anonymous scroll
     * listener declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.status_view)
    MultipleStatusView statusView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bg_member)
    ImageView bgMember;
    @BindView(R.id.top_back)
    ImageView topBack;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.tv_name)
    TextView mMemberName;
    @BindView(R.id.tv_attention)
    TextView tvAttention;

    /**
     * The header views below come from the inflated header layout rather than ButterKnife, so they
     * stay null until initView runs, and updateView returns early while any of them is null.
     */
    private TextView tvName;

    private TextView tvDescription;

    private TextView tvFans;

    private ImageView imgAvatar;

    private CPPCCNumberDetailsContract.Presenter mPresenter = null;

    /**
     * Article rows shown by the adapter: created in initView, appended to by updateView(List) and
     * emptied by clearData, each followed by notifyDataSetChanged.
     */
    private List<ArticleListResult.ArticleListBean> mList = null;

    private CPPCCFollowAdapter mAdapter;

    private LinearLayoutManager linearLayoutManager;

    /**
     * Request code goActivity starts with, so the calling fragment can pick out the result that
     * back sets.
     */
    public static final int REQUEST_CODE_DETAILS = 11;

    /**
     * 跳转
     */
    public static void goActivity(Fragment fragment, CPPCCNumberListResult.GroupListBean data, int position) {
        if (PatchProxy.proxy(new Object[]{fragment, data, new Integer(position)}, null, changeQuickRedirect, true, 1794, new Class[]{Fragment.class, CPPCCNumberListResult.GroupListBean.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), CPPCCNumberDetailsActivity.class);
        // The bean travels as a Parcelable, and initData ignores it unless it reads back as a
        // GroupListBean; position is carried only so back can echo it to the caller.
        intent.putExtra("data", data);
        intent.putExtra("position", position);
        fragment.startActivityForResult(intent, REQUEST_CODE_DETAILS);
    }

    @Override
    public int getResId() {
        return R.layout.activity_cppcc_number_details;
    }

    @Override
    public void onBackPressedSupport() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1795, new Class[0], Void.TYPE).isSupported) {
            return;
        }


        // The system back key takes the same path as the top back arrow, so the result is set
        // before the screen finishes.
        back();
    }


    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1796, new Class[0], Void.TYPE).isSupported) {
            return;
        }


        // The presenter is created only when the "data" extra is a GroupListBean; otherwise
        // mPresenter stays null.
        if (getIntent() != null && getIntent().getParcelableExtra("data") != null && getIntent().getParcelableExtra("data") instanceof CPPCCNumberListResult.GroupListBean) {
            mPresenter = new CPPCCNumberDetailsPresenter((CPPCCNumberListResult.GroupListBean) getIntent().getParcelableExtra("data"));
        }

        changStatusIconColor(false);
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1797, new Class[0], Void.TYPE).isSupported) {
            return;
        }


        linearLayoutManager = new LinearLayoutManager(this);
        // Pushes the top bar down by the status bar height so it is not drawn underneath it.
        BarUtils.addMarginTopEqualStatusBarHeight(layoutTop);

        recyclerView.setLayoutManager(linearLayoutManager);
        mList = new ArrayList<>();
        mAdapter = new CPPCCFollowAdapter(mList);
        recyclerView.setAdapter(mAdapter);
        // The header is inflated without a parent and handed to the adapter as a header view, so
        // it scrolls with the articles as the first row.
        ConstraintLayout layout = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.layout_top_cppcc_number_message, null, false);


        tvName = layout.findViewById(R.id.name);

        tvDescription = layout.findViewById(R.id.description);

        imgAvatar = layout.findViewById(R.id.avatar);

        tvFans = layout.findViewById(R.id.tv_count_fans);

        // Fills the header straight from the bean the screen was opened with, so name, description
        // and counts show before any list data arrives.
        if (mPresenter != null && mPresenter.getNumberInfo() != null) {
            updateView(mPresenter.getNumberInfo());
        }


        // Clearing first keeps a repeated initView call from stacking two headers.
        mAdapter.removeAllHeaderView();

        mAdapter.addHeaderView(layout);


        refreshLayout.setEnableRefresh(true);
        // Paging comes from the adapter's load-more listener set in initListener, so the refresh
        // layout's own load-more stays off and it handles only pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1798, new Class[0], Void.TYPE).isSupported) {
            return;
        }


        // Attaching hands this view to the presenter, which then calls back into updateView and
        // the other view methods.
        mPresenter.attachView(this);
    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1799, new Class[0], Void.TYPE).isSupported) {
            return;
        }


        tvAttention.setOnClickListener(this);
        topBack.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(this, recyclerView);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 1814, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }


                super.onScrolled(recyclerView, dx, dy);
                // 滑动距离超过首个可见项高度时显示顶部名称
                if (linearLayoutManager != null) {
                    int kk = linearLayoutManager.findFirstVisibleItemPosition();
                    View firstView = linearLayoutManager.findViewByPosition(kk);
                    int itemViewHeight = firstView.getHeight();
                    // The distance estimates how far the list has scrolled, assuming earlier rows
                    // are as tall as the first visible one: a 400 px header at top -120 gives
                    // 0*400+120 = 120, below 400, so the title stays hidden; a 400 px second row
                    // at top -50 gives 1*400+50 = 450, so the title shows.
                    int distance = kk * itemViewHeight - firstView.getTop();
                    if (distance >= itemViewHeight) {
                        mMemberName.setVisibility(View.VISIBLE);
                    } else {
                        mMemberName.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1800, new Class[0], Void.TYPE).isSupported) {
            return;
        }


        if (mPresenter != null) {
            mPresenter.loadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 1801, new Class[]{RefreshLayout.class}, Void.TYPE).isSupported) {
            return;
        }


        if (mPresenter != null) {
            // Load-more is switched back on here because loadMoreEnd turns it off once the
            // presenter reports no further pages.
            mPresenter.refresh();
            if (mAdapter != null) {
                mAdapter.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1802, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }


        switch (v.getId()) {

            case R.id.top_back:
                back();
                break;
            case R.id.tv_attention:
                follow();
                break;

        }
    }

    @Override
    public void loadMoreComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1803, new Class[0], Void.TYPE).isSupported) {
            return;
        }


        // This is the only place in the class that calls finishRefresh, so the pull-to-refresh
        // spinner stops when the presenter reports a finished load through this callback.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }

        if (mAdapter != null) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void loadMoreEnd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1804, new Class[0], Void.TYPE).isSupported) {
            return;
        }


        if (mAdapter == null) {
            return;
        }
        // Marks the end of the list on the adapter and turns paging off until the next
        // pull-to-refresh turns it back on.
        mAdapter.loadMoreEnd();
        mAdapter.setEnableLoadMore(false);
    }

    @Override
    public void clearData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1805, new Class[0], Void.TYPE).isSupported) {
            return;
        }


        if (mList == null || mAdapter == null) {
            return;
        }

        // Empties the list the adapter was built on; the header view is left in place.
        mList.clear();

        mAdapter.notifyDataSetChanged();

    }


    @Override
    public void updateView(CPPCCNumberListResult.GroupListBean data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 1806, new Class[]{CPPCCNumberListResult.GroupListBean.class}, Void.TYPE).isSupported) {
            return;
        }


        if (data == null) {
            return;
        }

        if (isFinishing()) {
            return;
        }

        if (tvName == null) {
            return;
        }

        if (tvDescription == null) {
            return;
        }

        if (tvFans == null) {
            return;
        }

        if (imgAvatar == null) {
            return;
        }

        if (tvAttention == null) {
            return;
        }
        if (mMemberName == null) {
            return;
        }

        // Name and description are written only while they are empty, so once filled they are not
        // overwritten by later beans, while the bar title, fan count and follow label are
        // refreshed on every call.
        if (TextUtils.isEmpty(tvName.getText().toString().trim())) {
            tvName.setText(StringUtils.securityStr(data.getGroup_name()));
        }
        mMemberName.setText(StringUtils.securityStr(data.getGroup_name()));

        if (TextUtils.isEmpty(tvDescription.getText().toString().trim())) {
            tvDescription.setText(StringUtils.securityStr(data.getGroup_description()));
            // The avatar loads only together with the first description.
            ImageLoadUtil.loadCircle(data.getGroup_cover(), imgAvatar, R.drawable.ic_logo);
        }

        // An empty fan count shows as "0", which keeps the integer parse in followSuccess working.
        tvFans.setText(TextUtils.isEmpty(data.getGroup_fans()) ? "0" : data.getGroup_fans());

        // A follow flag of 1 shows "已关注"; any other value shows "+关注".
        if (data.getIs_follow_group() == 1) {
            tvAttention.setText("已关注");
        } else {
            tvAttention.setText("+关注");
        }
    }

    @Override
    public void updateView(List<ArticleListResult.ArticleListBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 1807, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }


        // A null or empty page is ignored; this method only appends and never clears.
        if (list == null || list.size() == 0) {
            return;
        }

        if (mList != null) {
            mList.addAll(list);

            mAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void followSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1808, new Class[0], Void.TYPE).isSupported) {
            return;
        }


        // The label and fan count follow the flag now held in the presenter's bean, not the
        // label's previous text.
        if (mPresenter == null || mPresenter.getNumberInfo() == null) {
            return;
        }

        EventBusUtils.sendEvent(new Event<>(29));

        // Re-enables the button that follow disabled while the request was running.
        tvAttention.setEnabled(true);

        if (mPresenter.getNumberInfo().getIs_follow_group() == 1) {
            tvAttention.setText("已关注");

            try {
                // The fan count is adjusted locally from the shown text: "12" becomes "13" when
                // the flag is 1 and "11" otherwise. Text that is not an integer throws, is only
                // logged, and the count stays unchanged.
                int fans = Integer.parseInt(tvFans.getText().toString().trim());

                tvFans.setText(fans + 1 + "");
            } catch (Throwable e) {
                LogUtils.e(e.getMessage());
            }

        } else {
            tvAttention.setText("+关注");

            try {
                int fans = Integer.parseInt(tvFans.getText().toString().trim());

                tvFans.setText(fans - 1 + "");
            } catch (Throwable e) {
                LogUtils.e(e.getMessage());
            }
        }
    }

    @Override
    public void followFail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1809, new Class[0], Void.TYPE).isSupported) {
            return;
        }


        // Only the button that follow disabled is re-enabled; the label and fan count keep their
        // values.
        tvAttention.setEnabled(true);
    }

    @Override
    public void showMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 1810, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }


        ToastStaticUtils.showShortMessage(message);
    }

    /**
     * 关注
     */
    private void follow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1811, new Class[0], Void.TYPE).isSupported) {
            return;
        }


        // A false result from the login check stops here, and no request is sent.
        if (!AppInfoManager.judgeLogin(getSupportFragmentManager(), this)) {
            return;
        }

        if (mPresenter != null) {
            mPresenter.follow();
            // The button stays disabled until followSuccess or followFail re-enables it, so
            // repeated taps cannot send overlapping requests.
            tvAttention.setEnabled(false);
        }


    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 1812, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }


        if (mList == null) {
            return;
        }

        // The position is checked against mList before indexing it.
        if (position >= mList.size()) {
            return;
        }

        if (mList.get(position) == null) {
            return;
        }

        FhfxUtil.preventFastClick(view);

        ArticleListResult.ArticleListBean value = mList.get(position);

        // Opens the article with a fixed source label and the group name taken from the article
        // itself.
        ArticleReadDetailsActivity.goActivity(this, value, "政协家", value.getGroup_name());
    }


    /**
     * 返回
     */
    private void back() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1813, new Class[0], Void.TYPE).isSupported) {
            return;
        }


        // Without a presenter or bean the caller gets RESULT_CANCELED and no data.
        if (mPresenter == null || mPresenter.getNumberInfo() == null) {
            setResult(RESULT_CANCELED);
        } else {

            Intent intent = new Intent();

            intent.putExtra("data", mPresenter.getNumberInfo());

            if (getIntent() != null) {
                // The original position is echoed back, defaulting to 0 if it is missing, so the
                // caller can update that row with the returned bean.
                intent.putExtra("position", getIntent().getIntExtra("position", 0));
            }

            setResult(RESULT_OK, intent);
        }

        finish();
    }
}
