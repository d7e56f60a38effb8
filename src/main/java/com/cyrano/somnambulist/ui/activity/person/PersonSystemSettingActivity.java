/*
 * Settings screen for the user centre. It shows the cached-data size and four on/off switches, and
 * shows the avatar, account row and logout button only when the user is logged in. The switches
 * only flip their selected state when tapped; every onPause writes all four to the settings
 * preferences. Logging out hides the account views, clears the stored login data and closes the
 * screen. Clearing the cache disables its row and re-reads the size after a delay.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.sharepreferences.PersonSharedPreferences;
import com.cyrano.somnambulist.function.sharepreferences.SettingsSharedPreferences;
import com.cyrano.somnambulist.utils.DataCleanManager;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

/**
 * 用户中心模块 - 系统设置
 */
public class PersonSystemSettingActivity extends BaseActivity
        implements View.OnClickListener {

    @BindView(R.id.top_back)
    ImageView mTopBack;
    @BindView(R.id.top_title)
    TextView mTopTitle;

    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.layout_user)
    RelativeLayout layoutUser;
    @BindView(R.id.lay_clear)
    RelativeLayout layoutClear;
    @BindView(R.id.layout_about)
    RelativeLayout layoutAbout;  // 关于
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    @BindView(R.id.switch_day_night)
    ImageButton switchDayNight;
    @BindView(R.id.switch_message)
    ImageButton switchMessage;
    @BindView(R.id.switch_gsm_play)
    ImageButton switchGSMPlay;
    @BindView(R.id.switch_wifi_play)
    ImageButton switchWifiPlay;

    /**
     * Read once in initData and used by initView. It is not read again while the screen stays
     * open.
     */
    private boolean isLogin = false;
    private PersonSharedPreferences preferences;

    public PersonSystemSettingActivity(){}

    @Override
    public int getResId() {
        return R.layout.activity_person_system_setting;
    }

    @Override
    public void start() {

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
        preferences = new PersonSharedPreferences(this);
        isLogin = preferences.getLoginState();
        // If the cache size cannot be read, the error is logged and the size label keeps its
        // layout text.
        try {
            String size = DataCleanManager.getTotalCacheSize(this.getApplication());
            tvCacheSize.setText(size);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        if (isLogin) {
            // 已登录时显示用户头像
            if (TextUtils.isEmpty(preferences.getAvatar())) {
                // An empty avatar URL falls back to the bundled default picture instead of loading
                // an image.
                imgAvatar.setImageResource(R.drawable.ic_default_avatar);
            } else {
                ImageLoadUtil.loadCircle(preferences.getAvatar(), imgAvatar);
            }
        }

        //已登录显示用户信息、退出登录
        layoutUser.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        tvLogout.setVisibility(isLogin ? View.VISIBLE : View.GONE);

        // 用户设置参数
        SettingsSharedPreferences settingsPreferences = AppInfoManager.getSettingsSharedPreferences();
        // A selected button means the setting is on. The initial states come from the stored
        // settings.
        switchDayNight.setSelected(settingsPreferences.getNightModeState());
        switchMessage.setSelected(settingsPreferences.getMessageState());
        switchGSMPlay.setSelected(settingsPreferences.get2G_3G_4G());
        switchWifiPlay.setSelected(settingsPreferences.getWifiState());
    }

    @Override
    public void initListener() {
        layoutUser.setOnClickListener(this);
        layoutClear.setOnClickListener(this);
        layoutAbout.setOnClickListener(this);
        tvLogout.setOnClickListener(this);
        switchDayNight.setOnClickListener(this);
        switchMessage.setOnClickListener(this);
        switchGSMPlay.setOnClickListener(this);
        switchWifiPlay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_user:
                // 账户信息
                startActivity(new Intent(v.getContext(), PersonAccountActivity.class));
                break;
            case R.id.lay_clear:
                //清除缓存

                doClear();

                break;
            case R.id.layout_about:
                // 关于
                startActivity(new Intent(v.getContext(),PersonInRegardToActivity.class).putExtra("title","关于"));
                break;
            case R.id.tv_logout:
                // 登出操作
                logout();
                break;
            case R.id.switch_day_night:
                // 夜间模式设置
                switchDayNight.setSelected(!switchDayNight.isSelected());
                break;
            case R.id.switch_message:
                // 系统消息提示
                switchMessage.setSelected(!switchMessage.isSelected());
                break;
            case R.id.switch_gsm_play:
                // 非WiFi状态下播放
                switchGSMPlay.setSelected(!switchGSMPlay.isSelected());
                break;
            case R.id.switch_wifi_play:
                // WIFI状态下自动播放视频
                switchWifiPlay.setSelected(!switchWifiPlay.isSelected());
                break;
            default:
                break;
        }
    }

    /**
     * 登出
     */
    private void logout() {
        // The event is sent before the local login data is cleared below.
        EventBusUtils.sendStickyEvent(new Event(1));

        //隐藏用户信息
        layoutUser.setVisibility(View.GONE);
        //退出登录按钮隐藏
        tvLogout.setVisibility(View.GONE);

        // 清除本地登录状态和会员信息
        PersonSharedPreferences sharedPreferences = new PersonSharedPreferences(App.getmContext());
        // Marks the stored validate status as "never" and clears member info in a
        // PersonSharedPreferences built on the application context.
        sharedPreferences.saveUserValidateStatus("never");
        sharedPreferences.cleanMemberInfo();
        // Finishing triggers onPause, so the switch states are still saved after logout.
        finish();

    }

    private void doClear() {
        // The row stays disabled until the delayed size check re-enables it in either branch,
        // which blocks repeated taps while a clear is pending.
        layoutClear.setEnabled(false);
        DataCleanManager.clearAllCache(getApplication());
        ToastStaticUtils.showShortMessage("清理中...");
        // After 500 ms, the size is read again on the UI thread through the label's handler.
        tvCacheSize.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The bound views may already be cleared when the activity has gone, so the update
                // is skipped.
                if (tvCacheSize == null || layoutClear == null) {
                    return;
                }
                try {
                    String size = DataCleanManager.getTotalCacheSize(PersonSystemSettingActivity.this.getApplication());
                    tvCacheSize.setText(size);
                    layoutClear.setEnabled(true);
                    ToastStaticUtils.showShortMessage("清理完成");
                } catch (Exception e) {
                    e.printStackTrace();
                    // Even when re-reading the size fails, the row is re-enabled and the same
                    // completion toast is shown.
                    layoutClear.setEnabled(true);
                    ToastStaticUtils.showShortMessage("清理完成");
                }
            }
        }, 500);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 相关参数写入到sp文件中
        boolean openNightMode = switchDayNight.isSelected();
        boolean openMessageReceive = switchMessage.isSelected();
        boolean openGSMPlay = switchGSMPlay.isSelected();
        boolean openWifiPlay = switchWifiPlay.isSelected();

        LogUtils.e(" 夜间模式：openNightMode = "+openNightMode
                + "\n 接收系统消息：openMessageReceive = "+openMessageReceive
                + "\n 非WiFi状态下播放：openGSMPlay = "+openGSMPlay
                + "\n WIFI网络情况下自动播放视频：openWifiPlay = "+openWifiPlay);

        // This local variable hides the preferences field, which holds login data and not
        // settings.
        SettingsSharedPreferences preferences = AppInfoManager.getSettingsSharedPreferences();
        preferences.saveNightModeState(openNightMode);
        preferences.saveMessageState(openMessageReceive);
        preferences.save2G_3G_4G(openGSMPlay);
        preferences.saveWifiState(openWifiPlay);
    }

}
