/*
 * Shows the items a user follows and lets the user open or unfollow them, with each item's kind
 * given as a type string. initData reads the "title" extra and asks PersonFollowPresenter for
 * follow-list page 1. userFollowList then shows the card with the adapter rows, or the empty view
 * when nothing is followed. Row taps come back through InterestItemClickListener, and which screen
 * opens depends on the type. Unfollow taps go to the presenter, which answers in cancelResult by
 * removing the bean or by redrawing and showing the error.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.bean.cppcc.CPPCCNumberListResult;
import com.cyrano.somnambulist.function.bean.person.PersonFollowListBean;
import com.cyrano.somnambulist.mvp.contract.person.PersonFollowContract;
import com.cyrano.somnambulist.mvp.presenter.person.PersonFollowPresenter;
import com.cyrano.somnambulist.ui.activity.cppcc.CPPCCNumberDetailsActivity;
import com.cyrano.somnambulist.ui.activity.member.MemberDetailsActivity;
import com.cyrano.somnambulist.ui.activity.person.connector.InterestItemClickListener;
import com.cyrano.somnambulist.ui.adapter.person.InterestItemAdapter;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.List;

public class PersonInterestActivity extends BaseActivity implements InterestItemClickListener, PersonFollowContract.View{
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.top_back)
    ImageView mTopBack;
    @BindView(R.id.top_title)
    TextView mTopTitle;

    @BindView(R.id.InterestRecycler)
    RecyclerView InterestRecycler;
    /**
     * Created in initView with no data; rows arrive only through setData in userFollowList.
     */
    InterestItemAdapter mAdapter;
    /**
     * Created in initData; cancelAttentionClick uses it without a null check, so initData must
     * have run before any unfollow tap.
     */
    PersonFollowPresenter presenter;
    @BindView(R.id.empty_view)
    RelativeLayout empty_view;
    @BindView(R.id.cardView)
    CardView cardView;

    @Override
    public int getResId() {
        return R.layout.activity_person_interest;
    }

    @Override
    public void start() {

    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2455, new Class[0], void.class).isSupported) {
            return;
        }
        String title = getIntent().getStringExtra("title");
        mTopTitle.setText(title);
        mTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonInterestActivity.this.finish();
            }
        });
        presenter = new PersonFollowPresenter();
        presenter.attachView(this);
        // Only page 1 is requested; nothing on this screen asks for further pages.
        presenter.geFollowtList(1);
    }
    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2456, new Class[0], void.class).isSupported) {
            return;
        }
        InterestRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new InterestItemAdapter(null);
        // This activity receives both row taps and unfollow taps from the adapter.
        mAdapter.setItemClickListener(this);
        InterestRecycler.setAdapter(mAdapter);

    }

    @Override
    public void initListener() {

    }
    //item点击
    @Override
    public void interestItemClick(String type, String params, PersonFollowListBean bean, int position) {
        if (PatchProxy.proxy(new Object[]{type, params, bean, new Integer(position)}, this, changeQuickRedirect, false, 2457,
                new Class[]{String.class, String.class, PersonFollowListBean.class, int.class}, void.class).isSupported) {
            return;
        }
        // type is called with equals directly, so a null type throws here. The matching type opens
        // the member screen for a result with request code 1 and passes the com id and follow
        // type.
        if (type.equals("\u59d4\u5458\u53f7")) {
            Intent intent = new Intent(this, MemberDetailsActivity.class);
            intent.putExtra("ARG_COM_ID", bean.getCom_id());
            intent.putExtra("ARG_COM_FOLLOW", bean.getFollow_type());
            startActivityForResult(intent, 1);
        } else {
            // Any other type copies the followed item's group fields into a GroupListBean and
            // opens the group screen with the type as its title, plus position and params.
            CPPCCNumberListResult.GroupListBean data = new CPPCCNumberListResult.GroupListBean();
            data.setGroup_cover(bean.getGroup_cover());
            data.setGroup_description(bean.getGroup_description());
            data.setGroup_id(bean.getGroup_id());
            data.setGroup_name(bean.getGroup_name());
            startActivity(new Intent(PersonInterestActivity.this, CPPCCNumberDetailsActivity.class)
                    .putExtra("title", type)
                    .putExtra("data", data)
                    .putExtra("position", position)
                    .putExtra("params", params));
        }
    }
    //取消关注
    @Override
    public void cancelAttentionClick(View view, int position, String type, PersonFollowListBean bean) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position), type, bean}, this, changeQuickRedirect, false, 2458,
                new Class[]{View.class, int.class, String.class, PersonFollowListBean.class}, void.class).isSupported) {
            return;
        }
        FhfxUtil.preventFastClick(view);
        // The constant is compared first, so a null type is safe here; a type matching neither
        // string sends no request.
        if ("\u653f\u534f\u53f7".equals(type)) {
            presenter.cancelFollowCPPCC(view, position, bean);
        } else if ("\u59d4\u5458\u53f7".equals(type)) {
            presenter.cancelFollowCommitteeMember(view, position, bean);
        }
    }


    @Override
    public void showMessage(String message) {

    }

    @Override
    public void userFollowList(List<PersonFollowListBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 2459, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        // A null or empty list hides the card and shows the empty view; each view is null-checked
        // because unbind sets these fields to null.
        if (list == null || list.size() == 0){
            if (cardView != null) cardView.setVisibility(View.GONE);
            if (empty_view != null) empty_view.setVisibility(View.VISIBLE);
        }else {
            if (empty_view != null) empty_view.setVisibility(View.GONE);
            if (cardView != null) cardView.setVisibility(View.VISIBLE);
            // setData runs only for a non-empty list, so the adapter keeps its older rows while
            // the empty view is shown.
            if (mAdapter != null) mAdapter.setData(list);
        }

    }

    @Override
    public void cancelResult(boolean success, boolean isIntercept, String errorMessage, PersonFollowListBean bean) {
        // The two booleans are passed to the patch hook as Byte 1 or 0.
        if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), new Byte(isIntercept ? (byte) 1 : (byte) 0),
                errorMessage, bean}, this, changeQuickRedirect, false, 2460,
                new Class[]{boolean.class, boolean.class, String.class, PersonFollowListBean.class}, void.class).isSupported) {
            return;
        }
        if (isFinishing()){
            return;
        }
        // On success the bean is removed from the adapter. On failure the rows are redrawn from
        // their stored state, and the error is shown only when the presenter did not mark the
        // result as intercepted.
        if (success) {
            mAdapter.cancelFollowBean(bean);
        } else {
            mAdapter.notifyDataSetChanged();
            if (!isIntercept) {
                ToastStaticUtils.showShortMessage(errorMessage);
            }
        }

    }

    @Override
    public void getError(int code, boolean isNetworkError, String message) {

    }
}
