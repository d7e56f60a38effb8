/*
 * Second-level list page for one kind of audio content. initData reads the content type and class
 * id from the Intent, finishing if the type is missing. initView then shows the type as the title
 * and puts a list fragment chosen by that type into lay_content. A CustomMusicControl held in cmc
 * is refreshed from onResume and from two EventBus handlers, and getCmc hands it out, creating it
 * on demand. initView relies on the fields initData sets; if it ran first, contentType would be
 * null, the title empty and no fragment added.
 */
package com.cyrano.somnambulist.ui.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.bean.MusicControlMessageEvent;
import com.cyrano.somnambulist.ui.activity.details.CustomMusicControl;
import com.cyrano.somnambulist.ui.fragment.news.HotColumnListFragment;
import com.cyrano.somnambulist.ui.fragment.news.TodayRecommendListFragment;

import org.greenrobot.eventbus.Subscribe;

/**
 * @类描述 音频资源列表二级页面
 */
public class AudioColumnListActivity extends BaseActivity {

    /**
     * Recognised values of EXTRA_TYPE and also the title text; any other value still shows as the
     * title but adds no fragment.
     */
    public static final String CONTENT_TODAY = "今日推荐";
    public static final String CONTENT_HOT = "热门栏目";
    public static final String CONTENT_LIKE = "猜你喜欢";
    /**
     * EXTRA_TYPE must be present or initData finishes the activity; EXTRA_ID may be absent and is
     * then passed on as null.
     */
    public static final String EXTRA_TYPE = "contentType";
    public static final String EXTRA_ID = "contentClassId";
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_content_type)
    TextView tvContentType;

    private String contentType;
    private String classId;

    @Override
    public int getResId() {
        return R.layout.activity_audio_column_list;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1952, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        tvContentType.setText(contentType);

        // Created here whatever the type, so onResume and the event handlers find cmc non-null
        // once the view is set up.
        cmc = CustomMusicControl.newInstance(this);

        // Mapping null to an empty string avoids the NullPointerException a switch on a null
        // String throws; an empty type matches no case.
        switch (contentType == null ? "" : contentType) {
            case CONTENT_TODAY:
                getSupportFragmentManager().beginTransaction().replace(R.id.lay_content, TodayRecommendListFragment.newInstance(classId)).commit();
                break;
            case CONTENT_HOT:
                getSupportFragmentManager().beginTransaction().replace(R.id.lay_content, HotColumnListFragment.newInstance(classId)).commit();
                break;
            // This type reuses the same fragment class as CONTENT_HOT, differing only in title.
            case CONTENT_LIKE:
                getSupportFragmentManager().beginTransaction().replace(R.id.lay_content, HotColumnListFragment.newInstance(classId)).commit();
                break;
        }
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1951, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // finish does not stop the lifecycle at once; if initView still runs, contentType is null
        // and the guarded switch adds nothing.
        if (!getIntent().hasExtra(EXTRA_TYPE)) {
            finish();
            return;
        }

        contentType = getIntent().getStringExtra(EXTRA_TYPE);
        classId = getIntent().getStringExtra(EXTRA_ID);
    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1953, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void start() {

    }

    /**
     * Set by initView or getCmc and cleared in onDestroy; the delayed runnable and event handlers
     * check it for null before use.
     */
    private CustomMusicControl cmc = null;

    /**
     * Creates the control lazily, so a caller that reaches this before initView still gets an
     * instance, which initView later replaces with a new one.
     */
    public CustomMusicControl getCmc() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1954, new Class[0], CustomMusicControl.class);
        if (result.isSupported) {
            return (CustomMusicControl) result.result;
        }
        if (cmc == null) {
            cmc = CustomMusicControl.newInstance(this);
        }

        return cmc;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1955, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cleared before super.onDestroy so a pending delayed refresh or a late event finds null
        // and does nothing.
        cmc = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1956, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // imgBack serves only as a handle to post onto the UI thread; the 500 ms delay passes
        // before the player state is read.
        if (cmc != null && imgBack != null)
            imgBack.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Rechecks cmc because it may have been cleared during the delay; only a
                    // playing control gets refreshed.
                    if (cmc != null && cmc.isPlaying()) {
                        cmc.CustomViewControlStart(cmc.isPlaying());
                        cmc.showAudioPlayName();
                    }
                }
            }, 500);

    }

    /**
     * Only events with code 10 are handled; the refresh is skipped when the user has closed the
     * player control.
     */
    @Subscribe
    public void onMessageEvent(Event e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 1957, new Class[]{Event.class}, Void.TYPE).isSupported) {
            return;
        }
        if (e.getCode() == 10) {
            if (cmc != null && !CustomMusicControl.isCloseFromUser()) {
                cmc.CustomViewControlStart(cmc.isPlaying());
                cmc.showAudioPlayName();
            }
        }
    }

    /**
     * As a sticky subscriber, if this object is registered with EventBus it also receives the last
     * posted MusicControlMessageEvent at registration.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(MusicControlMessageEvent e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 1958, new Class[]{MusicControlMessageEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Returns early when there is no control or no audio control to act on.
        if (e == null || cmc == null || cmc.getAudioControl() == null) {
            return;
        }

        // Code 1 refreshes the player view and name; code 2 closes the control; other codes are
        // ignored.
        switch (e.getCode()) {
            case 1:
                cmc.CustomViewControlStart(cmc.isPlaying());
                cmc.showAudioPlayName();
                break;
            case 2:
                cmc.close();
                break;
        }
    }


}
