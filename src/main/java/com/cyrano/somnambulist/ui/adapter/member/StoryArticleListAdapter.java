/*
 * Binds a mixed list of entities to three row layouts chosen by item type: text articles with an
 * optional audio play button, video cards, and ad rows that can host an inline video player. One
 * video view and one media controller are inflated on the first tap of a play button and then
 * moved between ad rows. mLastPlayPosition records the row that holds them, so a scroll listener
 * can detach the player once that row leaves the range reported by the layout manager given
 * through setLinearLayoutManager. Every data replacement or append rebuilds a chapter list of the
 * audio-bearing rows, and destroy drops the player, layout manager and fragment references.
 */
package com.cyrano.somnambulist.ui.adapter.member;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.Chapter;
import com.cyrano.somnambulist.function.bean.member.ClassListEntity;
import com.cyrano.somnambulist.ui.activity.details.CustomMusicControl;
import com.cyrano.somnambulist.ui.fragment.member.StoryFragment;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.StringUtils;
import com.cyrano.somnambulist.utils.UniversalMediaController;
import com.cyrano.somnambulist.utils.UniversalVideoView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The adapter is its own click listener, and onClick handles the play buttons of ad rows.
 */
public class StoryArticleListAdapter extends BaseMultiItemQuickAdapter<ClassListEntity, BaseViewHolder> implements View.OnClickListener {

    /**
     * One player view is shared by all ad rows. It stays null until the first play tap inflates
     * it, and becomes null again after destroy.
     */
    private UniversalVideoView mUniversalVideoView = null;
    private UniversalMediaController mUniversalMediaController = null;
    /**
     * Adapter position of the row that last received the player, read from the button's position
     * tag. -1 means nothing has played yet, and the scroll listener then skips its check. Removing
     * the player does not reset this value.
     */
    private int mLastPlayPosition = -1;
    private LinearLayoutManager mLinearLayoutManager;
    private LayoutInflater mInflater = null;
    /**
     * Held weakly so the adapter does not keep the fragment alive. The scroll listener reads it
     * only to forward scroll state to a StoryFragment.
     */
    private WeakReference<Fragment> mFragment = null;
    /**
     * Stays null until createAudioChapter first sees a non-empty list, and is then cleared and
     * refilled in place.
     */
    private List<Chapter> mChapters;

    /**
     * Queried by setAudioStatus to mark the row whose audio URL is playing. It may be null, and
     * then every row shows the play icon.
     */
    private CustomMusicControl cmc;

    /**
     * The type numbers registered here must match what ClassListEntity.getItemType returns. With a
     * null fragment there is no fragment reference, so scroll state is never forwarded.
     */
    public StoryArticleListAdapter(Fragment fragment, List<ClassListEntity> data, CustomMusicControl cmc) {
        super(data);
        // 1: article, 2: video, 3: ad
        addItemType(1, R.layout.item_member_article_text);
        addItemType(2, R.layout.item_member_home_video);
        addItemType(3, R.layout.item_news_ad);
        if (fragment != null) {
            mInflater = LayoutInflater.from(fragment.getActivity());
            mFragment = new WeakReference<>(fragment);
        }
        this.cmc = cmc;
    }

    /**
     * Until this is set, the scroll listener returns early and scrolling never detaches the
     * player.
     */
    public void setLinearLayoutManager(LinearLayoutManager linearLayoutManager) {
        mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void convert(BaseViewHolder helper, final ClassListEntity item) {
        // An item type other than 1, 2 or 3 gets no binding at all.
        switch (helper.getItemViewType()) {
            case 1:
                convertArticle(helper, item);
                break;
            case 2:
                convertVideo(helper, item);
                break;
            case 3:
                convertAD(helper, item);
                break;
        }
    }

    private void convertAD(BaseViewHolder helper, final ClassListEntity item) {
        if (3 == helper.getItemViewType()) {
            helper.addOnClickListener(R.id.tv_close);
            // Loading null clears any image a recycled holder still shows, so an ad without an
            // image path ends up with an empty cover.
            Glide.with(mContext).load((String) null).into(((ImageView) helper.getView(R.id.ad_cover)));
            if (item.article_image_list != null && !item.article_image_list.isEmpty() && item.article_image_list.get(0) != null) {
                if (item.article_image_list.get(0).article_image_path != null) {
                    Glide.with(mContext).load(item.article_image_list.get(0).article_image_path).into(((ImageView) helper.getView(R.id.ad_cover)));
                }
            }
            // Only ads whose article_attr is "8" get a play button. All other ads have their video
            // frame emptied.
            if ("8".equals(item.article_attr)) {
                // When the shared player sits in this recycled holder's frame but the holder now
                // binds a different entity, the player is taken out and that row's cover comes
                // back.
                if (mUniversalVideoView != null && mUniversalVideoView.getParent() == helper.getView(R.id.layout_video)
                        && helper.getView(R.id.img_play_video).getTag(R.id.tag_entity) != item) {
                    removeVideoPlayerView(true);
                }
                helper.getView(R.id.img_play_video).setVisibility(View.VISIBLE);
                // onClick reads these two tags to learn which video to play and which position to
                // record.
                helper.getView(R.id.img_play_video).setTag(R.id.position, helper.getAdapterPosition());
                helper.getView(R.id.img_play_video).setTag(R.id.tag_entity, item);
                helper.getView(R.id.img_play_video).setOnClickListener(this);
            } else {
                helper.getView(R.id.img_play_video).setVisibility(View.GONE);
                FrameLayout layout_video = (FrameLayout) helper.getView(R.id.layout_video);
                // Emptying the frame keeps a recycled holder from showing a player left over from
                // an earlier video ad.
                if (layout_video.getChildCount() > 0) {
                    layout_video.removeAllViews();
                }
            }
        }
        // Each ad bind removes every scroll listener on the RecyclerView, including any added
        // elsewhere, and installs a fresh one, so exactly one stays active. No listener exists
        // until some ad row has been bound.
        if (getRecyclerView() != null) {
            getRecyclerView().clearOnScrollListeners();
            getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Idle maps to onScrollStop and every other state maps to onScrolling. Either
                    // call happens only while the fragment is still alive and is a StoryFragment.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (mFragment != null && mFragment.get() != null && mFragment.get() instanceof StoryFragment) {
                            ((StoryFragment) mFragment.get()).onScrollStop();
                        }
                    } else {
                        if (mFragment != null && mFragment.get() != null && mFragment.get() instanceof StoryFragment) {
                            ((StoryFragment) mFragment.get()).onScrolling();
                        }
                    }

                    // The check below needs the layout manager, a recorded position and an
                    // inflated player, so it is skipped if any of them is missing.
                    if (null == mLinearLayoutManager || -1 == mLastPlayPosition || mUniversalVideoView == null || mUniversalMediaController == null) {
                        return;
                    }
                    // On every scroll state change, including when the list comes to rest, the
                    // player is detached once its row leaves the visible range. For example,
                    // playing row 5 with rows 8 to 14 visible restores the cover.
                    if (mLastPlayPosition < mLinearLayoutManager.findFirstVisibleItemPosition() || mLastPlayPosition > mLinearLayoutManager.findLastVisibleItemPosition()) {
                        removeVideoPlayerView(true);
                    }
                }
            });
        }
    }

    private void convertArticle(BaseViewHolder helper, final ClassListEntity item) {
        LinearLayout layout_content = helper.getView(R.id.layout_content);
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        // Reset because recycled holders keep their selected state. setAudioStatus sets it again
        // when the row has audio.
        tv_title.setSelected(false);
        TextView author = (TextView) helper.getView(R.id.author);
        ImageView coverView = (ImageView) helper.getView(R.id.img_cover);
        ImageView img_state = (ImageView) helper.getView(R.id.img_state);
        img_state.setVisibility(View.GONE);
        img_state.setImageResource(R.mipmap.catalogue_play_icon_btn);
        // A play icon appears only when the row has a non-empty mp3 URL and has_audio is exactly
        // "1".
        boolean has_audio = (!TextUtils.isEmpty(item.mp3_http_file) && "1".equals(item.has_audio));

        if (has_audio) {
            // Rows with audio put the content block at margin 0 next to the icon, and rows without
            // audio indent it by 15dp.
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) layout_content.getLayoutParams();
            layoutParams1.setMarginStart(SizeUtils.dp2px(0));
            img_state.setVisibility(View.VISIBLE);
            // A tap on the icon goes to the item child click listener registered by the adapter's
            // owner.
            helper.addOnClickListener(R.id.img_state);
            setAudioStatus(img_state, tv_title, item.mp3_http_file);
        } else {
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) layout_content.getLayoutParams();
            layoutParams1.setMarginStart(SizeUtils.dp2px(15));
            img_state.setVisibility(View.GONE);
        }

        // Each optional title line is hidden when its text is empty after HTML tags are stripped.
        boolean intro_title = !TextUtils.isEmpty(FhfxUtil.getWithOutHtmlTag(item.introtitle));
        boolean vice_title = !TextUtils.isEmpty(FhfxUtil.getWithOutHtmlTag(item.vice_title));
        helper.setGone(R.id.tv_intro_title, intro_title);
        helper.setGone(R.id.tv_vice_title, vice_title);
        helper.setText(R.id.tv_intro_title, FhfxUtil.getWithOutHtmlTag(item.introtitle));
        helper.setText(R.id.tv_vice_title, FhfxUtil.getWithOutHtmlTag(item.vice_title));

        if (TextUtils.isEmpty(item.title)) {
            // INVISIBLE rather than GONE keeps the title's space in the layout.
            tv_title.setVisibility(View.INVISIBLE);
        } else {
            tv_title.setText(FhfxUtil.createSongTypeText(item.title, false));
            tv_title.setVisibility(View.VISIBLE);
        }

        // The line is built as the shortened source followed by two spaces, then the stripped
        // publish time followed by two spaces. For example, source "A" and time "B" give "A  B  ",
        // and an empty part is left out along with its spaces.
        author.setText(String.format("%s%s", TextUtils.isEmpty(item.source_from) ? "" : (StringUtils.getSourceFromStr(author.getPaint(), item.source_from, 8) + "  "), TextUtils.isEmpty(FhfxUtil.getWithOutHtmlTag(item.publish_time)) ? "" : FhfxUtil.getWithOutHtmlTag(item.publish_time) + "  "));

        // A cover shows only when the first image entry exists and has a non-empty path.
        if (item.article_image_list != null && item.article_image_list.size() != 0 && item.article_image_list.get(0) != null && !TextUtils.isEmpty(item.article_image_list.get(0).article_image_path)) {
            Glide.with(mContext).load(item.article_image_list.get(0).article_image_path).into(coverView);
            coverView.setVisibility(View.VISIBLE);
        } else {
            coverView.setVisibility(View.GONE);
        }

        helper.setVisible(R.id.line, true);
        // The divider shows only when the next row is also an article and is always hidden on the
        // last row. For example, with rows [article, video], row 0 gets no divider.
        if (helper.getAdapterPosition() + 1 < getData().size()) {
            helper.setVisible(R.id.line, getData().get(helper.getAdapterPosition() + 1).getItemType() == 1);
        } else {
            helper.setVisible(R.id.line, false);
        }

        TextView tv_tag = helper.getView(R.id.tv_tag);
        if (TextUtils.isEmpty(item.class_name)) {
            tv_tag.setVisibility(View.GONE);
        } else {
            tv_tag.setText(item.class_name);
            tv_tag.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the pause icon and a selected title only when the audio control is playing this exact
     * URL. A missing control or an empty URL falls back to the play icon. The state is read only
     * at bind time, so it changes on screen only when the row is rebound.
     */
    private void setAudioStatus(ImageView imageView, TextView tv_title, String http_file_name) {
        if (!TextUtils.isEmpty(http_file_name) && cmc != null && cmc.getAudioControl() != null && http_file_name.equals(cmc.getAudioControl().getPlayUrl()) && cmc.getAudioControl().audioIsPlaying()) {
            imageView.setImageResource(R.mipmap.catalogue_pause_icon_btn);
            tv_title.setSelected(true);
        } else {
            imageView.setImageResource(R.mipmap.catalogue_play_icon_btn);
            tv_title.setSelected(false);
        }
    }

    private void convertVideo(BaseViewHolder helper, final ClassListEntity item) {
        if (item.article_image_list != null && item.article_image_list.size() > 0) {
            String imgUrl = item.article_image_list.get(0).article_image_path;
            // An empty cover path gets a grey placeholder instead of a load.
            if (TextUtils.isEmpty(imgUrl)) {
                ((ImageView) helper.getView(R.id.img_cover)).setImageResource(R.color.grey_light);
            } else {
                ImageLoadUtil.load(imgUrl, ((ImageView) helper.getView(R.id.img_cover)));
            }
        }

        ((TextView) helper.getView(R.id.tv_title)).setText(StringUtils.securityStr(item.title));
        ((TextView) helper.getView(R.id.tv_total_time)).setText(String.format(App.getmContext().getString(R.string.video_count), StringUtils.securityStr(item.view_count), StringUtils.securityStr(item.file_length)));
        ((TextView) helper.getView(R.id.tv_source_from)).setText(StringUtils.securityStr(item.source_from));
        ((TextView) helper.getView(R.id.tv_comment_number)).setText(StringUtils.securityStr(item.comment_count));
        ((TextView) helper.getView(R.id.tv_zan_number)).setText(StringUtils.securityStr(item.support_count));
        ((TextView) helper.getView(R.id.tv_tag)).setText(item.tag_name);
        final ImageView supportView = (ImageView) helper.getView(R.id.img_zan);
        final TextView supportNumberView = ((TextView) helper.getView(R.id.tv_zan_number));
        // The support icon is selected only when is_support is exactly 1.
        supportView.setSelected(item.is_support == 1);
        // A tap on the count only changes what is displayed, because the item's fields are not
        // updated and a rebind shows the server values again. With support_count "12" and
        // is_support 0 the count shows "13". A non-numeric count makes parseInt throw
        // NumberFormatException.
        supportNumberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                supportView.setSelected(true);
                supportNumberView.setText(item.is_support != 1 ? String.format("%d", Integer.parseInt(item.support_count) + 1) : item.support_count);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_play_video) {
            Object o = v.getTag(R.id.tag_entity);
            if (o != null && o instanceof ClassListEntity) {
                ClassListEntity item = (ClassListEntity) o;
                // The layout is inflated with no parent, so the player and controller can later be
                // added to whichever ad frame is tapped.
                if (mUniversalVideoView == null || mUniversalMediaController == null) {
                    try {
                        View convertView = LayoutInflater.from(mContext).inflate(R.layout.news_item_video, null);
                        mUniversalVideoView = (UniversalVideoView) convertView.findViewById(R.id.video);
                        mUniversalMediaController = (UniversalMediaController) convertView.findViewById(R.id.media_controller);
                    } catch (InflateException e) {
                        e.printStackTrace();
                    }
                }
                // A view can have only one parent, so the player is first taken out of the frame
                // it last used. That row's cover returns before the player goes into the new
                // frame.
                removeVideoPlayerView(true);
                mUniversalMediaController.hideError();
                mUniversalVideoView.setVideoPath(item.tx_video_path);
                mUniversalVideoView.setMediaController(mUniversalMediaController);
                View loadingview = new View(mContext);
                loadingview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                loadingview.setBackgroundResource(android.R.color.transparent);
                mUniversalMediaController.setOnLoadingView(loadingview);
                mUniversalMediaController.setSimplemode(true);
                mUniversalMediaController.setImmediatelyPlay(true);

                // The button's parent must be a FrameLayout containing layout_video. If it is not,
                // nothing is attached and mLastPlayPosition keeps its old value, even though the
                // video path has already been set.
                if (v.getParent() != null && v.getParent() instanceof FrameLayout
                        && ((FrameLayout) v.getParent()).findViewById(R.id.layout_video) != null
                        && ((FrameLayout) v.getParent()).findViewById(R.id.layout_video) instanceof FrameLayout) {
                    FrameLayout layout_video = (FrameLayout) (((FrameLayout) v.getParent()).findViewById(R.id.layout_video));
                    layout_video.addView(mUniversalVideoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    layout_video.addView(mUniversalMediaController, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                    // This is the adapter position stored on the button when convertAD last bound
                    // it.
                    mLastPlayPosition = (int) v.getTag(R.id.position);

                    // The button is hidden, and the cover is made INVISIBLE rather than GONE so
                    // the row keeps its size under the player.
                    v.setVisibility(View.GONE);
                    ((FrameLayout) v.getParent()).findViewById(R.id.ad_cover).setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Empties the frame that holds the player, which removes the player and the controller
     * together. In the enclosing FrameLayout it then shows or hides the cover and play button
     * together. It does nothing when the player is not attached, and any Throwable is printed and
     * swallowed.
     */
    public void removeVideoPlayerView(boolean isShowVideoCover) {
        try {
            if (mUniversalVideoView != null && mUniversalVideoView.getParent() != null && mUniversalVideoView.getParent() instanceof FrameLayout) {
                FrameLayout parent = (FrameLayout) mUniversalVideoView.getParent();
                parent.removeAllViews();
                if (parent.getParent() != null && parent.getParent() instanceof FrameLayout) {
                    FrameLayout parent1 = (FrameLayout) parent.getParent();
                    if (isShowVideoCover) {
                        parent1.findViewById(R.id.ad_cover).setVisibility(View.VISIBLE);
                        parent1.findViewById(R.id.img_play_video).setVisibility(View.VISIBLE);
                    } else {
                        parent1.findViewById(R.id.ad_cover).setVisibility(View.INVISIBLE);
                        parent1.findViewById(R.id.img_play_video).setVisibility(View.INVISIBLE);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * After this, the next play tap inflates a new player and scroll state is no longer forwarded.
     * A player that is still attached is not taken out of its frame.
     */
    public void destroy() {
        mUniversalVideoView = null;
        mUniversalMediaController = null;
        mLinearLayoutManager = null;
        if (mFragment != null) {
            mFragment.clear();
            mFragment = null;
        }
    }

    @Override
    public void setNewData(@Nullable List<ClassListEntity> data) {
        // Chapters are built from getData after the base class stores the data, so they reflect
        // the adapter's full list.
        super.setNewData(data);
        createAudioChapter(getData());
    }

    @Override
    public void addData(@NonNull Collection<? extends ClassListEntity> newData) {
        // The whole list is rebuilt rather than only the appended items, so chapter order always
        // follows adapter order.
        super.addData(newData);
        createAudioChapter(getData());
    }

    public List<Chapter> getChapters() {
        // With no chapters built yet, a new empty list is returned and changes to it are not kept.
        // Otherwise the live list is returned.
        return mChapters != null ? mChapters : new ArrayList<Chapter>();
    }

    private void createAudioChapter(List<ClassListEntity> classListEntities) {
        // An empty or null list leaves the previous chapters in place.
        if (classListEntities != null && classListEntities.size() > 0) {
            if (mChapters == null) {
                mChapters = new ArrayList<>();
            }
            mChapters.clear();
            for (int i = 0; i < classListEntities.size(); i++) {
                ClassListEntity item = classListEntities.get(i);
                // Each non-ad row with an mp3 URL becomes a type 4 chapter, in list order, and
                // has_audio is not consulted here. For example, [article with mp3, ad with mp3,
                // video with mp3] yields 2 chapters.
                if (!TextUtils.isEmpty(item.mp3_http_file) && item.getItemType() != 3) {
                    Chapter aChapter = new Chapter();
                    aChapter.setChapter_name(item.title);
                    aChapter.setHttp_file_name(item.mp3_http_file);
                    aChapter.setChapter_id(item.article_id);
                    aChapter.setType((short) 4);
                    mChapters.add(aChapter);
                }
            }
        }
    }

    public int getmLastPlayPosition() {
        return mLastPlayPosition;
    }
}
