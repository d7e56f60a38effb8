/*
 * Shows a full-screen, frameless dialog where the user picks a province, either from a list or
 * from a row of recently chosen ones, and passes the pick to a ChoseProvinceItemListener. initView
 * sets up the back button, pull-to-refresh, the RecyclerView adapter and a ChoseProvincePresenter.
 * onStart then asks the presenter for the history and the list, and results come back through
 * updateProvinceHistory, updateProvinceList or getProvinceListError. A tap on a list row or on a
 * history bubble saves the choice through the presenter, notifies the listener and dismisses. Most
 * methods first hand their call to PatchProxy and return early when it reports the call as
 * supported.
 */
package com.cyrano.somnambulist.ui.dialog.news;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.bean.news.ProvinceListBean;
import com.cyrano.somnambulist.mvp.contract.news.IChoseProvinceContract;
import com.cyrano.somnambulist.mvp.presenter.news.ChoseProvincePresenter;
import com.cyrano.somnambulist.ui.adapter.news.ProvinceListAdapter;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.cyrano.somnambulist.view.SearchBubbleView;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 省份选择页面
 */
public class ChoseProvinceDialogFragment extends BaseDialogFragment implements View.OnClickListener,
        IChoseProvinceContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Passed to each PatchProxy.proxy call in this class; when the returned result has isSupported
     * set, the method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.lay_history_items)
    SearchBubbleView layHistoryItems;
    @BindView(R.id.rcv_province_list)
    RecyclerView rcvProvinceList;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Set true in onStart and false on dismiss or destroy; updateProvinceList and
     * getProvinceListError do nothing while it is false, so results that arrive after the dialog
     * closes are dropped.
     */
    private boolean isShow = false;

    private ProvinceListAdapter adapter;
    /**
     * May stay null, in which case a pick still saves history and dismisses but nobody is told.
     */
    private ChoseProvinceItemListener itemChoseListener;
    private ChoseProvincePresenter presenter;

    /**
     * Returns this so it can be chained after newInstance().
     */
    public ChoseProvinceDialogFragment setItemChoseListener(ChoseProvinceItemListener itemChoseListener) {
        this.itemChoseListener = itemChoseListener;
        return this;
    }

    public static ChoseProvinceDialogFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3257, new Class[0],
                ChoseProvinceDialogFragment.class);
        if (result.isSupported) {
            return (ChoseProvinceDialogFragment) result.result;
        }

        // The arguments bundle is empty; nothing in this class reads it back.
        Bundle args = new Bundle();

        ChoseProvinceDialogFragment fragment = new ChoseProvinceDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_chose_province_dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3258,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before the dialog is built, so the frameless fullDialog style applies
        // to it.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.fullDialog);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3259, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        imgBack.setOnClickListener(this);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);

        rcvProvinceList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; rows appear only when updateProvinceList calls setNewData.
        adapter = new ProvinceListAdapter(null);
        rcvProvinceList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // Keeps an existing presenter if the view is rebuilt; onStart calls the presenter without
        // a null check, so initView must have run first.
        if (presenter == null) {
            presenter = new ChoseProvincePresenter();
            presenter.attachView(this);
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3260, new Class[0], void.class).isSupported) {
            return;
        }
        super.onStart();
        // Set before the requests so that their callbacks pass the isShow check.
        isShow = true;
        presenter.getProvinceHistory();
        presenter.getProvinceList();
    }

    @Override
    public boolean setBottom() {
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3261,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        Window window = getDialog().getWindow();
        // Must come before super.onActivityCreated, because DialogFragment sets the dialog's
        // content view there, and requestFeature is rejected once content has been set.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);

        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
        // Uses the host activity's visible frame height, for example a frame from top 63 to bottom
        // 1920 gives 1857; a result of 0 falls back to MATCH_PARENT.
        int height = getContextRect(getActivity());
        if (height == 0) {
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        WindowManager.LayoutParams params = window.getAttributes();
        // A dim amount of 0 leaves the screen behind the dialog undimmed.
        params.dimAmount = 0.0f;
        window.setAttributes(params);
    }

    /**
     * Returns the height of the area of the activity window that is not covered by system
     * decorations, as reported by getWindowVisibleDisplayFrame; it is 0 if that frame has not been
     * laid out yet.
     */
    private int getContextRect(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 3262,
                new Class[]{Activity.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.height();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (PatchProxy.proxy(new Object[]{manager, tag}, this, changeQuickRedirect, false, 3263,
                new Class[]{FragmentManager.class, String.class}, void.class).isSupported) {
            return;
        }
        // Removes any fragment already shown under the same tag before showing this one, so
        // repeated calls do not stack two copies.
        Fragment fragmentById = manager.findFragmentByTag(tag);
        if(fragmentById != null) {
            manager.beginTransaction().remove(fragmentById).commit();
        }
        super.show(manager, tag);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 3264,
                new Class[]{DialogInterface.class}, void.class).isSupported) {
            return;
        }
        super.onDismiss(dialog);
        isShow = false;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3265, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        isShow = false;
    }

    /**
     * Rebuilds the history row from scratch on every call, adding one bubble per bean in list
     * order. The row is hidden when the list is null or empty.
     */
    private void reSetWrapContentChildViews(SearchBubbleView layout, List<ProvinceListBean.ListBean> strings) {
        if (PatchProxy.proxy(new Object[]{layout, strings}, this, changeQuickRedirect, false, 3266,
                new Class[]{SearchBubbleView.class, List.class}, void.class).isSupported) {
            return;
        }
        // A null layout means the views are not bound, so there is nothing to update.
        if (layout == null)
            return;
        layout.removeAllViews();
        if (strings == null || strings.size() == 0) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams lpp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // One margin object is shared by every bubble: 10dp left, 8dp right, 20dp bottom and no
        // top margin, each converted to pixels.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(lpp);
        lp.leftMargin = FhfxUtil.dip2px(getContext(), 10.0f);
        lp.rightMargin = FhfxUtil.dip2px(getContext(), 8.0f);
        lp.topMargin = 0;
        lp.bottomMargin = FhfxUtil.dip2px(getContext(), 20.0f);
        for (ProvinceListBean.ListBean data : strings) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_province_history, layout, false);
            TextView textView = (TextView) view.findViewById(R.id.tv_province_his);
            textView.setLines(1);
            // The bean rides on the view's tag so onClick can recover it without an index.
            textView.setTag(data);
            textView.setText(data.getProvinceName());
            textView.setOnClickListener(this);
            layout.addView(view, lp);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3267, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        // Every click is first passed to FhfxUtil.preventFastClick, before the switch on the view
        // id.
        FhfxUtil.preventFastClick(v);
        switch (v.getId()) {
            case R.id.img_back:
                dismiss();
                break;
            // History bubbles all share this id; a click on one whose tag is not a ListBean is
            // ignored.
            case R.id.tv_province_his:
                Object tag = v.getTag();
                if (tag instanceof ProvinceListBean.ListBean) {
                    clickKeyword((ProvinceListBean.ListBean) tag);
                }
                break;
        }
    }


    /**
     * 点击关键词
     */
    private void clickKeyword(ProvinceListBean.ListBean text) {
        // Saves the pick to history, then notifies the listener, then dismisses; onItemClick
        // follows the same order for list rows.
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 3268,
                new Class[]{ProvinceListBean.ListBean.class}, void.class).isSupported) {
            return;
        }
        if (presenter != null) {
            presenter.saveProvinceHistory(text);
        }
        if (itemChoseListener != null) {
            itemChoseListener.choseProvinceItem(text);
        }
        dismiss();
    }

    @Override
    public void updateProvinceHistory(List<ProvinceListBean.ListBean> strings) {
        if (PatchProxy.proxy(new Object[]{strings}, this, changeQuickRedirect, false, 3269, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        // Delegates to reSetWrapContentChildViews, which returns without doing anything if the
        // history view is not bound.
        reSetWrapContentChildViews(layHistoryItems, strings);
    }

    @Override
    public void updateProvinceList(List<ProvinceListBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 3270, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        // A list that arrives after dismiss is ignored, and any refresh spinner keeps its state.
        if (!isShow) {
            return;
        }
        if (adapter != null) {
            closeAnimation();
            List<ProvinceListBean.ListBean> listBeans = new ArrayList<>();

            // A fixed first row with provinceId "-1" and no head letter always leads the list,
            // even when the server returns nothing.
            ProvinceListBean.ListBean listBean = new ProvinceListBean.ListBean();
            listBean.setHeadLetter(null);
            listBean.setProvinceId("-1");
            listBean.setProvinceName("中国");
            listBean.setShortName("中");
            listBeans.add(listBean);

            if (list != null && !list.isEmpty()) {
                for (ProvinceListBean provinceListBean : list) {
                    // Flattens the grouped response into one list and skips null groups, empty
                    // groups and null beans. For example, groups [A:[a1, null, a2], B:null] give
                    // [fixed row, a1, a2].
                    if (provinceListBean == null || provinceListBean.getList() == null || provinceListBean.getList().isEmpty())
                        continue;
                    for (ProvinceListBean.ListBean bean : provinceListBean.getList()) {
                        if (bean == null)
                            continue;
                        listBeans.add(bean);
                    }
                }
            }
            // Replaces all adapter data, so positions in onItemClick index into this flattened
            // list.
            adapter.setNewData(listBeans);
        }
    }

    @Override
    public void getProvinceListError(boolean isServiceError, String msg) {
        if (PatchProxy.proxy(new Object[]{new Byte(isServiceError ? (byte) 1 : (byte) 0), msg}, this,
                changeQuickRedirect, false, 3271, new Class[]{boolean.class, String.class}, void.class).isSupported) {
            return;
        }
        if (!isShow) {
            return;
        }
        closeAnimation();
        // For a service error a fixed message is shown; otherwise the message supplied by the
        // caller is shown as it is.
        String errorMsg = isServiceError ? "数据获取失败，请刷新再试~" : msg;
        ToastStaticUtils.showShortMessage(errorMsg);
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3272, new Class[0], void.class).isSupported) {
            return;
        }
        // Without a presenter no result would ever stop the spinner, so it is stopped here.
        if (presenter == null) {
            closeAnimation();
            return;
        }
        presenter.getProvinceList();
    }

    /**
     * 关闭刷新动画
     */
    private void closeAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3273, new Class[0], void.class).isSupported) {
            return;
        }
        // Called from both the success path and the error path, so a refresh started by pulling
        // always ends once a result arrives.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 3274,
                new Class[]{BaseQuickAdapter.class, View.class, int.class}, void.class).isSupported) {
            return;
        }
        FhfxUtil.preventFastClick(view);
        if (adapter == null) {
            return;
        }
        // Reads this.adapter, the field, rather than the parameter; its data is the list built in
        // updateProvinceList, so position 0 is the fixed leading row.
        ProvinceListBean.ListBean bean = this.adapter.getData().get(position);
        if (presenter != null) {
            presenter.saveProvinceHistory(bean);
        }
        if (itemChoseListener != null) {
            itemChoseListener.choseProvinceItem(bean);
        }
        dismiss();
    }

    /**
     * 选择省份-回调接口
     */
    public interface ChoseProvinceItemListener {
        /**
         * Receives the chosen bean, which may be the fixed row with provinceId "-1", just before
         * the dialog dismisses itself.
         */
        void choseProvinceItem(ProvinceListBean.ListBean bean);
    }
}
