/*
 * Shows the user's collected articles as a paged list, with a ring chart of where they came from,
 * and talks to PersonCollectPresenter through the PersonCollectContract.View callbacks. initData
 * attaches the presenter and asks for page 1. The presenter answers through getPage, which stores
 * the server's current and total page, and through userCollectList, which appends items and
 * redraws the chart. Scrolling the NestedScrollView to its bottom asks for the next page until
 * page reaches totalPage. Once a chart has been drawn, isRefresh makes every later onResume clear
 * the list and reload page 1, and errors or codes other than 100 swap the list for the empty view.
 */
package com.cyrano.somnambulist.ui.fragment.person;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lwb.piechart.PieChartView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.bean.person.CollectBean;
import com.cyrano.somnambulist.function.bean.person.response.PersonCollectResponse;
import com.cyrano.somnambulist.mvp.contract.person.PersonCollectContract;
import com.cyrano.somnambulist.mvp.presenter.person.PersonCollectPresenter;
import com.cyrano.somnambulist.ui.activity.news.NewsArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.adapter.person.CollectArticleItemAdapter;
import com.cyrano.somnambulist.ui.fragment.person.connector.ArticleItemClickListener;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.List;

/**
 * 文章
 */

public class CollectArticleFragment extends BaseFragment implements ArticleItemClickListener, PersonCollectContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.ArticleRecycler)
    RecyclerView mArticleRecycler;
    /**
     * Created in initView with no data and fed by userCollectList, which appends, so each page
     * adds to the items already shown.
     */
    CollectArticleItemAdapter mItemAdapter;
    @BindView(R.id.NestedScroll)
    NestedScrollView NestedScroll;
    @BindView(R.id.empty_view)
    RelativeLayout empty_view;
    /**
     * Null until initData runs; onResume checks for that before reloading.
     */
    PersonCollectPresenter presenter;
    private PieChartView pie_chart_view = null;
    @BindView(R.id.layout_chart_view)
    FrameLayout layoutChartView;
    /**
     * Module type sent with every list request; nothing in this class changes it.
     */
    private String MODULEID = "1";//类型
    /**
     * Page last requested or reported: it is bumped before a load-more request and overwritten by
     * getPage with the server's current page.
     */
    private int page = 1;
    /**
     * Starts at 1, so until getPage reports otherwise, scrolling to the bottom only shows the
     * no-more toast.
     */
    private int totalPage = 1;//总页数
    /**
     * Becomes true only in userCollectchartValue, that is after a non-empty list has been shown;
     * from then on each onResume reloads.
     */
    boolean isRefresh=false;//是否刷新

    public static CollectArticleFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4157, new Class[0], CollectArticleFragment.class);
        if (result.isSupported) {
            return (CollectArticleFragment) result.result;
        }
        CollectArticleFragment fragment = new CollectArticleFragment();
        // An empty Bundle is set so that getArguments returns a Bundle rather than null.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect_article;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4160, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hidden until a response decides between the list and the empty state.
        if (empty_view != null) empty_view.setVisibility(android.view.View.GONE);
        mArticleRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, scrolling is handled by the outer NestedScrollView, which is
        // where the end of the list is detected below.
        mArticleRecycler.setNestedScrollingEnabled(false);
        mItemAdapter = new CollectArticleItemAdapter(null);
        mItemAdapter.setItemClickListener(this);
        mArticleRecycler.setAdapter(mItemAdapter);
        NestedScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (PatchProxy.proxy(new Object[]{v, scrollX, scrollY, oldScrollX, oldScrollY}, this, changeQuickRedirect, false, 4168, new Class[]{NestedScrollView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The bottom is reached when the scroll offset equals the content height minus the
                // viewport height: with 2000 px of content in an 800 px viewport, this fires at
                // scrollY 1200. The test uses equality, so only an offset landing exactly there
                // counts.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // At page 2 of 3 this requests page 3; at page 3 of 3, each further bottom hit
                    // only shows the toast.
                    if (page < totalPage) {
                        page++;
                        // The result comes back through userCollectList and is appended after the
                        // items already shown.
                        presenter.getCollectList(page, MODULEID);
                    } else {
                        ToastStaticUtils.showShortMessage("没有更多了");
                    }

                }
            }
        });
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4158, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        presenter = new PersonCollectPresenter();
        // Attached before the first request, so the presenter has a view to deliver page info and
        // items to.
        presenter.attachView(this);
        presenter.getCollectList(page, MODULEID);

    }

    @Override
    public void lazyLoadData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4159, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Skipped on the first resume, when the request from initData is still the only load.
        if(isRefresh){
            if (mItemAdapter != null) {
                // Cleared first because userCollectList appends; without this, the reloaded page 1
                // would follow the old items.
                mItemAdapter.clearData();
            }
            // page itself is not reset here; it takes whatever value getPage reports for this
            // reload.
            if (presenter != null) presenter.getCollectList(1, MODULEID);
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4161, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetach();
    }

    @Override
    public void ArticleItemClick(int type, String mouldid, String sourcefromid, String artileid) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), mouldid, sourcefromid, artileid}, this, changeQuickRedirect, false, 4162, new Class[]{Integer.TYPE, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Source id "98" always opens the news reader, flagged as coming from the member area,
        // whatever the type.
        if ("98".equals(sourcefromid)) {
            startActivity(new Intent(getActivity(), NewsArticleReadDetailsActivity.class).putExtra("articleModuleId", mouldid)
                    .putExtra("articleClassId", sourcefromid)
                    .putExtra("extraFromMember", true)
                    .putExtra("articleId", artileid));
            return;
        }

        // Types other than 1 and 5 start nothing.
        switch (type) {
            case 1://新闻文章类型
                startActivity(new Intent(getActivity(), NewsArticleReadDetailsActivity.class)
                        .putExtra("articleModuleId", mouldid)
                        .putExtra("articleClassId", sourcefromid)
                        .putExtra("articleId", artileid));
                break;
            case 5: //报纸类型
                // The newspaper reader receives only the article id; the module and source ids are
                // not passed.
                startActivity(new Intent(getActivity(), NewspaperArticleReadDetailsActivity.class)
                        .putExtra("newspaper_id", artileid));
                break;
        }
    }

    @Override
    public void userCollectList(List<CollectBean> results, List<PersonCollectResponse.FromData> from_data) {

        if (PatchProxy.proxy(new Object[]{results, from_data}, this, changeQuickRedirect, false, 4163, new Class[]{List.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every branch depends on empty_view, so if it is null, even a non-empty result is neither
        // added nor charted.
        if (empty_view != null) {
            if (results == null || results.size() == 0) {
                // INVISIBLE rather than GONE keeps the scroll view's space in the layout while the
                // empty view is shown.
                empty_view.setVisibility(android.view.View.VISIBLE);
                if (NestedScroll != null) {
                    NestedScroll.setVisibility(android.view.View.INVISIBLE);
                }
            } else {
                empty_view.setVisibility(android.view.View.GONE);
                if (NestedScroll != null) {
                    NestedScroll.setVisibility(android.view.View.VISIBLE);
                }
                if (mItemAdapter != null) {
                    mItemAdapter.addData(results);
                }
                // The chart is rebuilt from from_data on every non-empty page, not only the first.
                userCollectchartValue(from_data);
            }
        }
    }

    /**
     * Expects a non-null list and adds one slice per entry.
     */
    public void userCollectchartValue(List<PersonCollectResponse.FromData> f) {
        if (PatchProxy.proxy(new Object[]{f}, this, changeQuickRedirect, false, 4164, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (layoutChartView == null) return;
        // Any previous chart is removed and a new PieChartView is built, so repeated calls do not
        // stack charts.
        layoutChartView.removeAllViews();
        pie_chart_view = new PieChartView(layoutChartView.getContext());
        layoutChartView.addView(pie_chart_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pie_chart_view.setCell(2);
        pie_chart_view.setInnerRadius(0.78f);
        pie_chart_view.setItemTextSize(24); //数值字体大小
        pie_chart_view.setTextPadding(6);//数值跟百分比之间的间距
        pie_chart_view.resetPaint();
        for (int i = 0; i < f.size(); i++) {
            // getPre is multiplied by 100 and truncated by the int cast, so 0.456 becomes 45. Each
            // slice gets a new random colour, so colours change on every redraw.
            pie_chart_view.addItemType(new PieChartView.ItemType(f.get(i).getSource_from(),
                    (int) (f.get(i).getPre() * 100), Color.parseColor(FhfxUtil.getRandColorCode())));
        }
        // Set here, after a chart is drawn, which arms the reload in onResume.
        isRefresh=true;
    }

    @Override
    public void getError(int message, boolean show, String msg_content) {
        if (PatchProxy.proxy(new Object[]{new Integer(message), new Byte(show ? (byte) 1 : (byte) 0), msg_content}, this, changeQuickRedirect, false, 4165, new Class[]{Integer.TYPE, Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any error, whatever its code or flag, replaces the list with the empty view.
        if (empty_view != null) empty_view.setVisibility(android.view.View.VISIBLE);
        if (NestedScroll != null) {
            NestedScroll.setVisibility(android.view.View.INVISIBLE);
        }
    }

    @Override
    public void getPage(PersonCollectResponse.PageInfo pageInfo) {
        if (PatchProxy.proxy(new Object[]{pageInfo}, this, changeQuickRedirect, false, 4166, new Class[]{PersonCollectResponse.PageInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null page info leaves page and totalPage as they were.
        if (pageInfo != null) {
            page = pageInfo.getCurrent_page_num();
            totalPage = pageInfo.getTotal_page_num();
        }
    }

    @Override
    public void getCode(int codemsg) {
        if (PatchProxy.proxy(new Object[]{new Integer(codemsg)}, this, changeQuickRedirect, false, 4167, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        switch (codemsg) {
            // Code 100 leaves the current views alone; any other code shows the empty state.
            case 100:
                break;
            default:
                if (empty_view != null) empty_view.setVisibility(android.view.View.VISIBLE);
                if (NestedScroll != null) {
                    NestedScroll.setVisibility(android.view.View.INVISIBLE);
                }
                break;
        }
    }
}
