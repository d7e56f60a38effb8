/*
 * Shows a bottom sleep-timer dialog for audio playback, with a list of five durations and buttons
 * to cancel the countdown, to stop after the current audio, or to close. The chosen option is kept
 * as a short code in the static AudioPlayService.mSelectedTimerOption: 0 to 4 for a list index, -1
 * for cancelled, -2 for stop after current. Reopening the dialog therefore restores the highlight.
 * List taps and button taps both end in setSelected, which stores the code, recolours the views
 * and passes the code to an optional OnTimerClickListener. Cancel and stop-after-current also call
 * the hosting NewsAudioDetailActivity directly.
 */
package com.cyrano.somnambulist.ui.dialog.timer;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.bean.news.TimerBean;
import com.cyrano.somnambulist.service.AudioPlayService;
import com.cyrano.somnambulist.ui.adapter.news.NewsAudioDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：eye说听的睡眠倒计时弹窗
 */
public class AudioTimersDialog extends BaseDialogFragment implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Static hook checked at the start of each method below; when PatchProxy reports the call as
     * supported, the patched result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These views are filled by AudioTimersDialog_ViewBinding and set back to null on unbind, so
     * they can only be used between binding and unbind.
     */
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_current_play_finish)
    TextView tvCurrentPlayFinish;

    /**
     * Created in initView only after getTimers returns, so it is still null while getTimers runs.
     */
    private AudioTimersAdapter mAdapter = null;

    //newInstance构造法 定义携带的参数
    public static AudioTimersDialog newInstance() {
        //Robust hook标识
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3285, new Class[0], AudioTimersDialog.class);
        if (result.isSupported) {
            return (AudioTimersDialog) result.result;
        }
        // The arguments are an empty Bundle; the dialog reads its state from AudioPlayService
        // instead.
        AudioTimersDialog fragment = new AudioTimersDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //Robust hook标识
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3286, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_dialog_audio_timers;
    }

    @Override
    public boolean setBottom() {
        return true;
    }

    @Override
    public void initView(View contentView) {
        //Robust hook标识
        if (PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 3287, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AudioTimersAdapter(getTimers());
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onStart() {
        //Robust hook标识
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3288, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // Makes the window full width and content height with a rounded background; both null
        // checks skip this for a fragment that has no dialog or window.
        if (null != getDialog() && null != getDialog().getWindow()) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.background_f7f7f7_corner);
        }
    }

    /**
     * Builds the five duration rows and marks the stored option; for example, a stored 3
     * highlights "60分钟".
     */
    private ArrayList<TimerBean> getTimers() {
        //Robust hook标识
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3289, new Class[0], ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        ArrayList<TimerBean> timerBeans = new ArrayList<>();
        timerBeans.add(new TimerBean("10分钟", false));
        timerBeans.add(new TimerBean("20分钟", false));
        timerBeans.add(new TimerBean("30分钟", false));
        timerBeans.add(new TimerBean("60分钟", false));
        timerBeans.add(new TimerBean("90分钟", false));
        //根据mSelectedTimerOption  mSelectedTimerOption 本身就是这个list的index值
        if (AudioPlayService.mSelectedTimerOption >= 0 && AudioPlayService.mSelectedTimerOption < timerBeans.size()) {
            timerBeans.get(AudioPlayService.mSelectedTimerOption).setSelected(true);
        } else {
            // Codes outside 0 to 4, such as -1 or -2, go to setSelected so the buttons are
            // recoloured. Because mAdapter is still null here, only the text views change, the
            // same code is written back, and the listener is told it again.
            setSelected(AudioPlayService.mSelectedTimerOption);
        }
        return timerBeans;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //Robust hook标识
        if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 3290, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dismissAllowingStateLoss();
        // The position is narrowed to a short to match the static field and the listener; rows 0
        // to 4 fit without loss.
        setSelected((short) position);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_current_play_finish, R.id.tv_close})
    public void onClick(View view) {
        //Robust hook标识
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3291, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            // tv_close only dismisses and leaves the stored option as it was.
            case R.id.tv_close:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_cancel:
                //取消倒计时
                if (null != getActivity() && getActivity() instanceof NewsAudioDetailActivity) {
                    NewsAudioDetailActivity activity = (NewsAudioDetailActivity) getActivity();
                    if (null != activity) {
                        activity.stopQuitTimer();
                    }
                    dismissAllowingStateLoss();
                }
                setSelected((short) -1);
                break;
            case R.id.tv_current_play_finish:
                //设置播放完当前音频后停止
                if (null != getActivity() && getActivity() instanceof NewsAudioDetailActivity) {
                    NewsAudioDetailActivity activity = (NewsAudioDetailActivity) getActivity();
                    if (null != activity) {
                        activity.stopQuiteCurrentAudio();
                    }
                    dismissAllowingStateLoss();
                }
                // -2 marks stop-after-current; setSelected paints this button red and clears the
                // list highlight.
                setSelected((short) -2);
                break;
        }
    }

    /**
     * Optional; when it is null, a selection only updates the stored code and the views.
     */
    private OnTimerClickListener mOnTimerClickListener;

    //设置点击监听
    public void setOnTimerClickListener(OnTimerClickListener onTimerClickListener) {
        mOnTimerClickListener = onTimerClickListener;
    }

    //外部调用点击按钮监听:0 10分钟，3 60分钟
    public interface OnTimerClickListener {
        void timerClick(short position);
    }

    //-1取消倒计时，-2设置播放完毕停止播放 其他为列表下标
    private void setSelected(short position) {
        if (PatchProxy.proxy(new Object[]{new Short(position)}, this, changeQuickRedirect, false, 3292, new Class[]{Short.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Worked example: position 2 stores 2, highlights "30分钟" and calls the listener with 2.
        // Position -2 stores -2, greys cancel, turns the finish button red and clears every row.
        // The static field is written before any view is touched, so a NullPointerException from
        // an unbound view is caught and logged with the code already stored.
        try {
            AudioPlayService.mSelectedTimerOption = position;
            // A non-negative code beyond the list, or any code below -2, changes no view but is
            // still stored and forwarded.
            if (position >= 0 && null != mAdapter && position < mAdapter.getItemCount()) {
                //选中某一项
                if (null != mAdapter) {
                    mAdapter.setSelected(position);
                }
            } else if (position == -1) {
                //去掉倒计时选项
                tvCancel.setTextColor(Color.parseColor("#333333"));
                //当前播放选项是否置灰
                tvCurrentPlayFinish.setTextColor(Color.parseColor("#333333"));
                //去掉项目选中状态
                if (null != mAdapter) {
                    mAdapter.setSelected(-1);
                }
            } else if (position == -2) {
                tvCancel.setTextColor(Color.parseColor("#333333"));
                tvCurrentPlayFinish.setTextColor(Color.parseColor("#FC5555"));
                if (null != mAdapter) {
                    mAdapter.setSelected(-2);
                }
            }
            //外部调用点击按钮监听:0 10分钟，1 20分钟，2 30分钟，3 60分钟
            if (mOnTimerClickListener != null) {
                mOnTimerClickListener.timerClick(position);
            }
        } catch (NullPointerException e) {
            LogUtils.e(e.getMessage());
        } catch (IllegalStateException e) {
            LogUtils.e(e.getMessage());
        } catch (OutOfMemoryError e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Renders TimerBean rows; the selection lives in each bean's flag, and convert turns that flag
     * into a colour.
     */
    class AudioTimersAdapter extends BaseQuickAdapter<TimerBean, BaseViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public AudioTimersAdapter(@Nullable List<TimerBean> data) {
            super(R.layout.item_audio_timers, data);
        }

        /**
         * Clears every flag, then sets one flag when selectedPosition is in range, so -1 or -2
         * leave no row selected; notifyDataSetChanged then rebinds all rows through convert.
         */
        public void setSelected(int selectedPosition) {
            //Robust hook标识
            if (PatchProxy.proxy(new Object[]{new Integer(selectedPosition)}, this, changeQuickRedirect, false, 3293, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            List<TimerBean> timerBeans = getData();
            if (timerBeans != null && !timerBeans.isEmpty()) {
                //全部状态置为未选择
                for (TimerBean timerBean : timerBeans) {
                    timerBean.setSelected(false);
                }
            }
            if (selectedPosition >= 0 && timerBeans.size() > selectedPosition) {
                //选择指定的选项
                timerBeans.get(selectedPosition).setSelected(true);
            }
            notifyDataSetChanged();
        }

        @Override
        public void convert(BaseViewHolder helper, TimerBean item) {
            //Robust hook标识
            if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 3294, new Class[]{BaseViewHolder.class, TimerBean.class}, Void.TYPE).isSupported) {
                return;
            }
            helper.setText(R.id.timers_name, item.getTime());
            // #FC5555 marks the selected row and #333333 the others, the same pair of colours
            // setSelected uses for the finish button.
            if (item.isSelected()) {
                ((TextView) helper.getView(R.id.timers_name)).setTextColor(Color.parseColor("#FC5555"));
            } else {
                ((TextView) helper.getView(R.id.timers_name)).setTextColor(Color.parseColor("#333333"));
            }
        }
    }

}
