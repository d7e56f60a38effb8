/*
 * A bottom dialog that lists an article's audio chapters, shows the playing chapter in red and
 * greys locked chapters for users without permission. newInstance packs the list and playing ID
 * into arguments. initView reads them, registers an audio-state broadcast receiver and builds the
 * adapter, and onDestroyView unregisters that receiver. Tapping a chapter checks mobile-data play
 * permission, closes the dialog and passes the position to the listener. Playback position updates
 * scroll the list toward the playing chapter.
 */
package com.cyrano.somnambulist.ui.dialog.list;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.Chapter;
import com.cyrano.somnambulist.function.bean.news.AudioArticleDetailInfoBean;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.utils.DimenUtils;
import com.cyrano.somnambulist.utils.StringUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AudioChapterListDialog extends BaseDialogFragment implements BaseQuickAdapter.OnItemClickListener, AudioStatesChangeListener, Runnable, AudioChapterListContract.View {

    private static final String EXTRA_PLAY_ID = "playArticleId";
    private static final String EXTRA_LIST = "chapterList";

    @BindView(R.id.rcv_audio_list)
    RecyclerView rcvAudioList;

    private String playId;
    private LinearLayoutManager mLayoutManager = null;
    private AudioChapterListAdapter mAdapter = null;
    private List<AudioArticleDetailInfoBean.AudioListBean> mList = null;
    private AudioStatesReceiver mReceiver = null;
    private AudioChapterListContract.Presenter mPresenter = null;
    private AudioItemClickListener audioItemClickListener;

    public void setAudioItemClickListener(AudioItemClickListener audioItemClickListener) {
        this.audioItemClickListener = audioItemClickListener;
    }

    /**
     * Creates the dialog for the given chapters, marking the one with playId as playing.
     */
    public static AudioChapterListDialog newInstance(List<AudioArticleDetailInfoBean.AudioListBean> list, String playId) {
        AudioChapterListDialog f = new AudioChapterListDialog();
        // Supply chapter input as an argument.
        Bundle args = new Bundle();
        // The raw (ArrayList) cast throws ClassCastException if the caller passes any other List
        // type.
        args.putParcelableArrayList(EXTRA_LIST, (ArrayList) list);
        args.putString(EXTRA_PLAY_ID, playId);
        f.setArguments(args);

        return f;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_audio_list;
    }

    @Override
    public void initView(View view) {

        // Every Throwable is only logged, so a failure part-way can leave a list with a layout
        // manager but no adapter.
        try {

            rcvAudioList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                    .marginResId(R.dimen.dp_16, R.dimen.dp_16).color(Color.parseColor("#e6e6e6")).size(1).build());
            mLayoutManager = new LinearLayoutManager(mContext);
            rcvAudioList.setLayoutManager(mLayoutManager);
            // Without arguments the method returns before the receiver and adapter are created,
            // which leaves mReceiver and mAdapter null; onResume and onDestroyView check for that.
            if (getArguments() == null || getArguments().getParcelableArrayList(EXTRA_LIST) == null) return;
            playId = getArguments().getString(EXTRA_PLAY_ID);
            //注册广播接收
            mReceiver = new AudioStatesReceiver();
            mReceiver.setAudioStatesChangeListener(this);
            // The receiver is registered on the application context, so onDestroyView must
            // unregister it on the same context.
            getActivity().getApplicationContext().registerReceiver(mReceiver, new IntentFilter("com.cyrano.rmzxb.receiverAudioStates"));

            initData();

        } catch (Throwable e) {

            LogUtils.e(e.getMessage());

        }


    }

    @Override
    public boolean setBottom() {
        return true;
    }

    @Override
    public void audioPlayName(String name) {

    }

    @Override
    public void audioStatesChange(String states, String... extra) {

    }


    @Override
    public void onStart() {
        super.onStart();
        // Sizing is done in onStart because the dialog window exists by then: full width, height
        // wrapping the content.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(R.drawable.background_f7f7f7_corner);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the permission flag and sets the adapter again, so every row is rebound using
        // the current flag.
        if (mAdapter != null && rcvAudioList != null) {
            mAdapter.resetHasPermission();
            rcvAudioList.setAdapter(mAdapter);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (mReceiver != null) {
            // Skipped when initView returned early, because no receiver was registered then.
            getActivity().getApplicationContext().unregisterReceiver(mReceiver);
        }
        if (mAdapter != null) mAdapter = null;
        if (mPresenter != null) mPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // If mobile-data playback is not allowed, the tap is ignored and the dialog stays open;
        // otherwise it closes before the listener runs.
        if (!AppInfoManager.audioHasPermissionPlayInMobileData(getFragmentManager())) return;
        dismiss();
        if (audioItemClickListener != null) {
            audioItemClickListener.audioItemClick(position);
        }

    }

    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        // dismissAllowingStateLoss does not throw when the host state has already been saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void audioTotalTimeChange(int time) {
    }

    @Override
    public void run() {
        // Bundle.getInt returns 0 when there is no "position" key, so the scroll then targets the
        // first chapter.
        resetRecyclerPosition(getArguments().getInt("position"));
    }

    private void initData() {
        mList = new ArrayList<>();
        // The chapters are copied into a new list that the adapter uses, so it does not share the
        // argument list.
        ArrayList<AudioArticleDetailInfoBean.AudioListBean> list = getArguments().getParcelableArrayList(EXTRA_LIST);
        mList.addAll(list);
        mAdapter = new AudioChapterListAdapter(getActivity(), mList, playId, audioItemClickListener);
        rcvAudioList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * Installs a one-shot layout listener that removes itself on first layout (the method name
     * differs before JELLY_BEAN) and caps the list at 300dp.
     */
    private void setMaxHeight() {
        rcvAudioList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (rcvAudioList == null) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    rcvAudioList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    rcvAudioList.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                int maxHeight = DimenUtils.dp2px(300);
                if (rcvAudioList.getHeight() > maxHeight) {
                    rcvAudioList.getLayoutParams().height = maxHeight;
                }
            }
        });
    }

    /**
     * 播放章节位置
     *
     * @param position
     */
    @Override
    public void audioPlayChapterPosition(int position) {
        if (mAdapter == null) return;
        resetRecyclerPosition(position);
    }

    /**
     * 重置目录位置
     *
     * @param item
     */
    private void resetRecyclerPosition(final int item) {
        if (mAdapter == null || rcvAudioList == null || mLayoutManager == null) {
            return;
        }
        try {
            // count is the number of visible rows minus one, and the target is a quarter of that
            // past the item. For example, with rows 3 to 10 visible, count is 7, and item 20
            // scrolls to 20 + 7/4 = 21.
            int count = mLayoutManager.findLastVisibleItemPosition() - mLayoutManager.findFirstVisibleItemPosition();
            if (item + count / 4 < mList.size()) {
                rcvAudioList.scrollToPosition(item + count / 4);
            } else {
                // Past the end, the target is clamped to the last chapter. With 22 chapters, item
                // 21 + 1 = 22 is not below 22, so the list scrolls to 21.
                rcvAudioList.scrollToPosition(mList.size() - 1);
            }
        } catch (NullPointerException e) {
            LogUtils.e(e.getMessage());
        } catch (IllegalStateException e) {
            LogUtils.e(e.getMessage());
        } catch (OutOfMemoryError e) {
            LogUtils.e(e.getMessage());
        }

    }

    @Override
    public void updateView(List<Chapter> articles) {
        // Only the guard runs: null or empty input returns, and valid input changes nothing
        // either.
        if (mList == null || articles == null || articles.isEmpty()) {
            return;
        }
    }

    @Override
    public void updateView(int page, List<Chapter> list) {
        if (page <= 0 || list == null || list.isEmpty() || mList == null || mList.isEmpty()) {
            return;
        }
    }

    @Override
    public void showMessage(String msg) {
        // Empty or null messages produce no toast.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastUtils.showShort(msg);
    }


    public interface AudioItemClickListener {
        void audioItemClick(int position);
    }

    static class AudioChapterListAdapter extends BaseQuickAdapter<AudioArticleDetailInfoBean.AudioListBean, BaseViewHolder> implements View.OnClickListener {

        private Context mContext = null;
        private AudioItemClickListener mAudioItemClickListener = null;
        private Animation mRotateAnimation = null;

        /**
         * Permission requires a non-empty user ID and the hasPermisssion check. It is set at
         * construction and refreshed only by resetHasPermission.
         */
        private boolean mHasPermission = !TextUtils.isEmpty(AppInfoManager.getUserId()) && AppInfoManager.hasPermisssion();
        private String playId;

        public AudioChapterListAdapter(Context context, @Nullable List<AudioArticleDetailInfoBean.AudioListBean> data, String playId, AudioItemClickListener audioItemClickListener) {
            super(R.layout.item_audio_list_item, data);
            mContext = context;
            this.playId = playId;
            mAudioItemClickListener = audioItemClickListener;
            mRotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate);
        }

        @Override
        public void convert(BaseViewHolder helper, AudioArticleDetailInfoBean.AudioListBean item) {
            TextView tvAudioId = helper.getView(R.id.tv_number);
            // Chapter numbers are 1-based, taken from the adapter position.
            tvAudioId.setText(helper.getAdapterPosition() + 1 + "");
            TextView tvAudioName = helper.getView(R.id.tv_audio_name);
            tvAudioName.setText(StringUtils.securityStr(item.getTitle()));
            ImageView imgState = helper.getView(R.id.img_state);
            // The state icon is hidden on every row.
            imgState.setVisibility(View.INVISIBLE);
            // The playing chapter is red even when it is locked. Otherwise, users without
            // permission see rows at or beyond the free chapter count in grey. For example, with 3
            // free chapters, positions 0 to 2 are normal and position 3 (shown as 4) is grey.
            if (item.getArticle_id().equals(playId)) {
                tvAudioId.setTextColor(Color.parseColor("#FC5555"));
                tvAudioName.setTextColor(Color.parseColor("#FC5555"));
            } else if (!mHasPermission && helper.getAdapterPosition() >= AppInfoManager.getAudioFreeChapterNumber()) {
                tvAudioId.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
                tvAudioName.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
            } else {
                tvAudioId.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_333));
                tvAudioName.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_333));
            }
        }

        @Override
        public void onClick(View v) {
        }

        public void resetHasPermission(){
            mHasPermission = !TextUtils.isEmpty(AppInfoManager.getUserId()) && AppInfoManager.hasPermisssion();
        }

    }
}
