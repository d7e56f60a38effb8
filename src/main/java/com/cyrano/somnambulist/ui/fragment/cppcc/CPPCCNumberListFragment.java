/*
 * Shows a paged list of groups filtered by province, city and area, and lets the user follow a
 * group or open its details. The fragment is the view of a CPPCCNumberListContract presenter.
 * Taps, pull-to-refresh and load-more call into the presenter, which answers through setNewData,
 * updateView, loadMoreComplete, loadMoreEnd, followSuccess and the three region dialog methods.
 * The region dialogs report back through callback, which stores the chosen ids on the presenter so
 * that tv_confirm can request the filtered list. Most methods first offer the call to PatchProxy
 * and skip their own body when it is handled there.
 */
package com.cyrano.somnambulist.ui.fragment.cppcc;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.Region;
import com.cyrano.somnambulist.function.bean.cppcc.CPPCCNumberListResult;
import com.cyrano.somnambulist.mvp.contract.cppcc.CPPCCNumberListContract;
import com.cyrano.somnambulist.mvp.presenter.cppcc.CPPCCNumberListPresenter;
import com.cyrano.somnambulist.ui.activity.cppcc.CPPCCNumberDetailsActivity;
import com.cyrano.somnambulist.ui.adapter.cppcc.CPPCCNumberListAdapter;
import com.cyrano.somnambulist.ui.dialog.cppcc.CPPCCAreaSelectDialog;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.StringUtils;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 委员号主页
 */
public class CPPCCNumberListFragment extends BaseFragment implements CPPCCNumberListContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, CPPCCAreaSelectDialog.Callback,
        View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout layoutRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Passed to CPPCCAreaSelectDialog.setCallback to mark which picker was opened. The value comes
     * back as type in callback, where it decides which region level the chosen Region sets.
     */
    private static final int REGION_SOURCE_PROVINCE = 1,
            REGION_SOURCE_CITY = 2,
            REGION_SOURCE_COUNTY = 3;//来源


    @Override
    public int getLayoutId() {
        return R.layout.fragment_cppccnumber_list;
    }

    /**
     * Null until initData runs, which is why the listeners and view methods check it before use.
     */
    private CPPCCNumberListContract.Presenter mPresenter = null;
    private CPPCCNumberListAdapter mAdapter = null;

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3516, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The presenter gets this fragment as its view before any request is made. The adapter
        // starts with a null list and gets its rows later from setNewData or updateView.
        this.mPresenter = new CPPCCNumberListPresenter();
        mPresenter.attachView(this);
        mAdapter = new CPPCCNumberListAdapter(this, null);
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3517, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.bg_line_e6e6e6)
                .marginResId(R.dimen.dp_15, R.dimen.dp_0).build());
        layoutRefresh.setColorSchemeResources(R.color.colorPrimary);
        // The spinner is switched on before any data arrives. In this class only updateView, when
        // it gets a non-empty page, and loadMoreComplete switch it off.
        layoutRefresh.setRefreshing(true);
        // The content view is shown from the start. Only setNewData with a null or empty list
        // switches to the empty view.
        mStatusView.showContent();
    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3518, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        layoutRefresh.setOnRefreshListener(this);
        if (null != mAdapter) {
            mAdapter.setOnItemClickListener(this);
            // Load-more is tied to recyclerView. When the adapter needs the next page, it calls
            // onLoadMoreRequested.
            mAdapter.setOnLoadMoreListener(this,recyclerView);
        }
    }

    @Override
    public void showMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 3519, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastStaticUtils.showShortMessage(message);
    }

    @Override
    public void updateView(List<CPPCCNumberListResult.GroupListBean> groupListBeans) {
        if (PatchProxy.proxy(new Object[]{groupListBeans}, this, changeQuickRedirect, false, 3520, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Appends a page after the existing rows, whereas setNewData replaces them. A null or
        // empty list, or a missing adapter, changes nothing, and the refresh spinner is left as it
        // is.
        if (null != groupListBeans && groupListBeans.size() != 0 && null != mAdapter) {
            if (null != layoutRefresh) {
                layoutRefresh.setRefreshing(false);
            }
            mAdapter.addData(groupListBeans);
        }
    }

    @Override
    public void showProvinceSelectDialog(List<Region> regionList) {
        if (PatchProxy.proxy(new Object[]{regionList}, this, changeQuickRedirect, false, 3521, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no regions there is nothing to pick, so no dropdown opens.
        if (null == regionList || regionList.size() == 0) {
            return;
        }
        try {
            // The label's trimmed text goes to the dialog along with the list, and the dropdown is
            // anchored under tvProvince. Any Throwable from building or showing it is logged by
            // its message and otherwise ignored.
            CPPCCAreaSelectDialog cppccAreaSelectDialog = new CPPCCAreaSelectDialog(getActivity(), regionList, tvProvince.getText().toString().trim());
            cppccAreaSelectDialog.setCallback(this, REGION_SOURCE_PROVINCE);
            cppccAreaSelectDialog.showAsDropDown(tvProvince);
        } catch (Throwable throwable) {
            LogUtils.e(throwable.getMessage());
        }
    }

    @Override
    public void showCitySelectDialog(List<Region> regionList) {
        if (PatchProxy.proxy(new Object[]{regionList}, this, changeQuickRedirect, false, 3522, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (null == regionList || regionList.size() == 0) {
            return;
        }

        try {
            // Same flow as the province picker, but anchored to tvCity and tagged
            // REGION_SOURCE_CITY, so callback updates the city level.
            CPPCCAreaSelectDialog cppccAreaSelectDialog = new CPPCCAreaSelectDialog(getActivity(), regionList, tvCity.getText().toString().trim());
            cppccAreaSelectDialog.setCallback(this, REGION_SOURCE_CITY);
            cppccAreaSelectDialog.showAsDropDown(tvCity);
        } catch (Throwable throwable) {
            LogUtils.e(throwable.getMessage());
        }
    }

    @Override
    public void showCountySelectDialog(List<Region> regionList) {
        if (PatchProxy.proxy(new Object[]{regionList}, this, changeQuickRedirect, false, 3523, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (null == regionList || regionList.size() == 0) {
            return;
        }
        try {
            // Anchored to tvArea and tagged REGION_SOURCE_COUNTY, so a pick here sets only the
            // area id.
            CPPCCAreaSelectDialog cppccAreaSelectDialog = new CPPCCAreaSelectDialog(getActivity(), regionList, tvArea.getText().toString().trim());
            cppccAreaSelectDialog.setCallback(this, REGION_SOURCE_COUNTY);
            cppccAreaSelectDialog.showAsDropDown(tvArea);
        } catch (Throwable throwable) {
            LogUtils.e(throwable.getMessage());
        }
    }

    @Override
    public void followSuccess(String groupId) {
        if (PatchProxy.proxy(new Object[]{groupId}, this, changeQuickRedirect, false, 3524, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without an id or without rows there is nothing to look up, and in that case the event
        // below is not sent either.
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        if (null == mAdapter || mAdapter.getData() == null || mAdapter.getData().size() == 0) {
            return;
        }
        // Event 29 is posted before the row lookup, once for each call that passes the checks
        // above.
        EventBusUtils.sendEvent(new Event<>(29));
        // The row search runs on the main thread and its index is delivered on the main thread. Only
        // the first row whose group_id matches is refreshed.
        Observable.just(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<String, Integer>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Integer apply(String s) throws Exception {
                        // When PatchProxy handles apply, its result is passed on unchanged as the
                        // row index.
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 3539, new Class[]{String.class}, Integer.class);
                        if (result.isSupported) {
                            return (Integer) result.result;
                        }
                        // Checked again here because this runs later, and the
                        // adapter may have changed or emptied since followSuccess checked it.
                        if (!TextUtils.isEmpty(s) && null != mAdapter && mAdapter.getData() != null && mAdapter.getData().size() != 0) {
                            // Linear scan that returns the first index whose group_id equals s.
                            // TextUtils.equals makes a null group_id a non-match. For example,
                            // with rows a, b, c, s = b gives 1 and s = d gives -1.
                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                if (TextUtils.equals(s, mAdapter.getData().get(i).getGroup_id()))
                                    return i;
                            }
                            return -1;
                        }
                        return -1;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<Integer>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onNext(Integer integer) {
                        if (PatchProxy.proxy(new Object[]{integer}, this, changeQuickRedirect, false, 3538, new Class[]{Integer.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onNext(integer);
                        // The index is checked again against the current list size, because the
                        // result is delivered in a later main-thread step and the rows may have
                        // been replaced by then. A value of -1 means no row matched, so nothing is
                        // redrawn.
                        if (null == integer || -1 == integer || null == mAdapter || mAdapter.getData() == null || integer >= mAdapter.getData().size()) {
                            return;
                        }
                        // Only redraws the row. Its bean is not changed here, so the row shows
                        // whatever follow state that bean already holds.
                        mAdapter.notifyItemChanged(integer);
                    }
                });
    }

    @Override
    public void loadMoreComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3525, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Switches off a refresh spinner that is still showing, such as the one initView starts,
        // and then ends the adapter's load-more state.
        if (null != layoutRefresh && layoutRefresh.isRefreshing()) {
            layoutRefresh.setRefreshing(false);
        }
        if (null != mAdapter) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void setNewData(List<CPPCCNumberListResult.GroupListBean> groupListBeans) {
        if (PatchProxy.proxy(new Object[]{groupListBeans}, this, changeQuickRedirect, false, 3526, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (null != mAdapter) {
            // Replaces all rows. A null or empty list shows the empty view and anything else shows
            // the content. With no adapter, the status view is left untouched.
            mAdapter.setNewData(groupListBeans);
            if (null == groupListBeans || groupListBeans.isEmpty()) {
                mStatusView.showEmpty();
            } else {
                mStatusView.showContent();
            }
        }
    }

    @Override
    public void loadMoreEnd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3527, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (null != mAdapter) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3528, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (null != mPresenter) {
            // A pull-to-refresh only passes the request to the presenter. The rows change only
            // when the presenter calls back into setNewData or updateView.
            mPresenter.refresh();
        }
        if (null != mAdapter) {
        }
    }

    @Override
    @OnClick({R.id.tv_province, R.id.img_drop_province,
            R.id.tv_city, R.id.img_drop_city,
            R.id.tv_area, R.id.img_drop_area,
            R.id.tv_confirm})
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3529, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null presenter means initData has not run, so the click is dropped.
        if (null == mPresenter || null == v) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_province:
            case R.id.img_drop_province:
                getProvinceList();
                break;
            case R.id.tv_city:
            case R.id.img_drop_city:
                getCityList();
                break;
            case R.id.tv_area:
            case R.id.img_drop_area:
                getCountyList();
                break;
            case R.id.tv_confirm:
                // Requests the list using whatever province, city and area ids callback has stored
                // on the presenter. The label taps above only ask the presenter for region lists.
                if (null != mPresenter) {
                    mPresenter.getCPPCCNumberList();
                }
                break;
            // tv_state is not among the @OnClick ids, so this branch runs only when the fragment
            // is registered directly as the View.OnClickListener of such a view. follow then reads
            // that view's position tag.
            case R.id.tv_state:
                follow(v);
                break;
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 3530, new Class[]{BaseQuickAdapter.class, View.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // A position past the end of the list is ignored. Otherwise the tapped bean and its
        // position are passed to CPPCCNumberDetailsActivity.goActivity.
        if (null == mAdapter || mAdapter.getData() == null || position >= mAdapter.getData().size()) {
            return;
        }
        CPPCCNumberDetailsActivity.goActivity(this, mAdapter.getData().get(position), position);
    }

    @Override
    public void callback(int type, Region region) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), region}, this, changeQuickRedirect, false, 3531, new Class[]{int.class, Region.class}, Void.TYPE).isSupported) {
            return;
        }
        // All three labels must exist, since a single pick can rewrite more than one of them.
        if (null == region || null == tvProvince || null == tvCity || null == tvArea || null == mPresenter) {
            return;
        }
        switch (type) {
            // A new province resets city and area to "" on the presenter and shows 全部 for both.
            // For example, after city X and area Y were chosen, picking another province leaves
            // only the province id set.
            case REGION_SOURCE_PROVINCE:
                if (null != mPresenter) {
                    mPresenter.setProvince(region.getId());
                    mPresenter.setCity("");
                    mPresenter.setArea("");
                }
                tvProvince.setText(StringUtils.securityStr(region.getName()));
                tvCity.setText("全部");
                tvArea.setText("全部");
                break;
            // A city pick clears only the area. The province stays as chosen.
            case REGION_SOURCE_CITY:
                if (null != mPresenter) {
                    mPresenter.setCity(region.getId());
                    mPresenter.setArea("");
                }
                tvCity.setText(StringUtils.securityStr(region.getName()));
                tvArea.setText("全部");
                break;
            case REGION_SOURCE_COUNTY:
                if (null != mPresenter) {
                    mPresenter.setArea(region.getId());
                }
                tvArea.setText(StringUtils.securityStr(region.getName()));
                break;
        }
    }

    private void getProvinceList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3532, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (null != mPresenter) {
            mPresenter.getProvinceList();
        }
    }

    private void getCityList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3533, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (null != mPresenter) {
            mPresenter.getCityList();
        }
    }

    private void getCountyList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3534, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (null != mPresenter) {
            mPresenter.getAreaList();
        }
    }

    private void follow(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3535, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The follow goes ahead only when AppInfoManager.judgeLogin returns true for this fragment
        // manager and activity.
        if (!AppInfoManager.judgeLogin(getFragmentManager(), getActivity())) {
            return;
        }
        // The row index comes from the view's R.id.position tag. A missing or non-Integer tag ends
        // the call with no request.
        if (null == v || null == mPresenter || null == mAdapter || mAdapter.getData() == null || mAdapter.getData().size() == 0
                || v.getTag(R.id.position) == null || !(v.getTag(R.id.position) instanceof Integer)) {
            return;
        }
        int position = (int) v.getTag(R.id.position);
        // For example, a tag of 4 with 3 rows loaded is ignored.
        if (position >= mAdapter.getData().size()) {
            return;
        }
        // The presenter receives the row's bean itself. followSuccess later finds that row again
        // by its group_id.
        mPresenter.follow(mAdapter.getData().get(position));
    }

    /**
     * 刷新回来的item
     */
    private void notifyItemChanged(Intent data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 3536, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Exits when the Intent has no GroupListBean under "data", or no "position" extra, which
        // getIntExtra reports as the -1 default.
        if (null == mAdapter
                || mAdapter.getData() == null
                || data == null
                || data.getParcelableExtra("data") == null
                || !(data.getParcelableExtra("data") instanceof CPPCCNumberListResult.GroupListBean)
                || -1 == data.getIntExtra("position", -1)) {
            return;
        }
        CPPCCNumberListResult.GroupListBean groupListBean = data.getParcelableExtra("data");
        // The default 0 is never used, because the check above has already returned when
        // "position" is missing.
        int position = data.getIntExtra("position", 0);
        // Only is_follow_group is copied from the returned bean, and the rest of the row keeps its
        // list values. For example, position 2 in a 5-row list updates row 2, while position 6 is
        // ignored.
        if (position < mAdapter.getData().size()) {
            mAdapter.getData().get(position).setIs_follow_group(groupListBean.getIs_follow_group());
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3515, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // super runs first. After that, only RESULT_OK results are handled, and request code 11 is
        // the only one acted on.
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 11://从详情页面详情返回
                    notifyItemChanged(data);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void lazyLoadData() {

    }

    @Override
    public void onLoadMoreRequested() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3537, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (null != mPresenter) {
            // Each load-more request goes to the presenter, and this class adds no paging state of
            // its own.
            mPresenter.loadMore();
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3514, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The presenter is detached and the adapter destroyed before super.onDestroyView runs.
        if (null != mPresenter) {
            mPresenter.detachView();
        }
        if (null != mAdapter) {
            mAdapter.destroy();
        }
        super.onDestroyView();


    }
}
