package com.cyrano.somnambulist.ui.activity.person;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.base.BindEventBus;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.GreenDaoManager;
import com.cyrano.somnambulist.function.bean.Chapter;
import com.cyrano.somnambulist.function.bean.NewspaperAudioEvent;
import com.cyrano.somnambulist.function.bean.newspaper.CatalogInfoBean;
import com.cyrano.somnambulist.function.bean.newspaper.ItemInfoBean;
import com.cyrano.somnambulist.function.bean.newspaper.NewspaperArticleListBean;
import com.cyrano.somnambulist.function.bean.newspaper.PageListInfoBean;
import com.cyrano.somnambulist.greendao.CatalogInfoBeanDao;
import com.cyrano.somnambulist.greendao.ItemInfoBeanDao;
import com.cyrano.somnambulist.greendao.PageListInfoBeanDao;
import com.cyrano.somnambulist.service.AudioPlayService;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.details.CustomMusicControl;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.adapter.newspaper.CatalogueFragmentAdapter;
import com.cyrano.somnambulist.ui.adapter.newspaper.ColumnsReadPagerAdapter;
import com.cyrano.somnambulist.ui.fragment.newspaper.ColumnsHasHotFragment;
import com.cyrano.somnambulist.ui.fragment.newspaper.NewspaperNewPointFragment;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class DownloadNewspaperActivity extends BaseActivity {

    /**
     * Intent extra holding the issue id that filters every table query here. The extras
     * "downType", "title" and "download" are read by literal key in initData.
     */
    public static final String EXTRA_ITEM_ID = "item_id";
    /**
     * When a patch sets this, each PatchProxy.proxy call below can take over its method; if the
     * result reports isSupported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so it is cleared in onDestroy; every use in this class checks it for null first.
     */
    public static CustomMusicControl cmc;
    @BindView(R.id.DownLoadedListView)
    ListView mDownLoadedListView;
    @BindView(R.id.catalogue_Linear)
    RelativeLayout catalogue_Linear;
    @BindView(R.id.layout_Linear)
    RelativeLayout layout_Linear;
    @BindView(R.id.catalogue_text)
    TextView catalogue_text;
    @BindView(R.id.layout_text)
    TextView layout_text;
    @BindView(R.id.qishu)
    TextView qishu;
    @BindView(R.id.downMusicClose)
    LinearLayout downMusicClose;
    @BindView(R.id.typeAreaViewPager)
    VerticalViewPager mTypeAreaViewPager;

    private List<PageListInfoBean> mPageList;
    private String mDownloadItemId;
    private List<CatalogInfoBean> mList;
    CatalogueFragmentAdapter mCatalogueFragmentAdapter;
    public static ImageView down_loadedImg;
    private ArrayList<Chapter> mChapters;
    private boolean mConnected;
    private ItemInfoBean mCurrentItemInfo;
    private List<NewspaperArticleListBean> mAllArticleList;
    /**
     * Audio panel state saved when scrolling hides it. 0 means nothing was hidden, 1 means it was
     * hidden while paused, and 2 means it was hidden while playing. It goes back to 0 once the
     * panel is restored on idle.
     */
    private short mMusicViewState = 0;
    private boolean mArgDownload;
    /**
     * True while the page pager is not idle. Event code 6 reads it so that an outside page request
     * does not fight a user drag.
     */
    private boolean mIsCurrentScroll = false;
    private AudioStatesReceiver mStatusReceiver;
    /**
     * Guards against registering the receiver twice and against unregistering one that was never
     * registered.
     */
    private boolean registTag = false;
    private int mScrollState = 0;
    public ImageView img222;

    /**
     * Clears the scroll flag once code 6 requests stop arriving during a drag; see the 1500 ms
     * post in receiveEventBus.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2226, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            mIsCurrentScroll = false;
        }
    };

    @Override
    public int getResId() {
        return R.layout.activity_download_newspaper;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2214, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // downType "1" opens on the page-layout pane with the catalogue button showing. Any other
        // value opens on the catalogue pane.
        String downType = getIntent().getStringExtra("downType");
        String title = getIntent().getStringExtra("title");
        qishu.setText(title);
        mDownloadItemId = getIntent().getStringExtra(EXTRA_ITEM_ID);
        mArgDownload = getIntent().getBooleanExtra("download", false);
        img222 = findViewById(R.id.img222);
        down_loadedImg = findViewById(R.id.down_loadedImg);
        down_loadedImg.setVisibility(View.GONE);
        cmc = CustomMusicControl.newInstance(this);
        if (downType.equals("1")) {
            layout_text.setVisibility(View.GONE);
            catalogue_text.setVisibility(View.VISIBLE);
            layout_Linear.setVisibility(View.VISIBLE);
            catalogue_Linear.setVisibility(View.GONE);

        } else {
            layout_text.setVisibility(View.VISIBLE);
            catalogue_text.setVisibility(View.GONE);
            layout_Linear.setVisibility(View.GONE);
            catalogue_Linear.setVisibility(View.VISIBLE);

        }
        // The receiver is registered before any playback can start, so "playStart" broadcasts
        // reach the icon animation.
        registerReceiver();
        mConnected = NetworkUtils.isConnected();
        // The catalogue is loaded first because it sets mCurrentItemInfo and mChapters, which the
        // audio code needs.
        loadCatalogList();
        loadTypeAreaList();
    }

    @Override
    public void start() {
    }

    private void loadTypeAreaList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2215, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // One pager page per stored page row, in query order. Each page's index is passed as
        // "currentPosition" so the fragment can report it back.
        mPageList = GreenDaoManager.getInstance().getPageListInfoBeanDao()
                .
                        queryBuilder().
                        where(PageListInfoBeanDao.Properties.Item_id.eq(mDownloadItemId))
                .
                        build().list();
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        List<String> typeAreaList = new ArrayList<>();
        for (int i = 0; i < mPageList.size(); i++) {
            typeAreaList.add(mPageList.get(i).getPage_name());
            Bundle bundle = new Bundle();
            // Pages with usePointStatus "2" use NewspaperNewPointFragment. Every other value,
            // including null, uses ColumnsHasHotFragment.
            if ("2".equals(mPageList.get(i).getUsePointStatus())) {
                NewspaperNewPointFragment newspaperNewPointFragment = new NewspaperNewPointFragment();
                bundle.putString("item_id", mPageList.get(i).getItem_id());
                bundle.putString("page_id", mPageList.get(i).getPage_id());
                bundle.putString("img_url", mPageList.get(i).getCover_img());
                bundle.putInt("currentPosition", i);
                bundle.putBoolean("download", mArgDownload);
                newspaperNewPointFragment.setArguments(bundle);
                fragmentList.add(newspaperNewPointFragment);
            } else {
                ColumnsHasHotFragment columnsHasHotFragment = new ColumnsHasHotFragment();
                bundle.putString("item_id", mPageList.get(i).getItem_id());
                bundle.putString("page_id", mPageList.get(i).getPage_id());
                bundle.putString("img_url", mPageList.get(i).getCover_img());
                bundle.putInt("currentPosition", i);
                bundle.putBoolean("download", mArgDownload);
                columnsHasHotFragment.setArguments(bundle);
                fragmentList.add(columnsHasHotFragment);
            }
        }
        ColumnsReadPagerAdapter columnsReadPagerAdapter = new ColumnsReadPagerAdapter(getSupportFragmentManager(), fragmentList, typeAreaList);
        // The limit equals the page count, so every page fragment stays alive while the pager
        // scrolls.
        mTypeAreaViewPager.setOffscreenPageLimit(fragmentList.size());
        mTypeAreaViewPager.setAdapter(columnsReadPagerAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveNewspaperEventBus(NewspaperAudioEvent newspaperEvent) {
        if (PatchProxy.proxy(new Object[]{newspaperEvent}, this, changeQuickRedirect, false, 2216, new Class[]{com.cyrano.somnambulist.function.bean.NewspaperAudioEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Handles only code 5, type 1, and only once the issue is loaded. It is skipped when the
        // player already holds this issue, whose book id has the form item_id + "-" + item_name.
        if (newspaperEvent.getCode() == 5 && newspaperEvent.getType() == 1 && mCurrentItemInfo != null && !(mCurrentItemInfo.getItem_id() + "-" + mCurrentItemInfo.getItem_name()).equals(AudioPlayService.getBookId())) {
            if (!loadCurrentChapters()) {
                return;
            }
            String chapterId = newspaperEvent.getData();
            if (cmc != null && cmc.getAudioControl() != null) {
                List<Chapter> chapters = cmc.getAudioControl().getAudioInformation();
                int startPosition = 0;
                // The chapter id comes from the event data. If several chapters match, the last
                // one wins; if none match, playback starts at chapter 0.
                for (int k = 0; k < chapters.size(); k++) {
                    if (chapterId.equals(chapters.get(k).getChapter_id())) {
                        startPosition = k;
                    }
                }
                cmc.CustomViewControlStart();
                cmc.getAudioControl().audioStart(startPosition);
                cmc.getAudioControl().closeJustPlayCurrentAudio();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(Event<Object> event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 2217, new Class[]{Event.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (event.getCode()) {
            case 6:
                // Code 6 carries a page index to show. During a user drag the request is dropped,
                // and the flag is cleared 1500 ms after the last such request so that later
                // requests can move the pager.
                int position = (int) event.getData();
                if (mTypeAreaViewPager == null) {
                    break;
                } else if (mIsCurrentScroll) {
                    mTypeAreaViewPager.removeCallbacks(mRunnable);
                    mTypeAreaViewPager.postDelayed(mRunnable, 1500);
                } else if (mTypeAreaViewPager.getCurrentItem() != position) {
                    mTypeAreaViewPager.setCurrentItem(position);
                }
                break;
            // Code 10 syncs the bottom icon and the player with the player's current playing
            // state.
            case 10:
                if (down_loadedImg != null && cmc != null && cmc.getAudioControl() != null) {
                    if (cmc.getAudioControl().audioIsPlaying()) {
                        ((AnimationDrawable) down_loadedImg.getBackground()).start();
                        cmc.getAudioControl().audioStart();
                    } else {
                        cmc.getAudioControl().audioPause();
                    }
                }
                break;
        }
    }

    public boolean isCurrentScroll() {
        return mIsCurrentScroll;
    }

    public void loadCatalogList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2218, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing until the list view is bound.
        if (mDownLoadedListView != null) {
            // The flat article list is emptied, not replaced, so any reference handed out by
            // getAllArticleList stays valid. setCatalogChapters refills it below.
            if (mAllArticleList != null) {
                mAllArticleList.clear();
            } else {
                mAllArticleList = new ArrayList<>();
            }
            mList = GreenDaoManager.getInstance().getCatalogInfoBeanDao().
                    queryBuilder().
                    where(CatalogInfoBeanDao.Properties.Item_id.eq(mDownloadItemId)).
                    build().list();

            List<ItemInfoBean> itemInfoList = GreenDaoManager.getInstance().getItemInfoBeanDao().
                    queryBuilder().
                    where(ItemInfoBeanDao.Properties.Item_id.eq(mDownloadItemId)).
                    build().list();
            // A stored ItemInfoBean row must exist for this id. Its id and name form the book id
            // that setCatalogChapters puts on every chapter.
            mCurrentItemInfo = itemInfoList.get(0);

            setCatalogChapters();
            // Full catalogue access needs a user id and the permission flag. Without a user id it
            // is always false.
            boolean isStatus = true;
            if (TextUtils.isEmpty(AppInfoManager.getUserId())) {
                isStatus = false;
            } else {
                isStatus = isStatus && AppInfoManager.hasPermisssion();
            }
            mCatalogueFragmentAdapter = new CatalogueFragmentAdapter(this, getSupportFragmentManager(), mList, isStatus, cmc);
            mCatalogueFragmentAdapter.setCatalogType(1);
            mDownLoadedListView.setAdapter(mCatalogueFragmentAdapter);
            mCatalogueFragmentAdapter.setOnChildItemListener(new CatalogueFragmentAdapter.OnChildItemListener() {
                @Override
                public void childItemListener(int groupHeadPosition, int groupChildPosition) {
                    if (PatchProxy.proxy(new Object[]{new Integer(groupHeadPosition), new Integer(groupChildPosition)}, this, changeQuickRedirect, false, 2227, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (mList == null || mList.size() == 0) {
                        return;
                    }
                    // The tapped article is located by group and child index, then found in the
                    // flat list. Its flat index decides whether login and permission are checked.
                    NewspaperArticleListBean bean = mList.get(groupHeadPosition).getMagazine_article_list().get(groupChildPosition);
                    if (mAllArticleList != null) {
                        for (int i = 0; i < mAllArticleList.size(); i++) {
                            NewspaperArticleListBean articleListBean = mAllArticleList.get(i);
                            if (bean.getMagazine_article_id().equals(articleListBean.getMagazine_article_id())) {
                                // The flat index counts across all catalogue groups. For example,
                                // with a free count of 3, the first three articles of the whole
                                // issue open directly and the fourth needs judgeLoginAndPermission
                                // to pass.
                                if (i >= AppInfoManager.getNewspaperFreeArticleNumber()) {
                                    if (AppInfoManager.judgeLoginAndPermission(DownloadNewspaperActivity.this.getSupportFragmentManager(),
                                            DownloadNewspaperActivity.this)) {
                                        jumpToNewspaperArticleActivity(bean.getMagazine_article_id());
                                    }
                                } else {
                                    jumpToNewspaperArticleActivity(bean.getMagazine_article_id());
                                }
                            }
                        }
                    }
                }
            });
            mCatalogueFragmentAdapter.notifyDataSetChanged();
        }
    }

    public ItemInfoBean getCurrentItemInfo() {
        return mCurrentItemInfo;
    }

    /**
     * Opens the article reader, passing the article id as "newspaper_id" with body type
     * "newspaper".
     */
    private void jumpToNewspaperArticleActivity(String newspaperId) {
        if (PatchProxy.proxy(new Object[]{newspaperId}, this, changeQuickRedirect, false, 2219, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(DownloadNewspaperActivity.this, NewspaperArticleReadDetailsActivity.class);
        intent.putExtra("newspaper_id", newspaperId);
        intent.putExtra("bodyType", "newspaper");
        startActivity(intent);
    }

    /**
     * Builds one audio Chapter per article across all groups, in catalogue order. It also appends
     * the articles to mAllArticleList, so that list must be non-null. It returns early when no
     * catalogue was loaded.
     */
    public void setCatalogChapters() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2220, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mList == null) {
            return;
        }
        mChapters = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < mList.size(); i++) {
            List<NewspaperArticleListBean> list = mList.get(i).getMagazine_article_list();

            if (list != null) {
                mAllArticleList.addAll(list);
                for (int j = 0; j < list.size(); j++) {
                    // positionInList is a running index across groups. For example, groups of 3
                    // and 2 articles get positions 0 to 4, which match their places in
                    // mAllArticleList.
                    list.get(j).setPositionInList(index++);
                    NewspaperArticleListBean newspaperArticleListBean = list.get(j);
                    Chapter chapter = new Chapter();
                    chapter.setChapter_id(newspaperArticleListBean.getMagazine_article_id());
                    chapter.setChapter_name(newspaperArticleListBean.getTitle());
                    chapter.setHttp_file_name(newspaperArticleListBean.getMp3_http_file());
                    chapter.setBookId(mCurrentItemInfo.getItem_id() + "-" + mCurrentItemInfo.getItem_name());
                    mChapters.add(chapter);
                }
            }
        }
    }

    public List<NewspaperArticleListBean> getAllArticleList() {
        return mAllArticleList;
    }

    /**
     * Hands this chapters to the player control, with the first chapter as the current
     * one. It returns false and shows a toast when there is no control, no issue, or no chapters;
     * callers then skip starting playback.
     */
    public boolean loadCurrentChapters() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2221, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        if (cmc == null || mCurrentItemInfo == null) {
            ToastUtils.showShort("\u672c\u671f\u62a5\u7eb8\u6682\u65e0\u97f3\u9891");
            return false;
        } else if (mChapters == null || mChapters.size() <= 0) {
            ToastUtils.showShort("\u672c\u671f\u62a5\u7eb8\u6682\u65e0\u97f3\u9891");
            return false;
        } else {
            cmc.setUrl(mCurrentItemInfo.getItem_id() + "-" + mCurrentItemInfo.getItem_name(), mChapters, mChapters.get(0));
            cmc.setNewspaperArticleList(getAllArticleList());
            return true;
        }
    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2222, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Scrolling the catalogue hides a visible audio panel and records whether it was playing.
        // Returning to idle shows it again in the same mode, unless it was reopened in between.
        mDownLoadedListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(scrollState)}, this, changeQuickRedirect, false, 2228, new Class[]{AbsListView.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        if (mMusicViewState != 0 && cmc != null && cmc.getAudioControl() != null && !cmc.isShow()) {
                            if (2 == mMusicViewState) {
                                cmc.CustomViewControlStart(true);
                            } else {
                                cmc.CustomViewControlStart(false);
                            }
                            mMusicViewState = 0;
                        }
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                    case SCROLL_STATE_FLING:
                        if (cmc != null && cmc.getAudioControl() != null && cmc.isShow()) {
                            cmc.close();
                            if (cmc.getAudioControl().audioIsPlaying()) {
                                mMusicViewState = 2;
                            } else {
                                mMusicViewState = 1;
                            }
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        mTypeAreaViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (PatchProxy.proxy(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 2229, new Class[]{int.class, float.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Page movement keeps the flag in step with the saved pager state, so it stays set
                // while a drag or settle is in progress.
                mIsCurrentScroll = mScrollState != ViewPager.SCROLL_STATE_IDLE;
            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2230, new Class[]{int.class}, Void.TYPE).isSupported) {
                    return;
                }
                mIsCurrentScroll = false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (PatchProxy.proxy(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 2231, new Class[]{int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Saved so that other code can read the pager state through getmScrollState.
                mScrollState = state;
                // Same hide and restore rule as the catalogue list, applied to the page pager.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mIsCurrentScroll = false;
                    if (mMusicViewState != 0 && cmc != null && cmc.getAudioControl() != null && !cmc.isShow()) {
                        if (2 == mMusicViewState) {
                            cmc.CustomViewControlStart(true);
                        } else {
                            cmc.CustomViewControlStart(false);
                        }
                        mMusicViewState = 0;
                    }
                } else {
                    mIsCurrentScroll = true;
                    if (cmc != null && cmc.getAudioControl() != null && cmc.isShow()) {
                        cmc.close();
                        if (cmc.getAudioControl().audioIsPlaying()) {
                            mMusicViewState = 2;
                        } else {
                            mMusicViewState = 1;
                        }
                    }
                }
            }
        });


        // The two text buttons switch between the page-layout pane and the catalogue pane, keeping
        // the other button visible.
        layout_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2232, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                layout_text.setVisibility(View.GONE);
                catalogue_text.setVisibility(View.VISIBLE);
                layout_Linear.setVisibility(View.VISIBLE);
                catalogue_Linear.setVisibility(View.GONE);
            }
        });

        catalogue_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2233, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                layout_text.setVisibility(View.VISIBLE);
                catalogue_text.setVisibility(View.GONE);
                layout_Linear.setVisibility(View.GONE);
                catalogue_Linear.setVisibility(View.VISIBLE);
            }
        });

        downMusicClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2234, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                finish();
            }
        });

        //添加底部音频图标监听
        down_loadedImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2235, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // mConnected is read once in initData; connectivity changes after that are not
                // seen here.
                if (mConnected) {
                    // Mobile-data playback needs the user's consent; returning here leaves the
                    // player untouched.
                    if (!AppInfoManager.audioHasPermissionPlayInMobileData(getSupportFragmentManager())) {
                        return;
                    }
                    if (cmc != null && cmc.getAudioControl() != null) {
                        // Tapping the icon toggles the panel. If audio is already playing, the
                        // panel opens and playback resumes at the saved position, or at the
                        // default start when that position is 0.
                        if (cmc.isShow()) {
                            cmc.close();
                        } else if (cmc.getAudioControl().audioIsPlaying()) {
                            //音频正在播放
                            cmc.CustomViewControlStart();
                            if (cmc.getAudioControl().getPlayPosition() != 0) {
                                cmc.getAudioControl().audioStart(cmc.getAudioControl().getPlayPosition());
                            } else {
                                cmc.getAudioControl().audioStart();
                            }
                            cmc.audioPlayName(cmc.getAudioControl().getCurrentPlayChapter().getChapter_name());
                        } else {
                            if (mCurrentItemInfo != null) {
                                String uid = mCurrentItemInfo.getItem_id() + "-" + mCurrentItemInfo.getItem_name();
                                // If the player holds no chapters, or holds another issue, or the
                                // user closed it, this issue is loaded and played from chapter 0.
                                // Otherwise the paused panel is shown for the current chapter.
                                if (cmc.getAudioControl().getAudioInformation() == null || cmc.getAudioControl().getAudioInformation().size() == 0) {
                                    if (loadCurrentChapters()) {
                                        cmc.CustomViewControlStart();
                                        cmc.getAudioControl().audioStart(0);
                                        cmc.getAudioControl().closeJustPlayCurrentAudio();
                                    }
                                } else if (!uid.equals(AudioPlayService.getBookId()) || CustomMusicControl.isCloseFromUser()) {
                                    if (loadCurrentChapters()) {
                                        cmc.CustomViewControlStart();
                                        cmc.getAudioControl().audioStart(0);
                                        cmc.getAudioControl().closeJustPlayCurrentAudio();
                                    }
                                } else {
                                    cmc.CustomViewControlStart(false);
                                    cmc.audioPlayName(cmc.getAudioControl().getCurrentPlayChapter().getChapter_name());
                                }
                            }
                        }
                    }
                } else {
                    ToastUtils.showShort("\u672a\u8fde\u63a5\u7f51\u7edc\u97f3\u9891\u4e0d\u53ef\u64ad\u653e");
                }
            }
        });
    }

    public int getmScrollState() {
        return mScrollState;
    }

    private void registerReceiver() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2223, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        // The action name has to match the one the audio service broadcasts locally; otherwise no
        // state changes arrive.
        intentFilter.addAction("com.cyrano.rmzxb.receiverAudioStates");
        mStatusReceiver = new AudioStatesReceiver();
        mStatusReceiver.setAudioStatesChangeListener(new AudioStatesChangeListener() {
            @Override
            public void audioStatesChange(String type, String... msg) {
                if (PatchProxy.proxy(new Object[]{type, msg}, this, changeQuickRedirect, false, 2236, new Class[]{String.class, String[].class}, Void.TYPE).isSupported) {
                    return;
                }
                // Every state change refreshes the catalogue so its per-article playing marks
                // follow the player.
                if (mCatalogueFragmentAdapter != null) {
                    mCatalogueFragmentAdapter.notifyDataSetChanged();
                }
                AnimationDrawable animationDrawable = (AnimationDrawable) down_loadedImg.getBackground();
                // Only "playStart" runs the icon animation and reapplies the audio permission for
                // this articles. Every other state stops the animation.
                switch (type) {
                    case "playStart":
                        animationDrawable.start();
                        AppInfoManager.setNewspaperAudioPermission(cmc, DownloadNewspaperActivity.this, getAllArticleList());
                        break;
                    default:
                        animationDrawable.stop();
                        break;
                }
            }

            @Override
            public void audioPlayChapterPosition(int position) {

            }

            @Override
            public void audioPlayName(String name) {

            }

            @Override
            public void audioTotalTimeChange(int totalTime) {

            }
        });
        try {
            // Registration is skipped while finishing so that the receiver is not left behind
            // after onDestroy has run.
            if (!registTag && !isFinishing()) {
                LocalBroadcastManager.getInstance(this).registerReceiver(mStatusReceiver, intentFilter);
                registTag = true;
            }
        } catch (Exception e) {
            LogUtils.e(">>>registerReceiver:" + e.getMessage());
        }
    }

    private void unregisterReceiver() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2224, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mStatusReceiver != null && registTag) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mStatusReceiver);
            registTag = false;
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2225, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // cmc is static, so it is closed and cleared here; the null checks elsewhere in this class
        // then skip work once the activity is gone.
        if (cmc != null) {
            cmc.close();
            cmc = null;
        }
        // Unregistering is wrapped so that a failure is only logged and super.onDestroy still
        // runs.
        try {
            unregisterReceiver();
        } catch (Exception e) {
            LogUtils.e(">>>unregisterReceiver:" + e.getMessage());
        }
        down_loadedImg = null;
        super.onDestroy();
    }
}
