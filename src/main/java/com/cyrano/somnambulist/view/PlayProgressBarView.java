/*
 * A FrameLayout composite that shows a SeekBar between two time labels: the left shows the elapsed
 * position and the right the total, both formatted from whole seconds. Each constructor inflates
 * the layout and wires the SeekBar listener in initView before setView applies the stored or
 * XML-supplied values. Callers set the total and the current position through setBarMaxValue and
 * setBarProgressValue, passing T_SECOND or T_MILLISECOND; milliseconds are divided down to
 * seconds. While the user drags, the left label follows the thumb, and the ProgressChangeListener
 * is told the final position only when the touch is released.
 */
package com.cyrano.somnambulist.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Locale;

/**
 * 进度条显示/拖动进度条，起始时间-结束时间显示
 */
public class PlayProgressBarView extends FrameLayout {

    private static final String TAG = "PlayProgressBarView >>>";
    /**
     * Shared by every instance and passed to each PatchProxy.proxy call below; when that call
     * reports isSupported, the method returns at once, with the proxy's result where it returns a
     * value, and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView tvLeftTime;        //左边时间显示
    private TextView tvRightTime;       //右边时间显示
    private SeekBar seekBar;            //搜索进度条
    private ProgressChangeListener progressChangeListener;  //进度改变的监听

    /**
     * Held in seconds after setBarMaxValue converts its input; it is also the SeekBar maximum, so
     * one progress step equals one second.
     */
    private int barMaxValue;             //进度条最大值/总时间，单位 秒
    private int barProgressValue;        //进度
    /**
     * The XML constructor may replace these defaults with null when the attribute is absent, and
     * setView shows null or empty as 00:00.
     */
    private String leftText = "00:00";   //左边显示
    private String rightText = "00:00";  //右边显示
    private int textColor = Color.WHITE;            //文字颜色
    /**
     * setView applies this in pixels, so the default 12f means 12 px there, whereas setTextSize
     * hands its value to TextView without a unit, which TextView reads as sp.
     */
    private float textSize = 12f;        //文字大小
    private Drawable drawable;           //手势图标

    /**
     * Only T_MILLISECOND is checked by the setters; any other string, including T_SECOND or null,
     * is taken as seconds.
     */
    public static final String T_SECOND = "thisTimeUnitIsSecond";           //传入的时间单位是：秒
    public static final String T_MILLISECOND = "thisTimeUnitIsMillisecond"; //传入的时间单位是：毫秒

    /**
     * Starts false and can only be changed after construction, so the log in setView during the
     * constructors does not print.
     */
    private boolean showLog = false;    //是否显示日志

    /**
     * Marks the timeUnit parameters; with source retention and no members it documents the
     * expected constants without restricting what callers pass.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER})
    private @interface TUnit {

    }

    /**
     * initView must run before setView, because setView writes to the SeekBar and labels that
     * initView looks up; here setView applies the field defaults.
     */
    public PlayProgressBarView(Context context) {
        super(context);
        initView();
        setView();
    }

    /**
     * 设置进度条回调监听
     */
    public void setProgressChangeListener(ProgressChangeListener progressChangeListener) {
        this.progressChangeListener = progressChangeListener;
    }

    public void setShowLog(boolean showLog) {
        this.showLog = showLog;
    }

    //xml配置实现
    public PlayProgressBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayProgressBarView(Context context, AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

        // Attributes are read by index within the PlayProgressBarView styleable, after initView
        // and before setView, so the values read here are what setView applies; absent text
        // attributes come back null and an absent size falls back to 12f pixels.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PlayProgressBarView);
        barMaxValue = a.getInteger(2, 0);
        barProgressValue = a.getInteger(3, 0);
        leftText = a.getString(5);
        rightText = a.getString(6);
        textSize = a.getDimension(1, 12f);
        textColor = a.getColor(0, Color.WHITE);
        drawable = a.getDrawable(4);

        // All reads are done before the TypedArray is returned to the framework; nothing may be
        // read from it after this call.
        a.recycle();

        setView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5247, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With attachToRoot true the layout's children are added to this view, so the lookups
        // below find the labels and the bar among its own children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_play_progress_bar_view, this, true);
        tvLeftTime = view.findViewById(R.id.play_time);
        tvRightTime = view.findViewById(R.id.total_time);
        seekBar = view.findViewById(R.id.progress_bar);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() { //seekBar监听
            @SuppressWarnings("all")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (PatchProxy.proxy(new Object[]{seekBar, new Integer(progress), new Byte(fromUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5258, new Class[]{SeekBar.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                if (showLog) Log.e(TAG, "onProgressChanged -- " + progress + "  fromUser: "+fromUser);

                // Only user drags update the label here; setBarProgressValue sets the label itself
                // after calling setProgress, so programmatic changes are not formatted twice.
                if (fromUser) setLeftText(formatTimeStr(progress));
            }

            @SuppressWarnings("all")
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 5259, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
                    return;
                }

                if (showLog) Log.d(TAG, "onStartTrackingTouch: ---------");

            }

            @SuppressWarnings("all")
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 5260, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
                    return;
                }

                if (showLog) Log.e(TAG, "onStopTrackingTouch: ---------");

                // The listener gets the position once, on release, rather than on each drag step;
                // the value is in the same seconds unit as the bar maximum.
                int progress = seekBar.getProgress();
                if (progressChangeListener != null) {
                    progressChangeListener.progressChange(seekBar, progress);
                }
                setLeftText(formatTimeStr(progress));
            }
        });
    }

    private void setView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5248, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (showLog) Log.e(TAG, "初始化 - barMaxValue: " + barMaxValue
                + " barProgressValue: " + barProgressValue
                + " leftText: " + leftText
                + " rightText: " + rightText
                + " textSize: " + textSize
                + "  textColor: " + textColor
                + " drawable: " + drawable);

        // Max is set before progress because the SeekBar limits progress to the maximum in force
        // at that moment.
        seekBar.setMax(barMaxValue);
        seekBar.setProgress(barProgressValue);

        // A missing thumb, from XML or the single-argument constructor, is replaced by the bundled
        // shape and stored, so the field is non-null after setView.
        drawable = drawable == null
                ? getResources().getDrawable(R.drawable.shape_progress_icon)  //初始化的时候手势图标
                : drawable;
        seekBar.setThumb(drawable);

        // TextUtils.isEmpty treats null and empty alike, covering text attributes that were absent
        // in XML.
        tvLeftTime.setText(TextUtils.isEmpty(leftText) ? "00:00" : leftText);
        tvRightTime.setText(TextUtils.isEmpty(rightText) ? "00:00" : rightText);

        // Pixel units match getDimension, which returns the attribute already converted to pixels.
        tvLeftTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tvRightTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        tvLeftTime.setTextColor(textColor);
        tvRightTime.setTextColor(textColor);
    }

    /**
     * 设置左边显示时间
     *
     * @param text 显示的时间文字
     */
    private void setLeftText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 5249, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        leftText = text;
        if (tvLeftTime != null) tvLeftTime.setText(text);

        if (showLog) Log.e(TAG, " setLeftText: " + text);
    }

    /**
     * 设置右边显示时间
     *
     * @param text 显示的时间文字
     */
    private void setRightText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 5250, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        rightText = text;
        if (tvRightTime != null) tvRightTime.setText(text);

        if (showLog) Log.e(TAG, " setRightText: " + text);
    }


    /**
     * 设置progress最大值，即总时间，建议单位是 秒
     *
     * @param barMaxValue   总数
     * @param timeUnit      时间单位：秒/毫秒
     */
    @SuppressWarnings("all")
    public void setBarMaxValue(@TUnit String timeUnit, int barMaxValue) {
        if (PatchProxy.proxy(new Object[]{timeUnit, new Integer(barMaxValue)}, this, changeQuickRedirect, false, 5251, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Integer division truncates: 125500 ms becomes 125 s, shown as 02:05; any value below
        // 1000 ms gives a maximum of zero.
        if (T_MILLISECOND.equals(timeUnit)) {
            this.barMaxValue = barMaxValue / 1000;
        } else {
            this.barMaxValue = barMaxValue;
        }

        if (showLog) Log.e(TAG, " setBarMaxValue: " + timeUnit + "  值：" + barMaxValue
                + "  转成秒：" + this.barMaxValue);

        // The SeekBar maximum changes without resetting its progress; the labels are reset, left
        // to 00:00 and right to the new total.
        seekBar.setMax(this.barMaxValue);

        setLeftText(formatTimeStr(0));
        setRightText(formatTimeStr(this.barMaxValue));
    }


    /**
     * 格式化时间显示，单位秒
     *
     * @param ms 单位秒
     * @return 时间字符串
     */
    private String formatTimeStr(int ms) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(ms)}, this, changeQuickRedirect, false, 5252, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Negative input shows 00:00. Traces: 45 gives 00:45; 125 gives 02:05; 3725 is 1 h 2 min 5
        // s and gives 01:02:05; 360000 is 100 h, past the padded branch, and gives 100:00:00.
        if (ms < 0) {
            return "00:00";
        } else if (ms <= 59) {
            // A fixed locale keeps the digit formatting independent of the device's default
            // locale.
            return String.format(Locale.CHINA, "00:%02d", ms);
        } else if (ms / 60 <= 59) {
            return String.format(Locale.CHINA, "%02d:%02d", ms / 60, ms % 60);
        } else if (ms / (60 * 60) < 99) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", ms / (60 * 60), ms % (60 * 60) / 60, ms % (60 * 60) % 60);
        } else {
            return String.format(Locale.CHINA, "%d:%02d:%02d", ms / (60 * 60), ms % (60 * 60) / 60, ms % (60 * 60) % 60);
        }
    }

    /**
     * 设置progress当前进度值
     *
     * @param timeUnit      时间单位：秒/毫秒
     * @param barProgressValue 进度值
     */
    @SuppressWarnings("all")
    public void setBarProgressValue(@TUnit String timeUnit, int barProgressValue) {
        if (PatchProxy.proxy(new Object[]{timeUnit, new Integer(barProgressValue)}, this, changeQuickRedirect, false, 5253, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (T_MILLISECOND.equals(timeUnit)) {
            // Truncated like the maximum: 90999 ms becomes 90 s and the left label shows 01:30.
            this.barProgressValue = barProgressValue / 1000;
        } else {
            this.barProgressValue = barProgressValue;
        }

        // The SeekBar limits the value to its maximum, while the field and the left label keep the
        // unclamped seconds.
        if (seekBar != null) seekBar.setProgress(this.barProgressValue);

        if (showLog) Log.e(TAG, " setBarProgressValue: " + timeUnit + "  设置当前播放值：" + barProgressValue
                + " 转化成秒：" + this.barProgressValue);

        setLeftText(formatTimeStr(this.barProgressValue)); //左边值设置
    }

    /**
     * 获取进度条当前进度
     */
    public int getBarProgressValue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5254, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Reads the SeekBar rather than barProgressValue, so a position dragged by the user is
        // returned even though the field is only set by setBarProgressValue and the constructors.
        if (seekBar == null) return 0;
        return seekBar.getProgress();
    }


    /**
     * 设置显示文字大小
     *
     * @param textSize 文字大小，单位 sp
     */
    public void setTextSize(float textSize) {
        if (PatchProxy.proxy(new Object[]{new Float(textSize)}, this, changeQuickRedirect, false, 5255, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.textSize = textSize;
        // TextView.setTextSize(float) interprets the value as sp, unlike the pixel sizing applied
        // by setView.
        if (tvLeftTime != null) tvLeftTime.setTextSize(textSize);
        if (tvRightTime != null) tvRightTime.setTextSize(textSize);

        if (showLog) Log.e(TAG, " setTextSize: " + textSize);
    }

    /**
     * 设置显示文字颜色
     *
     * @param textColor 颜色值
     */
    public void setTextColor(int textColor) {
        if (PatchProxy.proxy(new Object[]{new Integer(textColor)}, this, changeQuickRedirect, false, 5256, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.textColor = textColor;
        if (tvLeftTime != null) tvLeftTime.setTextColor(textColor);
        if (tvRightTime != null) tvRightTime.setTextColor(textColor);

        if (showLog) Log.e(TAG, " setTextColor: " + textColor);
    }

    /**
     * 更换拖动图标
     *
     * @param drawable 新的拖动图标
     */
    public void setDrawable(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 5257, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null drawable is ignored, leaving the current thumb and field unchanged.
        if (drawable == null || seekBar == null) return;

        this.drawable = drawable;
        seekBar.setThumb(drawable);

        if (showLog) Log.e(TAG, " setDrawable: " + drawable);
    }

    /**
     * 拖动的时候进度回调
     */
    public interface ProgressChangeListener {
        /**
         * progress is the SeekBar position, in seconds, at the moment the user lifts the finger.
         */
        void progressChange(SeekBar seekBar, int progress);
    }
}
