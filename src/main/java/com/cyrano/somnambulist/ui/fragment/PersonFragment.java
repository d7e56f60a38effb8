/*
 * Drives the personal-centre screen: a header showing login state, name and avatar, a four-column
 * grid of function tabs and a list of option rows. initData attaches a PersonPresenter and asks it
 * for the function lists and the user info. The presenter answers through Functions,
 * getPersonUserInfoSuccess and getPersonUserTokenOverdue, which fill the adapters and redraw the
 * header through islogin. islogin reads login state and profile from PersonSharedPreferences, and
 * LoginInfo applies that state to the views. Clicks on tabs, options and header views route to
 * activities by type code, list position or view id, and most of them first send a user with no id
 * from AppInfoManager to the login screen.
 */
package com.cyrano.somnambulist.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.BindEventBus;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.person.FirstPageTabSelectBean;
import com.cyrano.somnambulist.function.bean.person.ItemOptionBean;
import com.cyrano.somnambulist.function.sharepreferences.PersonSharedPreferences;
import com.cyrano.somnambulist.mvp.contract.person.PersonContract;
import com.cyrano.somnambulist.mvp.presenter.person.PersonPresenter;
import com.cyrano.somnambulist.ui.activity.person.PersonAuthenticationStateActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonBookRackActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonCollectActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonCommentActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonHelpActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonHistoryActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonInformationActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonInterestActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonLoginActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonNewsActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonSystemSettingActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonTaxiActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonTwoCodeCardActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonUserAuthenticationInfoActivity;
import com.cyrano.somnambulist.ui.activity.person.TabScoreCardActivity;
import com.cyrano.somnambulist.ui.activity.person.TabServiceActivity;
import com.cyrano.somnambulist.ui.activity.person.connector.ItemClickListener;
import com.cyrano.somnambulist.ui.activity.person.connector.OptionItemClickListener;
import com.cyrano.somnambulist.ui.adapter.person.FirstPageTabSelectAdapter;
import com.cyrano.somnambulist.ui.adapter.person.ItemOptionAdapter;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：个人中心版面相关
 */
@BindEventBus
public class PersonFragment extends BaseFragment implements PersonContract.View, ItemClickListener, OptionItemClickListener, View.OnClickListener {

    /**
     * Grid of function tabs, populated through mAdapter.
     */
    @BindView(R.id.TabSeclectRecycler)
    RecyclerView mTabSeclectRecycler;
    /**
     * Vertical list of option rows, populated through mItemAdapter; a row's position decides what
     * OptionItemClick opens.
     */
    @BindView(R.id.OptionRecycler)
    RecyclerView mOptionRecycler;
    @BindView(R.id.top_msg_info)
    ImageView top_msg_info;
    @BindView(R.id.righthandBtn)
    ImageView righthandBtn;
    @BindView(R.id.topbar)
    LinearLayout topbar;
    /**
     * The header views below are rewritten by LoginInfo on every login-state change.
     */
    @BindView(R.id.user_head)
    ImageView user_head;
    @BindView(R.id.user_Info_text)
    TextView user_Info_text;
    @BindView(R.id.user_name)
    TextView user_name;

    /**
     * Created in initData; onResume checks it for null before scheduling a refresh.
     */
    private PersonPresenter presenter;
    private FirstPageTabSelectAdapter mAdapter;
    private ItemOptionAdapter mItemAdapter;
    /**
     * Source of login state, nickname, avatar and verification status; created at the end of
     * initData, and islogin treats null as logged out.
     */
    private PersonSharedPreferences personPreferences;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person;
    }

    @Override
    public void initData() {
        // The view is attached before the two requests so that their results can be delivered back
        // to this fragment.
        presenter = new PersonPresenter();
        presenter.attachView(this);
        presenter.getFunctions();
        presenter.getPersonUserInfo();
        // The top bar's height is set to the value from getStatusBarHeight.
        ViewGroup.LayoutParams layoutParams = topbar.getLayoutParams();
        layoutParams.height = getStatusBarHeight();
        topbar.setLayoutParams(layoutParams);
        personPreferences = new PersonSharedPreferences(App.getmContext());
    }

    @Override
    public void lazyLoadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both must exist, so a resume before initData has run schedules nothing. The refresh is
        // posted on user_Info_text 800 ms later, and its success callback calls islogin again.
        if (presenter != null && user_Info_text != null) {
            user_Info_text.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.getPersonUserInfo();
                }
            }, 800);
        }
        // The header is redrawn at once from the stored preferences, before the delayed refresh
        // returns.
        islogin();
    }

    /**
     * Chooses one of two header states. Logged out, or no preferences yet, applies the
     * login-prompt look at once; logged in applies the profile look 500 ms later through handler,
     * reading nickname and avatar when the runnable runs rather than at posting time.
     */
    public void islogin() {
        if (personPreferences != null) {
            if (!personPreferences.getLoginState()) {
                LoginInfo(View.INVISIBLE, R.drawable.shape_person_login, "立即登录", R.color.colorPrimary, "快去登录吧", null);
            } else {
                // Runnables queued here are removed in onDestroy, so a pending profile update does
                // not run after destruction.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LoginInfo(View.VISIBLE, 0,
                                "用户资料",
                                R.color.white,
                                personPreferences.getNickName(),
                                personPreferences.getAvatar());
                    }
                }, 500);
            }
        } else {
            LoginInfo(View.INVISIBLE, R.drawable.shape_person_login, "立即登录", R.color.colorPrimary, "快去登录吧", null);
        }
    }

    /**
     * Applies one header state: the right arrow's visibility, the button's background, text and
     * colour, the display name and the avatar. It returns without touching views when the host
     * activity is gone or finishing, since the colour lookup uses that activity.
     */
    public void LoginInfo(int rightimgvisibility, int backgroundtext, String btntext, int btncolor, String usernametext, String avatar) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        righthandBtn.setVisibility(rightimgvisibility);
        // A background id of 0, as passed for the logged-in state, removes the button background.
        user_Info_text.setBackgroundResource(backgroundtext);
        user_Info_text.setText(btntext);
        user_Info_text.setTextColor(ContextCompat.getColor(getActivity(), btncolor));
        user_name.setText(FhfxUtil.createSongTypeText(usernametext, false));
        // A null avatar loads the bundled default image, so both branches show a circle-cropped
        // picture with the same placeholder.
        if (avatar != null) {
            // Glide is tied to the application context, so the request is not bound to the
            // fragment's lifecycle.
            Glide.with(getContext().getApplicationContext()).load(avatar)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .apply(new RequestOptions().placeholder(R.drawable.ic_default_avatar))
                    .into(user_head);
        } else {
            Glide.with(getContext().getApplicationContext()).
                    load(R.drawable.ic_default_avatar)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .apply(new RequestOptions().placeholder(R.drawable.ic_default_avatar))
                    .into(user_head);
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initView() {
        // Both adapters start with null data; Functions fills them once the presenter responds.
        // The tab grid shows four items per row.
        mTabSeclectRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mAdapter = new FirstPageTabSelectAdapter(null);
        mTabSeclectRecycler.setAdapter(mAdapter);
        mAdapter.setItemClickListener(this);
        mOptionRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mItemAdapter = new ItemOptionAdapter(null);
        mOptionRecycler.setAdapter(mItemAdapter);
        mItemAdapter.setItemClickListener(this);
    }

    @Override
    public void Functions(List<FirstPageTabSelectBean> tabselect, List<ItemOptionBean> itemdata) {
        // Each adapter is checked separately, so a response arriving before initView has created
        // them is skipped for that list.
        if (mAdapter != null)
            mAdapter.setData(tabselect);
        if (mItemAdapter != null)
            mItemAdapter.setData(itemdata);

    }

    @Override
    public void getPersonUserInfoSuccess() {
        // Option rows are redrawn after the user info refreshes, then islogin redraws the header.
        mItemAdapter.notifyDataSetChanged();
        islogin();
    }

    @Override
    public void showMessage(String msg) {
        ToastStaticUtils.showShortMessage(msg);
    }

    @Override
    public void getPersonUserTokenOverdue() {
        // Stored member info is wiped first, so islogin redraws the header from the cleared
        // preferences.
        personPreferences.cleanMemberInfo();
        islogin();
    }

    @Override
    public void initListener() {
        top_msg_info.setOnClickListener(this);
        user_Info_text.setOnClickListener(this);
    }

    @Override
    public void itemClick(String text, String url, String typeCode, String flag) {
        // Routes a tab click by its type code. Each named case needs a logged-in user: with no
        // user id the login screen opens and the method returns. Example: code "24" with a url
        // starts PersonTaxiActivity carrying both title and url.
        switch (typeCode) {
            case "6"://书架
                if (TextUtils.isEmpty(AppInfoManager.getUserId())) {
                    ActivityUtils.startActivity(PersonLoginActivity.class);
                    return;
                }
                startActivity(new Intent(getActivity(), PersonBookRackActivity.class).putExtra("title", text));
                break;
            case "7"://乘车码，外部链接
                if (TextUtils.isEmpty(AppInfoManager.getUserId())) {
                    ActivityUtils.startActivity(PersonLoginActivity.class);
                    return;
                }

                FhfxUtil.openOutBrowser(getActivity(), url);
                break;
            case "8"://服务
                if (TextUtils.isEmpty(AppInfoManager.getUserId())) {
                    ActivityUtils.startActivity(PersonLoginActivity.class);
                    return;
                }
                startActivity(new Intent(getActivity(), TabServiceActivity.class).putExtra("title", text));
                break;
            case "9"://换积分
                if (TextUtils.isEmpty(AppInfoManager.getUserId())) {
                    ActivityUtils.startActivity(PersonLoginActivity.class);
                    return;
                }
                startActivity(new Intent(getActivity(), TabScoreCardActivity.class).putExtra("title", text));
                break;

            case "10"://收藏
                if (TextUtils.isEmpty(AppInfoManager.getUserId())) {
                    ActivityUtils.startActivity(PersonLoginActivity.class);
                    return;
                }
                startActivity(new Intent(getActivity(), PersonCollectActivity.class).putExtra("title", text));
                break;
            case "11"://我的评论
                if (TextUtils.isEmpty(AppInfoManager.getUserId())) {
                    ActivityUtils.startActivity(PersonLoginActivity.class);
                    return;
                }
                startActivity(new Intent(getActivity(), PersonCommentActivity.class).putExtra("title", text));
                break;
            case "12"://浏览历史
                if (TextUtils.isEmpty(AppInfoManager.getUserId())) {
                    ActivityUtils.startActivity(PersonLoginActivity.class);
                    return;
                }
                startActivity(new Intent(getActivity(), PersonHistoryActivity.class).putExtra("title", text));
                break;
            // Code 20 only shows a toast, and still only after the login check.
            case "20"://更多
                if (TextUtils.isEmpty(AppInfoManager.getUserId())) {
                    ActivityUtils.startActivity(PersonLoginActivity.class);
                    return;
                }
                ToastStaticUtils.showShortMessage("暂无更多");
                break;
            case "24"://开出租
                if (TextUtils.isEmpty(AppInfoManager.getUserId())) {
                    ActivityUtils.startActivity(PersonLoginActivity.class);
                    return;
                }
                startActivity(new Intent(getContext(), PersonTaxiActivity.class).putExtra("title", text).putExtra("url", url));
                break;
            // Unlisted codes fall back on flag: "2" opens url in an external browser after the
            // login check; any other flag, null included, shows a coming-soon toast without
            // needing login.
            default:
                //flag 1内部 2外部
                if ("2".equals(flag)) {
                    if (TextUtils.isEmpty(AppInfoManager.getUserId())) {
                        ActivityUtils.startActivity(PersonLoginActivity.class);
                        return;
                    }
                    FhfxUtil.openOutBrowser(getActivity(), url);

                } else {
                    ToastStaticUtils.showShortMessage("敬请期待~");
                }
                break;
        }
    }

    @Override
    public void OptionItemClick(String text, int position) {
        // Routes an option row by its position in the list, so reordering the adapter's data
        // changes which screen opens. Only positions 0 and 1 require login, and positions past 5
        // do nothing.
        switch (position) {
            case 0://个人认证
                if (TextUtils.isEmpty(AppInfoManager.getUserId())) {
                    ActivityUtils.startActivity(PersonLoginActivity.class);
                    return;
                }
                // Statuses "0", "1" and "2" open the status page; any other value opens the
                // verification form. Both screens receive the raw status as the Validate extra.
                String validate = personPreferences.getUserValidateStatus();
                switch (validate) {
                    //0:待审核，1:不通过，2:通过，
                    case "0"://待审核
                    case "1"://不通过
                    case "2"://通过
                        startActivity(new Intent(getActivity(), PersonAuthenticationStateActivity.class)
                                .putExtra("title", text).putExtra("Validate", validate));
                        break;
                    default://无数据
                        startActivity(new Intent(getActivity(), PersonUserAuthenticationInfoActivity.class)
                                .putExtra("title", text).putExtra("Validate", validate));
                        break;
                }
                break;
            case 1://我的兴趣
                if (TextUtils.isEmpty(AppInfoManager.getUserId())) {
                    ActivityUtils.startActivity(PersonLoginActivity.class);
                    return;
                }
                startActivity(new Intent(getActivity(), PersonInterestActivity.class).putExtra("title", text));
                break;
            case 2://我的读者证
                ToastStaticUtils.showShortMessage("暂未开放，敬请期待！");
                break;
            case 3://二维码名片
                startActivity(new Intent(getActivity(), PersonTwoCodeCardActivity.class).putExtra("title", text));
                break;
            case 4://帮助与反馈
                startActivity(new Intent(getActivity(), PersonHelpActivity.class).putExtra("title", text));
                break;
            case 5://系统设置
                startActivity(new Intent(getActivity(), PersonSystemSettingActivity.class).putExtra("title", text));
                break;
        }
    }

    /**
     * Refreshes user info when an event with code 25 arrives; it is delivered on the main thread,
     * so the resulting view updates run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void authStatusChange(Event<String> event) {
        // 25: authentication status changed
        if (event.getCode() == 25) {
            presenter.getPersonUserInfo();
        }
    }

    @Override
    public void onClick(View v) {
        // The header button opens login or the profile editor depending on whether a user id
        // exists, matching the text islogin put on it.
        switch (v.getId()) {
            case R.id.top_msg_info:
                if (TextUtils.isEmpty(AppInfoManager.getUserId())) {
                    ActivityUtils.startActivity(PersonLoginActivity.class);
                    return;
                }
                startActivity(new Intent(getActivity(), PersonNewsActivity.class).putExtra("title", "消息中心"));//消息
                break;
            case R.id.user_Info_text:
                if (TextUtils.isEmpty(AppInfoManager.getUserId())) {
                    startActivity(new Intent(getActivity(), PersonLoginActivity.class).putExtra("title", "登录"));
                } else {
                    startActivity(new Intent(getActivity(), PersonInformationActivity.class).putExtra("title", "用户资料"));
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing every callback stops a pending 500 ms header update from touching views after
        // destruction; the handler is then dropped.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    /**
     * Created along with the fragment instance and bound to the Looper of the thread that
     * constructs it, so islogin can post to it from its first call.
     */
    private Handler handler = new Handler();

    /**
     * The Bundle is empty; it only gives the fragment a non-null arguments object.
     */
    public static PersonFragment newInstance() {
        PersonFragment fragment = new PersonFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
}
