/*
 * Binds a mixed list of live-stream entries (item type 1) and ad entries (item type 2), and plays
 * ad videos inline through one shared player. convert routes each row to convertContent or
 * convertAD by view type. A single video view and media controller are inflated lazily in onClick
 * and moved between ad rows, and mLastPlayPosition records which row currently hosts them.
 * convertAD reads that position so a rebound row keeps its player, and it detaches the player from
 * recycled rows. removeVideoPlayerView detaches the player and restores the cover, while
 * closeVideoPlayer also releases both views so the next click inflates fresh ones.
 */
package com.cyrano.somnambulist.ui.adapter.video;

import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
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
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.video.LiveListBean;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.RoundImageView;
import com.cyrano.somnambulist.utils.StringUtils;
import com.cyrano.somnambulist.utils.UniversalMediaController;
import com.cyrano.somnambulist.utils.UniversalVideoView;

import java.util.List;

public class LiveVideoListAdapter extends BaseMultiItemQuickAdapter<LiveListBean, BaseViewHolder> implements View.OnClickListener {
    /**
     * Start/end gradient pairs for the status badge, indexed by live status minus one: status "1"
     * uses colors[0], "2" uses colors[1], "3" uses colors[2].
     */
    private int[][] colors = new int[][]{{0xffff7582, 0xffff1212},{0xfffc8649, 0xfffb454a},{0xff56b7fd,0xff4080f5}};
    //用于播放视频
    private UniversalVideoView mUniversalVideoView = null;
    private UniversalMediaController mUniversalMediaController = null;
    /**
     * Adapter position of the ad row now holding the shared player, or -1 when the player is not
     * attached to any row.
     */
    private int mLastPlayPosition = -1;

    public int getmLastPlayPosition() {
        return mLastPlayPosition;
    }

    /**
     * Type 1 uses the live item layout and type 2 the ad layout; an item of any other type has no
     * registered layout here.
     */
    public LiveVideoListAdapter(@Nullable List<LiveListBean> data) {
        super(data);
        addItemType(1, R.layout.item_live_video);
        addItemType(2, R.layout.item_news_ad);

    }

    @Override
    public void convert(BaseViewHolder helper, LiveListBean item) {
        // Any view type other than 1 or 2 falls through with nothing bound.
        switch (helper.getItemViewType()) {
            case 1:
                convertContent(helper, item);
                break;
            case 2:
                convertAD(helper, item);
                break;
        }
    }

    private void convertContent(BaseViewHolder helper, LiveListBean item) {
        RoundImageView imgCover = helper.getView(R.id.img_cover);
        ImageView img_play = helper.getView(R.id.img_play);
        TextView tv_live_state = helper.getView(R.id.tv_live_state);
        TextView tv_from = helper.getView(R.id.tv_from);
        TextView tv_title = helper.getView(R.id.tv_title);
        // Uses the first image's path, or "" when the list is null or empty, its first entry is
        // null, or that path is empty; ImageLoadUtil then gets the default drawable for both the
        // placeholder and the error image.
        String imgPath = item.getArticle_image_list()!=null&&!item.getArticle_image_list().isEmpty()&&item.getArticle_image_list().get(0)!=null&&!TextUtils.isEmpty(item.getArticle_image_list().get(0).getArticle_image_path())?item.getArticle_image_list().get(0).getArticle_image_path():"";
        ImageLoadUtil.ImgLoad(imgPath,R.drawable.default_image,R.drawable.default_image,imgCover);
        // The source label stays hidden in both branches; when a source exists it is instead
        // prefixed to the title, joined by "丨".
        if (TextUtils.isEmpty(item.getSource_from())){
            tv_from.setVisibility(View.GONE);
            tv_title.setText(FhfxUtil.getWithOutHtmlTag(item.getTitle()));
        }else {
            final String tempSource = FhfxUtil.getWithOutHtmlTag(item.getSource_from());
            String content = StringUtils.getSourceFromStr(tv_from.getPaint(),tempSource,8);
            tv_from.setVisibility(View.GONE);
            tv_title.setText(String.format("%s丨%s",content,FhfxUtil.getWithOutHtmlTag(item.getTitle())));
        }
        GradientDrawable bg = null;
        // Other status values leave bg null, so the badge keeps whatever text, background and
        // visibility the recycled view had.
        switch (item.getLive_status()){
            case "1":
                bg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,colors[0]);
                tv_live_state.setText("预告");
                // A preview row shows the play icon only when it has a live URL; live and replay
                // rows always show it.
                if (TextUtils.isEmpty(item.getLive_url())){
                    img_play.setVisibility(View.INVISIBLE);
                }else {
                    img_play.setVisibility(View.VISIBLE);
                }
                break;
            case "2":
                bg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,colors[1]);
                tv_live_state.setText("直播");
                img_play.setVisibility(View.VISIBLE);
                break;
            case "3":
                bg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,colors[2]);
                tv_live_state.setText("回顾");
                img_play.setVisibility(View.VISIBLE);
                break;
        }
        if (bg != null) {
            int corner = FhfxUtil.dip2px(mContext,15);
            // The eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left,
            // so only the badge's left corners are rounded by 15 dp converted to pixels.
            bg.setCornerRadii(new float[]{corner,corner,0,0,0,0,corner,corner});
            tv_live_state.setBackground(bg);
            tv_live_state.setVisibility(View.VISIBLE);
        }

    }

    private void convertAD(BaseViewHolder helper,LiveListBean item){
        helper.addOnClickListener(R.id.tv_close);
        if (item.getArticle_image_list()!=null&&!item.getArticle_image_list().isEmpty()&&item.getArticle_image_list().get(0)!=null&&item.getArticle_image_list().get(0).getArticle_image_path()!=null) {
            Glide.with(mContext).load(item.getArticle_image_list().get(0).getArticle_image_path()).into((ImageView) helper.getView(R.id.ad_cover));
        }
        // Article attribute "8" marks a video ad; any other value hides the play button and
        // empties the video frame.
        if ("8".equals(item.getArticle_attr())){
            View p = helper.getView(R.id.img_play_video);
            // This row is the one already playing, so the player stays attached and only the play
            // button is hidden.
            if (mUniversalVideoView!=null&&mLastPlayPosition==helper.getAdapterPosition()) {
                p.setVisibility(View.GONE);
            }else {
                FrameLayout videoLayout = helper.getView(R.id.layout_video);
                // The row was recycled from the playing position, so the player is detached here
                // and the old row's cover and play button are restored.
                if (mUniversalVideoView!=null&&mUniversalVideoView.getParent()==videoLayout){
                    removeVideoPlayerView(true);
                }
                p.setVisibility(View.VISIBLE);
                // The position and item tags are what onClick reads back to choose the video and
                // to set mLastPlayPosition.
                p.setTag(R.id.position,helper.getAdapterPosition());
                p.setTag(R.id.tag_entity,item);
                p.setOnClickListener(this);
            }
        }else {
            helper.getView(R.id.img_play_video).setVisibility(View.GONE);
            FrameLayout videoLayout = helper.getView(R.id.layout_video);
            if (videoLayout.getChildCount()>0){
                videoLayout.removeAllViews();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_play_video) {
            Object entity = view.getTag(R.id.tag_entity);
            if (entity == null || !(entity instanceof LiveListBean)) return;
            LiveListBean newsBean = (LiveListBean) entity;
            // The player and controller are inflated once and then reused for every row;
            // closeVideoPlayer nulls them so the next click inflates again.
            if (mUniversalVideoView == null||mUniversalMediaController==null) {
                View c;
                try {
                    c = LayoutInflater.from(mContext).inflate(R.layout.news_item_video, null);
                    mUniversalVideoView = c.findViewById(R.id.video);
                    mUniversalMediaController = c.findViewById(R.id.media_controller);
                } catch (InflateException e) {
                    e.printStackTrace();
                }
            }
            // Detaches the player from the row that held it before, restoring that row's cover,
            // before it is attached to the clicked row.
            removeVideoPlayerView(true);
            mUniversalMediaController.hideError();
            mUniversalVideoView.setVideoPath(newsBean.getTx_video_path());
            mUniversalVideoView.setMediaController(mUniversalMediaController);
            View v = new View(mContext);
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            v.setBackgroundResource(android.R.color.transparent);
            mUniversalMediaController.setOnLoadingView(v);
            mUniversalMediaController.setSimplemode(true);
            mUniversalMediaController.setImmediatelyPlay(true);
            // The play button's parent must be a FrameLayout that also contains layout_video and
            // ad_cover; if not, the click stops here and nothing is attached.
            if (view.getParent()==null||!(view.getParent() instanceof FrameLayout)||((FrameLayout)view.getParent()).findViewById(R.id.layout_video)==null||!(((FrameLayout)view.getParent()).findViewById(R.id.layout_video) instanceof FrameLayout)) return;
            FrameLayout videoLayout = (((FrameLayout)view.getParent()).findViewById(R.id.layout_video));
            videoLayout.addView(mUniversalVideoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            videoLayout.addView(mUniversalMediaController, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Recorded after attaching, so later convertAD calls recognise this row as the playing
            // one.
            mLastPlayPosition = (int) view.getTag(R.id.position);
            ((FrameLayout)view.getParent()).findViewById(R.id.img_play_video).setVisibility(View.INVISIBLE);
            ((FrameLayout)view.getParent()).findViewById(R.id.ad_cover).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 视频窗口移除
     *
     * @param showCover 是否显示封面
     */
    public void removeVideoPlayerView(boolean showCover) {
        try {
            // The video view and controller are siblings inside layout_video, so removeAllViews on
            // that frame detaches both at once; its parent FrameLayout is the row holding the
            // cover and play button.
            if (mUniversalVideoView != null && mUniversalVideoView.getParent() != null && mUniversalVideoView.getParent() instanceof FrameLayout) {
                FrameLayout parent = (FrameLayout) mUniversalVideoView.getParent();
                parent.removeAllViews();
                if (parent.getParent() != null && parent.getParent() instanceof FrameLayout) {
                    FrameLayout layout = (FrameLayout) parent.getParent();
                    // With showCover true the playing position is also cleared, so convertAD stops
                    // treating that row as playing; with false the cover and play button are
                    // hidden.
                    if (showCover) {
                        mLastPlayPosition = -1;
                        layout.findViewById(R.id.ad_cover).setVisibility(View.VISIBLE);
                        layout.findViewById(R.id.img_play_video).setVisibility(View.VISIBLE);
                    } else {
                        layout.findViewById(R.id.ad_cover).setVisibility(View.INVISIBLE);
                        layout.findViewById(R.id.img_play_video).setVisibility(View.INVISIBLE);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭视频窗口
     */
    public void closeVideoPlayer(){
        // Detaching comes before release, so the row's cover is restored while the view still has
        // a parent.
        mLastPlayPosition=-1;
        removeVideoPlayerView(true);
        if (mUniversalMediaController!=null){
            mUniversalMediaController.setMediaPlayer(null);
            mUniversalMediaController.destroy();
            mUniversalMediaController = null;
        }
        if (mUniversalVideoView!=null){
            mUniversalVideoView.closePlayer();
            mUniversalVideoView.setMediaController(null);
            mUniversalVideoView = null;
        }
    }
}
