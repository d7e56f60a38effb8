/*
 * Shows a points summary row followed by the user's coupon rows. initData sets the title, attaches
 * the presenter and starts loading. IntegralInfo then rebuilds the single type "1" summary row and
 * CouponList appends type "2" coupon rows, while scrolling to the bottom asks for more coupons
 * while pagenum is below 3. Tapping row 0 opens the points record page, and tapping any other row
 * opens coupon details and closes this page. showMessage replaces the summary with a zero-filled
 * row and toasts the message.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.bean.person.CouponBean;
import com.cyrano.somnambulist.function.bean.person.PersonIntegralBean;
import com.cyrano.somnambulist.function.bean.person.PersonIntegralListBean;
import com.cyrano.somnambulist.function.bean.person.TabScoreCardBean;
import com.cyrano.somnambulist.mvp.contract.person.PersonIntegralContract;
import com.cyrano.somnambulist.mvp.presenter.person.PersonIntegralPresenter;
import com.cyrano.somnambulist.ui.activity.person.connector.ScoreCardClickListener;
import com.cyrano.somnambulist.ui.adapter.person.ItemScoreCardAdapter;

import java.util.ArrayList;
import java.util.List;

//积分卡卷

public class TabScoreCardActivity extends BaseActivity implements ScoreCardClickListener, PersonIntegralContract.View {

    @BindView(R.id.ScoreCardTabRecycler)
    RecyclerView ScoreCardTabRecycler;
    @BindView(R.id.top_back)
    ImageView mTopBack;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.NestedScroll)
    NestedScrollView NestedScroll;
    @BindView(R.id.empty_view)
    RelativeLayout empty_view;

    private PersonIntegralPresenter mPresenter;


    ItemScoreCardAdapter mAdapter;

    /**
     * Holds only the summary row, because IntegralInfo and showMessage clear it and add one row;
     * coupon rows are built into a local list of the same name and never added here.
     */
    List<TabScoreCardBean> tabListBeen;
    /**
     * Scratch reference, reassigned for every row that is built.
     */
    TabScoreCardBean tabScoreCardBean;

    private List<PersonIntegralListBean> mList = null;
    
    /**
     * Replaced with couponcount + 1 on each CouponList call. A count of 1 gives 2, which still
     * allows loading more; a count of 2 gives 3, which shows the "没有更多了" toast instead.
     */
    private int pagenum=1;
    private int pagelimitnum=1;

    @Override
    public int getResId() {
        return R.layout.activity_tab_score_card;
    }

    @Override
    public void initData() {
        //拿到Title
        String title = getIntent().getStringExtra("title");
        mTopTitle.setText(title);
        mTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tabListBeen = new ArrayList<>();

        //数据加载
        mPresenter = new PersonIntegralPresenter();
        mPresenter.attachView(this);
        mPresenter.initData(1);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        ScoreCardTabRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ItemScoreCardAdapter(null);
        mAdapter.setItemClickListener(this);
        ScoreCardTabRecycler.setAdapter(mAdapter);

        //判断列表滑到了底部
        NestedScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only at the exact bottom: with content height 2000 and viewport 1200 it
                // triggers at scrollY 800. It also needs the scroll view to have a child.
                if (scrollY==v.getChildAt(0).getMeasuredHeight()-v.getMeasuredHeight()){
                    if (pagenum<3){
                        mPresenter.loadCouponMore();
                    } else {
                        ToastUtils.showShort("没有更多了");
                    }
                }
            }
        });
    }

    @Override
    public void start() {

    }

    //点击事件
    @Override
    public void ScoreCarditemClick(String title, int position) {
        // Position 0 is the summary row.
        if (position != 0) {
            // Reads code_id and coupon_id from tabListBeen at the tapped position, then finishes,
            // so returning from details does not come back here.
            startActivity(new Intent(this, TabScoreCardDetailsActivity.class).putExtra("title", title).putExtra("code_id",tabListBeen.get(position).getCode_id()).putExtra("coupon_id",tabListBeen.get(position).getCoupon_id()));
            finish();
        }else{
            startActivity(new Intent(this, PersonIntegralRecordActivity.class).putExtra("title", title));

        }

    }

    @Override
    public void IntegralInfo(PersonIntegralBean personIntegralBean) {
        // Cleared first so that repeated calls still leave exactly one summary row.
        if (tabListBeen!=null&&tabListBeen.size()!=0){
            tabListBeen.clear();
        }
        if (personIntegralBean!=null){
            tabScoreCardBean = new TabScoreCardBean();
            tabScoreCardBean.setIcon(R.drawable.ic_logo);
            // Maps the profile onto the row: avatar into hint, usable credits into integral,
            // frozen credits as text into value and nick name into title; state "0", time "0000"
            // and type "1" are fixed.
            tabScoreCardBean.setHint(personIntegralBean.getAvatar());
            tabScoreCardBean.setIntegral(personIntegralBean.getUsable_credits());
            tabScoreCardBean.setState("0");
            tabScoreCardBean.setTime("0000");
            tabScoreCardBean.setTitle(personIntegralBean.getNick_name());
            tabScoreCardBean.setValue(personIntegralBean.getFrozen_credits()+"");
            tabScoreCardBean.setType("1");
            tabListBeen.add(tabScoreCardBean);
        }
        if (mAdapter!=null){
            mAdapter.setData(tabListBeen);
        }

    }

    @Override
    public void IntegralList(int totalrecordcount, int totalpagecount, List<PersonIntegralListBean> list) {

    }

    @Override
    public void CouponList(int couponcount, List<CouponBean> list) {
        // Later scroll events compare this with 3 to decide between loading more and the toast.
        pagenum=couponcount+1;
        List<TabScoreCardBean> tabListBeen=new ArrayList<>();
        if (list!=null){
            for (int i=0;i<list.size();i++){
                tabScoreCardBean = new TabScoreCardBean();
                tabScoreCardBean.setIcon(R.drawable.ic_logo);
                tabScoreCardBean.setHint(list.get(i).getCoupon_note());
                tabScoreCardBean.setState(list.get(i).getUse_status());
                tabScoreCardBean.setTime(list.get(i).getBegin_time()+" - "+list.get(i).getEnd_time());
                tabScoreCardBean.setTitle(list.get(i).getCoupon_name());
                tabScoreCardBean.setValue(list.get(i).getCoupon_amount());
                tabScoreCardBean.setCoupon_image(list.get(i).getCoupon_image());
                tabScoreCardBean.setCoupon_code(list.get(i).getCoupon_code());
                tabScoreCardBean.setCoupon_id(list.get(i).getCoupon_id());
                tabScoreCardBean.setCode_id(list.get(i).getCode_id());
                tabScoreCardBean.setType("2");
                tabListBeen.add(tabScoreCardBean);
            }

        }

        if (mAdapter!=null){
            // Pages are added through addData rather than setData, so coupon rows from earlier
            // calls stay in the adapter.
            mAdapter.addData(tabListBeen);
        }

        // Empty view shows only when this page is empty and no earlier coupon rows are shown.
        if ((list==null||list.size()<1)&&this.tabListBeen.size()<2) {
            empty_view.setVisibility(View.VISIBLE);
        }else{
            empty_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadEnd() {

    }


    @Override
    public void showMessage(String message) {
        if (tabListBeen!=null&&tabListBeen.size()!=0){
            tabListBeen.clear();
        }
        // Placeholder summary row with every text set to "0" and type "1", shown in place of real
        // profile data.
        tabScoreCardBean = new TabScoreCardBean();
        tabScoreCardBean.setIcon(R.drawable.ic_logo);
        tabScoreCardBean.setHint("0");
        tabScoreCardBean.setIntegral("0");
        tabScoreCardBean.setState("0");
        tabScoreCardBean.setTime("0000");
        tabScoreCardBean.setTitle("0");
        tabScoreCardBean.setValue("0");
        tabScoreCardBean.setType("1");
        tabListBeen.add(tabScoreCardBean);

        mAdapter.setData(tabListBeen);
        ToastUtils.showShort(message);
    }
}
