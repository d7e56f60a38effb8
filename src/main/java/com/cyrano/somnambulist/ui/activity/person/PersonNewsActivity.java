/*
 * Shows the user's system messages as a paged list and opens the matching detail screen when one
 * is tapped. initData creates a PersonMessagePresenter and attaches this view to it, and start
 * asks it for the first page. The presenter answers through updateMessage, updatePageInfo,
 * getDataError and closeAnimation. pageNumber is the state shared by these paths: pull-to-refresh
 * sets it to 1, load-more increments it, and a failed request on a later page steps it back.
 * updateMessage reads it to decide whether to replace the list or append to it.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.person.PersonMessageListBean;
import com.cyrano.somnambulist.mvp.contract.person.PersonMessageContract;
import com.cyrano.somnambulist.mvp.presenter.person.PersonMessagePresenter;
import com.cyrano.somnambulist.ui.activity.news.NewsArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.news.WebViewActivity;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperVideoDetailsActivity;
import com.cyrano.somnambulist.ui.adapter.news.NewsAudioDetailActivity;
import com.cyrano.somnambulist.ui.adapter.person.PersonNewsAdapter;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonNewsActivity extends BaseActivity implements
        View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener,
        OnRefreshLoadMoreListener,
        PersonMessageContract.View {

    @BindView(R.id.top_back)
    ImageView mTopBack;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout layoutRefresh;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.rcv_news)
    RecyclerView rcvNews;

    List<PersonMessageListBean.UserSysmessageListBean> sysMessageList;
    List<PersonMessageListBean.UserSysmessageListBean.ArticleImageListBean> article_image_list;
    PersonMessageListBean.UserSysmessageListBean.ArticleImageListBean imglistBean;
    PersonMessageListBean.UserSysmessageListBean uslb;

    private PersonMessagePresenter presenter;
    private PersonNewsAdapter adapter;
    /**
     * One-based page currently requested; on page 1 incoming data replaces the list, and on later
     * pages it is appended.
     */
    private int pageNumber = 1;
    /**
     * Number of messages asked for per request.
     */
    private int pageLimit = 20;
    /**
     * Total pages last reported by the server. It starts at 1, so load-more stays off until
     * updatePageInfo reports more.
     */
    private int totalPage = 1;

    @Override
    public int getResId() {
        return R.layout.activity_person_news;
    }

    @Override
    public void initData() {
        String  naviTitle = getIntent().getStringExtra("title");
        mTopTitle.setText(naviTitle);
        mTopBack.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sysMessageList = new ArrayList<>();
        article_image_list = new ArrayList<>();
        // The presenter is created and attached only once, so a repeated initData does not attach
        // a second presenter.
        if (presenter == null) {
            presenter = new PersonMessagePresenter();
            presenter.attachView(this);
        }
    }

    @Override
    public void initView() {

        rcvNews.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        adapter = new PersonNewsAdapter(null);
        rcvNews.setAdapter(adapter);
        // sysMessageList is still empty here, so the list starts blank until updateMessage
        // delivers page 1.
        adapter.addData(sysMessageList);
        layoutRefresh.setEnableRefresh(true);
        // Load-more stays off until updatePageInfo finds that more pages exist than pageNumber.
        layoutRefresh.setEnableLoadMore(false);
        mStatusView.showContent();
    }

    @Override
    public void start() {
        // Requests page 1 through the presenter created in initData.
        presenter.getMessageList(pageNumber,pageLimit);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(this);
        layoutRefresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 系统消息类型为1时按文章属性打开对应的详情页，其他类型以网页打开
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A null row is ignored, so the cast and the getters below never run on it.
        if (adapter.getData().get(position) == null){return;}

        PersonMessageListBean.UserSysmessageListBean messageListBean = (PersonMessageListBean.UserSysmessageListBean)
                adapter.getData().get(position);
        String type = messageListBean.getSys_type();
        // Any sys_type other than "1", null included, opens sys_path in the web view instead of a
        // detail screen.
        if(!"1".equals(type)){
            Intent intent = new Intent(PersonNewsActivity.this, WebViewActivity.class);
            intent.putExtra("theWebUrl",messageListBean.getSys_path());
            startActivity(intent);
            return;
        }
        String module = messageListBean.getArticle_attr();
        // article_attr "1" to "7" becomes index 0 to 6, and anything else leaves -1. For example
        // "5" gives 4, which opens the newspaper article screen.
        int type_module = -1;
        // A null attribute is switched on as "" because switching on a null String throws a
        // NullPointerException.
        switch(module == null ? "" : module){
            case "1":
                type_module = 0;
                break;
            case "2":
                type_module = 1;
                break;
            case "3":
                type_module = 2;
                break;
            case "4":
                type_module = 3;
                break;
            case "5":
                type_module = 4;
                break;
            case "6":
                type_module = 5;
                break;
            case "7":
                type_module = 6;
                break;
        }
        switch(type_module){
            case 0:// 新闻 详情
                Intent intent1 = new Intent(PersonNewsActivity.this, NewsArticleReadDetailsActivity.class);
                // For news, video and audio items, link_path is passed as the item id, together
                // with class and module ids.
                intent1.putExtra("articleId",messageListBean.getLink_path());
                intent1.putExtra("articleClassId",messageListBean.getClass_id());
                intent1.putExtra("articleModuleId",messageListBean.getModule_id());
                startActivity(intent1);
                break;
            case 1:// 视频 详情
                Intent intent2 = new Intent(PersonNewsActivity.this, NewspaperVideoDetailsActivity.class);
                intent2.putExtra("videoModuleId",messageListBean.getModule_id());
                intent2.putExtra("videoClassId",messageListBean.getClass_id());
                intent2.putExtra("videoId",messageListBean.getLink_path());
                startActivity(intent2);
                break;
            case 2:// 音频 详情
                Intent intent3 = new Intent(PersonNewsActivity.this, NewsAudioDetailActivity.class);
                intent3.putExtra("theItemName",messageListBean.getSys_title());
                intent3.putExtra("theCoverUrl",messageListBean.getSys_cover());
                intent3.putExtra("theItemModuleId",messageListBean.getModule_id());
                intent3.putExtra("theItemClassId",messageListBean.getClass_id());
                intent3.putExtra("theItemAudioId",messageListBean.getLink_path());
                startActivity(intent3);
                break;
            case 3:
                messageListBean.getSys_path();
                break;
            case 4:// 报纸文章 详情
                // Newspaper articles pass sys_path rather than link_path as the newspaper id.
                startActivity(new Intent(PersonNewsActivity.this, NewspaperArticleReadDetailsActivity.class).putExtra("newspaper_id", messageListBean.getSys_path()));
                break;
            case 5:// 网页
                String sys_path5 = messageListBean.getSys_path();
                Intent intent5 = new Intent(PersonNewsActivity.this, WebViewActivity.class);
                intent5.putExtra("theWebUrl",sys_path5);
                startActivity(intent5);
                break;
            // Index -1 (an unknown attribute) and index 6 (attribute "7") both land here, so no
            // screen is opened.
            default:

                break;
        }
    }

    @Override
    public void updateMessage(List<PersonMessageListBean.UserSysmessageListBean> list) {
        // Callbacks that arrive after the activity has started finishing are dropped, so views
        // being torn down are not touched.
        if (isFinishing()) {
            return;
        }
        // After a refresh, pageNumber is 1 and the list is replaced. After load-more, for example
        // at page 2, the new rows are appended.
        if (pageNumber == 1) {
            if (adapter != null) {
                adapter.setNewData(list);
            }
        } else {
            if (adapter != null) {
                adapter.addData(list);
            }
        }

        // Shows the empty state when the adapter holds no rows after the update, and the content
        // otherwise.
        if (mStatusView != null && adapter != null){
            if (adapter.getData().size() == 0) {
                mStatusView.showEmpty();
            } else {
                mStatusView.showContent();
            }
        }

    }


    @Override
    public void updatePageInfo(PageInfo pageInfo) {
        if (isFinishing()) {
            return;
        }
        // A null PageInfo is treated as one page, which turns load-more off. With 3 total pages on
        // page 1, 3 > 1 keeps load-more on.
        totalPage = pageInfo != null ? pageInfo.getTotal_page_num() : 1;
        if (layoutRefresh != null) {
            layoutRefresh.setEnableLoadMore(totalPage > pageNumber);
        }
    }

    @Override
    public void getDataError(boolean isNetwork, String msg) {
        if (isFinishing()) {
            return;
        }
        // 拉取数据页数减1
        if (pageNumber > 1) {
            // Rolls back the page that failed, so the next load-more asks for the same page again.
            // For example, a failed page 3 sets pageNumber to 2, and the next swipe requests 3.
            // Page 1 is never stepped below 1.
            pageNumber--;
        }

        if (isNetwork) {
            ToastStaticUtils.showShortMessage("网络异常，请稍后再试~");
        } else {
            ToastStaticUtils.showShortMessage(msg);
        }
        // Rows already loaded stay visible after an error; the empty state appears only when
        // nothing has loaded.
        if (adapter.getData().size() == 0 && mStatusView != null) {
            mStatusView.showEmpty();
        }
    }

    @Override
    public void closeAnimation() {
        // Stops whichever indicator is running, refresh or load-more, so this works after either
        // kind of request.
        if (layoutRefresh != null) {
            if (layoutRefresh.isRefreshing()) {
                layoutRefresh.finishRefresh();
            }
            if (layoutRefresh.isLoading()) {
                layoutRefresh.finishLoadMore();
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // 判断总页数和当前页数
        if (totalPage <= pageNumber) {
            closeAnimation();
            ToastStaticUtils.showShortMessage("没有更多数据~");
            // Once the last page is reached, load-more is switched off until updatePageInfo turns
            // it on again.
            refreshLayout.setEnableLoadMore(false);
            return;
        }
        // The page is advanced before the request; getDataError undoes this if the request fails.
        pageNumber++;
        presenter.getMessageList(pageNumber,pageLimit);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // 下拉刷新需要请求第一页数据
        pageNumber = 1;
        // Because pageNumber is now 1, the response replaces the whole list through updateMessage.
        presenter.getMessageList(pageNumber,pageLimit);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Detaching the presenter here stops it from calling back into a destroyed activity.
            presenter.detachView();
        }
    }
}
