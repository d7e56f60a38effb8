/*
 * Shows the user's collected videos as a paged list with a pie chart of their sources, for module
 * id "2". initData attaches a PersonCollectPresenter and requests page 1. The contract callbacks
 * then update the view: userCollectList switches between the list and the empty view and redraws
 * the chart, getPage stores the current and total page numbers, and getError and non-100 codes
 * from getCode show the empty view. Scrolling to the bottom of the NestedScrollView requests the
 * next page while page is below totalPage. Once a chart has been drawn, each onResume clears the
 * adapter and reloads page 1.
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
import com.cyrano.somnambulist.ui.activity.news.VerticalScreenVideoActivity;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperVideoDetailsActivity;
import com.cyrano.somnambulist.ui.adapter.person.CollectVideoItemAdapter;
import com.cyrano.somnambulist.ui.fragment.person.connector.VideoItemClickListener;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.List;

/**
 * <p>描述：个人收藏视频部分</p>
 */
public class CollectVideoFragment extends BaseFragment implements VideoItemClickListener, PersonCollectContract.View {

    /**
     * These four views are assigned by CollectVideoFragment_ViewBinding and set back to null by
     * its unbind, which is why the callbacks below check them for null.
     */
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
     * Created in initView with no data; userCollectList passes it each non-empty list, and
     * onResume clears it before a reload.
     */
    private CollectVideoItemAdapter mItemAdapter;

    private PersonCollectPresenter presenter;
    /**
     * Module id sent with every getCollectList request from this fragment.
     */
    private String MODULEID = "2";

    /**
     * page is the last page requested or reported by getPage, and totalPage is the count from
     * getPage. Both start at 1, so until page info arrives, scrolling to the bottom only shows the
     * no-more toast.
     */
    private int page = 1;
    private int totalPage = 1;
    /**
     * Set true only in userCollectchartValue, so onResume reloads only after a non-empty list has
     * been shown once.
     */
    boolean isRefresh = false;




    /**
     * The arguments bundle carries no values.
     */
    public static CollectVideoFragment newInstance() {
        CollectVideoFragment fragment = new CollectVideoFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect_video;
    }

    @Override
    public void initData() {
        presenter = new PersonCollectPresenter();
        presenter.attachView(this);
        //收藏列表数据
        presenter.getCollectList(1,MODULEID);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the shown items and requests page 1 again, so after data has been shown once the
        // list is rebuilt from the first page on every resume.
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

        if(empty_view!=null){
            empty_view.setVisibility(View.GONE);
        }
        mVoiceRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off so the RecyclerView moves with the NestedScrollView, whose
        // scroll listener below drives paging.
        mVoiceRecycler.setNestedScrollingEnabled(false);
        mItemAdapter = new CollectVideoItemAdapter(null);
        mItemAdapter.setItemClickListener(this);
        mVoiceRecycler.setAdapter(mItemAdapter);

        //监听滚动加载更多
        NestedScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals content height minus viewport height.
                // For example, a 2000 px child in an 800 px view is at the bottom at scrollY 1200.
                // The test is exact, so no other position triggers a load.
                if (scrollY == ( v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    //滑动到底部
                    if (page < totalPage){
                        // page is advanced before the request: with page 1 of 3 this requests page
                        // 2, and getPage later overwrites page with the current page number from
                        // the response.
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
    public void VideoItemClick(int _videoModuleId, String videoClassId, String videoModuleId, String videoId) {
        // _videoModuleId picks the target screen; values other than 1 and 18 open nothing.
        switch (_videoModuleId){
            case 1://新闻视频播放界面 竖屏视频播放
                // For module 1 the videoModuleId extra is always "18", not the videoModuleId
                // argument.
                startActivity(new Intent(getActivity(), VerticalScreenVideoActivity.class)
                        .putExtra("videoModuleId", "18")
                        .putExtra("videoClassId", videoClassId)
                        .putExtra("videoId", videoId));
                break;
            // Module 18 passes the videoModuleId argument through unchanged.
            case 18:
                //征战 -视频 -频道详情
                startActivity(new Intent(getActivity(), NewspaperVideoDetailsActivity.class)
                        .putExtra("videoModuleId", videoModuleId)
                        .putExtra("videoClassId", videoClassId)
                        .putExtra("videoId", videoId));
                break;

        }
    }

    @Override
    public void userCollectList(List<CollectBean> data, List<PersonCollectResponse.FromData> fromData) {
        // If empty_view is already unbound, the whole result is dropped, including the list and
        // the chart.
        if(empty_view!=null) {
            // A null or empty list shows the empty view and hides the scroll view with INVISIBLE,
            // which keeps its layout space; the adapter and chart keep whatever they already
            // showed.
            if (data == null || data.size() == 0) {
                empty_view.setVisibility(View.VISIBLE);
                if(NestedScroll!=null) {
                    NestedScroll.setVisibility(View.INVISIBLE);
                }
            }else {
                empty_view.setVisibility(View.GONE);
                if(NestedScroll!=null) {
                    NestedScroll.setVisibility(View.VISIBLE);
                }
                if (mItemAdapter != null) {
                    mItemAdapter.setData(data);
                }
                // The chart is redrawn from fromData on every non-empty result, including later
                // pages.
                userCollectchartValue(fromData);
            }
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
        // Old chart views are removed first so repeated results never stack charts in the frame.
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
                // Each source gets a slice whose value is getPre times 100 truncated to an int
                // (0.256 gives 25) and a random color from FhfxUtil, so colors change on every
                // redraw. fromDatas must be non-null here, since size() is called on it.
                pie_chart_view.addItemType(
                        new PieChartView.ItemType(
                                fromDatas.get(i).getSource_from(),
                                (int)(fromDatas.get(i).getPre()*100), Color.parseColor(FhfxUtil.getRandColorCode())
                        )
                );
            }
            // Marks that data has been shown, which enables the reload in onResume.
            isRefresh = true;
        }
    }

    @Override
    public void getError(int code, boolean message , String unauth) {
        if(empty_view != null) {
            empty_view.setVisibility(View.VISIBLE);
        }
        if(NestedScroll!=null) {
            NestedScroll.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void getPage(PersonCollectResponse.PageInfo page_info) {
        if (page_info != null){
            // Both values come straight from the response and replace the counter advanced by the
            // scroll listener; a null page_info leaves them unchanged.
            this.page = page_info.getCurrent_page_num();
            this.totalPage = page_info.getTotal_page_num();
        }
    }

    @Override
    public void getCode(int code) {
        // Any code other than 100 shows the empty view as an error does; code 100 leaves the views
        // as they are.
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
