/*
 * Shows one category's articles as a paged list in a pull-to-refresh RecyclerView and lets each
 * row open a detail screen, play its audio, be liked or be removed. initData reads the category id
 * from the arguments and creates the presenter and adapter, which initView and initListener then
 * wire up. The presenter calls back updateView, setNewData, loadMoreComplete, loadMoreEnd and
 * supportResult. Audio playback goes through the static MainActivity.cmc player control, which
 * this list drives under its own book id, mCustomBookId. While the list scrolls the control is
 * hidden, and mMusicViewState records how to bring it back when scrolling stops.
 */
package com.cyrano.somnambulist.ui.fragment.learn;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.Chapter;
import com.cyrano.somnambulist.function.bean.learn.ArticleListResult;
import com.cyrano.somnambulist.mvp.contract.learn.LearnCategoryArticleListContract;
import com.cyrano.somnambulist.mvp.presenter.learn.LearnCategoryArticleListPresenter;
import com.cyrano.somnambulist.service.AudioPlayService;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.cppcc.ArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.news.WebViewActivity;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperVideoDetailsActivity;
import com.cyrano.somnambulist.ui.adapter.learn.LearnCategoryArticleListAdapter;
import com.cyrano.somnambulist.ui.adapter.news.NewsAudioDetailActivity;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/****
 *
 *  学习分类文章列表Fragment
 *
 */

public class LearnCategoryArticleListFragment extends BaseFragment implements
        LearnCategoryArticleListContract.View, AudioStatesChangeListener, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Passed to every PatchProxy.proxy call in this class; whenever the returned result reports
     * isSupported, the method returns at once and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Created in initData with the category id and attached to this view; refresh, loadMore and
     * support requests go through it, and its results come back through the View callbacks below.
     */
    private LearnCategoryArticleListContract.Presenter mPresenter = null;
    /**
     * Built in initData with no data; it holds the article rows, the audio chapter list derived
     * from them and the inline video player.
     */
    private LearnCategoryArticleListAdapter mAdapter = null;
    /**
     * Book id this list uses in the shared audio player; comparing it with
     * AudioPlayService.getBookId() tells whether the player currently holds this list's chapters.
     */
    private String mCustomBookId = null;

    /**
     * Stores classId in the arguments under the key "classId", which initData reads back;
     * arguments stay with the fragment when Android re-creates it, unlike constructor fields.
     */
    public static LearnCategoryArticleListFragment newInstance(String classId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{classId}, null, changeQuickRedirect, true, 3572,
                new Class[]{String.class}, LearnCategoryArticleListFragment.class);
        if (result.isSupported) {
            return (LearnCategoryArticleListFragment) result.result;
        }
        LearnCategoryArticleListFragment fragment = new LearnCategoryArticleListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // The layout must provide the layout_refresh and recycler_view ids bound to the fields
        // above.
        return R.layout.fragment_cppcc_idioms;
    }

    @Override
    public void lazyLoadData() {
    }

    /**********************下面是关于 音乐播放器的状态记录*********************/

    //0 默认状态, 1 之前是显示状态, 2 之前是播放状态
    private short mMusicViewState = 0;

    /**
     * Registering here lets onMessageEvent and onMessageStickyEvent receive events; a sticky event
     * already posted is delivered as soon as registration happens.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3573, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        super.onResume();
        EventBusUtils.register(this);
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3574, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // Unregisters before the view stops, then removes the adapter's inline video player; this
        // relies on initData having created mAdapter, as no null check is made here.
        EventBusUtils.unregister(this);
        mAdapter.removeVideoPlayerView(true);
        super.onStop();
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3575, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // Requires the fragment to have been created through newInstance, since only that sets the
        // arguments read here.
        String classId = getArguments().getString("classId");
        mPresenter = new LearnCategoryArticleListPresenter(classId);
        mPresenter.attachView(this);
        mAdapter = new LearnCategoryArticleListAdapter(this, null);
        // Joins a fixed prefix, the category id and the current time in milliseconds, e.g. classId
        // "7" at time 1000 gives the prefix followed by "71000", so two instances for the same
        // category still get distinct ids.
        mCustomBookId = "学习" + classId + System.currentTimeMillis();
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3576, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The layout manager is also handed to the adapter, which uses it for its own position
        // work.
        if (mAdapter != null) {
            recyclerView.setAdapter(mAdapter);
            mAdapter.setLinearLayoutManager(layoutManager);
        }
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // The spinner shows until data arrives; updateView and loadMoreComplete turn it off.
        refreshLayout.setRefreshing(true);
        // Maps scroll states to the audio control: idle calls onScrollStop, while dragging or
        // settling calls onScrolling.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect,
                        false, 3597, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                //0 是停止滚动；1是拖动中；2是惯性滚动
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LearnCategoryArticleListFragment.this.onScrollStop();
                } else {
                    LearnCategoryArticleListFragment.this.onScrolling();
                }
            }

            // 当滚动时
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only forwards to the superclass; per-pixel scrolling is not used.
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this,
                        changeQuickRedirect, false, 3598, new Class[]{RecyclerView.class, Integer.TYPE, Integer
                                .TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3577, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // Registers the audio-state broadcast receiver; onDestroyView unregisters it.
        initReceiver();
        refreshLayout.setOnRefreshListener(this);
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(this);
            mAdapter.setOnItemChildClickListener(this);
            // Binding load-more to recyclerView makes the adapter call onLoadMoreRequested when
            // the user reaches the end of the list.
            mAdapter.setOnLoadMoreListener(this, recyclerView);
        }
    }

    @Override
    public void showMessage(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 3578, new Class[]{String
                .class}, Void.TYPE).isSupported) {
            return;
        }
        ToastStaticUtils.showShortMessage(msg);
    }

    @Override
    public void updateView(List<ArticleListResult.ArticleListBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 3579, new Class[]{List.class},
                Void.TYPE).isSupported) {
            return;
        }
        // Appends a page only when it is non-empty; the chapter list is rebuilt from all rows, and
        // if the player is playing this list's book it is given the updated chapters so newly
        // loaded items are included.
        if (null != list && list.size() != 0 && mAdapter != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            mAdapter.addData(list);
            mAdapter.createAudioChapter();
            if (TextUtils.equals(mCustomBookId, AudioPlayService.getBookId())) {
                MainActivity.cmc.setUrl(mCustomBookId, mAdapter.getChapters(), null);
            }
        }
    }

    @Override
    public void setNewData(List<ArticleListResult.ArticleListBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 3580, new Class[]{List.class},
                Void.TYPE).isSupported) {
            return;
        }
        // Replaces the whole list after a refresh; null or empty results leave the current rows in
        // place.
        if (mAdapter != null && list != null && list.size() != 0) {
            if (TextUtils.equals(mCustomBookId, AudioPlayService.getBookId())) {
                MainActivity.cmc.setUrl(mCustomBookId, mAdapter.getChapters(), null);
            }
            mAdapter.setNewData(list);
            mAdapter.createAudioChapter();
        }
    }

    @Override
    public void loadMoreComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3581, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // Clears both the pull-to-refresh spinner and the load-more footer; the footer is
        // completed only while a load is actually pending.
        if (null != refreshLayout && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (mAdapter != null && mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void loadMoreEnd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3582, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        if (mAdapter != null) {
            // Tells the adapter no further pages exist, so it stops requesting more.
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void supportResult(int position, boolean isSupport, boolean ten, String msg) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), new Byte(isSupport ? (byte) 1 : (byte) 0), new
                Byte(ten ? (byte) 1 : (byte) 0), msg}, this, changeQuickRedirect, false, 3583, new Class[]{int.class,
                boolean.class, boolean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // On success marks the row as supported and raises its count by one, e.g. "12" becomes
        // "13"; on failure just clears the flag. The bean is passed as a payload so only that row
        // is rebound.
        if (mAdapter != null && mAdapter.getItemCount() >= position) {
            ArticleListResult.ArticleListBean bean = mAdapter.getItem(position);
            if (isSupport) {
                bean.setIs_support(1);
                String supportCount = bean.getSupport_count();
                bean.setSupport_count(String.valueOf(Integer.valueOf(supportCount) + 1));
            } else {
                bean.setIs_support(0);
            }
            mAdapter.notifyItemChanged(position, bean);
        }
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3584, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        if (mAdapter != null) {
            // Closes any inline video before reloading so playback does not continue on a row that
            // is about to be replaced; this runs on a swipe and on sticky event code 1.
            mAdapter.closeVideoPlayer();
        }
        if (null != mPresenter) {
            mPresenter.refresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect,
                false, 3585, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Acts only while attached to an activity and for a position inside the data; a null item
        // is ignored.
        if (getFragmentManager() != null && getActivity() != null) {
            if (mAdapter != null && mAdapter.getData() != null && position < mAdapter.getData().size()) {
                ArticleListResult.ArticleListBean bean = mAdapter.getItem(position);
                if (bean == null) {
                    return;
                }
                // For article type "2" the video, audio and newspaper screens receive link_path as
                // their id, while other types pass article_id; attribute "6" opens link_path in a
                // web view in both branches, and attributes other than 1, 2, 3, 5 and 6 do
                // nothing.
                if (TextUtils.equals("2", bean.getArticle_type())) {
                    switch (bean.getArticle_attr()) {
                        case "1":
                            ArticleReadDetailsActivity.goActivity(getActivity(), bean, null, null);
                            break;
                        case "2":
                            startActivity(new Intent(getContext(), NewspaperVideoDetailsActivity.class)
                                    .putExtra("videoModuleId", bean.getModule_id())
                                    .putExtra("videoClassId", bean.getClass_id())
                                    .putExtra("videoId", bean.getLink_path()));
                            break;
                        case "3":
                            startActivity(new Intent(getContext(), NewsAudioDetailActivity.class)
                                    .putExtra("theItemName", bean.getTitle())
                                    .putExtra("theCoverUrl", null == bean.getArticle_image_list() || bean
                                            .getArticle_image_list().size() == 0 ? "" : bean
                                            .getArticle_image_list().get(0).getArticle_image_path())
                                    .putExtra("theItemModuleId", bean.getModule_id())
                                    .putExtra("theItemClassId", bean.getClass_id())
                                    .putExtra("theItemAudioId", bean.getLink_path()));
                            break;
                        case "5":
                            startActivity(new Intent(getContext(), NewspaperArticleReadDetailsActivity.class)
                                    .putExtra("newspaper_id", bean.getLink_path()));
                            break;
                        case "6":
                            startActivity(new Intent(getContext(), WebViewActivity.class)
                                    .putExtra("theWebUrl", bean.getLink_path()));
                            break;
                    }
                } else {
                    switch (bean.getArticle_attr()) {
                        case "1":
                            ArticleReadDetailsActivity.goActivity(getActivity(), mAdapter.getData().get(position),
                                    null, null);
                            break;
                        case "2":
                            startActivity(new Intent(getContext(), NewspaperVideoDetailsActivity.class)
                                    .putExtra("videoModuleId", bean.getModule_id())
                                    .putExtra("videoClassId", bean.getClass_id()).putExtra("videoId", bean
                                            .getArticle_id()));
                            break;
                        case "3":
                            startActivity(new Intent(getContext(), NewsAudioDetailActivity.class)
                                    .putExtra("theItemName", bean.getTitle())
                                    .putExtra("theCoverUrl", null == bean.getArticle_image_list() || bean
                                            .getArticle_image_list().size() == 0 ? "" : bean
                                            .getArticle_image_list().get(0).getArticle_image_path())
                                    .putExtra("theItemModuleId", bean.getModule_id())
                                    .putExtra("theItemClassId", bean.getClass_id())
                                    .putExtra("theItemAudioId", bean.getArticle_id()));
                            break;
                        case "5":
                            startActivity(new Intent(getContext(), NewspaperArticleReadDetailsActivity.class)
                                    .putExtra("newspaper_id", bean.getArticle_id()));
                            break;
                        case "6":
                            startActivity(new Intent(getContext(), WebViewActivity.class)
                                    .putExtra("theWebUrl", bean.getLink_path()));
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect,
                false, 3586, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (getFragmentManager() != null && getActivity() != null) {
            if (mAdapter != null && mAdapter.getData() != null && position < mAdapter.getData().size()) {
                switch (view.getId()) {
                    // Requires a logged-in user. If the tapped item's mp3 URL is the player's
                    // current URL the tap toggles pause and resume; otherwise this list's chapters
                    // are loaded into the player and playback starts at the matching chapter.
                    case R.id.img_play:
                        if (AppInfoManager.judgeLogin(getFragmentManager(), getActivity())) {
                            ArticleListResult.ArticleListBean item = mAdapter.getData().get(position);
                            List<Chapter> chapters = mAdapter.getChapters();
                            String audioUrl = item.getMp3_http_file();

                            if (audioUrl.equals(MainActivity.cmc.getAudioControl().getPlayUrl())) {
                                if (MainActivity.cmc.getAudioControl().audioIsPlaying()) {
                                    MainActivity.cmc.getAudioControl().audioPause();
                                    // Pausing also closes the floating player control.
                                    MainActivity.cmc.close();
                                } else {
                                    MainActivity.cmc.CustomViewControlStart(false);
                                    // Resumes from the saved position when it is non-zero,
                                    // otherwise starts from the beginning, then shows the current
                                    // chapter's name.
                                    if (MainActivity.cmc.getAudioControl().getPlayPosition() != 0) {
                                        MainActivity.cmc.getAudioControl().audioStart(MainActivity.cmc
                                                .getAudioControl().getPlayPosition());
                                    } else {
                                        MainActivity.cmc.getAudioControl().audioStart();
                                    }
                                    MainActivity.cmc.audioPlayName(MainActivity.cmc.getAudioControl()
                                            .getCurrentPlayChapter()
                                            .getChapter_name());
                                }
                            } else {
                                // Loading the chapters under mCustomBookId is what lets later
                                // updateView and setNewData calls recognise the player as holding
                                // this list.
                                MainActivity.cmc.setUrl(mCustomBookId, chapters, null);
                                int chapterPosition = 0;
                                // Finds the chapter whose file URL matches the tapped item, e.g.
                                // chapters a, b and c with b tapped gives 1; with no match
                                // playback starts at chapter 0.
                                for (int i = 0; i < chapters.size(); i++) {
                                    if (TextUtils.equals(audioUrl, chapters.get(i).getHttp_file_name())) {
                                        chapterPosition = i;
                                        break;
                                    }
                                }
                                MainActivity.cmc.getAudioControl().audioStart(chapterPosition);
                                MainActivity.cmc.CustomViewControlStart(false);
                            }
                        }
                        break;
                    // Like button: an item already liked disables the view and stops; otherwise
                    // rapid repeat taps are guarded and, after login, the presenter sends the
                    // like, and its answer returns through supportResult.
                    case R.id.relativeLayout2:
                        if (mAdapter == null || position >= mAdapter.getItemCount() || mAdapter
                                .getItem(position) == null) {
                            return;
                        }
                        ArticleListResult.ArticleListBean bean = mAdapter.getItem(position);
                        if (bean.getIs_support() == 1) {
                            view.setEnabled(false);
                            return;
                        }
                        FhfxUtil.preventFastClick(view);
                        if (AppInfoManager.judgeLogin(getFragmentManager(), getContext())) {
                            if (null != mPresenter) {
                                mPresenter.support(position, bean.getArticle_id(), bean.getArticle_attr(), "1");
                            }
                        }
                        break;
                    case R.id.tv_close:
                        // Removes the row from the adapter only after a login check; no presenter
                        // call is made here.
                        if (!AppInfoManager.judgeLogin(getFragmentManager(), getActivity())) {//判断是否登录
                            return;
                        }
                        mAdapter.remove(position);
                        break;
                }
            }
        }
    }

    /**
     * 当滑动结束时调用
     */
    public void onScrollStop() {
        // Brings the control back only if onScrolling hid it (state not 0), the player exists and
        // the control is not already showing; state 2 passes true and state 1 passes false.
        // Resetting to 0 stops a later idle event from reopening it.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3587, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        if (mMusicViewState == 0) {
            return;
        }
        if (MainActivity.cmc == null || MainActivity.cmc.getAudioControl() == null) {
            return;
        }
        if (MainActivity.cmc.isShow()) {
            return;
        }
        if (2 == mMusicViewState) {
            MainActivity.cmc.CustomViewControlStart(true);
        } else {
            MainActivity.cmc.CustomViewControlStart(false);
        }
        mMusicViewState = 0;
    }

    /**
     * Runs on every non-idle scroll state; state is recorded only while the control is showing, so
     * repeated calls after it is hidden keep the first recorded value.
     */
    public void onScrolling() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3588, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        if (MainActivity.cmc.isShow()) {
            MainActivity.cmc.close();
            if (MainActivity.cmc.getAudioControl().audioIsPlaying()) {
                mMusicViewState = 2;
            } else {
                mMusicViewState = 1;
            }
        }
    }

    /********** AudioStates 相关处理 *****************************************************/
    private AudioStatesReceiver statesReceiver;

    /**
     * The receiver reports audio broadcasts for the registered action back through
     * audioStatesChange; registration needs an attached activity.
     */
    private void initReceiver() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3589, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        statesReceiver = new AudioStatesReceiver();
        statesReceiver.setAudioStatesChangeListener(this);
        if (getActivity() != null) {
            getActivity().registerReceiver(statesReceiver, new IntentFilter("com.cyrano.rmzxb.receiverAudioStates"));
        }
    }

    /**
     * 具体的audio播放时的数据传递
     *
     * @param key    对应的key
     * @param values 传递的value
     */
    @Override
    public void audioStatesChange(String key, String... values) {
        // Ignores key and values and asks the adapter to refresh its rows' audio state.
        if (PatchProxy.proxy(new Object[]{key, values}, this, changeQuickRedirect, false, 3590, new Class[]
                {String.class, String[].class}, Void.TYPE).isSupported) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.audioStatesChange();
        }
    }

    /**
     * Chapter position, total time and name updates are not used by this list.
     */
    @Override
    public void audioPlayChapterPosition(int position) {
    }

    @Override
    public void audioTotalTimeChange(int time) {
    }

    @Override
    public void audioPlayName(String name) {
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter, unregisters the receiver registered in initReceiver and releases
        // the adapter before the superclass tears down the view.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3591, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (getActivity() != null) {
            getActivity().unregisterReceiver(statesReceiver);
        }
        if (mAdapter != null) {
            mAdapter.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the next page; the result arrives through updateView and then loadMoreComplete
        // or loadMoreEnd.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3592, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        if (mPresenter != null) {
            mPresenter.loadMore();
        }
    }

    /**
     * Code 24 is the event posted in onSupportInvisible; each registered instance then removes its
     * inline video player.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event<String> event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 3593, new Class[]{Event
                .class}, Void.TYPE).isSupported) {
            return;
        }
        if (event.getCode() == 24 && mAdapter != null) {
            mAdapter.removeVideoPlayerView(true);
        }
    }

    /**
     * Code 1 triggers onRefresh; because the subscription is sticky, an event posted before this
     * fragment registered is still delivered when onResume registers it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageStickyEvent(Event<String> event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 3594, new Class[]{Event
                .class}, Void.TYPE).isSupported) {
            return;
        }
        if (event.getCode() == 1) {
            onRefresh();
        }
    }

    /**
     * Returns early when the view is not bound or has no decorations; with three decorations it
     * removes indices 2, 1, then 0.
     */
    private void clearItemDecoration() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3595, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        if (null == recyclerView || recyclerView.getItemDecorationCount() == 0) {
            return;
        }
        // 倒序移除, 避免删除后下标前移而漏掉
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            recyclerView.removeItemDecorationAt(i);
        }
    }

    @Override
    public void onSupportInvisible() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3596, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        super.onSupportInvisible();
        // Posts code 24 after the superclass handles visibility, so registered subscribers, this
        // fragment included, remove their inline video player.
        EventBusUtils.sendEvent(new Event<>(24));
    }
}
