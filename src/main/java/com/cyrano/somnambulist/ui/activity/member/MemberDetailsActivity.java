/*
 * Shows one member's profile header and a paged article list, with a follow button and
 * pull-to-refresh. Pages are requested from the presenter through getMemberDetailsData, and
 * updateList, closeAnimation and updateMemberFollowStatus are the view callbacks. The page counter
 * is shared by refresh, which resets it to 1, and load-more, which advances it. The pageNum passed
 * to updateList decides whether rows replace or extend the list. The follow state is kept in
 * mComFollowed and handed back to the caller as a result when leaving.
 */
package com.cyrano.somnambulist.ui.activity.member;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.member.MemberDetailsArticleListResponse;
import com.cyrano.somnambulist.mvp.contract.member.MemberDetailsContract;
import com.cyrano.somnambulist.mvp.presenter.member.MemberDetailsPresenter;
import com.cyrano.somnambulist.ui.adapter.member.AttentionDetailsAdapter;
import com.cyrano.somnambulist.utils.ImageLoadUtil;

import java.util.List;

public class MemberDetailsActivity extends BaseActivity implements MemberDetailsContract.View, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, View.OnClickListener {


    /**
     * Intent extra keys read in initData and written back into the result intent on leaving, so
     * the caller can update its own follow state.
     */
    public static final String ARG_COM_ID = "ARG_COM_ID";
    public static final String ARG_COM_FOLLOW = "ARG_COM_FOLLOW";
    public static final int REQUEUST_CODE = 1;

    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    private String mComId;
    /**
     * Follow flag: the button logic treats 1 as followed and any other value as not followed.
     */
    private int mComFollowed;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.status_view)
    MultipleStatusView statusView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bg_member)
    ImageView bgMember;
    @BindView(R.id.tv_name)
    TextView mTopMemberName;
    @BindView(R.id.tv_attention)
    TextView mAttentionView;
    @BindView(R.id.top_back)
    ImageView topBack;

    private MemberDetailsPresenter memberDetailsPresenter;
    private LinearLayoutManager linearLayoutManager;
    private AttentionDetailsAdapter memberAdapter;
    private TextView mMemberName;
    private ImageView mAvatarView;
    private TextView mDescriptionView;
    private TextView mFansText;
    private int page = 1;

    private MemberDetailsArticleListResponse.ResultEntity.ComInfoEntity mComInfo;

    @Override
    public int getResId() {
        return R.layout.activity_member_details;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            mComId = getIntent().getStringExtra(ARG_COM_ID);
            // Defaults to 0, not followed, when the extra is absent; the server's value replaces
            // it on the first updateList that carries profile info.
            mComFollowed = getIntent().getIntExtra(ARG_COM_FOLLOW, 0);
        }

        memberDetailsPresenter = new MemberDetailsPresenter(this);
        changStatusIconColor(false);
    }

    @Override
    public void initView() {
        linearLayoutManager = new LinearLayoutManager(this);
        BarUtils.addMarginTopEqualStatusBarHeight(layoutTop);
        recyclerView.setLayoutManager(linearLayoutManager);
        memberAdapter = new AttentionDetailsAdapter(null);
        recyclerView.setAdapter(memberAdapter);
        // The header is inflated without a parent and set as the adapter header, so it scrolls
        // with the list and takes adapter position 0; its child views are kept as fields for
        // updateList to fill.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_top_member_message, null, false);
        mMemberName = layout.findViewById(R.id.name);
        mAvatarView = layout.findViewById(R.id.avatar);
        mDescriptionView = layout.findViewById(R.id.description);
        mFansText = layout.findViewById(R.id.fans);
        memberAdapter.setHeaderView(layout);
        refreshLayout.setEnableRefresh(true);
        // Further pages come from the adapter's load-more listener, so the refresh layout only
        // handles pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
    }



    @Override
    public void start() {
        memberDetailsPresenter.getMemberDetailsData(mComId, page);
    }

    @Override
    public void initListener() {
        topBack.setOnClickListener(this);

        refreshLayout.setOnRefreshListener(this);
        memberAdapter.setOnLoadMoreListener(this, recyclerView);

        mAttentionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follow request goes out only when judgeLogin returns true, and it passes the
                // current flag.
                if (AppInfoManager.judgeLogin(getSupportFragmentManager(), MemberDetailsActivity.this)) {
                    memberDetailsPresenter.doMemberFollowOperate(mComId, mComFollowed, "1");
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (linearLayoutManager != null) {
                    // Estimates the scroll offset by assuming every row above the first visible
                    // one has that row's height. For example, height 200, position 1 and top -50
                    // give 200*1+50 = 250, so the name shows; position 0 with top -150 gives 150
                    // and hides it.
                    int position = linearLayoutManager.findFirstVisibleItemPosition();
                    View view = linearLayoutManager.findViewByPosition(position);
                    int height = view.getHeight();
                    // Show the name in the top bar once the list has scrolled past one item height
                    int currentY = height * position - view.getTop();
                    if (currentY >= height) {
                        mTopMemberName.setVisibility(View.VISIBLE);
                    } else {
                        mTopMemberName.setVisibility(View.GONE);
                    }
                }
            }

        });
    }

    @Override
    public void updateList(int pageNum, List<MemberDetailsArticleListResponse.ResultEntity.ComArticleListEntity> list, MemberDetailsArticleListResponse.ResultEntity.ComInfoEntity comInfo, PageInfo pageInfo) {
        if (isFinishing()) {
            return;
        }
        if (refreshLayout == null || memberAdapter == null || statusView == null) {
            return;
        }

        // Clears the adapter's loading state before rows change, so a later load-more can fire
        // again.
        memberAdapter.loadMoreComplete();

        mComInfo  = comInfo;

        // Without profile info the header keeps its earlier values, but the follow button is still
        // redrawn from mComFollowed.
        if (null != mComInfo){
            mComFollowed = mComInfo.is_follow_com;
            mTopMemberName.setText(comInfo.com_name);
            mMemberName.setText(comInfo.com_name);
            ImageLoadUtil.loadCircle(comInfo.com_cover, mAvatarView, R.drawable.ic_default_avatar);
            mDescriptionView.setText(comInfo.com_description);
            mFansText.setText(comInfo.com_fans);
        }
        mAttentionView.setSelected(mComFollowed == 1);
        mAttentionView.setText(mComFollowed == 1 ? "已关注" : "+关注");

        // Page 1, from the first load or a refresh, replaces all rows; any other page appends.
        if (pageNum == 1) {
            memberAdapter.setNewData(list);
        } else {
            memberAdapter.addData(list);
        }

        // Load-more is switched off once the returned page equals the total page count; with a
        // null pageInfo it stays on.
        if (pageInfo != null && pageNum == pageInfo.getTotal_page_num()) {
            memberAdapter.loadMoreEnd();
        }

    }

    @Override
    public void closeAnimation() {
        if (refreshLayout == null) {
            return;
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void updateMemberFollowStatus(int status) {
        // Needs a loaded profile, because the fan count is read from mComInfo.
        if (mComInfo == null || mFansText == null) {
            return;
        }

        // A status of 0 becomes followed (1) and any other value becomes not followed (0). The fan
        // count is then changed locally by one instead of being reloaded, so fans "10" with status
        // 0 becomes "11".
        mComFollowed = status == 0 ? 1 : 0;
        mAttentionView.setSelected(mComFollowed == 1);
        mAttentionView.setText(mComFollowed == 1 ? "已关注" : "+关注");
        if (mComFollowed == 1) {
            mComInfo.com_fans = String.valueOf(Integer.valueOf(mComInfo.com_fans) + 1);
        } else {
            mComInfo.com_fans = String.valueOf(Integer.valueOf(mComInfo.com_fans) - 1);
        }
        mFansText.setText(mComInfo.com_fans);
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is advanced before the request, so the pageNum passed to updateList is above
        // 1 and the rows are appended.
        page++;
        memberDetailsPresenter.getMemberDetailsData(mComId, page);
    }

    @Override
    public void onBackPressedSupport() {
        // The result always carries the id and the latest follow flag with RESULT_OK, even if
        // nothing changed.
        Intent intent = new Intent();
        intent.putExtra(ARG_COM_ID, mComId);
        intent.putExtra(ARG_COM_FOLLOW, mComFollowed);
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressedSupport();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the response replace the list instead of appending to it.
        page = 1;
        memberDetailsPresenter.getMemberDetailsData(mComId, page);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_back) {
            onBackPressedSupport();
        }
    }
}
