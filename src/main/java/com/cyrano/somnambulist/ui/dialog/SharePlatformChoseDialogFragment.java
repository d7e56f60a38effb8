/*
 * Builds a bottom dialog with a share strip of platform buttons and a settings panel. The panel
 * shows either a collect row or the text-size, read-mode and alignment rows. Callers chain the
 * flag and listener setters on the instance from newInstance, then call show. initView reads those
 * flags once, through resetShareLayout and reSetSettingLayout, to decide which views appear and
 * which get this fragment as click listener. onClick turns the clicked view id into a platform key
 * string or a listener call, using values from the stored settings preferences, and dismisses
 * after any click.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.AppInfoManager;

public class SharePlatformChoseDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Shared by every PatchProxy.proxy call in this class; each method returns at once, skipping
     * its body, when the proxy result reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bound by SharePlatformChoseDialogFragment_ViewBinding from the layout; each such field is
     * null again after unbind.
     */
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.platform_list)
    HorizontalScrollView layShare;

    @BindView(R.id.layout_platform1)
    LinearLayout layoutPlatform1;

    @BindView(R.id.layout_platform2)
    LinearLayout layoutPlatform2;

    @BindView(R.id.layout_platform3)
    LinearLayout layoutPlatform3;

    @BindView(R.id.layout_platform4)
    LinearLayout layoutPlatform4;

    @BindView(R.id.layout_platform5)
    LinearLayout layoutPlatform5;

    @BindView(R.id.layout_platform6)
    LinearLayout layoutPlatform6;

    @BindView(R.id.lay_setting)
    ConstraintLayout laySetting;

    @BindView(R.id.layout_collect)
    LinearLayout layCollect;

    @BindView(R.id.img_collect)
    ImageView imgCollect;

    @BindView(R.id.tv_collect)
    TextView tvCollect;

    @BindView(R.id.layout_size_set)
    LinearLayout laySizeSet;

    @BindView(R.id.layout_model_set)
    LinearLayout layModelSet;

    @BindView(R.id.img_model_set)
    ImageView imgModelSet;

    @BindView(R.id.tv_model_set)
    TextView tvModelSet;

    @BindView(R.id.layout_line_set)
    LinearLayout layLineSet;

    @BindView(R.id.img_line_set)
    ImageView imgLineSet;

    @BindView(R.id.tv_line_set)
    TextView tvLineSet;


    /**
     * The four flags are read only in reSetSettingLayout, which initView calls, so they must be
     * set before the dialog's view is built; changing them later does not redraw anything.
     */
    private boolean showSet = false;

    private boolean showShare = true;

    /**
     * Takes effect only when showSet is true; it then replaces the three settings rows with the
     * collect row.
     */
    private boolean showCollect = false;

    /**
     * Chooses only the collect row's label text; it does not change what a click on that row does.
     */
    private boolean isCollect = false;

    /**
     * 显示收藏
     *
     * @return
     */
    public SharePlatformChoseDialogFragment setShowCollect(boolean showCollect) {
        this.showCollect = showCollect;
        return this;
    }

    /**
     * 是否收藏
     *
     * @return
     */
    public SharePlatformChoseDialogFragment setCollect(boolean collect) {
        isCollect = collect;
        return this;
    }

    /**
     * 是否显示设置
     *
     * @param showSet
     * @return
     */
    public SharePlatformChoseDialogFragment setShowSet(boolean showSet) {
        this.showSet = showSet;
        return this;
    }

    /**
     * 是否显示分享
     *
     * @param showShare
     */
    public SharePlatformChoseDialogFragment setShowShare(boolean showShare) {
        this.showShare = showShare;
        return this;
    }

    /**
     * Each listener below is optional: onClick skips a null one and still dismisses the dialog.
     */
    public interface TextSizeClickListener {
        void textSizeSetClick();
    }

    private TextSizeClickListener textSizeClickListener;

    public SharePlatformChoseDialogFragment setTextSizeClickListener(TextSizeClickListener textSizeClickListener) {
        this.textSizeClickListener = textSizeClickListener;
        return this;
    }

    /**
     * Receives the mode to switch to, not the current one: onClick passes 5 when the stored mode
     * is 1 and 1 otherwise.
     */
    public interface ReadModelClickListener {
        void readModelClick(int readModel);
    }

    private ReadModelClickListener readModelClickListener;

    public SharePlatformChoseDialogFragment setReadModelClickListener(ReadModelClickListener readModelClickListener) {
        this.readModelClickListener = readModelClickListener;
        return this;
    }


    /**
     * Likewise receives the target value: 2 when the stored indentation is 1, otherwise 1.
     */
    public interface AlignWayClickListener {
        void AlignWayClick(int alignway);
    }

    private AlignWayClickListener alignWayClickListener;

    public SharePlatformChoseDialogFragment setAlignWayClickListener(AlignWayClickListener alignWayClickListener) {
        this.alignWayClickListener = alignWayClickListener;
        return this;
    }

    public interface PlatformChoseListener {
        /**
         * 1.shareToWeiXin 微信好友
         * 2.shareToWeiXinCircle 微信朋友圈
         * 3.shareToWeiBo 微博
         * 4.shareToQQ QQ好友
         * 5.shareToQQZone QQ空间
         * 6.shareToEmail 邮件
         *
         * @param platformType 平台类型
         */
        void platformClick(String platformType);
    }

    private PlatformChoseListener platformChoseListener;

    public SharePlatformChoseDialogFragment setPlatformChoseListener(PlatformChoseListener platformChoseListener) {
        this.platformChoseListener = platformChoseListener;
        return this;
    }

    public interface CollectArticleListener {
        void collectArticle();
    }

    private CollectArticleListener collectArticleListener;

    public SharePlatformChoseDialogFragment setCollectArticleListener(CollectArticleListener collectArticleListener) {
        this.collectArticleListener = collectArticleListener;
        return this;
    }

    /**
     * Returns a fresh instance with an empty arguments Bundle, unless PatchProxy supplies the
     * instance; every option travels in fields set by the chained setters instead.
     */
    public static SharePlatformChoseDialogFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3198, new Class[0],
                SharePlatformChoseDialogFragment.class);
        if (result.isSupported) {
            return (SharePlatformChoseDialogFragment) result.result;
        }

        SharePlatformChoseDialogFragment fragment = new SharePlatformChoseDialogFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);

        return fragment;
    }


    /**
     * Makes the window background transparent, wires cancel, then lays out both panels; the cancel
     * button only dismisses, since its id matches no case in onClick.
     */
    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3199, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        tvCancel.setOnClickListener(this);

        resetShareLayout();

        reSetSettingLayout();

    }

    /**
     * 重新设置分享界面
     */
    private void resetShareLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3200, new Class[0], void.class).isSupported) {
            return;
        }
        // Only the first two platform buttons are shown and the other four hidden. Visibility must
        // be set before the listener calls below, because addViewClickListener attaches only to
        // visible views, so buttons three to six get no listener.
        layoutPlatform1.setVisibility(View.VISIBLE);
        layoutPlatform2.setVisibility(View.VISIBLE);
        layoutPlatform3.setVisibility(View.GONE);
        layoutPlatform4.setVisibility(View.GONE);
        layoutPlatform5.setVisibility(View.GONE);
        layoutPlatform6.setVisibility(View.GONE);

        addViewClickListener(layoutPlatform1);
        addViewClickListener(layoutPlatform2);
        addViewClickListener(layoutPlatform3);
        addViewClickListener(layoutPlatform4);
        addViewClickListener(layoutPlatform5);
        addViewClickListener(layoutPlatform6);

    }

    /**
     * Attaches this fragment only to a non-null view that is VISIBLE at call time; a view hidden
     * now stays without a listener even if shown later.
     */
    private void addViewClickListener(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3201, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        if (view != null && view.getVisibility() == View.VISIBLE) {
            view.setOnClickListener(this);
        }
    }

    /**
     * 重新设置设置界面
     */
    private void reSetSettingLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3202, new Class[0], void.class).isSupported) {
            return;
        }
        // Share strip and settings panel are toggled independently, so both, either or neither can
        // show; with showSet false the method stops here and the cancel text keeps its layout
        // value.
        layShare.setVisibility(showShare ? View.VISIBLE : View.GONE);
        laySetting.setVisibility(showSet ? View.VISIBLE : View.GONE);
        if (!showSet) {
            return;
        }

        tvCancel.setText("取消");

        if (showCollect) {//显示收藏
            // Collect mode hides the three settings rows and returns before any preference is read
            // or their listeners are set.
            laySizeSet.setVisibility(View.GONE);
            layModelSet.setVisibility(View.GONE);
            layLineSet.setVisibility(View.GONE);
            layCollect.setVisibility(View.VISIBLE);
            layCollect.setOnClickListener(this);
            if (isCollect) {
                tvCollect.setText("取消收藏");
            } else {
                tvCollect.setText("收藏");
            }
            return;
        }
        layCollect.setVisibility(View.GONE);
        // Read mode and indentation are read from the settings preferences each time the panel is
        // built; a value of 1 selects the first icon and label of each pair, any other value the
        // second.
        int readModel = AppInfoManager.getSettingsSharedPreferences().getBackgroundReadMode();
        imgModelSet.setImageResource(readModel == 1 ? R.mipmap.article_settings_yjms_icon : R.mipmap.article_settings_rjms_icon);
        tvModelSet.setText(readModel == 1 ? "夜间模式" : "日间模式");

        int alignWay = AppInfoManager.getSettingsSharedPreferences().getIndentation();
        imgLineSet.setImageResource(alignWay == 1 ? R.mipmap.article_settings_shdq_icon : R.mipmap.article_settings_shsj_icon);
        tvLineSet.setText(alignWay == 1 ? "首行对齐" : "首行缩进");

        // Listeners are set only on this path, so in collect mode the hidden rows have none.
        laySizeSet.setOnClickListener(this);
        layModelSet.setOnClickListener(this);
        layLineSet.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3203, new Class[0], void.class).isSupported) {
            return;
        }
        super.onStart();
        // Runs after super.onStart, once the dialog window exists; the window spans the full
        // screen width with height fitted to its content.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        if (PatchProxy.proxy(new Object[]{manager, tag}, this, changeQuickRedirect, false, 3204,
                new Class[]{FragmentManager.class, String.class}, void.class).isSupported) {
            return;
        }
        // Removes any fragment already added under the same tag before showing, so repeated show
        // calls with one tag do not stack dialogs.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            manager.beginTransaction().remove(fragment).commit();
        }
        super.show(manager, tag);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3205, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        // Each platform button sends its fixed key string to shareClick; the collect and settings
        // rows call their listeners if set. An id matching no case, such as tv_cancel, falls
        // through to the dismiss below.
        switch (v.getId()) {
            case R.id.layout_platform1:
                shareClick("shareToWeiXin");
                break;
            case R.id.layout_platform2:
                shareClick("shareToWeiXinCircle");
                break;
            case R.id.layout_platform3:
                shareClick("shareToWeiBo");
                break;
            case R.id.layout_platform4:
                shareClick("shareToQQ");
                break;
            case R.id.layout_platform5:
                shareClick("shareToQQZone");
                break;
            case R.id.layout_platform6:
                shareClick("shareToEmail");
                break;
            case R.id.layout_collect:
                if (collectArticleListener != null) {
                    collectArticleListener.collectArticle();
                }
                break;
            case R.id.layout_size_set:
                if (textSizeClickListener != null) {
                    textSizeClickListener.textSizeSetClick();
                }
                break;
            case R.id.layout_model_set:
                if (readModelClickListener != null) {
                    // Reads the stored mode at click time, not the value shown when the panel was
                    // built; stored 1 sends 5, and any other value, e.g. 5, sends 1.
                    int readModel = AppInfoManager.getSettingsSharedPreferences().getBackgroundReadMode();
                    readModelClickListener.readModelClick(readModel == 1 ? 5 : 1);
                }
                break;
            case R.id.layout_line_set:
                if (alignWayClickListener != null) {
                    // Same toggle for alignment: stored 1 sends 2, and any other value, e.g. 2 or
                    // 0, sends 1.
                    int alignWay = AppInfoManager.getSettingsSharedPreferences().getIndentation();
                    alignWayClickListener.AlignWayClick(alignWay == 1 ? 2 : 1);
                }
                break;
        }
        // Every click, including cancel and one whose listener is null, closes the dialog after
        // its handler returns.
        dismiss();
    }

    private void shareClick(String platformType) {
        if (PatchProxy.proxy(new Object[]{platformType}, this, changeQuickRedirect, false, 3206, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // With no platform listener the click does nothing apart from the dismiss in onClick.
        if (platformChoseListener != null) {
            platformChoseListener.platformClick(platformType);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_share_platform_chose_dialog;
    }

    @Override
    public boolean setBottom() {
        return true;
    }
}
