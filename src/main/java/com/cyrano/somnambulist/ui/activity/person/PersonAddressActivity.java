/*
 * Shows the user's delivery address list and handles add, edit, delete and set-default actions.
 * initData creates the presenter and attaches this view, and start asks the presenter for the
 * list. The presenter answers through updateAddressList or the updateAddressInfo callbacks.
 * updateAddressList switches the MultipleStatusView between its empty layout, which has a tv_add
 * button, and its content layout. The refresh layout and RecyclerView are built when the content
 * layout is shown and refilled in place afterwards. Add and edit open PersonEditAddressActivity
 * for a result, and RESULT_OK reloads the list.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.classic.common.MultipleStatusView;
import com.jaeger.library.StatusBarUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.bean.person.AddressBean;
import com.cyrano.somnambulist.mvp.contract.person.PersonAddressContract;
import com.cyrano.somnambulist.mvp.presenter.person.PersonAddressPresenter;
import com.cyrano.somnambulist.ui.adapter.person.PersonAddressAdapter;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心地址管理界面
 *
 */

public class PersonAddressActivity extends BaseActivity implements View.OnClickListener, PersonAddressAdapter.ChildItemViewClickListener, PersonAddressContract.View, OnRefreshListener {

    /**
     * Robust hook that every PatchProxy.proxy call in this class reads. When the proxy result
     * reports isSupported, the calling method returns at once and its body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.top_back)
    ImageView mTopBack;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.top_Linear)
    LinearLayout top_Linear;
    /**
     * Request codes for startActivityForResult. onActivityResult treats both the same way and
     * reloads the list on RESULT_OK.
     */
    private static final int REQUEST_CODE_ADD = 1;
    public static final int REQUEST_CODE_EDIT = 2;
    /**
     * Stays null until the first non-empty list arrives, which is why every finishRefresh call is
     * guarded by a null check.
     */
    private SmartRefreshLayout refreshLayout;
    private RecyclerView mRecyclerView = null;
    /**
     * The adapter's backing list. initRecyclerView creates it; after that, updateAddressList
     * clears and refills it rather than replacing it, so the adapter keeps seeing the same
     * instance.
     */
    private List<AddressBean> mList = null;
    private PersonAddressAdapter mAdapter = null;
    private PersonAddressPresenter presenter;
    /**
     * Created lazily on the first showProgressDialog(true) and reused for every later show.
     */
    private ProgressDialog progressDialog;

    @Override
    public int getResId() {
        return R.layout.activity_person_address;
    }

    /**
     * Showing twice does not stack dialogs. Hiding does nothing when no dialog was created or none
     * is showing. onDestroy calls it with false so that a visible dialog is dismissed before the
     * activity goes away.
     */
    private void showProgressDialog(boolean isShow) {
        if (PatchProxy.proxy(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2274, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isShow) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2275, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The null check means repeated initData calls reuse one presenter, which is attached to
        // this view only once.
        if (presenter == null) {
            presenter = new PersonAddressPresenter();
            presenter.attachView(this);
        }

        // The title comes from the "title" extra of the starting intent. If that extra is absent,
        // getStringExtra returns null and the title shows as empty.
        String title = getIntent().getStringExtra("title");
        mTopTitle.setText(title);
        mTopBack.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2293, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                finish();
            }
        });
    }

    /**
     * 没有地址时用：字体白色，背景透明
     *
     */
    public void topTypeOne() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2276, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Style for the empty list. setBackgroundResource(0) removes the top bar background so it
        // shows through over the primary-colored status bar, and the title turns white.
        StatusBarUtil.setColor(this, ContextCompat.getColor(PersonAddressActivity.this, R.color.colorPrimary));
        changStatusIconColor(false);
        top_Linear.setBackgroundResource(0);
        mTopTitle.setTextColor(ContextCompat.getColor(PersonAddressActivity.this, R.color.white));

        mTopBack.setImageDrawable(getResources().getDrawable(R.drawable.ic_back));
    }

    /**
     * 有地址时用：状态栏图标和返回按钮为深色
     *
     */
    public void topTypeTwo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2277, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the status icons and the back image change here. The status bar color, cleared bar
        // background and white title set by topTypeOne are not reset, so after an empty list turns
        // non-empty they stay as topTypeOne left them.
        changStatusIconColor(true);

        mTopBack.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_black));
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2278, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The screen starts in the empty layout, so an add button exists before the first list
        // arrives. The listener is set after showEmpty because tv_add is looked up inside the
        // layout that call shows.
        mStatusView.showEmpty();
        mStatusView.findViewById(R.id.tv_add).setOnClickListener(this);
    }

    @Override
    public void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2279, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // presenter is used without a null check, so initData must have run before start.
        presenter.getUserAddressList();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2280, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // tv_add (empty layout) and tv_add_address (content layout) both open the editor with no
        // address extra, under REQUEST_CODE_ADD. Clicks on other ids are ignored.
        switch (v.getId()) {
            case R.id.tv_add:
            case R.id.tv_add_address:
                ActivityUtils.startActivityForResult(this, new Intent(this, PersonEditAddressActivity.class), REQUEST_CODE_ADD);
                break;
        }
    }

    /**
     * 重新获取收货地址列表（添加、编辑本地址等操作成功后）
     */
    private void addAfter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2281, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only starts the reload; the screen changes later, when the presenter calls
        // updateAddressList.
        if (presenter != null) {
            presenter.getUserAddressList();
        }
    }

    /**
     * 初始化地址列表的RecyclerView视图
     *
     * @param addressList
     */
    private void initRecyclerView(List<AddressBean> addressList) {
        if (PatchProxy.proxy(new Object[]{addressList}, this, changeQuickRedirect, false, 2282, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs when the content layout is shown. addressList is copied into a new list, so the
        // later clear and addAll calls on mList leave the caller's list untouched.
        mRecyclerView = (RecyclerView) mStatusView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mList = new ArrayList<>();
        mList.addAll(addressList);
        mAdapter = new PersonAddressAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // The adapter reports default, edit and delete taps back to this activity through the
        // three ChildItemViewClickListener methods further down.
        mAdapter.setChildItemViewClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 2283, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, for example when the user backs out of the editor, leaves the
        // list as it is.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_ADD:
                case REQUEST_CODE_EDIT:
                    // 添加或编辑地址成功后，重新获取地址列表
                    addAfter();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2284, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The presenter is detached and any open dialog dismissed before super.onDestroy runs.
        if (presenter != null) {
            presenter.detachView();
        }
        showProgressDialog(false);
        super.onDestroy();
    }

    // ----------------------------------------------------- PersonAddressContract.View的接口方法 -----------------------

    @Override
    public void updateAddressList(List<AddressBean> addressList) {
        if (PatchProxy.proxy(new Object[]{addressList}, this, changeQuickRedirect, false, 2285, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Does nothing when the status view is not bound.
        if (mStatusView == null) {
            return;
        }
        // Every list response closes the dialog and ends any running pull-to-refresh, whether the
        // list is empty or not.
        showProgressDialog(false);
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // A null list or one of size 0 takes the empty branch; a list with one or more addresses
        // takes the content branch.
        if (addressList == null || addressList.size() == 0) {
            // 返回结果为空
            topTypeOne();
            // 2：空视图状态
            if (mStatusView.getViewStatus() != 2) {
                mStatusView.showEmpty();
                mStatusView.findViewById(R.id.tv_add).setOnClickListener(this);
            }
        } else {
            // 返回结果不为空
            topTypeTwo();
            // 0：内容视图状态
            if (mStatusView.getViewStatus() != 0) {
                mStatusView.showContent();
                mStatusView.findViewById(R.id.tv_add_address).setOnClickListener(this);
                // 首次获取初始化resfreshLayout和mRecyclerView相关操作
                refreshLayout = (SmartRefreshLayout) mStatusView.findViewById(R.id.refreshLayout);
                refreshLayout.setEnableRefresh(true);//启用刷新
                refreshLayout.setEnableLoadMore(false);//禁用加载
                refreshLayout.setOnRefreshListener(this);
                initRecyclerView(addressList);
            } else {
                // Refilling mList keeps the adapter's instance, and notifyDataSetChanged redraws
                // every row.
                mList.clear();
                mList.addAll(addressList);
                mAdapter.notifyDataSetChanged();
            }
        }

        // Brings back a status view that was made INVISIBLE; a GONE view is left as it is.
        if (mStatusView.getVisibility() == View.INVISIBLE) {
            mStatusView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateViewEnabledStatus(View view, boolean isEnable) {
        if (PatchProxy.proxy(new Object[]{view, new Byte(isEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2286, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null view is ignored. editViewClick uses this to disable the tapped view and, later,
        // to enable it again.
        if (view != null) {
            view.setEnabled(isEnable);
        }
    }

    @Override
    public void updateAddressInfoSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2287, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A success that arrives while the activity is finishing, or before there is a presenter,
        // is dropped. Otherwise the dialog stays up through the reload until updateAddressList
        // dismisses it.
        if (isFinishing() || presenter == null) {
            return;
        }
        showProgressDialog(true);
        presenter.getUserAddressList();
    }

    @Override
    public void updateAddressInfoError(boolean isNetworkError, String errorMessage) {
        if (PatchProxy.proxy(new Object[]{new Byte(isNetworkError ? (byte) 1 : (byte) 0), errorMessage}, this, changeQuickRedirect, false, 2288, new Class[]{Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        showProgressDialog(false);
        // Network errors show a fixed message; other errors show the presenter's errorMessage
        // text.
        if (isNetworkError) {
            ToastStaticUtils.showShortMessage("网络异常，请稍后再试~");
        } else {
            ToastStaticUtils.showShortMessage(errorMessage);
        }
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    // ----------------------------------------------------- PersonAddressAdapter.ChildItemViewClickListener的接口方法 -----------------------

    @Override
    public void defaultViewClick(View view, AddressBean bean) {
        if (PatchProxy.proxy(new Object[]{view, bean}, this, changeQuickRedirect, false, 2289, new Class[]{View.class, AddressBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike deleteViewClick, this does not disable the view or check the address status
        // before passing the id to the presenter.
        showProgressDialog(true);
        presenter.setDefaultAddress(view, bean.getAddress_id());
    }

    @Override
    public void editViewClick(final View view, AddressBean bean) {
        if (PatchProxy.proxy(new Object[]{view, bean}, this, changeQuickRedirect, false, 2290, new Class[]{View.class, AddressBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Disables the edit button for 1000 ms so a quick double tap cannot open the editor twice.
        // The posted runnable enables it again whatever the edit result.
        updateViewEnabledStatus(view, false);
        view.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2294, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                updateViewEnabledStatus(view, true);
            }
        }, 1000);

        // The bean travels as the "address" extra, which requires AddressBean to be Serializable
        // or Parcelable for this putExtra call.
        Intent intent = new Intent(this, PersonEditAddressActivity.class);
        intent.putExtra("address", bean);
        startActivityForResult(intent, REQUEST_CODE_EDIT);
    }

    @Override
    public void deleteViewClick(View view, AddressBean bean) {
        if (PatchProxy.proxy(new Object[]{view, bean}, this, changeQuickRedirect, false, 2291, new Class[]{View.class, AddressBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The view is disabled at once. An address whose status is "1" is the default one:
        // deletion is refused and the view is enabled again. Otherwise the view stays disabled
        // while the presenter deletes.
        view.setEnabled(false);
        if ("1".equals(bean.getStatus())) {
            ToastStaticUtils.showShortMessage("默认地址不能删除~");
            view.setEnabled(true);
            return;
        }
        showProgressDialog(true);
        presenter.deleteAddress(view, bean.getAddress_id());
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 2292, new Class[]{RefreshLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // The parameter hides the refreshLayout field. The spinner it started is stopped in
        // updateAddressList or updateAddressInfoError.
        if (presenter != null) {
            presenter.getUserAddressList();
        }
    }

    /**
     * Listeners are set in initData, initView and updateAddressList instead.
     */
    @Override
    public void initListener() {

    }

}
