/*
 * Binds a mixed list of article rows to a RecyclerView, choosing a layout per item type (banner,
 * text-only or pictured article, video, local video, ad) and filling it in convert. The banner
 * row's views are kept in fields so that page changes can update the ad title, a two-digit counter
 * and an animated indicator. Local video rows share one inflated player and controller. onClick
 * moves that pair into the tapped row, removeVideoPlayerView takes it out again, and a scroll
 * listener detaches it once its row leaves the visible range. audioStatesChange marks the row
 * whose mp3 URL matches AudioPlayService's current URL; starting a video pauses audio, and playing
 * audio removes the video. Most methods first call PatchProxy.proxy and skip their own body when
 * it reports isSupported.
 */
package com.cyrano.somnambulist.ui.adapter.learn;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.function.bean.Chapter;
import com.cyrano.somnambulist.function.bean.learn.ArticleListResult;
import com.cyrano.somnambulist.function.bean.news.BannerBean;
import com.cyrano.somnambulist.service.AudioPlayService;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.fragment.learn.LearnCategoryArticleListFragment;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.StringUtils;
import com.cyrano.somnambulist.utils.UniversalMediaController;
import com.cyrano.somnambulist.utils.UniversalVideoView;
import com.cyrano.somnambulist.utils.ViewUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Layout choice follows each item's getItemType(), using the type constants 1 to 8 below. The
 * adapter is also the banner page listener, the banner click listener, the local video play button
 * listener and the indicator animation listener, and those callbacks read fields that the binders
 * set.
 */
public class LearnCategoryArticleListAdapter extends BaseMultiItemQuickAdapter<ArticleListResult.ArticleListBean, BaseViewHolder>
        implements ViewPager.OnPageChangeListener, OnBannerListener, View.OnClickListener, Animation.AnimationListener {
    /**
     * 轮播图类型
     */
    public static final int CATEGORY_AD_BANNER = 1;
    /**
     * 无图文章类型
     */
    public static final int CATEGORY_ARTICLE_NO_PICTURE = 2;
    /**
     * 有图文章类型
     */
    public static final int CATEGORY_ARTICLE_PICTURE = 3;
    /**
     * 视频
     */
    public static final int CATEGORY_VIDEO = 4;
    /**
     * 音频分类
     */
    public static final int CATEGORY_AUDIO = 5;
    /**
     * 图片新闻
     */
    public static final int CATEGORY_PICTURE_NEWS = 6;
    /**
     * 广告类型
     */
    public static final int CATEGORY_AD = 7;
    /**
     * 本地视频播放
     */
    public static final int CATEGORY_LOCAL_VIDEO = 8;

    /**
     * Passed to the PatchProxy.proxy calls that open most methods; a method whose call reports
     * isSupported skips its own body, or returns the proxy's result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 章节列表
     */
    private List<Chapter> mChapters;


    /**
     * Held weakly so the adapter does not keep the fragment alive. It stays null when the
     * constructor gets no fragment, and destroy clears it, after which the scroll callbacks no
     * longer notify the fragment.
     */
    private WeakReference<Fragment> mFragment = null;

    /**
     * This field and the banner views below come from the most recently bound banner row.
     * convertBanner overwrites them on each bind, and onPageSelected, setSelectedIcon and
     * onAnimationEnd work on them.
     */
    private Banner mBanner = null;

    private TextView mTvAdTitle = null;

    private TextView mTvAdNumber = null;

    /**
     * Indicator view whose width setSelectedIcon and onAnimationEnd change through mLayoutParams,
     * the params object taken from this view in convertBanner.
     */
    private View mViewpos = null;

    private LinearLayout mLayLineIcon = null;

    private LinearLayout.LayoutParams mLayoutParams = null;

    /**
     * Indicator animation for the last page change; destroy cancels it if it has not ended.
     */
    private TranslateAnimation mAnimation;

    /**
     * Ads of the bound banner row, indexed by the page position that the banner callbacks receive.
     */
    private List<BannerBean> mAdList = null;

    /**
     * Last page passed to setSelectedIcon, or -1 before the first. It picks the slide direction,
     * and onAnimationEnd derives the indicator width from it.
     */
    private int mBannerPosition = -1;

    /**
     * Row that audioStatesChange marked as playing, or -1 before any row is marked; the next call
     * un-marks that row first.
     */
    private int mLastPlayPositionAudio = -1;

    /**
     * Adapter position of the row holding the video player. onClick sets it, closeVideoPlayer
     * resets it to -1, and the scroll listener compares it with the visible range.
     */
    private int mLastPlayPositionVideo = -1;

    /**
     * One player, together with the controller below, serves the local video rows. It is inflated
     * on the first play tap, moved between rows, and released by closeVideoPlayer.
     */
    private UniversalVideoView mUniversalVideoView = null;

    private UniversalMediaController mUniversalMediaController = null;

    /**
     * Supplies the visible item range; while it is null the scroll listener skips its visibility
     * check.
     */
    private LinearLayoutManager mLinearLayoutManager = null;

    /**
     * Null when the constructor gets no fragment, which makes convertBanner and onClick return
     * early.
     */
    private LayoutInflater mInflater = null;

    /**
     * The scroll check in convertLocalVideo uses the manager passed here to compare the player's
     * row with the visible range.
     */
    public void setLinearLayoutManager(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    /**
     * Each addItemType call registers the layout the base adapter inflates for that item type. A
     * null fragment leaves both mInflater and mFragment null.
     */
    public LearnCategoryArticleListAdapter(Fragment fragment, List<ArticleListResult.ArticleListBean> data) {
        super(data);

        addItemType(CATEGORY_AD_BANNER, R.layout.layout_news_head);
        addItemType(CATEGORY_ARTICLE_NO_PICTURE, R.layout.item_learn_category_article_list_no_picture);
        addItemType(CATEGORY_ARTICLE_PICTURE, R.layout.item_learn_category_article_list_picture);
        addItemType(CATEGORY_VIDEO, R.layout.item_video_one_list2);
        addItemType(CATEGORY_AUDIO, R.layout.item_learn_category_article_list_audio);
        addItemType(CATEGORY_PICTURE_NEWS, R.layout.item_learn_category_article_list_picture_news);
        addItemType(CATEGORY_AD, R.layout.item_learn_category_article_list_ad);
        addItemType(CATEGORY_LOCAL_VIDEO, R.layout.item_local_video);
        if (fragment != null) {
            mInflater = LayoutInflater.from(fragment.getActivity());
            mFragment = new WeakReference<>(fragment);
        }

    }

    /**
     * Drops the player references without closing them (closeVideoPlayer does that), cancels an
     * unfinished indicator animation and clears the fragment reference.
     */
    public void destroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2618, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mUniversalVideoView = null;
        mUniversalMediaController = null;
        mLinearLayoutManager = null;
        // The cancel is wrapped so that a failure there cannot stop the fragment reference below
        // from being cleared.
        try {
            if (mAnimation != null && !mAnimation.hasEnded()) {
                mAnimation.cancel();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        if (mFragment != null) {
            mFragment.clear();
            mFragment = null;
        }
    }

    /**
     * The base adapter calls this for each bound row, and it routes the item to the binder for its
     * type. A null item or an unknown type leaves the recycled row's views as they were.
     */
    @Override
    public void convert(BaseViewHolder helper, ArticleListResult.ArticleListBean item) {
        if (!PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2619, new Class[]{BaseViewHolder.class, ArticleListResult.ArticleListBean.class}, Void.TYPE).isSupported) {
            if (item == null) return;
            switch (item.getItemType()) {
                case CATEGORY_AD_BANNER:
                    convertBanner(helper, item);
                    break;
                case CATEGORY_ARTICLE_NO_PICTURE:
                    convertNoPictureArticle(helper, item);
                    break;
                case CATEGORY_ARTICLE_PICTURE:
                    convertPictureArticle(helper, item);
                    break;
                case CATEGORY_VIDEO:
                    convertVideo(helper, item);
                    break;
                case CATEGORY_AUDIO:
                    convertAudio(helper, item);
                    break;
                case CATEGORY_PICTURE_NEWS:
                    convertPictureNews(helper, item);
                    break;
                case CATEGORY_AD:
                    convertAd(helper, item);
                    break;
                case CATEGORY_LOCAL_VIDEO:
                    convertLocalVideo(helper, item);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 渲染轮播图数据
     *
     * @param helper
     * @param item
     */
    private void convertBanner(BaseViewHolder helper, ArticleListResult.ArticleListBean item) {
        if (!PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2620, new Class[]{BaseViewHolder.class, ArticleListResult.ArticleListBean.class}, Void.TYPE).isSupported) {
            // With no context, no inflater or no banner ads, the row is left as previously bound;
            // for example, an empty banner_list binds nothing.
            if (mContext == null || item == null || item.getBanner_list() == null || item.getBanner_list().size() == 0 || mInflater == null) {
                return;
            }

            // Any exception while wiring the banner is printed, and the remaining setup steps are
            // skipped.
            try {
                mBanner = helper.getView(R.id.news_banner);
                mTvAdTitle = helper.getView(R.id.tv_ad_name);
                mTvAdNumber = helper.getView(R.id.tv_ad_number);
                mViewpos = helper.getView(R.id.viewpos);
                mLayLineIcon = helper.getView(R.id.lay_line_icon);

                // The indicator's layout params are kept so later page changes can resize mViewpos
                // through the same object.
                mLayoutParams = (LinearLayout.LayoutParams) mViewpos.getLayoutParams();
                List<String> mUrls = new ArrayList<>();
                mAdList = item.getBanner_list();
                // The title starts with the first ad; onPageSelected replaces it as pages change.
                mTvAdTitle.setText(StringUtils.securityStr(mAdList.get(0).getAd_name()));

                mUrls.clear();
                // One cover URL per ad, in the same order as mAdList, so a page position indexes
                // both lists.
                for (BannerBean bannerBean : mAdList) {
                    mUrls.add(bannerBean.getAd_cover());
                }

                mBanner.setBannerStyle(1);
                mBanner.setImageLoader(new MyLoader());
                mBanner.setImages(mUrls);
                mBanner.setBannerAnimation(Transformer.Default);
                // Pages advance automatically every 3000 ms. The start() call at the end of the
                // listener chain begins playback after both listeners are attached.
                mBanner.setDelayTime(3000);
                mBanner.isAutoPlay(true);
                mBanner.setBannerStyle(-1);
                // 设置轮播图滑动事件
                mBanner.setOnPageChangeListener(this);
                mBanner.setVisibility(View.VISIBLE);
                // 设置轮播图点击事件
                mBanner.setOnBannerListener(this).start();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * 渲染无图文章列表
     *
     * @param helper
     * @param item
     */
    private void convertNoPictureArticle(BaseViewHolder helper, ArticleListResult.ArticleListBean item) {
        if (!PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2621, new Class[]{BaseViewHolder.class, ArticleListResult.ArticleListBean.class}, Void.TYPE).isSupported) {
            // Recycled rows carry state from their previous item, so each checked view is set in
            // both branches.
            if (helper == null || item == null || mContext == null) return;
            // With no source, only the publish time is shown. Otherwise the source_create_time
            // format combines the source, passed through StringUtils.getSourceFromStr with the
            // view's paint and 8, with the publish time.
            if (TextUtils.isEmpty(item.getSource_from())) {
                ((TextView) helper.getView(R.id.tv_info)).setText(StringUtils.securityStr(item.getPublish_time()));
            } else {
                TextView textView = helper.getView(R.id.tv_info);
                textView.setText(String.format(mContext.getString(R.string.source_create_time), StringUtils.getSourceFromStr(textView.getPaint(), item.getSource_from(), 8), item.getPublish_time()));
            }
            TextView tvTitle = helper.getView(R.id.tv_title);
            TextView tvIntroTitle = helper.getView(R.id.tv_intro_title);
            TextView tvViceTitle = helper.getView(R.id.tv_vice_title);
            tvTitle.setText(FhfxUtil.createSongTypeText(item.getTitle(), false));

            // An empty intro or vice title hides its view and also clears its text, so a reused
            // row keeps nothing stale.
            if (TextUtils.isEmpty(item.getIntrotitle())) {
                tvIntroTitle.setVisibility(View.GONE);
                tvIntroTitle.setText("");
            } else {
                tvIntroTitle.setVisibility(View.VISIBLE);
                tvIntroTitle.setText(item.getIntrotitle());
            }

            if (TextUtils.isEmpty(item.getVice_title())) {
                tvViceTitle.setVisibility(View.GONE);
                tvViceTitle.setText("");
            } else {
                tvViceTitle.setVisibility(View.VISIBLE);
                tvViceTitle.setText(item.getVice_title());
            }

            // The play icon appears only when has_audio is exactly "1" and an mp3 URL exists; for
            // example, has_audio "1" with an empty URL hides it.
            boolean isShowButton = TextUtils.equals("1", item.getHas_audio()) && !TextUtils.isEmpty(item.getMp3_http_file());
            ImageView imgAudio = helper.getView(R.id.img_play);
            if (isShowButton) {
                imgAudio.setVisibility(View.VISIBLE);
                // The position tag and the child click registration route icon taps to the item
                // child click listener. The selected state of the icon and the title follows
                // item.isPlaying(), which audioStatesChange sets.
                imgAudio.setTag(R.id.position, helper.getAdapterPosition());
                helper.addOnClickListener(R.id.img_play);

                boolean isPlaying = item.isPlaying();
                imgAudio.setSelected(isPlaying);
                tvTitle.setSelected(isPlaying);
            } else {
                imgAudio.setVisibility(View.GONE);
                tvTitle.setSelected(false);
            }
            // tv_top is hidden in this row; the right-hand top marker shows only when is_top
            // equals "1".
            helper.getView(R.id.tv_top).setVisibility(View.GONE);
            helper.getView(R.id.tv_top_right).setVisibility(TextUtils.equals("1", item.getIs_top()) ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * 渲染有图文章列表
     *
     * @param helper
     * @param item
     */
    private void convertPictureArticle(BaseViewHolder helper, ArticleListResult.ArticleListBean item) {
        if (!PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2622, new Class[]{BaseViewHolder.class, ArticleListResult.ArticleListBean.class}, Void.TYPE).isSupported) {
            if (helper == null || item == null || mContext == null) return;
            // Reset here because the audio check below sets the selected state only when the
            // button is shown, so a hidden button would otherwise keep a stale selection.
            helper.getView(R.id.img_play).setSelected(false);

            // Same title, source, subtitle, audio button and top-marker rules as the text-only
            // row, plus a cover taken from the first article image.
            TextView tvTitle = helper.getView(R.id.tv_title);
            tvTitle.setText(FhfxUtil.createSongTypeText(item.getTitle(), false));
            if (TextUtils.isEmpty(item.getSource_from())) {
                ((TextView) helper.getView(R.id.tv_info)).setText(StringUtils.securityStr(item.getPublish_time()));
            } else {
                TextView textView = helper.getView(R.id.tv_info);
                textView.setText(String.format(mContext.getString(R.string.source_create_time), StringUtils.getSourceFromStr(textView.getPaint(), item.getSource_from(), 8), item.getPublish_time()));
            }
            ((ImageView) helper.getView(R.id.image)).setImageDrawable(null);
            try {
                // A null or empty image list is caught and logged. The image view was cleared
                // above, so it then shows no picture. Other exception types still propagate.
                String imgUrl = item.getArticle_image_list().get(0).getArticle_image_path();
                ImageLoadUtil.load(imgUrl, helper.getView(R.id.image));
            } catch (NullPointerException e) {
                LogUtils.e(e.getMessage());
            } catch (IndexOutOfBoundsException e) {
                LogUtils.e(e.getMessage());
            }

            TextView tvIntroTitle = helper.getView(R.id.tv_intro_title);
            TextView tvViceTitle = helper.getView(R.id.tv_vice_title);
            if (TextUtils.isEmpty(item.getIntrotitle())) {
                tvIntroTitle.setVisibility(View.GONE);
                tvIntroTitle.setText("");
            } else {
                tvIntroTitle.setVisibility(View.VISIBLE);
                tvIntroTitle.setText(item.getIntrotitle());
            }
            if (TextUtils.isEmpty(item.getVice_title())) {
                tvViceTitle.setVisibility(View.GONE);
                tvViceTitle.setText("");
            } else {
                tvViceTitle.setVisibility(View.VISIBLE);
                tvViceTitle.setText(item.getVice_title());
            }

            boolean isShowButton = TextUtils.equals("1", item.getHas_audio()) && !TextUtils.isEmpty(item.getMp3_http_file());
            View audioButton = helper.getView(R.id.img_play);
            if (isShowButton) {
                audioButton.setVisibility(View.VISIBLE);
                audioButton.setTag(R.id.position, helper.getAdapterPosition());
                helper.addOnClickListener(R.id.img_play);

                boolean isPlaying = item.isPlaying();
                audioButton.setSelected(isPlaying);
                tvTitle.setSelected(isPlaying);
            } else {
                audioButton.setVisibility(View.GONE);
                tvTitle.setSelected(false);
            }
            helper.getView(R.id.tv_top).setVisibility(View.GONE);
            helper.getView(R.id.tv_top_right).setVisibility(TextUtils.equals("1", item.getIs_top()) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 渲染图片新闻
     *
     * @param helper
     * @param item
     */
    private void convertPictureNews(BaseViewHolder helper, ArticleListResult.ArticleListBean item) {

    }

    /**
     * 渲染音频列表
     *
     * @param helper
     * @param item
     */
    private void convertAudio(BaseViewHolder helper, ArticleListResult.ArticleListBean item) {

    }


    /**
     * 渲染视频列表
     *
     * @param helper
     * @param item
     */
    private void convertVideo(BaseViewHolder helper, ArticleListResult.ArticleListBean item) {
        if (!PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2623, new Class[]{BaseViewHolder.class, ArticleListResult.ArticleListBean.class}, Void.TYPE).isSupported) {
            if (item == null) return;
            // The grey placeholder covers four cases: a null image list, an empty image list, a
            // null first entry and an empty path. Only the first image is ever used.
            if (item.getArticle_image_list() == null || item.getArticle_image_list().size() == 0 || item.getArticle_image_list().get(0) == null || TextUtils.isEmpty(item.getArticle_image_list().get(0).getArticle_image_path())) {
                ((ImageView) helper.getView(R.id.img_cover)).setImageResource(R.color.grey_light);
            } else {
                ImageLoadUtil.load(item.getArticle_image_list().get(0).getArticle_image_path(), (ImageView) helper.getView(R.id.img_cover));
            }

            ((TextView) helper.getView(R.id.tv_title)).setText(StringUtils.securityStr(item.getTitle()));
            ((TextView) helper.getView(R.id.tv_total_time)).setText(String.format(App.getmContext().getString(R.string.video_count), StringUtils.securityStr(item.getView_count()), StringUtils.formatTime2(item.getFile_length())));

            if (TextUtils.isEmpty(item.getSource_from())) {
                // INVISIBLE rather than GONE keeps the source slot's space in the layout.
                helper.getView(R.id.tv_news_time).setVisibility(View.INVISIBLE);
            } else {
                helper.getView(R.id.tv_news_time).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_news_time)).setText(StringUtils.securityStr(item.getSource_from()));
            }
            ((TextView) helper.getView(R.id.tv_comment_number)).setText(StringUtils.securityStr(item.getComment_count()));
            ((TextView) helper.getView(R.id.tv_zan_number)).setText(StringUtils.securityStr(item.getSupport_count()));
            // The like icon is selected only when is_support is 1.
            helper.getView(R.id.img_zan).setSelected(item.getIs_support() == 1 ? true : false);

            // Taps on these three views go to the adapter's item child click listener.
            helper.addOnClickListener(R.id.relativeLayout1);
            helper.addOnClickListener(R.id.relativeLayout2);
            helper.addOnClickListener(R.id.img_share);


            TextView mTvTag = (TextView) helper.getView(R.id.tv_tag);
            if (TextUtils.isEmpty(item.getTag_name())) {
                mTvTag.setVisibility(View.INVISIBLE);
            } else {
                // The gradient runs left to right between two fixed colors. setCornerRadii takes
                // x/y pairs for top-left, top-right, bottom-right and bottom-left, so only the
                // left corners get a 30 px radius and the right end stays square.
                GradientDrawable bg = new GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT, new int[]{-227767, -309942}
                );

                bg.setCornerRadii(new float[]{30.0F, 30.0F, 0, 0, 0, 0,
                        30.0F, 30.0F
                });
                mTvTag.setBackground(bg);
                mTvTag.setText(item.getTag_name());
                mTvTag.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 渲染本地视频播放列表
     *
     * @param helper
     * @param item
     */
    private void convertLocalVideo(BaseViewHolder helper, ArticleListResult.ArticleListBean item) {
        if (!PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2624, new Class[]{BaseViewHolder.class, ArticleListResult.ArticleListBean.class}, Void.TYPE).isSupported) {
            // Without tx_video_path there is nothing to play, so the row is left as previously
            // bound.
            if (helper == null || item == null || TextUtils.isEmpty(item.getTx_video_path()))
                return;
            // There is no placeholder here: with no images, the cover keeps whatever the recycled
            // view last showed.
            if (item.getArticle_image_list() != null && item.getArticle_image_list().size() > 0) {
                ImageLoadUtil.load(item.getArticle_image_list().get(0).getArticle_image_path(), (ImageView) helper.getView(R.id.img_cover));
            }

            // The play button is handled by this adapter's onClick, which requires both tags. The
            // item supplies the video path, and the position becomes mLastPlayPositionVideo.
            ImageView playButton = helper.getView(R.id.img_play);
            playButton.setOnClickListener(this);
            playButton.setTag(R.id.tag_entity, item);
            playButton.setTag(R.id.position, helper.getAdapterPosition());

            // clearOnScrollListeners drops every scroll listener on the list, including ones added
            // elsewhere, so after each bind of a local video row this newly created listener is
            // the only one left.
            if (getRecyclerView() != null) {
                getRecyclerView().clearOnScrollListeners();
                getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        // The idle state tells the fragment that scrolling stopped; any other
                        // state tells it that scrolling is under way.
                        if (!PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 2636, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            super.onScrollStateChanged(recyclerView, newState);
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                if (mFragment != null && mFragment.get() != null && mFragment.get() instanceof LearnCategoryArticleListFragment) {
                                    ((LearnCategoryArticleListFragment) mFragment.get()).onScrollStop();
                                }
                            } else {
                                if (mFragment != null && mFragment.get() != null && mFragment.get() instanceof LearnCategoryArticleListFragment) {
                                    ((LearnCategoryArticleListFragment) mFragment.get()).onScrolling();
                                }
                            }
                            // The check runs only after setLinearLayoutManager and once a player
                            // has been placed in a row. For example, with rows 4 to 7 visible and
                            // the player in row 2, 2 < 4, so the player is removed.
                            if (mLinearLayoutManager != null && -1 != mLastPlayPositionVideo && mUniversalVideoView != null && mUniversalMediaController != null) {
                                // On every scroll state change, including when the list comes
                                // to rest, if the playing row falls outside the
                                // first-to-last visible range, the player is detached and the
                                // cover is shown again.
                                if (mLastPlayPositionVideo < mLinearLayoutManager.findFirstVisibleItemPosition() || mLastPlayPositionVideo > mLinearLayoutManager.findLastVisibleItemPosition()) {
                                    removeVideoPlayerView(true);
                                }
                            }
                        }
                    }
                });
            }
            // The position tag and the child click registration send close taps, with the row
            // position, to the item child click listener.
            helper.getView(R.id.tv_close).setTag(R.id.position, helper.getAdapterPosition());
            helper.addOnClickListener(R.id.tv_close);
        }
    }

    /**
     * 渲染广告
     *
     * @param helper
     * @param item
     */
    private void convertAd(BaseViewHolder helper, ArticleListResult.ArticleListBean item) {
        if (!PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2625, new Class[]{BaseViewHolder.class, ArticleListResult.ArticleListBean.class}, Void.TYPE).isSupported) {
            // An ad row is bound only when its first image has a path; otherwise neither the image
            // nor the close click is set up.
            if (helper == null || item == null || item.getArticle_image_list() == null || item.getArticle_image_list().size() == 0 || TextUtils.isEmpty(item.getArticle_image_list().get(0).getArticle_image_path()))
                return;
            ImageLoadUtil.load(item.getArticle_image_list().get(0).getArticle_image_path(), (ImageView) helper.getView(R.id.image));
            helper.addOnClickListener(R.id.tv_close);
        }
    }

    // viewpager+indecator的滑动项当被选中时，调用该方法入参为当前的位置
    @Override
    public void onPageSelected(int position) {
        if (!PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 2626, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // The position must index mAdList and the title view must exist; for example, with 4
            // ads, position 4 returns here.
            if (mAdList == null || position >= mAdList.size() || mTvAdTitle == null) return;
            if (mAdList == null || mAdList.isEmpty()) {
                mTvAdTitle.setVisibility(View.GONE);
            } else {
                try {
                    mTvAdTitle.setText(StringUtils.securityStr(mAdList.get(position).getAd_name()));
                    mTvAdTitle.setVisibility(View.VISIBLE);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
            // mLayLineIcon is set only when a banner row has been bound, so the counter and
            // indicator update only after that.
            if (mLayLineIcon != null) {
                setSelectedIcon(position);
            }


            // This second pass replaces the text set above with
            // FhfxUtil.createSongTypeText(adTitle, false, 1.5), so that form is what the title
            // finally shows.
            if (mAdList == null || mAdList.isEmpty()) {
                if (mTvAdTitle.getVisibility() == View.VISIBLE) {
                    mTvAdTitle.setVisibility(View.GONE);
                }
            } else {
                try {
                    String adTitle = mAdList.get(position).getAd_name();
                    mTvAdTitle.setText(FhfxUtil.createSongTypeText(adTitle, false, 1.5));
                    if (mTvAdTitle.getVisibility() == View.GONE) {
                        mTvAdTitle.setVisibility(View.VISIBLE);
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void OnBannerClick(int position) {
        if (!PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 2627, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            if (mAdList == null || mAdList.size() == 0) return;

            // Positions past the end are ignored; for example, with 3 ads, position 3 fails 2 >=
            // 3. A valid position opens its ad through ViewUtil.bannerAdItemClick.
            if (mAdList.size() - 1 >= position) {
                BannerBean bannerBean = mAdList.get(position);
                ViewUtil.bannerAdItemClick(mContext, bannerBean);
            }
        }
    }


    /**
     * Handles taps on a local video play button, using the tags set in convertLocalVideo. Views
     * missing a tag of the right type, or whose parent is not a ViewGroup, are ignored.
     */
    @Override
    public void onClick(View v) {

        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2628, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (mContext == null || v == null || v.getParent() == null || !(v.getParent() instanceof ViewGroup) || v.getTag(R.id.position) == null || !(v.getTag(R.id.position) instanceof Integer) || v.getTag(R.id.tag_entity) == null || !(v.getTag(R.id.tag_entity) instanceof ArticleListResult.ArticleListBean) || mInflater == null)
                return;

            ArticleListResult.ArticleListBean item = (ArticleListResult.ArticleListBean) v.getTag(R.id.tag_entity);
            if (item == null) return;
            // The player pair is inflated only when a field is null, which happens on the first
            // tap or after closeVideoPlayer; later taps reuse it. If inflation fails, the fields
            // stay null and the tap does nothing.
            if (mUniversalVideoView == null || mUniversalMediaController == null) {

                try {
                    View inflaterView = mInflater.inflate(R.layout.item_video, (ViewGroup) v.getParent(), true);
                    mUniversalVideoView = inflaterView.findViewById(R.id.video);
                    mUniversalMediaController = inflaterView.findViewById(R.id.media_controller);
                    mUniversalVideoView.setMediaController(mUniversalMediaController);
                    mUniversalMediaController.setSimplemode(true);
                    mUniversalMediaController.setImmediatelyPlay(true);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }

            if (mUniversalVideoView == null || mUniversalMediaController == null) {
                return;
            }

            // The new path is loaded first. The player is then detached from the row that held it,
            // and that row's cover is shown again. Detaching must come before addView below, which
            // throws when a view already has a parent.
            mUniversalMediaController.hideError();
            mUniversalVideoView.setVideoPath(item.getTx_video_path());
            removeVideoPlayerView(true);
            // The player is placed only into a ConstraintLayout row, and its position is recorded
            // for the scroll visibility check.
            if (v.getParent() != null && v.getParent() instanceof ConstraintLayout) {
                ConstraintLayout layout = (ConstraintLayout) v.getParent();
                mUniversalMediaController.setVisibility(View.VISIBLE);
                mUniversalVideoView.setVisibility(View.VISIBLE);
                layout.addView(mUniversalVideoView);
                layout.addView(mUniversalMediaController);
                mLastPlayPositionVideo = (int) v.getTag(R.id.position);

                try {
                    // The close button is brought in front of the just-added player so it is drawn
                    // above it.
                    View closeView = layout.findViewById(R.id.tv_close);
                    layout.bringChildToFront(closeView);
                    layout.invalidate();
                } catch (Throwable throwable) {
                    LogUtils.e(throwable.getMessage());
                }

            }

            // Starting a video pauses audio that AudioPlayService reports as playing, through
            // MainActivity.cmc, then refreshes the audio row highlight via audioStatesChange.
            if (AudioPlayService.isPlaying() && MainActivity.cmc != null && MainActivity.cmc.getAudioControl() != null) {
                MainActivity.cmc.getAudioControl().audioPause();
                audioStatesChange();
            }
        }
    }


    @SuppressWarnings("unchecked")
    public List<Chapter> getChapters() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2629, new Class[0], List.class);
        if (result.isSupported) {
            return (List<Chapter>) result.result;
        }
        // While createAudioChapter has not built the chapters, callers get a new empty list that
        // is not stored.
        return mChapters == null ? new ArrayList<>() : mChapters;
    }

    public void audioStatesChange() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2630, new Class[0], Void.TYPE).isSupported) {
            // The range check skips un-marking when the list has shrunk below the marked row.
            if (mLastPlayPositionAudio >= 0 && mLastPlayPositionAudio < getItemCount()) {
                getItem(mLastPlayPositionAudio).setPlaying(false);
                notifyItemChanged(mLastPlayPositionAudio);
            }

            // When audio is playing and rows exist, a copy of the data is scanned, so the
            // background search never iterates the live list while the main thread changes it.
            if (AudioPlayService.isPlaying() && !TextUtils.isEmpty(AudioPlayService.getPlayUrl()) && getData() != null && getData().size() != 0) {
                // 在后台查找正在播放的音频所在位置，回到主线程刷新该项
                Observable
                        .just(new ArrayList<>(getData()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .map(new Function<List<ArticleListResult.ArticleListBean>, Integer>() {
                            // Returns the first index whose mp3 URL equals the play URL, or -1;
                            // for example, if row 3 matches, 3 is emitted.
                            @Override
                            public Integer apply(List<ArticleListResult.ArticleListBean> items) throws Exception {
                                PatchProxyResult result = PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 2638, new Class[]{List.class}, Integer.class);
                                if (result.isSupported) {
                                    return (Integer) result.result;
                                }
                                if (items != null) {

                                    for (int i = 0; i < items.size(); i++) {
                                        ArticleListResult.ArticleListBean listBean = items.get(i);
                                        if (listBean != null && TextUtils.equals(AudioPlayService.getPlayUrl(), listBean.getMp3_http_file())) {
                                            return i;
                                        }
                                    }
                                }
                                return -1;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AdoreObserver<Integer>() {
                            @Override
                            public void onNext(Integer integer) {
                                if (!PatchProxy.proxy(new Object[]{integer}, this, changeQuickRedirect, false, 2637, new Class[]{Integer.class}, Void.TYPE).isSupported) {
                                    super.onNext(integer);
                                    // The index and the URL are checked again on the main thread
                                    // because the data or the playing track may have changed
                                    // during the scan; -1 fails the index check and marks nothing.
                                    if (getData() != null && integer >= 0 && integer < getData().size()) {
                                        ArticleListResult.ArticleListBean item = getData().get(integer);

                                        if (item != null && TextUtils.equals(AudioPlayService.getPlayUrl(), item.getMp3_http_file())) {
                                            item.setPlaying(true);
                                            // Remembered so the next call un-marks this row first.
                                            mLastPlayPositionAudio = integer;
                                            notifyItemChanged(integer);
                                        }
                                    }
                                }
                            }
                        });
            }
            // While audio is playing, any placed video player is removed and its row's cover is
            // shown again.
            if (AudioPlayService.isPlaying()) {
                removeVideoPlayerView(true);
            }
        }
    }

    /**
     * 创建音频的章节列表
     */
    public void createAudioChapter() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2631, new Class[0], Void.TYPE).isSupported) {
            // Rebuilds mChapters from the current rows; with no data, the previous chapters stay
            // as they were.
            if (getData().size() > 0) {
                if (mChapters == null) {
                    mChapters = new ArrayList<>();
                }
                mChapters.clear();

                for (int i = 0; i < getData().size(); i++) {
                    ArticleListResult.ArticleListBean posterBean = getData().get(i);
                    // The row play button needs has_audio "1", but a row counts here unless
                    // has_audio is "0". So a null has_audio with an mp3 URL is included.
                    if (!TextUtils.equals("0", posterBean.getHas_audio()) && !TextUtils.isEmpty(posterBean.getMp3_http_file())) {
                        Chapter chapter = new Chapter();
                        chapter.setChapter_name(posterBean.getTitle());
                        chapter.setHttp_file_name(posterBean.getMp3_http_file());
                        chapter.setChapter_id(posterBean.getArticle_id());
                        chapter.setType((short) 5);
                        mChapters.add(chapter);
                    }
                }
            }
        }
    }

    public void closeVideoPlayer() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2632, new Class[0], Void.TYPE).isSupported) {
            // The position is reset first so the scroll check stops. The controller and player are
            // then released and nulled, so the next play tap inflates a fresh pair.
            mLastPlayPositionVideo = -1;
            removeVideoPlayerView(true);

            if (mUniversalMediaController != null) {
                mUniversalMediaController.setMediaPlayer(null);
                mUniversalMediaController.destroy();
                mUniversalMediaController = null;
            }
            if (mUniversalVideoView != null) {
                mUniversalVideoView.closePlayer();
                mUniversalVideoView.setMediaController(null);
                mUniversalVideoView = null;
            }
        }
    }

    /**
     * Detaches the player and controller from their ConstraintLayout row. With isShowCover true,
     * that row's cover and play button are shown again; with false, they become INVISIBLE. With no
     * player created yet, the call ends in the catch block and changes nothing.
     */
    public void removeVideoPlayerView(boolean isShowCover) {
        if (!PatchProxy.proxy(new Object[]{new Byte(isShowCover ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2633, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            try {
                if (mUniversalVideoView.getParent() != null && mUniversalVideoView.getParent() instanceof ConstraintLayout) {
                    ConstraintLayout layout = (ConstraintLayout) mUniversalVideoView.getParent();
                    layout.removeView(mUniversalVideoView);
                    layout.removeView(mUniversalMediaController);
                    if (isShowCover) {
                        layout.findViewById(R.id.img_cover).setVisibility(View.VISIBLE);
                        layout.findViewById(R.id.img_play).setVisibility(View.VISIBLE);
                    } else {
                        layout.findViewById(R.id.img_cover).setVisibility(View.INVISIBLE);
                        layout.findViewById(R.id.img_play).setVisibility(View.INVISIBLE);
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }


    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 2634, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            // The indicator width grows by 10 px per page from 55 px: page 0 gives 55 and page 2
            // gives 75. mBannerPosition already holds the new page when this runs.
            mLayoutParams.width = (mBannerPosition) * 10 + 55;
            mViewpos.setLayoutParams(mLayoutParams);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * Static, so the banner's loader holds no reference to the adapter. String.valueOf turns a
     * null cover URL into the text "null".
     */
    private static class MyLoader extends ImageLoader {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void displayImage(Context context, Object o, ImageView imageView) {
            if (!PatchProxy.proxy(new Object[]{context, o, imageView}, this, changeQuickRedirect, false, 2639, new Class[]{Context.class, Object.class, ImageView.class}, Void.TYPE).isSupported) {
                ImageLoadUtil.loadJustUrl(String.valueOf(o), imageView);
            }
        }
    }

    private void setSelectedIcon(int position) {
        if (!PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 2635, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Shows the page as a two-digit number; for example, position 0 shows "01" and
            // position 11 shows "12".
            mTvAdNumber.setText(String.format(Locale.CHINA, "%02d", position + 1));
            // Moving to a lower page slides the counter 3 px left; any other move slides it 3 px
            // right.
            if (position < mBannerPosition) {
                mAnimation = new TranslateAnimation(0, -3, 0, 0);
            } else {
                mAnimation = new TranslateAnimation(0, 3, 0, 0);
            }

            // The listener and the stored position are set before the animation starts, so
            // onAnimationEnd sizes the indicator for the new page.
            mAnimation.setDuration(200);
            mAnimation.setAnimationListener(this);
            //更新当前点
            mBannerPosition = position;
            // Page 0 skips the animation and sets the width to 55 directly, the same value
            // onAnimationEnd gives for page 0.
            if (position != 0) {
                mTvAdNumber.startAnimation(mAnimation);
            } else {
                mLayoutParams.width = 55;
                mViewpos.setLayoutParams(mLayoutParams);
            }
        }
    }
}
