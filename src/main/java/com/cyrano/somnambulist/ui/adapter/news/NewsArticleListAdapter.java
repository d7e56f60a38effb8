/*
 * Binds a news list with three row types to views: type 1 is an article row with an optional audio
 * button, type 2 is a video card, and type 3 is an ad that may play video inline. Whenever
 * setNewData or addData changes the rows, the audio chapter list that getChapters exposes is
 * rebuilt from every row with an MP3 URL except ads. One video view and one media controller are
 * shared by all ad rows. They are inflated on the first play tap and moved into the tapped row's
 * layout_video frame, and mLastPlayPosition records that row so rebinding it leaves playback
 * alone. removeVideoPlayerView detaches the pair, and closeVideoPlayer also releases them. Most
 * methods first ask PatchProxy whether changeQuickRedirect handles the call and return early when
 * it does.
 */
package com.cyrano.somnambulist.ui.adapter.news;

import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.Chapter;
import com.cyrano.somnambulist.function.bean.news.NewsArticleListItemBean;
import com.cyrano.somnambulist.ui.activity.details.CustomMusicControl;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.StringUtils;
import com.cyrano.somnambulist.utils.UniversalMediaController;
import com.cyrano.somnambulist.utils.UniversalVideoView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 文章适配器
 */
public class NewsArticleListAdapter extends BaseMultiItemQuickAdapter<NewsArticleListItemBean, BaseViewHolder> implements View.OnClickListener{

    /**
     * Hook passed to every PatchProxy call in this class; a method runs its own body only when the
     * proxy reports the call as not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared player, null until the first play tap in onClick and again after closeVideoPlayer or
     * destroy.
     */
    private UniversalVideoView mUniversalVideoView = null;
    /**
     * Controller paired with mUniversalVideoView; both are created together and added to the same
     * frame.
     */
    private UniversalMediaController mUniversalMediaController = null;
    private LinearLayoutManager mLinearLayoutManager = null;
    /**
     * Adapter position of the ad row currently holding the shared player, or -1 when no row holds
     * it.
     */
    private int mLastPlayPosition = -1;
    /**
     * Stays null until createAudioChapter first sees a non-empty data list; after that it is
     * cleared and refilled in place.
     */
    private List<Chapter> mChapters;
    /**
     * Queried by setAudioStatus to learn which URL is playing; may be null, which shows every row
     * as not playing.
     */
    private CustomMusicControl cmc;

    /**
     * The base adapter chooses a layout from each item's getItemType: 1 is the article text row, 2
     * the video card and 3 the ad.
     */
    public NewsArticleListAdapter(List<NewsArticleListItemBean> data, CustomMusicControl cmc) {
        super(data);
        addItemType(1, R.layout.item_news_article_text);
        addItemType(2, R.layout.item_video_one_list1);
        addItemType(3, R.layout.item_news_ad);
        this.cmc=cmc;
    }

    public int getmLastPlayPosition() {
        return mLastPlayPosition;
    }

    /**
     * Returns the live list rather than a copy, so later rebuilds show through; when nothing has
     * been built, it returns a new empty list.
     */
    public List<Chapter> getChapters() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2698, new Class[]{}, List.class);
        if (result.isSupported) {
            return (List<Chapter>) result.result;
        }
        if (mChapters != null) {
            return mChapters;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Keeps list order and skips rows with no MP3 URL and ads (type 3). For example, [article with
     * MP3, ad with MP3, video without MP3] yields a single chapter.
     */
    private void createAudioChapter(List<NewsArticleListItemBean> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 2699, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (data != null && data.size() > 0) {
            if (mChapters == null) {
                mChapters = new ArrayList<>();
            }
            // Clearing in place keeps the same object that callers of getChapters may already
            // hold.
            mChapters.clear();
            for (int i = 0; i < data.size(); i++) {
                NewsArticleListItemBean bean = data.get(i);
                if (TextUtils.isEmpty(bean.getMp3HttpFile())) {
                    continue;
                }
                // 广告不加入音频列表
                if (bean.getItemType() == 3) {
                    continue;
                }

                Chapter chapter = new Chapter();
                chapter.setChapter_name(bean.getTitle());
                chapter.setHttp_file_name(bean.getMp3HttpFile());
                chapter.setChapter_id(bean.getArticleId());
                chapter.setType((short) 4);
                mChapters.add(chapter);
            }
        } else if (mChapters != null) {
            // Null or empty data empties the existing list instead of dropping it.
            mChapters.clear();
        }
    }

    @Override
    public void setNewData(@Nullable List<NewsArticleListItemBean> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 2700, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // super runs first so that getData() already holds the new rows when the chapters are
        // rebuilt from them.
        super.setNewData(data);
        createAudioChapter(getData());
    }

    @Override
    public void addData(@NonNull Collection<? extends NewsArticleListItemBean> newData) {
        if (PatchProxy.proxy(new Object[]{newData}, this, changeQuickRedirect, false, 2701, new Class[]{Collection.class}, Void.TYPE).isSupported) {
            return;
        }
        // Chapters are rebuilt from all rows, not only the appended ones, so their order follows
        // the full list.
        super.addData(newData);
        createAudioChapter(getData());
    }

    public void setLinearLayoutManager(LinearLayoutManager mLinearLayoutManager) {
        this.mLinearLayoutManager = mLinearLayoutManager;
    }

    /**
     * Drops references only; releasing the player is left to closeVideoPlayer.
     */
    public void destroy() {
        mUniversalVideoView = null;
        mUniversalMediaController = null;
        mLinearLayoutManager = null;

    }

    @Override
    public void convert(BaseViewHolder helper, NewsArticleListItemBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2702, new Class[]{BaseViewHolder.class, NewsArticleListItemBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // View types other than 1, 2 and 3 bind nothing.
        int itemViewType = helper.getItemViewType();
        if (3 == itemViewType) {
            coverAdItem(helper, item);
        } else if (2 == itemViewType) {
            coverVideoItem(helper, item);
        } else if (1 == itemViewType) {
            coverArticleItem(helper, item);
        }
    }

    /**
     * 视频item
     */
    private void coverVideoItem(BaseViewHolder helper, NewsArticleListItemBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2703, new Class[]{BaseViewHolder.class, NewsArticleListItemBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The first image is used only when the list is non-empty, its first entry is non-null and
        // its path is non-empty; otherwise a grey placeholder replaces any cover left over from a
        // recycled row.
        if (item.getArticleImageList() != null
                && !item.getArticleImageList().isEmpty()
                && item.getArticleImageList().get(0) != null
                && !TextUtils.isEmpty(item.getArticleImageList().get(0).getArticleImagePath())) {
            ImageLoadUtil.load(item.getArticleImageList().get(0).getArticleImagePath(), (ImageView) helper.getView(R.id.img_cover));
        } else {
            ((ImageView) helper.getView(R.id.img_cover)).setImageResource(R.color.grey_light);
        }
        ((TextView) helper.getView(R.id.tv_title)).setText(FhfxUtil.getWithOutHtmlTag(item.getTitle()));
        ((TextView) helper.getView(R.id.tv_total_time))
                .setText(String.format(App.getmContext().getString(R.string.video_count), StringUtils.securityStr(item.getViewCount()), StringUtils.formatTime2(item.getFileLength())));

        ((TextView) helper.getView(R.id.tv_news_time)).setText(StringUtils.securityStr(item.getSourceFrom()));
        ((TextView) helper.getView(R.id.tv_comment_number)).setText(StringUtils.securityStr(item.getCommentCount()));
        ((TextView) helper.getView(R.id.tv_zan_number)).setText(StringUtils.securityStr(item.getSupportCount()));
        // The like icon is selected only when getIsSupport equals 1.
        helper.getView(R.id.img_zan).setSelected(item.getIsSupport() == 1);
        // These ids are registered with the base adapter, which reports their taps through its
        // child click listener.
        helper.addOnClickListener(R.id.relativeLayout1);
        helper.addOnClickListener(R.id.relativeLayout2);
        helper.addOnClickListener(R.id.img_share);
        TextView tvTag = (TextView) helper.getView(R.id.tv_tag);
        // INVISIBLE rather than GONE, so the tag's space stays reserved.
        if (TextUtils.isEmpty(item.getTagName())) {
            tvTag.setVisibility(View.INVISIBLE);
        } else {
            // Radii come in (x, y) pairs for top-left, top-right, bottom-right and bottom-left, so
            // only the two left corners are rounded, by 30px.
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{0xfffc8649, 0xfffb454a});
            drawable.setCornerRadii(new float[]{30, 30, 0, 0, 0, 0, 30, 30});
            tvTag.setBackgroundDrawable(drawable);
            tvTag.setText(item.getTagName());
            tvTag.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 图文item
     */
    private void coverArticleItem(BaseViewHolder helper, NewsArticleListItemBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2704, new Class[]{BaseViewHolder.class, NewsArticleListItemBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Recycled rows can carry state from another item, so the icon, tags and title selection
        // are reset before binding.
        ImageView ivState = (ImageView) helper.getView(R.id.img_state);
        ivState.setVisibility(View.GONE);

        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        TextView tvTitleTomorrow = (TextView) helper.getView(R.id.vice_title);
        TextView tvSubhead = (TextView) helper.getView(R.id.tv_subhead);
        TextView tvNumber = (TextView) helper.getView(R.id.tv_number);


        CardView layPic = (CardView) helper.getView(R.id.lay_card);
        ImageView imgCover = (ImageView) helper.getView(R.id.img_cover);

        helper.getView(R.id.tv_top_tag).setVisibility(View.INVISIBLE);
        helper.getView(R.id.tv_top_tag_right).setVisibility(View.INVISIBLE);
        // The bottom tag shows only when getIsTop is exactly "1".
        helper.getView(R.id.tag_bottom).setVisibility(!TextUtils.isEmpty(item.getIsTop()) && "1".equals(item.getIsTop()) ? View.VISIBLE : View.INVISIBLE);
        ivState.setImageResource(R.mipmap.catalogue_play_icon_btn);
        tvTitle.setSelected(false);

        /**是否有音频**/
        boolean hasAudio = !TextUtils.isEmpty(item.getMp3HttpFile()) && "1".equals(item.getHasAudio());
        // Audio needs both an MP3 URL and getHasAudio equal to "1". The icon tap is routed through
        // the adapter's child click listener, and setAudioStatus picks the play or pause icon.
        if (hasAudio) {
            ivState.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.img_state);
            setAudioStatus(ivState, tvTitle, item.getMp3HttpFile());
        } else {
            ivState.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(item.getTitle())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            CharSequence title = FhfxUtil.createSongTypeText(item.getTitle(), false);
            tvTitle.setText(title);
        }

        if (TextUtils.isEmpty(item.getIntroTitle())) {
            tvSubhead.setVisibility(View.GONE);
        } else {
            tvSubhead.setVisibility(View.VISIBLE);
            tvSubhead.setText(Html.fromHtml(item.getIntroTitle()));
        }

        if (TextUtils.isEmpty(item.getViceTitle())) {
            tvTitleTomorrow.setVisibility(View.GONE);
        } else {
            tvTitleTomorrow.setVisibility(View.VISIBLE);
            tvTitleTomorrow.setText(Html.fromHtml(item.getViceTitle()));
        }
        // Only the text before the first space is kept; a value with no space stays whole, and a
        // missing value leaves an empty date.
        String time = "";
        if (!TextUtils.isEmpty(item.getPublishTime())) {
            time = item.getPublishTime().split(" ")[0];
        }
        String src = item.getSourceFrom();
        // Without a source, only the date is shown; otherwise the source is shortened by
        // getSourceFromStr with the row's paint and 8, then joined to the date by two spaces.
        if (TextUtils.isEmpty(src)) {
            tvNumber.setText(String.format("%s", time));
        } else {
            src = StringUtils.getSourceFromStr(tvNumber.getPaint(), src, 8);
            tvNumber.setText(String.format("%s  %s", src, time));
        }

        // The card is hidden when there is no usable first image path.
        if (item.getArticleImageList() != null
                && !item.getArticleImageList().isEmpty()
                && item.getArticleImageList().get(0) != null
                && !TextUtils.isEmpty(item.getArticleImageList().get(0).getArticleImagePath())) {
            Glide.with(mContext).load(item.getArticleImageList().get(0).getArticleImagePath()).into(imgCover);
            layPic.setVisibility(View.VISIBLE);
        } else {
            layPic.setVisibility(View.GONE);
        }
    }

    /**
     * 广告item
     */
    private void coverAdItem(BaseViewHolder helper, NewsArticleListItemBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2705, new Class[]{BaseViewHolder.class, NewsArticleListItemBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Close taps go through the base adapter's child click listener.
        helper.addOnClickListener(R.id.tv_close);
        if (item.getArticleImageList() != null
                && !item.getArticleImageList().isEmpty()
                && item.getArticleImageList().get(0) != null
                && item.getArticleImageList().get(0).getArticleImagePath() != null) {
            Glide.with(mContext).load(item.getArticleImageList().get(0).getArticleImagePath()).into(((ImageView) helper.getView(R.id.ad_cover)));
        }

        // Only attribute "8" takes the inline video path; every other value is treated as an image
        // ad.
        if ("8".equals(item.getArticleAttr())) {
            //视频
            if (mUniversalVideoView != null && mLastPlayPosition == helper.getAdapterPosition()) {
                //正在播放中
                helper.getView(R.id.img_play_video).setVisibility(View.GONE);
            } else {
                // If this recycled row's frame still holds the shared player from another
                // position, the player is taken out first. That call also resets mLastPlayPosition
                // to -1 and restores this row's cover.
                FrameLayout videoLayout = (FrameLayout) helper.getView(R.id.layout_video);
                if (mUniversalVideoView != null && mUniversalVideoView.getParent() == videoLayout) {
                    removeVideoPlayerView(true);
                }
                helper.getView(R.id.img_play_video).setVisibility(View.VISIBLE);
                // Position and item ride on the button as tags because one listener, onClick,
                // serves every row.
                helper.getView(R.id.img_play_video).setTag(R.id.position, helper.getAdapterPosition());
                helper.getView(R.id.img_play_video).setTag(R.id.tag_entity, item);
                helper.getView(R.id.img_play_video).setOnClickListener(this);
            }

        } else {
            // An image ad must not show a player left in a recycled frame, so any children are
            // removed and the play position is cleared.
            helper.getView(R.id.img_play_video).setVisibility(View.GONE);
            helper.getView(R.id.ad_cover).setVisibility(View.VISIBLE);
            FrameLayout view = (FrameLayout) helper.getView(R.id.layout_video);
            if (view.getChildCount() > 0) {
                view.removeAllViews();
                mLastPlayPosition = -1;
            }
        }
    }
    private void setAudioStatus(ImageView iv, TextView tvTitle, String mp3HttpFile) {
        if (PatchProxy.proxy(new Object[]{iv, tvTitle, mp3HttpFile}, this, changeQuickRedirect, false, 2706, new Class[]{ImageView.class, TextView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The pause icon and selected title are shown only when this URL equals the control's
        // current play URL and audio is playing; every other case shows the play icon.
        if (!TextUtils.isEmpty(mp3HttpFile) && cmc != null && cmc.getAudioControl() != null &&
                mp3HttpFile.equals(cmc.getAudioControl().getPlayUrl())
                && cmc.getAudioControl().audioIsPlaying()) {
                iv.setImageResource(R.mipmap.catalogue_pause_icon_btn);
                tvTitle.setSelected(true);
        } else {
            iv.setImageResource(R.mipmap.catalogue_play_icon_btn);
            tvTitle.setSelected(false);
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2707, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the play buttons wired in coverAdItem reach this listener.
        if (view.getId() == R.id.img_play_video) {
            Object tag = view.getTag(R.id.tag_entity);
            if (tag != null && tag instanceof NewsArticleListItemBean) {
                NewsArticleListItemBean videoItem = (NewsArticleListItemBean) tag;
                // The pair is inflated once from news_item_video and reused for every later tap.
                if (mUniversalVideoView == null || mUniversalMediaController == null) {
                    try {
                        View inflate = LayoutInflater.from(mContext).inflate(R.layout.news_item_video, null);
                        mUniversalVideoView = (UniversalVideoView) inflate.findViewById(R.id.video);
                        mUniversalMediaController = (UniversalMediaController) inflate.findViewById(R.id.media_controller);
                    } catch (InflateException e) {
                        e.printStackTrace();
                    }
                }
                // Empties whatever FrameLayout holds the shared views, because a view that already
                // has a parent cannot be added elsewhere. With true, it also restores the previous
                // row's cover and play button.
                removeVideoPlayerView(true);
                mUniversalMediaController.hideError();
                mUniversalVideoView.setVideoPath(videoItem.getTx_video_path());
                mUniversalVideoView.setMediaController(mUniversalMediaController);
                // A full-size transparent view is given to the controller as its loading view.
                View mLoadingView = new View(mContext);
                mLoadingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                mLoadingView.setBackgroundResource(android.R.color.transparent);
                mUniversalMediaController.setOnLoadingView(mLoadingView);
                mUniversalMediaController.setSimplemode(true);
                mUniversalMediaController.setImmediatelyPlay(true);

                // Assumes the play button's parent FrameLayout also contains layout_video and
                // ad_cover. Both player views fill layout_video, and the button and cover are
                // hidden over them.
                if (view.getParent() != null && view.getParent() instanceof FrameLayout) {
                    if (((FrameLayout) view.getParent()).findViewById(R.id.layout_video) != null
                            && ((FrameLayout) view.getParent()).findViewById(R.id.layout_video) instanceof FrameLayout) {
                        FrameLayout parent = (FrameLayout) ((FrameLayout) view.getParent()).findViewById(R.id.layout_video);
                        parent.addView(mUniversalVideoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        parent.addView(mUniversalMediaController, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        // Reads back the position tag set in coverAdItem, so coverAdItem can
                        // recognise this row on its next bind.
                        mLastPlayPosition = (int) view.getTag(R.id.position);
                        ((FrameLayout) view.getParent()).findViewById(R.id.img_play_video).setVisibility(View.INVISIBLE);
                        ((FrameLayout) view.getParent()).findViewById(R.id.ad_cover).setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Empties the frame holding the player, which also removes the controller. When that frame
     * sits in a FrameLayout row, true resets the position and shows the cover and play button
     * again, while false hides both. Any throwable is printed and not rethrown.
     */
    public void removeVideoPlayerView(boolean immediately) {
        if (PatchProxy.proxy(new Object[]{new Byte(immediately ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2708, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            if (mUniversalVideoView != null && mUniversalVideoView.getParent() != null && mUniversalVideoView.getParent() instanceof FrameLayout) {
                FrameLayout parent = (FrameLayout) mUniversalVideoView.getParent();
                parent.removeAllViews();
                if (parent.getParent() != null && parent.getParent() instanceof FrameLayout) {
                    FrameLayout viewById = (FrameLayout) parent.getParent();
                    if (immediately) {
                        mLastPlayPosition = -1;
                        viewById.findViewById(R.id.ad_cover).setVisibility(View.VISIBLE);
                        viewById.findViewById(R.id.img_play_video).setVisibility(View.VISIBLE);
                    } else {
                        viewById.findViewById(R.id.ad_cover).setVisibility(View.INVISIBLE);
                        viewById.findViewById(R.id.img_play_video).setVisibility(View.INVISIBLE);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the position and detaches the views before releasing them. Nulling both fields makes
     * the next play tap inflate a new pair.
     */
    public void closeVideoPlayer() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2709, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        mLastPlayPosition = -1;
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
