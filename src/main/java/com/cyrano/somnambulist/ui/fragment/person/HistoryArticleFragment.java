/*
 * Lists reading history for articles, grouped by day, and runs an edit mode in which all items can
 * be selected and deleted. Loading goes through PersonHistoryPresenter, and day-grouped results
 * come back through HistoryDataInfo to the adapter. Selection is held in the static helper
 * UserEditSelectUtils, which select-all, cancel and delete all fill or clear. The isshow flag and
 * the selectAll label must stay in step: changeEditMode resets both, and each select-all tap
 * toggles both.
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
import com.cyrano.somnambulist.ui.adapter.person.HistoryArticleItemAdapter;
import com.cyrano.somnambulist.utils.UserEditSelectUtils;

import java.util.List;

/*
 * 阅读历史中的文章列表
 */

public class HistoryArticleFragment extends BaseFragment implements PersonHistoryContract.View, View.OnClickListener {

    @BindView(R.id.todayVoiceRecycler)
    RecyclerView todayVoiceRecycler;
    @BindView(R.id.NestedScroll)
    NestedScrollView NestedScroll ;
    @BindView(R.id.linearLayoutArtcle)
    LinearLayout linearLayoutArtcle;
    @BindView(R.id.selectAll)
    TextView selectAll;
    @BindView(R.id.deleteIs)
    TextView deleteIs;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.empty_view)
    RelativeLayout empty_view;
    /**
     * Created in initView, so any method that reaches the adapter before then must allow for null.
     */
    HistoryArticleItemAdapter mItemAdapter;
    PersonHistoryPresenter presenter;
    /**
     * Holds the list returned when every item was selected; cancel clears it. It is only cleared
     * on the cancel path, which runs only after a select-all tap has set it.
     */
    List<GMInfoBean> mGmList;
    /**
     * True means the next tap on selectAll selects everything; false means it cancels the
     * selection.
     */
    boolean isshow = true;//标识全选显示

    public static HistoryArticleFragment newInstance() {
        HistoryArticleFragment fragment = new HistoryArticleFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void initData() {
        // The view is attached here, before initView asks the presenter for data.
        presenter = new PersonHistoryPresenter();
        presenter.attachView(this);
    }

    @Override
    public void initView() {
        empty_view.setVisibility(View.GONE);
        linearLayoutArtcle = (LinearLayout)getView().findViewById(R.id.linearLayoutArtcle);
        todayVoiceRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off so the enclosing NestedScrollView does the scrolling for
        // the whole page.
        todayVoiceRecycler.setNestedScrollingEnabled(false);
        // The adapter starts with no data and is filled later through HistoryDataInfo.
        mItemAdapter = new HistoryArticleItemAdapter(null);
        todayVoiceRecycler.setAdapter(mItemAdapter);
        // The first load uses (false, false), the normal non-edit list.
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
        return R.layout.fragment_history_article;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void HistoryDataInfo(List<HistoryItemListByDay<GMInfoBean>> listByDays) {
        // Null and an empty list are treated the same. The list container becomes INVISIBLE, so it
        // keeps its layout space, and the empty view is shown.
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
                // The shared selection is emptied first, so each tap rebuilds it from scratch and
                // does not add items twice.
                UserEditSelectUtils.clearlist();//点击全选将清空集合
                // Trace: with isshow true, a tap sets it false, reloads with (true, true), adds
                // the returned items to the selection and shows "取消全选". A second tap sets isshow
                // true, reloads with (false, true) and shows "全选" again, and the selection ends
                // empty.
                if (isshow) {
                    isshow = false;
                    mGmList = GetHistoryList(true, true);
                    UserEditSelectUtils.addSelect(mGmList);
                    selectAll.setText("取消全选");
                } else {
                    isshow = true;
                    mGmList.clear();
                    UserEditSelectUtils.addSelect(GetHistoryList(false, true));
                    selectAll.setText("全选");
                    UserEditSelectUtils.clearlist();
                }
                break;
            case R.id.deleteIs:
                // The selected items are removed first. Then the list reloads in normal mode, edit
                // mode closes, the selection is emptied and the adapter redraws.
                UserEditSelectUtils.removeSelect();
                GetHistoryList(false, false);
                changeEditMode(false);
                UserEditSelectUtils.clearlist();
                mItemAdapter.notifyDataSetChanged();
                ((PersonHistoryActivity) getActivity()).RecoverView();
                break;


        }
    }
    /**
     * Both flags pass straight to the presenter: isShowEdit first, isBtnEdit second. The third
     * argument "1" is what separates this list from the video fragment, which passes "2".
     */
    public List<GMInfoBean> GetHistoryList(boolean isShowEdit, boolean isBtnEdit) {
        return presenter.getHistoryDataInfo(1, "1", "1", isShowEdit, isBtnEdit);//显示阅读历史
    }

    public void changeEditMode(boolean isShowEdit) {
        // Any mode change resets the select-all state, so re-entering edit mode never starts in
        // the "cancel" state.
        isshow = true;
        if (selectAll != null) {
            selectAll.setText("全选");
        }
        if (isShowEdit) {
            // The null checks cover calls made before the views and adapter exist or after the
            // binding has cleared the view fields.
            if (linearLayoutArtcle != null) {
                linearLayoutArtcle.setVisibility(View.VISIBLE);
            }
            if (mItemAdapter != null) {
                GetHistoryList(false, true);//显示阅读历史
            }
        } else {
            if (linearLayoutArtcle != null) {
                linearLayoutArtcle.setVisibility(View.GONE);
            }
            if (mItemAdapter != null) {
                GetHistoryList(false, false);//显示阅读历史
            }
        }

    }

}
