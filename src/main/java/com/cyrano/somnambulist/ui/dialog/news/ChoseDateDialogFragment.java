/*
 * Full-screen dialog for picking a start date and an end date, each held as year-month-day text in
 * its own label. Tapping either label opens a wheel picker bounded from an earliest date up to
 * today, and the picked date is written back into that label. The earliest date comes from the
 * newInstance argument, falling back to 2008-01-01, and a chosen start date becomes the lower
 * bound of the end picker. The confirm button rejects a missing date or an end date before the
 * start date. Otherwise it passes both strings to the registered DateRangeChoseListener and
 * closes.
 */
package com.cyrano.somnambulist.ui.dialog.news;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.datepicker.picker.DatePicker;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * 选择开始日期 截止日期
 */

public class ChoseDateDialogFragment extends BaseDialogFragment implements View.OnClickListener{

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives the confirmed range; it may be null, in which case confirming only closes the
     * dialog.
     */
    private DateRangeChoseListener dateRangeChoseListener;

    /**
     * Returns this so it can be chained after newInstance.
     */
    public ChoseDateDialogFragment setDateRangeChoseListener(DateRangeChoseListener dateRangeChoseListener) {
        this.dateRangeChoseListener = dateRangeChoseListener;
        return this;
    }

    /**
     * Called once for each successful confirm, with the two label texts as year-month-day strings.
     */
    public interface DateRangeChoseListener{
        void choseDateRange(String startDate,String endDate);
    }

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_chose_start_date)
    TextView tvChoseStartDate;
    @BindView(R.id.tv_chose_end_date)
    TextView tvChoseEndDate;
    @BindView(R.id.tv_sure)
    TextView tvSure;


    /**
     * Bundle key under which newInstance stores the earliest selectable date.
     */
    private static final String  EXTRA_START = "newsStartTime";
    /**
     * Earliest selectable date as year-month-day text, filled in initView; it is the start
     * picker's lower bound and the fallback selection for both pickers.
     */
    private String startTime;

    /**
     * The earliest date goes through the arguments Bundle, so it is still there when the fragment
     * is re-created.
     */
    public static ChoseDateDialogFragment newInstance(String newsStartTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{newsStartTime}, null, changeQuickRedirect, true, 3244,
                new Class[]{String.class}, ChoseDateDialogFragment.class);
        if (result.isSupported) {
            return (ChoseDateDialogFragment) result.result;
        }
        Bundle args = new Bundle();
        ChoseDateDialogFragment fragment = new ChoseDateDialogFragment();
        args.putString(EXTRA_START,newsStartTime);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3245,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Frameless style with the fullDialog theme; setStyle only takes effect when called before
        // the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.fullDialog);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_chose_date_dialog;
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3246,
                new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // All four views route their taps to onClick, which switches on the view id.
        imgBack.setOnClickListener(this);
        tvChoseStartDate.setOnClickListener(this);
        tvChoseEndDate.setOnClickListener(this);
        tvSure.setOnClickListener(this);

        // A missing or empty argument falls back to 2008-01-01, so startTime is never empty
        // afterwards. The click handlers rely on that, because they split it on '-' and parse each
        // part.
        if (getArguments() != null){
            startTime = getArguments().getString(EXTRA_START);
        }
        if(TextUtils.isEmpty(startTime)){
            startTime = "2008-01-01";
        }


    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3247, new Class[0], void.class).isSupported) {
            return;
        }
        super.onStart();
    }

    @Override
    public boolean setBottom() {
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3248,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        Window window = getDialog().getWindow();
        //去掉Dialog默认的Title
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // requestFeature has to run before super, because DialogFragment sets the dialog's content
        // view there, and window features can't be requested once content is set.
        super.onActivityCreated(savedInstanceState);
        //去掉Dialog的背景色，设置透明色
        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(),android.R.color.transparent));
        //获取可见区域的高度
        int rectHeight = getContextRect(getActivity());
        //设置dialog的大小，全屏
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, rectHeight == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : rectHeight);


        // A dimAmount of 0 leaves whatever is behind the dialog undimmed.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0;
        window.setAttributes(layoutParams);
    }

    /**
     * Returns the pixel height of the activity window's visible display frame. onActivityCreated
     * uses it as the dialog height and falls back to MATCH_PARENT when it is 0.
     */
    private int getContextRect(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 3249,
                new Class[]{Activity.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (PatchProxy.proxy(new Object[]{manager, tag}, this, changeQuickRedirect, false, 3250,
                new Class[]{FragmentManager.class, String.class}, void.class).isSupported) {
            return;
        }
        // Removing any fragment already under this tag keeps repeated show calls from stacking two
        // copies of the dialog.
        Fragment taggedFragment = manager.findFragmentByTag(tag);
        if (taggedFragment != null) {
            manager.beginTransaction()
                    .remove(taggedFragment)
                    .commit();
        }
        super.show(manager, tag);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3251,
                new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        FhfxUtil.preventFastClick(view);
        switch (view.getId()){
            case R.id.img_back:
                this.dismiss();
                break;
            case R.id.tv_chose_start_date:
                // A label that is empty or still holds the please-choose text means no start date
                // yet, so the picker opens on startTime. The start picker's lower bound is always
                // startTime.
                String startCurrentDate = tvChoseStartDate.getText().toString();
                if(getResources().getString(R.string.text_please_chose).equals(startCurrentDate) || TextUtils.isEmpty(startCurrentDate)){
                    startCurrentDate=startTime;
                }
                showDateChoseDialog(true, startTime,startCurrentDate);
                break;
            case R.id.tv_chose_end_date:
                // The end picker's lower bound is the chosen start date, or startTime if none is
                // chosen. With no end date yet, the picker opens on that bound, e.g. start
                // "2020-03-05" and no end opens on 2020-03-05.
                String sc = tvChoseStartDate.getText().toString();
                String currentDate = tvChoseEndDate.getText().toString();
                if(getResources().getString(R.string.text_please_chose).equals(sc) || TextUtils.isEmpty(sc)){
                    sc=startTime;
                }
                if(getResources().getString(R.string.text_please_chose).equals(currentDate) || TextUtils.isEmpty(currentDate)){
                    currentDate=sc;
                }
                showDateChoseDialog(false,sc,currentDate);
                break;
            case R.id.tv_sure:
                clickSureTimeSort();
                break;
        }
    }

    /**
     * 确认选择时间
     */
    private void clickSureTimeSort() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3252, new Class[0], void.class).isSupported) {
            return;
        }
        String sc = tvChoseStartDate.getText().toString();
        String ec = tvChoseEndDate.getText().toString();
        // Both labels must hold a picked date; the please-choose text or an empty label stops here
        // with a toast and leaves the dialog open.
        if(getResources().getString(R.string.text_please_chose).equals(sc) || TextUtils.isEmpty(sc)){
            ToastStaticUtils.showShortMessage("请选择开始时间~");
            return;
        }
        if(getResources().getString(R.string.text_please_chose).equals(ec) || TextUtils.isEmpty(ec)){
            ToastStaticUtils.showShortMessage("请选择结束时间~");
            return;
        }
        // Splits the year-month-day text: "2020-03-05" sets year 2020, month index 2 (Calendar
        // months start at 0) and day 5. Both calendars keep the current time of day, so the
        // comparison is effectively by date. Equal start and end dates pass, because the end
        // instance is created later.
        String[] startTs = sc.split("-");
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(Integer.parseInt(startTs[0]),Integer.parseInt(startTs[1]) - 1,Integer.parseInt(startTs[2]));

        String[] endTs = ec.split("-");
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(Integer.parseInt(endTs[0]),Integer.parseInt(endTs[1]) - 1,Integer.parseInt(endTs[2]));

        if(startCalendar.getTimeInMillis()>endCalendar.getTimeInMillis()){
            ToastStaticUtils.showShortMessage("结束时间不能早于开始时间~");
            return;
        }


        Log.e(">>>>>>", "onClick: ------ "+sc+"  "+ec );

        // With no listener set, a valid range is simply dropped and the dialog still closes.
        if(dateRangeChoseListener != null){
            dateRangeChoseListener.choseDateRange(sc,ec);
        }
        // Reached only after both checks pass, so an invalid range never closes the dialog.
        this.dismiss();

    }

    /**
     * @param isChoseStartDate 判断是选择开始时间还是结束时间
     * @param sc  表示最早的时间 用于设置起始时间范围
     * @param ec  表示当前默认选中的时间
     */
    private void showDateChoseDialog(boolean isChoseStartDate, @NonNull String sc, @NonNull String ec) {
        // The boolean is passed to PatchProxy boxed as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{new Byte(isChoseStartDate ? (byte) 1 : (byte) 0), sc, ec}, this,
                changeQuickRedirect, false, 3253, new Class[]{boolean.class, String.class, String.class},
                void.class).isSupported) {
            return;
        }
        //底部选择日期dialog
        DatePicker mDatePicker = new DatePicker(getActivity());
        mDatePicker.setResetWhileWheel(true);
        mDatePicker.setCanceledOnTouchOutside(true);
        mDatePicker.setUseWeight(true);
        mDatePicker.setCycleDisable(true);

        mDatePicker.setDividerColor(Color.parseColor("#E5E5E5"));
        mDatePicker.setTextColor(Color.parseColor("#333333"));
        mDatePicker.setTopLineVisible(false);
        mDatePicker.setTextSize(16);
        mDatePicker.setBackgroundColor(Color.TRANSPARENT);


        // Custom header holding the cancel and finish buttons, which replaces the picker's default
        // top bar.
        @SuppressLint("InflateParams")
        ViewGroup headView = (ViewGroup) getLayoutInflater().inflate(R.layout.layout_chose_date_head,null);
        headView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDatePicker.dismiss();
            }
        });
        headView.findViewById(R.id.tv_chose_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the wheel's year, month and day joined by '-' into the label being
                // edited. The confirm and click handlers later split this text and parse it, so
                // its year-month-day order matters.
                String year = mDatePicker.getSelectedYear();
                String month = mDatePicker.getSelectedMonth();
                String day = mDatePicker.getSelectedDay();
                if(isChoseStartDate){
                    tvChoseStartDate.setText(String.format(Locale.CHINA,"%s-%s-%s",year,month,day));
                }else {
                    tvChoseEndDate.setText(String.format(Locale.CHINA,"%s-%s-%s",year,month,day));
                }
                mDatePicker.dismiss();
            }
        });
        // The header spans the full screen width and is 45dp tall; the picker body is 225dp tall.
        headView.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(), FhfxUtil.dip2px(getContext(), 45)));
        mDatePicker.setHeight(FhfxUtil.dip2px(getContext(), 225));
        mDatePicker.setHeaderView(headView);

        // Lower bound comes from sc and upper bound is today (Calendar months are 0-based, hence
        // the +1), e.g. sc "2008-01-01" spans 1 Jan 2008 to the current date.
        String[] nowdate = sc.split("-");
        mDatePicker.setRangeStart(Integer.parseInt(nowdate[0]),Integer.parseInt(nowdate[1]),Integer.parseInt(nowdate[2]));
        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH) + 1;
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        mDatePicker.setRangeEnd(y, m, d);

        // The initial wheel position comes from ec, the label's current date or its fallback.
        String[] end = ec.split("-");
        mDatePicker.setSelectedItem(Integer.parseInt(end[0]),Integer.parseInt(end[1]),Integer.parseInt(end[2]));

        // The content is set to white while the window background is left alone, since
        // setNeedWindowWhite is false.
        mDatePicker.getContentView().setBackgroundColor(Color.WHITE);
        mDatePicker.setNeedWindowWhite(false);
        mDatePicker.show();
    }
}
