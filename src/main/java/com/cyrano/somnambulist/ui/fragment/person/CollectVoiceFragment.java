/*
 * Shows the user's collected audio items as a paged list with a pie chart of their sources, for
 * module id "3". initData attaches a PersonCollectPresenter and requests page 1; the contract
 * callbacks fill the list, chart and page counters, or show the empty view on errors and non-100
 * codes. Scrolling to the bottom requests the next page while one remains, and after a chart has
 * been drawn each onResume clears the list and reloads page 1. Tapping an item opens
 * NewsAudioDetailActivity with the item's name, cover URL, module, class and audio ids. initView,
 * userCollectList and getError use the bound views without null checks.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lwb.piechart.PieChartView;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.bean.person.CollectBean;
import com.cyrano.somnambulist.function.bean.person.response.PersonCollectResponse;
import com.cyrano.somnambulist.mvp.contract.person.PersonCollectContract;
import com.cyrano.somnambulist.mvp.presenter.person.PersonCollectPresenter;
import com.cyrano.somnambulist.ui.adapter.news.NewsAudioDetailActivity;
import com.cyrano.somnambulist.ui.adapter.person.CollectVoiceItemAdapter;
import com.cyrano.somnambulist.ui.fragment.person.connector.VoiceItemClickListener;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.List;

/**
 * <p>描述：个人收藏声音部分</p>
 */
public class CollectVoiceFragment extends BaseFragment implements VoiceItemClickListener, PersonCollectContract.View {

    @BindView(R.id.VoiceRecycler)
    RecyclerView mVoiceRecycler;

    @BindView(R.id.NestedScroll)
    NestedScrollView NestedScroll;

    @BindView(R.id.empty_view)
    RelativeLayout empty_view;

    @BindView(R.id.layout_chart_view)
    FrameLayout layoutChartView;

    //饼形图
    private PieChartView pie_chart_view = null;

    /**
     * Created empty in initView; userCollectList passes it each non-empty list, and onResume
     * clears it before a reload.
     */
    CollectVoiceItemAdapter mItemAdapter;
    PersonCollectPresenter presenter;
    List<CollectBean> Collect;
    //语音根据ModuleId = 3
    private String MODULEID = "3";

    /**
     * page follows the last requested page and getPage, and totalPage comes only from getPage.
     * Both start at 1, so before page info arrives, the bottom of the scroll only shows the
     * no-more toast.
     */
    private int page = 1;
    private int totalPage = 1;

    /**
     * Turned on by userCollectchartValue, so the reload in onResume starts only after a non-empty
     * list has appeared.
     */
    boolean isRefresh = false;

    public static CollectVoiceFragment newInstance() {
        CollectVoiceFragment fragment = new CollectVoiceFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect_voice;
    }

    @Override
    public void initData() {
        //声音列表
        presenter = new PersonCollectPresenter();
        presenter.attachView(this);
        presenter.getCollectList(1,MODULEID);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the adapter and requests page 1, so each resume after the first shown result
        // rebuilds the list from the start.
        if(isRefresh) {
            if (mItemAdapter != null) {
                mItemAdapter.clearData();
            }
            if(presenter != null) {
                presenter.getCollectList(1, MODULEID);
            }
        }
    }

    @Override
    public void initView() {
        // Used without a null check, so the bound views must be in place when initView runs.
        empty_view.setVisibility(View.GONE);
        mVoiceRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off so the list scrolls with the NestedScrollView that drives
        // paging.
        mVoiceRecycler.setNestedScrollingEnabled(false);
        mItemAdapter = new CollectVoiceItemAdapter(null);
        mItemAdapter.setItemClickListener(this);
        mVoiceRecycler.setAdapter(mItemAdapter);
        //监听滚动加载更多
        NestedScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Exact bottom test: with a 1500 px child in a 600 px viewport, only scrollY 900
                // triggers it.
                if (scrollY == ( v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    //滑动到底部
                    if (page < totalPage){
                        // With page 2 of 2 this branch is skipped and the toast is shown instead;
                        // otherwise the next page number is requested.
                        page = page + 1;
                        presenter.getCollectList(page,MODULEID);
                    } else {
                        ToastStaticUtils.showShortMessage("没有更多了");
                    }
                }
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void lazyLoadData() {

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void VoiceItemClick(int _voiceModuleId, String moduleName,String newsCoverUrl, String voiceModuleId, String voiceClassId, String voiceId) {
        // _voiceModuleId is not read; every click opens the same audio detail screen with the five
        // string values as extras.
        startActivity(new Intent(getActivity(), NewsAudioDetailActivity.class)
                .putExtra("theItemName",moduleName)
                .putExtra("theCoverUrl",newsCoverUrl)
                .putExtra("theItemModuleId",voiceModuleId)
                .putExtra("theItemClassId",voiceClassId)
                .putExtra("theItemAudioId",voiceId)
        );
    }

    @Override
    public void userCollectList(List<CollectBean> data, List<PersonCollectResponse.FromData> fromData) {
        // A null or empty list shows the empty view and makes the scroll view INVISIBLE, keeping
        // whatever the adapter and chart already showed.
        if (data == null || data.size() == 0) {
            empty_view.setVisibility(View.VISIBLE);
            NestedScroll.setVisibility(View.INVISIBLE);
        }else {
            empty_view.setVisibility(View.GONE);
            NestedScroll.setVisibility(View.VISIBLE);
            // Relies on initView having created mItemAdapter before the first result arrives.
            mItemAdapter.setData(data);
            userCollectchartValue(fromData);
        }
    }

    /**
     * -----------------------------------------------------------------------------
     *
     * 描述：饼形图数据赋值
     *
     * -----------------------------------------------------------------------------
     */
    public void userCollectchartValue(List<PersonCollectResponse.FromData> fromDatas){
        if (layoutChartView == null){
            return;
        }
        // Any earlier chart is removed so only one PieChartView is in the frame after each result.
        layoutChartView.removeAllViews();
        pie_chart_view = new PieChartView(layoutChartView.getContext());
        layoutChartView.addView(pie_chart_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if(pie_chart_view != null){
            //设置单元格
            pie_chart_view.setCell(2);
            //设置内圈半径 0~1
            pie_chart_view.setInnerRadius(0.78f);
            //文字大小
            pie_chart_view.setItemTextSize(24);
            //文本距离
            pie_chart_view.setTextPadding(6);
            pie_chart_view.resetPaint();
            //添加标签
            for (int i = 0; i<fromDatas.size(); i++){
                // Slice value is getPre times 100 truncated to an int, so 0.499 gives 49; each
                // slice gets a fresh random color. fromDatas must be non-null because size() is
                // called on it.
                pie_chart_view.addItemType(
                        new PieChartView.ItemType(
                                fromDatas.get(i).getSource_from(),
                                (int)(fromDatas.get(i).getPre()*100), Color.parseColor(FhfxUtil.getRandColorCode())
                        )
                );
            }
            // Enables the page-1 reload in onResume from now on.
            isRefresh = true;
        }
    }

    @Override
    public void getError(int code, boolean message , String unauth) {
        // Every error shows the empty view regardless of code, message or unauth.
        empty_view.setVisibility(View.VISIBLE);
        NestedScroll.setVisibility(View.INVISIBLE);
    }

    @Override
    public void getPage(PersonCollectResponse.PageInfo page_info) {
        if (page_info != null){
            // A null page_info keeps the current counters; otherwise both are overwritten by the
            // server values.
            this.page = page_info.getCurrent_page_num();
            this.totalPage = page_info.getTotal_page_num();
        }
    }

    @Override
    public void getCode(int code) {
        // Only code 100 is left alone; any other code shows the empty view and hides the list.
        if(code!=100){
            if(empty_view!=null) {
                empty_view.setVisibility(View.VISIBLE);
            }
            if(NestedScroll!=null) {
                NestedScroll.setVisibility(View.INVISIBLE);
            }
        }
    }
}
