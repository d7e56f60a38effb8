/*
 * Shows the user's voice history as a list and adds a multi-select edit mode with select-all and
 * delete actions. initData creates and attaches a PersonHistoryPresenter. initView sets up an
 * empty adapter and asks the presenter for the list. The presenter answers through
 * HistoryDataInfo, which either fills the adapter or shows the empty view. Selection is kept in
 * UserEditSelectUtils, and isshow tracks whether the next select-all tap selects or deselects.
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
import com.cyrano.somnambulist.ui.adapter.person.HistoryVoiceItemAdapter;
import com.cyrano.somnambulist.utils.UserEditSelectUtils;

import java.util.List;

public class HistoryVoiceFragment extends BaseFragment implements PersonHistoryContract.View, View.OnClickListener {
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

    PersonHistoryPresenter presenter;

    HistoryVoiceItemAdapter mItemAdapter;
    /**
     * True means the next tap on selectAll selects everything; changeEditMode and the deselect
     * branch set it back to true.
     */
    boolean isshow = true;
    /**
     * Holds the list returned by the select-all request, so the deselect branch can clear it.
     */
    List<GMInfoBean> mGmList;

    public static HistoryVoiceFragment newInstance() {
        HistoryVoiceFragment fragment = new HistoryVoiceFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_voice;
    }
    @Override
    public void initData() {
        presenter = new PersonHistoryPresenter();
        presenter.attachView(this);
    }

    @Override
    public void initView() {
        empty_view.setVisibility(View.GONE);
        todayVoiceRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        todayVoiceRecycler.setNestedScrollingEnabled(false);

        // The adapter starts with no data, and HistoryDataInfo supplies rows once the presenter
        // responds; the first request passes both flags false.
        mItemAdapter = new HistoryVoiceItemAdapter(null);
        todayVoiceRecycler.setAdapter(mItemAdapter);
        GetHistoryList(false,false);
    }

    @Override
    public void lazyLoadData() {

    }

    @Override
    public void initListener() {
        selectAll.setOnClickListener(this);
        deleteIs.setOnClickListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 返回历史
     */
    @Override
    public void HistoryDataInfo(List<HistoryItemListByDay<GMInfoBean>> infoList) {
        // A null or empty result hides the content with INVISIBLE, which keeps its layout space,
        // and shows the empty view in its place.
        if(infoList == null||infoList.size() == 0){
            mLinearLayout.setVisibility(View.INVISIBLE);
            empty_view.setVisibility(View.VISIBLE);
        }else {
            if (mItemAdapter != null) {
                mItemAdapter.setData(infoList);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selectAll:
                // Runs before either branch, so both branches start from a cleared selection.
                UserEditSelectUtils.clearlist();
                if (isshow) {
                    isshow = false;
                   mGmList = GetHistoryList(true,true);
                    UserEditSelectUtils.addSelect(mGmList);
                    selectAll.setText("取消全选");
                } else {
                    isshow = true;
                    // Deselect empties the cached list, requests the list with the first flag
                    // false and the second true, and adds the returned items to the selection. It
                    // then restores the label and calls clearlist again.
                    mGmList.clear();
                    UserEditSelectUtils.addSelect(GetHistoryList(false,true));
                    selectAll.setText("全选");
                    UserEditSelectUtils.clearlist();
                }
                break;
            case R.id.deleteIs:
                // Delete order: removeSelect acts on the current selection, the list is requested
                // again with both flags false, the selection is cleared, edit mode is left and the
                // adapter is redrawn. The host must be a PersonHistoryActivity, or the cast throws
                // ClassCastException.
                UserEditSelectUtils.removeSelect();
                GetHistoryList(false,false);
                UserEditSelectUtils.clearlist();
                changeEditMode(false);
                mItemAdapter.notifyDataSetChanged();
                ((PersonHistoryActivity)getActivity()).RecoverView();
                break;
        }
    }

    /**
     * 获取历史列表
     * @param showcheckBox  是否显示多选
     * @param isselect  是否全选
     */
    public List<GMInfoBean> GetHistoryList(boolean showcheckBox,boolean isselect){
        // Every request uses the same three fixed leading arguments, so only the two flags vary;
        // the result is whatever list the presenter returns.
        return presenter.getHistoryDataInfo(1, "1", "3", showcheckBox, isselect);
    }

    public void changeEditMode(boolean isEditMode) {
        // Resets the select-all state and label on every call, so edit mode always starts with the
        // next tap selecting everything.
        isshow = true;
        // The null checks cover calls made while the views are unbound, because unbind sets every
        // bound field to null.
        if (selectAll != null) {
            selectAll.setText("全选");
        }
        if (isEditMode) {
            if (linearLayoutArtcle != null) {
                linearLayoutArtcle.setVisibility(View.VISIBLE);
            }
            if (mItemAdapter != null) {
                GetHistoryList(false,true);
            }
        } else {
            if (linearLayoutArtcle != null) {
                linearLayoutArtcle.setVisibility(View.GONE);
            }
            if (mItemAdapter != null) {
                GetHistoryList(false,false);
            }
        }
    }
}
