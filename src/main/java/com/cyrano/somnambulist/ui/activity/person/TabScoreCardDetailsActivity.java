/*
 * Shows one coupon's details. initData reads a title, a code id and a coupon id from the launching
 * intent, wires the back button and textView4, then creates a presenter and requests the coupon
 * detail. CouponDetailInfo fills and reveals the card, and showMessage hides the card and the code
 * line instead. Tapping the code line copies the raw coupon code to the clipboard.
 * personPreferences is created in initData and read later by the textView4 listener, so initData
 * must run before that view can be tapped.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.person.CouponDetailBean;
import com.cyrano.somnambulist.function.sharepreferences.PersonSharedPreferences;
import com.cyrano.somnambulist.mvp.contract.person.PersonCouponDetailContract;
import com.cyrano.somnambulist.mvp.presenter.person.PersonCouponDetailPresenter;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

public class TabScoreCardDetailsActivity extends BaseActivity implements PersonCouponDetailContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.duihuanmaStr)
    TextView duihuanmaStr;

    /**
     * Created and attached in initData, with this activity passed as its view.
     */
    PersonCouponDetailPresenter mPresenter;

    @BindView(R.id.top_back)
    ImageView mTopBack;
    @BindView(R.id.top_title)
    TextView mTopTitle;

    /**
     * Built in initData from the application context; the textView4 listener reads the fast-taxi
     * value from it.
     */
    PersonSharedPreferences personPreferences;

    @BindView(R.id.rule)
    TextView rule;

    @BindView(R.id.score_hint)
    TextView score_hint;
    @BindView(R.id.score_icon)
    ImageView score_icon;
    @BindView(R.id.score_time)
    TextView score_time;
    @BindView(R.id.score_title)
    TextView score_title;
    @BindView(R.id.score_value)
    TextView score_value;

    @BindView(R.id.tab_kj_img)
    ConstraintLayout tab_kj_img;

    @BindView(R.id.textView4)
    TextView textView4;

    @Override
    public int getResId() {
        return R.layout.activity_tab_score_card_details;
    }

    @Override
    public void initData() {
        // When the patch proxy reports the call as supported, the rest of initData is skipped,
        // including presenter setup.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2576, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An absent extra gives null: a null title shows empty text, and null ids are passed to
        // the presenter unchanged.
        String title = getIntent().getStringExtra("title");
        String codeId = getIntent().getStringExtra("code_id");
        String couponId = getIntent().getStringExtra("coupon_id");
        this.personPreferences = new PersonSharedPreferences(App.getmContext());
        this.mTopTitle.setText(title);
        this.mTopBack.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2580, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Back does more than finish: it opens the score-card list with a fixed title and
                // then closes this screen.
                TabScoreCardDetailsActivity.this.startActivity(new Intent(view.getContext(), TabScoreCardActivity.class).putExtra("title", "积分卡券"));
                TabScoreCardDetailsActivity.this.finish();
            }
        });
        this.textView4.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2581, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A null or empty user id counts as not logged in; a toast is shown and no page
                // opens.
                if (TextUtils.isEmpty(AppInfoManager.getUserId())) {
                    ToastStaticUtils.showShortMessage("您还未登录哟~");
                    return;
                }
                // The stored fast-taxi value is passed as the url extra of the taxi page. When it
                // is null, a failure toast is shown and this screen stays open.
                if (TabScoreCardDetailsActivity.this.personPreferences.getFastTaxiInfo() != null) {
                    TabScoreCardDetailsActivity.this.startActivity(new Intent(view.getContext(), PersonTaxiActivity.class).putExtra("title", "极速打车").putExtra("url", TabScoreCardDetailsActivity.this.personPreferences.getFastTaxiInfo()));
                    TabScoreCardDetailsActivity.this.finish();
                } else {
                    ToastStaticUtils.showShortMessage("跳转失败");
                }
            }
        });
        // attachView runs before getCouponDetail, so the presenter holds its view before the
        // request starts.
        this.mPresenter = new PersonCouponDetailPresenter();
        this.mPresenter.attachView(this);
        this.mPresenter.getCouponDetail(codeId, couponId);
    }

    @Override
    public void showMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 2579, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The card is set to GONE and takes no space, while the code line is only INVISIBLE and
        // keeps its space. The message text itself is never shown.
        this.tab_kj_img.setVisibility(View.GONE);
        this.duihuanmaStr.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initView() {
    }

    @Override
    public void start() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void CouponDetailInfo(final CouponDetailBean couponDetailBean) {
        if (PatchProxy.proxy(new Object[]{couponDetailBean}, this, changeQuickRedirect, false, 2577, new Class[]{CouponDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both views are made visible again, which undoes an earlier showMessage.
        this.tab_kj_img.setVisibility(View.VISIBLE);
        this.duihuanmaStr.setVisibility(View.VISIBLE);
        this.score_hint.setText(couponDetailBean.getCoupon_note());
        // The begin and end times are joined as given with a spaced dash, so A and B display as "A
        // - B".
        this.score_time.setText(couponDetailBean.getBegin_time() + " - " + couponDetailBean.getEnd_time());
        this.score_title.setText(FhfxUtil.getWithOutHtmlTag(couponDetailBean.getCoupon_name()));
        // Show only the integer part of the amount
        String couponAmount = couponDetailBean.getCoupon_amount();
        // The amount is cut at its first dot, so "12.50" shows as "12" and "30" shows unchanged.
        int dotIndex = couponAmount.indexOf(".");
        this.score_value.setText(dotIndex < 0 ? couponAmount : couponAmount.substring(0, dotIndex));
        // The image is loaded through the application context, center-cropped, then given corners
        // of radius 10. The logo shows while it loads, and also when the image url is null.
        Glide.with(getApplicationContext()).load(couponDetailBean.getCoupon_image()).apply(new RequestOptions().placeholder(R.drawable.ic_logo).fallback(R.drawable.ic_logo).centerCrop().transform(new RoundedCorners(10))).into(this.score_icon);
        this.rule.setText(FhfxUtil.getWithOutHtmlTag(couponDetailBean.getUse_rule()));

        // The label prefix is only shown; the copy action uses the bare code.
        this.duihuanmaStr.setText("兑换码：" + couponDetailBean.getCoupon_code());
        this.duihuanmaStr.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2582, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // couponDetailBean is final so this listener can read it. Each CouponDetailInfo
                // call replaces the listener, so a tap copies the code from the latest detail.
                TabScoreCardDetailsActivity.copyText(view.getContext(), couponDetailBean.getCoupon_code(), "兑换码已复制，请前往兑换");
            }
        });
    }

    /**
     * Puts text on the clipboard as plain text with no label. It then shows toastMessage as a
     * short toast, unless toastMessage is null or empty.
     */
    public static void copyText(Context context, String text, String toastMessage) {
        // The static method passes null as the instance and true as the static flag; when the
        // proxy reports the call as supported, nothing is copied.
        if (PatchProxy.proxy(new Object[]{context, text, toastMessage}, null, changeQuickRedirect, true, 2578, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, text));
        if (!TextUtils.isEmpty(toastMessage)) {
            Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
