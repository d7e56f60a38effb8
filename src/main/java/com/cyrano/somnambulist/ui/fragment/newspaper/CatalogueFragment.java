/*
 * Shows one newspaper issue's catalogue as a pull-to-refresh list with an ad banner header, and
 * links that catalogue to the app's shared audio player in MainActivity.cmc. A refresh asks
 * CatalogPresenter for the catalogue of mCurrentItemId, and the presenter answers through
 * updateData, updateAdList or showMessage, each of which ends the refresh. updateData numbers the
 * articles across all sections, collects those flagged with audio into mChapters, and rebuilds the
 * adapter, whose child clicks open the article page behind a free-article quota.
 * loadCurrentChapters later hands mChapters and the flat article list to the player, and list
 * scrolling hides that player and restores it when scrolling stops.
 */
package com.cyrano.somnambulist.ui.fragment.newspaper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.AppAdListBean;
import com.cyrano.somnambulist.function.bean.Chapter;
import com.cyrano.somnambulist.function.bean.newspaper.CatalogInfoBean;
import com.cyrano.somnambulist.function.bean.newspaper.ItemInfoBean;
import com.cyrano.somnambulist.function.bean.newspaper.NewspaperArticleListBean;
import com.cyrano.somnambulist.mvp.contract.newspaper.CatalogContract;
import com.cyrano.somnambulist.mvp.presenter.newspaper.CatalogPresenter;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.adapter.newspaper.CatalogueFragmentAdapter;
import com.cyrano.somnambulist.utils.DataAnalysisUtils;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.SimpleImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子报目录界面
 */

public class CatalogueFragment extends BaseFragment implements CatalogContract.View {

    /**
     * Created in initData, so initData must run before any refresh fires.
     */
    private CatalogPresenter mCatalogPresenter;
    /**
     * Issue id sent with every catalogue request; updateCatalogList sets it, and until then the
     * request goes out with null.
     */
    private String mCurrentItemId;
    /**
     * Issue from the last updateData; its id and name joined with "-" form both the chapter bookId
     * and the key passed to the player.
     */
    private ItemInfoBean mItemInfo;
    /**
     * Sections from the last updateData; onSupportVisible reloads while this is null or empty.
     */
    private List<CatalogInfoBean> mCatalogInfos;
    /**
     * Only articles whose has_audio equals "1", in catalogue order; replaced on each updateData
     * that gets a non-null catalogue.
     */
    private List<Chapter> mChapters;
    /**
     * Banner image paths from updateAdList, index-aligned with mBannerTitles.
     */
    private ArrayList<String> mImages;

    @BindView(R.id.catalogueListView)
    ListView mCatalogueListView;
    CatalogueFragmentAdapter mCatalogueFragmentAdapter;

    private Banner mBanner;
    private LinearLayout laySmallIcon;

    /**
     * Starts with one entry so the banner has one page, matching the single indicator icon added
     * in initView until updateAdList replaces both.
     */
    List<String> imgList;

    private TextView tvBannerTitleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Indexed by banner page position in onPageSelected, so it must stay as long as the image list
     * given to the banner.
     */
    private ArrayList<String> mBannerTitles;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    /**
     * Every article of every section in display order; its index is what the click handler
     * compares against the free-article quota.
     */
    private List<NewspaperArticleListBean> mAllArticleList;

    /**
     * Records whether scrolling hid the player: 0 means not hidden by scrolling, 1 means hidden
     * while paused, 2 means hidden while playing.
     */
    private short mMusicViewState = 0;//1,2

    public static CatalogueFragment newInstance() {
        CatalogueFragment catalogueFragment = new CatalogueFragment();
        Bundle args = new Bundle();
        catalogueFragment.setArguments(args);
        return catalogueFragment;
    }

    @Override
    public void initData() {
        mAllArticleList = new ArrayList<>();
        mCatalogPresenter = new CatalogPresenter(this);
    }

    @Override
    public void initView() {
        // Without an attached activity nothing is inflated and the header fields stay null.
        if (getActivity() == null) {
            return;
        }
        imgList = new ArrayList<>();
        imgList.add("");

        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
        // Starts a refresh; the OnRefreshListener registered in initListener performs the actual
        // catalogue request.
        mRefreshLayout.autoRefresh();

        View banner = getLayoutInflater().inflate(R.layout.layout_story_head, null);
        if (banner != null) {
            // The header holds the banner, a row of indicator icons and a title; one icon is added
            // and selected to match the single entry in imgList.
            View inflate = getLayoutInflater().inflate(R.layout.layout_story_head, null);
            mBanner = (Banner) inflate.findViewById(R.id.single_banner);
            laySmallIcon = (LinearLayout) inflate.findViewById(R.id.lay_small_icon);
            laySmallIcon.setVisibility(View.VISIBLE);
            ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.item_imageview, laySmallIcon, false);
            laySmallIcon.addView(imageView);
            laySmallIcon.getChildAt(0).setSelected(true);

            tvBannerTitleView = (TextView) inflate.findViewById(R.id.tv_banner_title);
            // Added as a list header so the banner scrolls together with the catalogue rows.
            mCatalogueListView.addHeaderView(inflate);
            ImgBanner();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_catalogue;
    }

    public ItemInfoBean getItemInfo() {
        return mItemInfo;
    }

    /**
     * The banner must be configured before start; pages turn every 3000 ms with auto play and a
     * depth-page animation.
     */
    public void ImgBanner() {
        mBanner.setBannerStyle(-1);
        mBanner.setImageLoader(new SimpleImageLoader());
        //设置图片集合
        mBanner.setImages(imgList);
        mBanner.setBannerAnimation(Transformer.DepthPage);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(3000);
        mBanner.start();
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reads mCurrentItemId at refresh time, which is why updateCatalogList stores the
                // id before calling autoRefresh; when hosted in NewspaperFragment the parent's
                // presenter is also asked for getHisItem.
                mCatalogPresenter.getCatalogList(mCurrentItemId);
                if (getParentFragment() instanceof NewspaperFragment) {
                    ((NewspaperFragment) getParentFragment()).getPresenter().getHisItem();
                }
            }
        });

        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Titles exist only after updateAdList, so before that page changes leave the
                // title untouched.
                if (tvBannerTitleView != null && mBannerTitles != null && mBannerTitles.size() > 0) {
                    tvBannerTitleView.setText(mBannerTitles.get(position));
                }
                if (laySmallIcon != null) {
                    setSelectedIcon(position);
                }
            }
        });

        mCatalogueListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // Restores the player only if this listener hid it and it is not already
                        // showing; true is passed when audio was playing at hide time, and
                        // resetting to 0 stops later idle events from reopening it.
                        if (mMusicViewState != 0 && MainActivity.cmc != null && MainActivity.cmc.getAudioControl() != null) {
                            if (!MainActivity.cmc.isShow()) {
                                if (2 == mMusicViewState) {
                                    MainActivity.cmc.CustomViewControlStart(true);
                                } else {
                                    MainActivity.cmc.CustomViewControlStart(false);
                                }
                                mMusicViewState = 0;
                            }
                        }
                        break;
                    // 滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        // A drag that starts while the player is shown closes it and records 2 if
                        // audio was playing, else 1.
                        if (MainActivity.cmc != null && MainActivity.cmc.getAudioControl() != null && MainActivity.cmc.isShow()) {
                            MainActivity.cmc.close();
                            if (MainActivity.cmc.getAudioControl().audioIsPlaying()) {
                                mMusicViewState = 2;
                            } else {
                                mMusicViewState = 1;
                            }
                        }
                        break;
                    // 惯性滑动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        // A fling right after a drag finds the player already closed, so the state
                        // recorded by the drag is kept.
                        if (MainActivity.cmc != null && MainActivity.cmc.getAudioControl() != null && MainActivity.cmc.isShow()) {
                            MainActivity.cmc.close();
                            if (MainActivity.cmc.getAudioControl().audioIsPlaying()) {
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
    }

    /**
     * Selects only the icon whose index equals position and clears the rest; a position past the
     * child count leaves none selected.
     */
    private void setSelectedIcon(int position) {
        for (int i = 0; i < laySmallIcon.getChildCount(); i++) {
            laySmallIcon.getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    public void lazyLoadData() {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads only when no catalogue is held and the view is ready; with no issue id it falls
        // to lazyLoadData, which does nothing here.
        if ((null == mCatalogInfos || 0 == mCatalogInfos.size()) && isViewPrepare) {
            if (TextUtils.isEmpty(mCurrentItemId)) {
                lazyLoadData();
            } else {
                updateCatalogList(mCurrentItemId);
            }
        }
        //处理 CatalogueFragmentAdapter 中的 hasAppPermission
        if (mCatalogueFragmentAdapter != null) {
            // Access means a non-empty user id plus hasPermisssion; when that differs from the
            // adapter's flag, the adapter is reattached so every row redraws with the new value.
            boolean newHasAppPermission = !TextUtils.isEmpty(AppInfoManager.getUserId()) && AppInfoManager.hasPermisssion();
            if (newHasAppPermission != mCatalogueFragmentAdapter.isHasAppPermission()) {
                mCatalogueFragmentAdapter.setHasAppPermission(newHasAppPermission);
                mCatalogueListView.setAdapter(mCatalogueFragmentAdapter);
                mCatalogueFragmentAdapter.notifyDataSetChanged();
            }
        }
    }

    public void updateCatalogList(String mItemId) {
        mCurrentItemId = mItemId;
        mRefreshLayout.autoRefresh();
    }

    public List<Chapter> getChapters() {
        return mChapters;
    }

    @Override
    public void updateData(ItemInfoBean itemInfo, List<CatalogInfoBean> catalogInfos) {
        // Results can arrive after the activity is gone; touching views then is skipped.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        mRefreshLayout.finishRefresh();

        // Cleared rather than replaced, so callers holding getAllArticleList see the new issue and
        // none of the previous one's articles.
        if (mAllArticleList != null) {
            mAllArticleList.clear();
        } else {
            mAllArticleList = new ArrayList<>();
        }
        mItemInfo = itemInfo;
        mCatalogInfos = catalogInfos;
        NewspaperArticleListBean articleListBean;

        // Numbering runs across sections: sections of 3 and 2 articles give positions 0, 1, 2 and
        // then 3, 4.
        int absoluteArticlePosition = 0;//文章在报纸的绝对位置
        if (catalogInfos != null) {
            // Rebuilt only when a catalogue arrives; a null catalogue leaves the previous chapters
            // in place.
            mChapters = new ArrayList<>();
            //过滤电子报的目录，取出有音频的目录
            for (int i = 0; i < catalogInfos.size(); i++) {
                List<NewspaperArticleListBean> mArticleList = catalogInfos.get(i).getMagazine_article_list();
                if (mArticleList != null) {
                    for (int j = 0; j < mArticleList.size(); j++) {
                        articleListBean = mArticleList.get(j);
                        articleListBean.setPositionInList(absoluteArticlePosition);
                        absoluteArticlePosition++;

                        if ("1".equals(articleListBean.getHas_audio())) {
                            //如果是有音频的（标识has_audio为1）
                            //将电子报的目录添加到chapter中
                            Chapter chapters = new Chapter();
                            chapters.setChapter_id(articleListBean.getMagazine_article_id());//报纸文章id
                            chapters.setChapter_name(articleListBean.getTitle());//报纸文章标题
                            chapters.setHttp_file_name(articleListBean.getMp3_http_file());//mp3
                            // loadCurrentChapters builds the same id-name key for setUrl, so both
                            // places must build it identically.
                            chapters.setBookId(mItemInfo.getItem_id() + "-" + mItemInfo.getItem_name());//将item_id与item_name拼接为bookId
                            mChapters.add(chapters);
                        }
                    }
                    // Appended in the same order the positions were assigned, so an article's
                    // index here equals its positionInList.
                    mAllArticleList.addAll(mArticleList);
                }
            }
        }

        // The adapter is rebuilt on every load with the current access flag and the shared player.
        boolean hasAppPermission = !TextUtils.isEmpty(AppInfoManager.getUserId()) && AppInfoManager.hasPermisssion();
        mCatalogueFragmentAdapter = new CatalogueFragmentAdapter(getActivity(), getChildFragmentManager(), catalogInfos, hasAppPermission, MainActivity.cmc);
        mCatalogueListView.setAdapter(mCatalogueFragmentAdapter);

        // Finds the clicked article by section and row, then locates its index in the flat list by
        // article id: with a quota of 3, index 2 opens directly while index 3 opens only if
        // judgeLoginAndPermission returns true.
        mCatalogueFragmentAdapter.setOnChildItemListener(new CatalogueFragmentAdapter.OnChildItemListener() {
            @Override
            public void childItemListener(int groupPosition, int childPosition) {
                if (mCatalogInfos == null || mCatalogInfos.size() == 0) {
                    return;
                }

                NewspaperArticleListBean articleListBean = mCatalogInfos.get(groupPosition).getMagazine_article_list().get(childPosition);

                if (getActivity() == null || mAllArticleList == null) {
                    return;
                }

                for (int i = 0; i < mAllArticleList.size(); i++) {
                    NewspaperArticleListBean temp = mAllArticleList.get(i);
                    if (articleListBean.getMagazine_article_id().equals(temp.getMagazine_article_id())) {
                        if (i >= AppInfoManager.getNewspaperFreeArticleNumber()) {
                            if (AppInfoManager.judgeLoginAndPermission(getChildFragmentManager(), getActivity())) {
                                jumpToNewspaperArticleActivity(articleListBean.getMagazine_article_id());
                            }
                        } else {
                            jumpToNewspaperArticleActivity(articleListBean.getMagazine_article_id());
                        }
                    }
                }
            }
        });
        mCatalogueFragmentAdapter.notifyDataSetChanged();
        //数据加载完成后通知当前期号
        EventBusUtils.sendEvent(new Event<>(4, mItemInfo.getItem_id()));

        // Switches the status view from its loading or empty state to the list.
        mMultipleStatusView.showContent();
    }

    /**
     * Opens the reading page with fixed module and class labels and the id under "newspaper_id",
     * then records an articleClick event even when no activity is attached.
     */
    private void jumpToNewspaperArticleActivity(String articleId) {
        if (getActivity() != null) {
            Intent articleReadactivity = new Intent(getActivity(), NewspaperArticleReadDetailsActivity.class);
            articleReadactivity.putExtra("moduleName", "新闻");
            articleReadactivity.putExtra("className", "电子报");
            articleReadactivity.putExtra("newspaper_id", articleId);
            startActivity(articleReadactivity);
        }
        DataAnalysisUtils.actionCollection("articleClick", "新闻", "电子报", articleId);
    }


    public List<NewspaperArticleListBean> getAllArticleList() {
        return mAllArticleList;
    }

    /**
     * Returns true only when the player exists, an issue is loaded and it has at least one audio
     * chapter; the first chapter is passed as the starting item together with the flat article
     * list, otherwise a toast is shown and false returned.
     */
    public boolean loadCurrentChapters() {
        if (null == MainActivity.cmc) {
            ToastUtils.showShort("本期报纸暂无音频");
            return false;
        }

        if (mItemInfo != null) {
            //加载当前期所有章节信息
            if (mChapters != null && mChapters.size() > 0) {
                MainActivity.cmc.setUrl(mItemInfo.getItem_id() + "-" + mItemInfo.getItem_name(), mChapters,
                        mChapters.get(0));
                MainActivity.cmc.setNewspaperArticleList(getAllArticleList());
                return true;
            }
            ToastUtils.showShort("本期报纸暂无音频");
            return false;
        }
        ToastUtils.showShort("本期报纸暂无音频");
        return false;
    }

    public CatalogueFragmentAdapter getCatalogueFragmentAdapter() {
        return mCatalogueFragmentAdapter;
    }

    /**
     * Keeps the ad list it was built with, so clicked page positions index into the same list that
     * supplied the banner images.
     */
    public class BannerClickListener implements OnBannerListener {
        private Context mContext;
        private List<AppAdListBean> mList;

        public BannerClickListener(Context mContext, List<AppAdListBean> mList) {
            this.mContext = mContext;
            this.mList = mList;
        }

        @Override
        public void OnBannerClick(int position) {
            if (getActivity() == null) {
                return;
            }
            AppAdListBean adListBean = mList.get(position);
        }
    }

    /**
     * Rebuilds paths and titles index-aligned from the ads, creates one indicator icon per image
     * with the first selected, shows the first title and restarts the banner with the new data.
     */
    @Override
    public void updateAdList(List<AppAdListBean> newspaperAppAdBannerLists) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        mRefreshLayout.finishRefresh();
        mImages = new ArrayList<>();
        mBannerTitles = new ArrayList<>();
        for (int i = 0; i < newspaperAppAdBannerLists.size(); i++) {
            // Inserting at i appends, since i always equals the list's current size.
            mImages.add(i, newspaperAppAdBannerLists.get(i).getAd_resource_path());
            //获取轮播图页标题
            mBannerTitles.add(newspaperAppAdBannerLists.get(i).getAd_name());
        }

        LogUtils.i("目录页广告标题：" + mBannerTitles.toString());
        if (mBanner != null) {
            //设置点击事件
            mBanner.setOnBannerListener(new BannerClickListener(getContext(), newspaperAppAdBannerLists));

            if (laySmallIcon != null) {
                //更新小图标
                laySmallIcon.removeAllViews();
                for (int i = 0; i < mImages.size(); i++) {
                    ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.item_imageview, laySmallIcon, false);
                    laySmallIcon.addView(imageView);
                }
                if (laySmallIcon.getChildCount() > 0) {
                    laySmallIcon.getChildAt(0).setSelected(true);
                }
            }

            if (tvBannerTitleView != null && mBannerTitles.size() > 0) {
                tvBannerTitleView.setText(mBannerTitles.get(0));
                tvBannerTitleView.setVisibility(View.VISIBLE);
            }

            // Titles and images are set together so the page index used by onPageSelected points
            // at matching entries.
            mBanner.setBannerTitles(mBannerTitles).setImages(mImages).start();
        }
    }

    @Override
    public void showMessage() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        mMultipleStatusView.showEmpty();
        mRefreshLayout.finishRefresh();
    }

}
