/*
 * Runs a help screen with two tabs: an expandable list of common questions grouped by type on the
 * left, and a paged list of the user's feedback on the right. initData creates the presenter and
 * attaches this activity as its view, and initView builds both adapters and selects the left tab.
 * start then requests page 1 of feedback and the whole question list; start uses the presenter
 * from initData, so initData must run first. The presenter answers through the contract callbacks,
 * which fill the adapters, switch the status views and stop refresh animations. The page and
 * totalPage fields are shared state for feedback paging across load-more, refresh, error and the
 * feedback screen's result.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.classic.common.MultipleStatusView;
import com.github.captain_miao.optroundcardview.OptRoundCardView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.person.Level0Item;
import com.cyrano.somnambulist.function.bean.person.Level1Item;
import com.cyrano.somnambulist.function.bean.person.PersonAdviceListResultBean;
import com.cyrano.somnambulist.function.bean.person.response.QuestListResponse;
import com.cyrano.somnambulist.mvp.contract.person.PersonHelpContract;
import com.cyrano.somnambulist.mvp.presenter.person.PersonHelpPresenter;
import com.cyrano.somnambulist.ui.adapter.person.PersonAdviceListAdapter;
import com.cyrano.somnambulist.ui.adapter.person.PersonHelpExpandableAdapter;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonHelpActivity extends BaseActivity implements PersonHelpContract.View, View.OnClickListener, OnRefreshLoadMoreListener {
    /**
     * Tags the feedback screen launch so onActivityResult reloads only for that result.
     */
    private static final int REQUEST_CODE = 0x11;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.top_back)
    ImageView mTopBack;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tab_left)
    OptRoundCardView mTabLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tab_right)
    OptRoundCardView mTabRight;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout layAdviceRefresh;
    @BindView(R.id.left_refreshLayout)
    SmartRefreshLayout layLeftRefresh;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.left_status_view)
    MultipleStatusView mLeftStatusView;
    @BindView(R.id.rcv_advice)
    RecyclerView rcvAdvice;
    @BindView(R.id.img_add_advice)
    ImageView addAdvice;

    private PersonHelpExpandableAdapter adapter;
    private PersonAdviceListAdapter adviceListAdapter;
    private PersonHelpPresenter presenter;
    /**
     * Feedback page last requested: onLoadMore raises it, refresh and a returning feedback screen
     * reset it to 1, and getAdviceError steps it back when a later page fails.
     */
    private int page = 1;
    /**
     * Page count from the server's PageInfo; it decides whether load-more stays enabled.
     */
    private int totalPage = 1;

    @Override
    public void initData() {

        String title = getIntent().getStringExtra("title");

        mTopTitle.setText(title);
        mTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //初始化presenter
        presenter = new PersonHelpPresenter();
        presenter.attachView(this);
    }

    @Override
    public void initView() {
        //问题列表
        adapter = new PersonHelpExpandableAdapter(null);
        // Both adapters start with null data; the presenter callbacks supply content through
        // setNewData and addData.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        //意见列表
        rcvAdvice.setLayoutManager(new LinearLayoutManager(this));
        adviceListAdapter = new PersonAdviceListAdapter(null);
        rcvAdvice.setAdapter(adviceListAdapter);

        layAdviceRefresh.setEnableRefresh(true);
        // Load-more stays off until updateAdviceList learns there are more pages than the current
        // one.
        layAdviceRefresh.setEnableLoadMore(false);

        layLeftRefresh.setEnableRefresh(true);
        // The question list arrives in one request, so it offers pull-to-refresh only.
        layLeftRefresh.setEnableLoadMore(false);

        //初始化显示内容
        mStatusView.showContent();
        // Both status views start in the content state; the callbacks switch them to empty when
        // nothing arrives.
        mLeftStatusView.showContent();

        //默认是问题列表
        switchLayout(true);
    }

    @Override
    public void start() {
        //获取意见列表
        presenter.getAdviceList(page);

        //获取问题列表
        presenter.getQuestionList();
    }

    @Override
    public void initListener() {
        mTabLeft.setOnClickListener(this);
        mTabRight.setOnClickListener(this);
        addAdvice.setOnClickListener(this);
        // The activity itself handles feedback refresh and load-more through onRefresh and
        // onLoadMore.
        layAdviceRefresh.setOnRefreshLoadMoreListener(this);

        //刷新问题列表
        layLeftRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //重新获取问题列表
                presenter.getQuestionList();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_left:
                switchLayout(true);
                break;
            case R.id.tab_right:
                switchLayout(false);
                break;
            // Adding feedback needs a non-empty user ID; otherwise only a toast is shown. The
            // screen is started for a result so onActivityResult can reload the list.
            case R.id.img_add_advice:
                //检查是否登录
                if(TextUtils.isEmpty(AppInfoManager.getUserId())) {
                    ToastStaticUtils.showShortMessage("您还未登录哟~");
                } else {
                    //添加意见
                    Intent intent = new Intent(view.getContext(), PersonFeedbackActivity.class);
                    startActivityForResult(intent, REQUEST_CODE);
                }
                break;
        }
    }

    //切换显示内容
    private void switchLayout(boolean left) {
        //切换布局
        mRecyclerView.setVisibility(left ? View.VISIBLE : View.GONE);
        // The left tab shows the question list and its refresh layout and hides the feedback
        // layout; the right tab does the opposite. The selected tab gets 17sp #333333 text on a
        // white card, the other 14sp #666666 text on #feebeb.
        layAdviceRefresh.setVisibility(left ? View.GONE : View.VISIBLE);
        if(layLeftRefresh != null) {
            layLeftRefresh.setVisibility(left ? View.VISIBLE : View.GONE);
        }

        //切换大小
        mTvLeft.setTextSize(left ? 17 : 14);
        mTvRight.setTextSize(left ? 14 : 17);

        //切换颜色
        mTvLeft.setTextColor(Color.parseColor(left ? "#333333" : "#666666"));
        mTvRight.setTextColor(Color.parseColor(left ? "#666666" : "#333333"));

        //切换背景色
        mTabLeft.setCardBackgroundColor(left ? Color.WHITE : Color.parseColor("#feebeb"));
        mTabRight.setCardBackgroundColor(left ? Color.parseColor("#feebeb") : Color.WHITE);
    }

    //加载意见建议
    @Override
    public void updateAdviceList(List<PersonAdviceListResultBean.OpinionListBean> list, int currentPage, PageInfo data) {
        // Returns early if the activity is finishing or if the binding's unbind has already set
        // these fields to null.
        if(isFinishing() ||  layAdviceRefresh == null || adviceListAdapter == null || mStatusView == null) {
            return;
        }

        //更新总页数
        if (data != null) {
            totalPage = data.getTotal_page_num();
            // For example, after page 2 of 3 load-more stays on; after page 3 of 3 it turns off.
            // With null data the last setting is kept.
            layAdviceRefresh.setEnableLoadMore(page < totalPage);
        }

        //设置数据
        if (currentPage == 1) {
            // Page 1 replaces the list; later pages are appended.
            adviceListAdapter.setNewData(list);
        } else {
            adviceListAdapter.addData(list);
        }

        //更新UI
        if(adviceListAdapter.getData().size() != 0) {
            // The status reflects the adapter's total contents after the merge, not just this
            // response.
            mStatusView.showContent();
        } else {
            mStatusView.showEmpty();
        }
    }

    @Override
    public void getAdviceError(int currentPage, boolean b, String msg) {
        if(isFinishing()) {
            return;
        }

        LogUtils.e(">>> 获取反馈建议列表失败：" + msg);

        //获取失败
        if(!b && layAdviceRefresh != null && layAdviceRefresh.getVisibility() == View.VISIBLE) {
            // The error is toasted only when the flag is false and the feedback tab is visible.
            ToastStaticUtils.showShortMessage(msg);
        }

        //设置状态
        if(page == 1 && mStatusView != null) {
            // A failed first page shows the empty state; a failed later page steps page back so
            // the next load-more asks again, e.g. page 3 fails, page becomes 2, and the next
            // load-more requests 3.
            mStatusView.showEmpty();
        } else {
            page--;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        //获取意见列表
        page = page + 1;
        // Advances first, so the request asks for the next page; a failure undoes this in
        // getAdviceError.
        presenter.getAdviceList(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        //刷新数据
        page = 1;
        // Resetting to 1 makes updateAdviceList replace the list instead of appending.
        presenter.getAdviceList(page);
    }

    @Override
    public void closeAnimation() {
        // Stops whichever feedback animation is running; refresh and load-more are checked
        // separately.
        if(isFinishing() || layAdviceRefresh == null) {
            return;
        }

        if(layAdviceRefresh.isRefreshing()) {
            layAdviceRefresh.finishRefresh();
        }

        if(layAdviceRefresh.isLoading()) {
            layAdviceRefresh.finishLoadMore();
        }
    }

    //加载问题列表
    @Override
    public void updateQuestList(List<QuestListResponse.Result.ListBean> list) {
        // Same guard as updateAdviceList, for the question tab's views.
        if(isFinishing() ||  layLeftRefresh == null || adapter == null  || mLeftStatusView == null) {
            return;
        }

        //关闭动画
        if(layLeftRefresh != null) {
            // The left refresh animation ends on every result, even an empty one.
            layLeftRefresh.finishRefresh();
        }

        // A null or empty list leaves the adapter's earlier data in place, and the status below
        // reflects that data.
        if(list != null && list.size() > 0) {
            ArrayList<MultiItemEntity> res = new ArrayList<>();
            for(QuestListResponse.Result.ListBean item : list) {
                //主问题
                String t = item.getType_name();
                List<QuestListResponse.Result.ListBean.QuestionListInfo> q = item.getQuestion_list();

                //拼装数据
                Level0Item level0Item = new Level0Item(t);

                //拼装子问题
                if(q != null && q.size() > 0) {
                    StringBuilder content = new StringBuilder("");
                    for(int i = 0; i < q.size(); i++) {
                        QuestListResponse.Result.ListBean.QuestionListInfo itemInfo = q.get(i);
                        if(q.size() == 1) {
                            content.append(itemInfo.getText());
                        } else if(i == q.size() - 1) {
                            content.append(itemInfo.getText());
                        } else {
                            content.append(itemInfo.getText()).append("\n");
                        }
                    }
                    String a = content.toString();
                    level0Item.addSubItem(new Level1Item(a));
                }

                res.add(level0Item);
            }
            //设置数据
            adapter.setNewData(res);
        }

        //更新UI
        if(adapter.getData().size() != 0) {
            if(mLeftStatusView != null) {
                mLeftStatusView.showContent();
            }
        } else {
            if(mLeftStatusView != null) {
                mLeftStatusView.showEmpty();
            }
        }
    }

    /**
     * Used as the question list's failure path: it ends the left refresh, shows the empty state
     * there and toasts the message.
     */
    @Override
    public void showMessage(String msg) {
        //关闭动画
        if(layLeftRefresh != null) {
            layLeftRefresh.finishRefresh();
        }

        //更新状态
        if(mLeftStatusView != null) {
            mLeftStatusView.showEmpty();
        }

        //显示错误信息
        ToastUtils.showShort(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the feedback screen returns RESULT_OK for REQUEST_CODE. Page 1 makes
        // the new feedback replace the shown list.
        if(resultCode == RESULT_OK && REQUEST_CODE == requestCode && presenter != null) {
            //重新加载数据
            page = 1;
            presenter.getAdviceList(page);
        }
    }

    @Override
    public int getResId() {
        return R.layout.activity_person_help;
    }

    @Override
    public void onDestroy() {
        // Detaches the view from the presenter before the base class runs its teardown.
        if(presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
