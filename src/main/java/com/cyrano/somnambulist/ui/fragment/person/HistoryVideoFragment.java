/*
 * Lists viewed-video history by day, with the same select-all and delete editing as the article
 * list. PersonHistoryPresenter loads the data, HistoryDataInfo gives day groups to
 * HistoryVideoItemAdapter, and the selection lives in the static UserEditSelectUtils. The isshow
 * flag decides whether the selectAll button selects or cancels, and changeEditMode puts it back to
 * "select".
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrano.downloadlibrary.bean.HistoryItemListByDay;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.bean.GMInfoBean;
import com.cyrano.somnambulist.mvp.contract.person.PersonHistoryContract;
import com.cyrano.somnambulist.mvp.presenter.person.PersonHistoryPresenter;
import com.cyrano.somnambulist.ui.activity.person.PersonHistoryActivity;
import com.cyrano.somnambulist.ui.adapter.person.HistoryVideoItemAdapter;
import com.cyrano.somnambulist.utils.UserEditSelectUtils;

import java.util.List;

public class HistoryVideoFragment extends BaseFragment implements PersonHistoryContract.View, View.OnClickListener {

    @BindView(R.id.todayVoiceRecycler)
    RecyclerView todayVoiceRecycler;
    @BindView(R.id.linearLayoutArtcle)
    LinearLayout linearLayoutArtcle;
    @BindView(R.id.NestedScroll)
    NestedScrollView NestedScroll;
    @BindView(R.id.selectAll)
    TextView selectAll;
    @BindView(R.id.deleteIs)
    TextView deleteIs;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.empty_view)
    RelativeLayout empty_view;
    /**
     * Null until initView runs; HistoryDataInfo and changeEditMode check for that.
     */
    private HistoryVideoItemAdapter mItemAdapter;
    private PersonHistoryPresenter presenter;
    List<GMInfoBean> mGmList;
    /**
     * When true, a tap on selectAll selects every item; when false, it cancels the selection.
     */
    boolean isshow = true;//标识全选显示

    public static HistoryVideoFragment newInstance() {
        HistoryVideoFragment fragment = new HistoryVideoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        presenter = new PersonHistoryPresenter();
        // The view is attached before initView triggers the first load.
        presenter.attachView(this);
    }

    @Override
    public void initView() {
        empty_view.setVisibility(View.GONE);
        todayVoiceRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Turning off nested scrolling lets the outer NestedScrollView scroll the whole list.
        todayVoiceRecycler.setNestedScrollingEnabled(false);
        mItemAdapter = new HistoryVideoItemAdapter(null);
        todayVoiceRecycler.setAdapter(mItemAdapter);
        // (false, false) loads the list outside edit mode.
        GetHistoryList(false, false);
    }

    @Override
    public void initListener() {
        selectAll.setOnClickListener(this);
        deleteIs.setOnClickListener(this);
    }

    @Override
    public void lazyLoadData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_video;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void HistoryDataInfo(List<HistoryItemListByDay<GMInfoBean>> listByDays) {
        // A null or empty result hides the list container (INVISIBLE, so it keeps its space) and
        // shows the empty view; otherwise the adapter gets the day groups.
        if (listByDays == null || listByDays.size() == 0) {
            mLinearLayout.setVisibility(View.INVISIBLE);
            empty_view.setVisibility(View.VISIBLE);
        } else {
            if (null != mItemAdapter)
                mItemAdapter.setData(listByDays);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selectAll:
                // Starting from an empty shared selection stops repeated taps from stacking
                // duplicate entries.
                UserEditSelectUtils.clearlist();//点击全选将清空集合
                // First tap: isshow goes from true to false, the list reloads with (true, true)
                // and its items fill the selection. The next tap goes back to true, reloads with
                // (false, true) and leaves the selection empty.
                if (isshow) {
                    isshow = false;
                    mGmList = GetHistoryList(true, true);//点击之后返回selsectlist
                    UserEditSelectUtils.addSelect(mGmList);
                    selectAll.setText("取消全选");
                } else {
                    isshow = true;
                    mGmList.clear();
                    UserEditSelectUtils.addSelect(GetHistoryList(false, true));//点击之后返回selsectlist
                    selectAll.setText("全选");
                    UserEditSelectUtils.clearlist();
                }
                break;
            case R.id.deleteIs:
                // Here the selection is cleared before edit mode closes; both happen after the
                // selected items are removed and the list is reloaded.
                UserEditSelectUtils.removeSelect();
                GetHistoryList(false, false);
                UserEditSelectUtils.clearlist();
                changeEditMode(false);
                mItemAdapter.notifyDataSetChanged();
                ((PersonHistoryActivity) getActivity()).RecoverView();
                break;

        }
    }
    public List<GMInfoBean> GetHistoryList(boolean isShowEdit, boolean isBtnEdit) {
        // The third argument "2" is what sets this query apart from the article fragment's "1".
        // The two flags mean show-edit and button-edit state and are passed through unchanged.
        return presenter.getHistoryDataInfo(1, "1", "2", isShowEdit, isBtnEdit);
    }

    public void changeEditMode(boolean isShowEdit) {
        // Resets the select-all state on every mode change so edit mode always opens in "select"
        // state.
        isshow = true;
        if (selectAll != null) {
            selectAll.setText("全选");
        }
        if (isShowEdit) {
            // These checks guard calls made before the views are bound or after unbind has set
            // them to null.
            if (null != linearLayoutArtcle)
                linearLayoutArtcle.setVisibility(View.VISIBLE);
            if (null != mItemAdapter) {
                GetHistoryList(false, true);//显示阅读历史
            }
        } else {
            if (null != linearLayoutArtcle)
                linearLayoutArtcle.setVisibility(View.GONE);
            if (null != mItemAdapter) {
                GetHistoryList(false, false);//显示阅读历史
            }
        }
    }

}
