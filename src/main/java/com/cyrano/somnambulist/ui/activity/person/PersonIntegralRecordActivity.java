/*
 * Shows the user's usable point balance above a paged, pull-to-refresh list of point records,
 * filled by PersonIntegralPresenter through the PersonIntegralContract.View callbacks. initData
 * styles the header, reads the "title" extra, creates mList and attaches the presenter, then
 * requests data with argument 2. initView builds the adapter from mList, so mList must already
 * exist when initView runs. A swipe repeats initData(2), and reaching the list end calls loadMore.
 * The presenter answers through IntegralInfo, IntegralList, loadEnd or showMessage, and onDestroy
 * detaches it.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.bean.person.CouponBean;
import com.cyrano.somnambulist.function.bean.person.PersonIntegralBean;
import com.cyrano.somnambulist.function.bean.person.PersonIntegralListBean;
import com.cyrano.somnambulist.mvp.contract.person.PersonIntegralContract;
import com.cyrano.somnambulist.mvp.presenter.person.PersonIntegralPresenter;
import com.cyrano.somnambulist.ui.adapter.person.PersonIntegralRecordAdapter;
import com.cyrano.somnambulist.utils.StringUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * description:积分记录
 */
public class PersonIntegralRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, PersonIntegralContract.View{

    /**
     * Patch hook: each method below first calls PatchProxy.proxy, and when that reports
     * isSupported the patched code has already run, so the method returns without running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 刷新控件
     */
    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout layoutRefresh;
    /**
     * 列表控件
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * 列表适配器
     */
    private PersonIntegralRecordAdapter mAdapter = null;
    /**
     * 列表实体类
     */
    private List<PersonIntegralListBean> mList = null;
    /**
     * 积分显示
     */
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    /**
     * Created in initData, so it is null before then; onDestroy, onRefresh and onLoadMoreRequested
     * check for that.
     */
    private PersonIntegralPresenter mPresenter;
    /**
     * initData clears this header's background by passing resource id 0.
     */
    @BindView(R.id.top_Linear)
    LinearLayout top_Linear;
    @BindView(R.id.top_back)
    ImageView mTopBack;
    @BindView(R.id.top_title)
    TextView mTopTitle;


    @Override
    public int getResId() {
        return R.layout.activity_person_integral_record;
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2443, new Class[0], void.class).isSupported) {
            return;
        }
        // The presenter is created only in initData, so it may still be null if the activity is
        // destroyed before that.
        if (mPresenter != null){
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2444, new Class[0], void.class).isSupported) {
            return;
        }
        //修改状态栏颜色
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorPrimary));
        changStatusIconColor(false);
        top_Linear.setBackgroundResource(0);
        // The title comes from the launching Intent's "title" extra; a missing extra gives null,
        // which the TextView shows as empty text.
        String title = getIntent().getStringExtra("title");
        mTopTitle.setText(title);
        mTopTitle.setTextColor(ContextCompat.getColor(PersonIntegralRecordActivity.this,R.color.white));
        mTopBack.setImageDrawable(getResources().getDrawable(R.drawable.ic_back));
        mTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonIntegralRecordActivity.this.finish();
            }
        });
        // IntegralList edits this list and then calls notifyDataSetChanged on the adapter that
        // initView builds from it.
        mList = new ArrayList<>();
        mPresenter = new PersonIntegralPresenter();
        mPresenter.attachView(this);
        // First load; onRefresh sends the same argument 2, so a refresh repeats this request.
        mPresenter.initData(2);

    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2445, new Class[0], void.class).isSupported) {
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new PersonIntegralRecordAdapter(mList);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.divider)
                .build());
        //设置刷新控件的样式颜色
        layoutRefresh.setColorSchemeColors(this.getResources().getIntArray(R.array.refresh_style_color));
    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2446, new Class[0], void.class).isSupported) {
            return;
        }
        // Load more needs the adapter made in initView; if mAdapter is still null, only swipe
        // refresh is hooked up.
        layoutRefresh.setOnRefreshListener(this);
        if (mAdapter != null){
            mAdapter.setOnLoadMoreListener(this,recyclerView);
        }
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2447, new Class[0], void.class).isSupported) {
            return;
        }
        // With no presenter nothing can answer, so the spinner the swipe just started is stopped
        // here rather than left running.
        if (mPresenter == null) {
            if (layoutRefresh.isRefreshing()){
                layoutRefresh.setRefreshing(false);
            }
            return;
        }
        // Turns load more back on after an earlier end, but only when the presenter reports more
        // than one page: a total of 3 enables it, while a total of 1 leaves it as it was.
        if (mAdapter != null && 1 < mPresenter.getTotalPage()) {
            mAdapter.setEnableLoadMore(true);
        }
        mPresenter.initData(2);

    }

    @Override
    public void onLoadMoreRequested() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2448, new Class[0], void.class).isSupported) {
            return;
        }
        // No page is requested once the activity is finishing.
        if (isFinishing()){
            return;
        }
        if (mPresenter != null){
            mPresenter.loadMore();
        }

    }


    @Override
    public void showMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 2451, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        if (isFinishing()){
            return;
        }
        // A message ends any refresh in progress before the toast shows it.
        layoutRefresh.setRefreshing(false);
        ToastUtils.showShort(message);
    }


    /**
     * Coupon results belong to the shared contract and are ignored on this screen.
     */
    @Override
    public void CouponList(int page, List<CouponBean> offline) {

    }

    @Override
    public void IntegralInfo(PersonIntegralBean info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 2449,
                new Class[]{PersonIntegralBean.class}, void.class).isSupported) {
            return;
        }
        if (info == null || isFinishing()) {
            return;
        }
        // A balance of "120.00" is shown as "120" because ".00" is removed, and "120.50" is shown
        // as given.
        if (StringUtils.securityStr(info.getUsable_credits()).contains(".00")) {
            tvIntegral.setText(info.getUsable_credits().replace(".00", ""));
        } else {
            tvIntegral.setText(StringUtils.securityStr(info.getUsable_credits()));
        }
    }


    @Override
    public void IntegralList(int page, int totalPage, List<PersonIntegralListBean> integralLists) {
        if (PatchProxy.proxy(new Object[]{new Integer(page), new Integer(totalPage), integralLists}, this,
                changeQuickRedirect, false, 2450, new Class[]{int.class, int.class, List.class}, void.class).isSupported) {
            return;
        }
        if(isFinishing()){
            return;
        }
        // Each page result stops the spinner and completes the pending load more, whether or not
        // rows arrived.
        layoutRefresh.setRefreshing(false);
        mAdapter.loadMoreComplete();
        // An empty first page clears old rows, so a refresh with no records shows an empty list;
        // an empty later page leaves the rows as they are.
        if (integralLists == null || integralLists.isEmpty()) {
            if (1 == page) {
                mList.clear();
                mAdapter.notifyDataSetChanged();
            }
            return;
        }
        // Page 1 replaces the list and later pages append: 10 rows on page 1 followed by 10 on
        // page 2 leaves 20 rows.
        if (1 == page) {
            mList.clear();
        }
        mList.addAll(integralLists);
        mAdapter.notifyDataSetChanged();
        // Paging ends when this page reaches the presenter's total page count; for example, page 3
        // of 3 calls loadMoreEnd.
        if (page >= mPresenter.getTotalPage()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadEnd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2452, new Class[0], void.class).isSupported) {
            return;
        }
        if(isFinishing()){
            return;
        }
        // Both views are checked for null because unbind sets these fields to null.
        if(layoutRefresh != null){
            layoutRefresh.setRefreshing(false);
        }
        if(mAdapter != null){
            // Load more is completed first and then ended, so the footer stops asking for pages
            // until onRefresh turns it back on.
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
        }
    }

}
