/*
 * Binds a RecyclerView list with two view types: type 1 is a video card with cover, title,
 * duration, source, comment and like counts and an optional coloured tag, and type 2 is an ad card
 * that can play a video inline. convert dispatches by view type to convertOne or convertAd. For
 * video ads, convertAd stores the row position and item as tags on the play button and makes this
 * adapter its click listener, so onClick can find that row's video container. A single
 * UniversalVideoView and UniversalMediaController pair is created on the first play tap and shared
 * by all rows, moved into whichever row was tapped. removeVideoPlayerView detaches that pair, and
 * closeVideoPlayer detaches and releases it.
 */
package com.cyrano.somnambulist.ui.adapter.news;

import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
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
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.news.NewsArticleListItemBean;
import com.cyrano.somnambulist.function.bean.news.NewsVideoItemBean;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.StringUtils;
import com.cyrano.somnambulist.utils.UniversalMediaController;
import com.cyrano.somnambulist.utils.UniversalVideoView;

import java.util.List;

/**
 * 类似文章列表的视频列表
 */
public class VideoOneListAdapter extends BaseMultiItemQuickAdapter<NewsVideoItemBean,BaseViewHolder>implements View.OnClickListener{
    /**
     * Static hook passed to each PatchProxy.proxy call in the methods below; when a call is
     * reported as supported, the method returns before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared player view, null until the first play tap and again after closeVideoPlayer;
     * removeVideoPlayerView runs before every attach, so only one row holds it at a time.
     */
    private UniversalVideoView mUniversalVideoView = null;
    private UniversalMediaController mUniversalMediaController = null;
    /**
     * -1 means no row is playing; onClick sets it from the play button's position tag and
     * closeVideoPlayer resets it.
     */
    private int mLastPlayPosition = -1;//最后播放的position
    /**
     * Module name from the host; convertOne draws the coloured tag only when this equals the
     * literal it checks.
     */
    private String typeName;
    /**
     * View type 1 maps to the video card layout and type 2 to the ad layout; the item's reported
     * type picks which layout and which bind method is used.
     */
    public VideoOneListAdapter(@Nullable List<NewsVideoItemBean> data,String moduleName) {
        super(data);
        addItemType(1, R.layout.item_video_one_list1);
        addItemType(2, R.layout.item_news_ad);
        typeName=moduleName;
    }

    @Override
    public void convert(final BaseViewHolder helper,final NewsVideoItemBean item){
        // A registered redirect gets the first chance to handle the bind; if it does, nothing
        // below runs.
        if(PatchProxy.proxy(new Object[]{helper,item},this,changeQuickRedirect,false,2786,
                new Class[]{BaseViewHolder.class, NewsVideoItemBean.class}, void.class).isSupported ){
            return ;
        }
        // Types other than 1 and 2 hit the default branch and are left unbound, keeping whatever
        // the recycled holder last showed.
        switch (helper.getItemViewType()) {
            case 1:
                convertOne(helper, item);
                break;
            case 2:
                convertAd(helper, item);
                break;
            default:
                break;
        }
    }

    private void convertOne(BaseViewHolder helper,NewsVideoItemBean item){//封面图，标题，标签，操作、评论数、点赞数
        if(PatchProxy.proxy(new Object[]{helper,item},this,changeQuickRedirect,false,2787,
                new Class[]{BaseViewHolder.class, NewsVideoItemBean.class}, void.class).isSupported ){
            return ;
        }
		// Only the first image is used; a null or empty list, a null first entry or an empty path
		// all fall back to a grey fill, which also clears a recycled cover.
		if (item.getArticle_image_list() != null && !item.getArticle_image_list().isEmpty()
                && item.getArticle_image_list().get(0) != null
                && !TextUtils.isEmpty(item.getArticle_image_list().get(0).getArticle_image_path())) {
			ImageLoadUtil.load(item.getArticle_image_list().get(0).getArticle_image_path(),
			((ImageView) helper.getView(R.id.img_cover)));
		} else {
			((ImageView) helper.getView(R.id.img_cover)).setImageResource(R.color.grey_light);
		}
        ((TextView)helper.getView(R.id.tv_title)).setText(FhfxUtil.getWithOutHtmlTag(item.getTitle()));
		((TextView)helper.getView(R.id.tv_total_time)).setText(StringUtils.formatTime2(item.getFile_length()));
		TextView tvSource = (TextView)helper.getView(R.id.tv_news_time);
		// When the source is empty the view is made INVISIBLE rather than GONE, so it keeps its
		// space and the row layout does not shift.
		String source = StringUtils.securityStr(item.getSource_from());
		if (TextUtils.isEmpty(source)) {
			tvSource.setVisibility(View.INVISIBLE);
		} else {
			tvSource.setVisibility(View.VISIBLE);
			tvSource.setText(StringUtils.getSourceFromStr(
					tvSource.getPaint(), source, 12));
		}
        ((TextView)helper.getView(R.id.tv_comment_number)).setText(StringUtils.securityStr(item.getComment_count()));
		((TextView)helper.getView(R.id.tv_zan_number)).setText(StringUtils.securityStr(item.getSupport_count()));
		// The like icon is selected only when is_support is exactly 1; any other value shows it
		// unselected.
		helper.getView(R.id.img_zan).setSelected(item.getIs_support() == 1);
		// These three clicks reach the host through the BaseQuickAdapter child-click listener, not
		// through this class's onClick.
		helper.addOnClickListener(R.id.relativeLayout1);
		helper.addOnClickListener(R.id.relativeLayout2);
		helper.addOnClickListener(R.id.img_share);
        final TextView tvTag = (TextView)helper.getView(R.id.tv_tag);
        // The tag is drawn only in that one module and only when the item has a tag name;
        // otherwise it is hidden, which also clears a recycled row's tag.
        if("会议直通车".equals(typeName)&&!TextUtils.isEmpty(item.getTag_name())){
            int[] colors;
            // Each known tag name picks a start and end colour pair; the first literal and any
            // unmatched name share the default pair.
            switch (item.getTag_name()){
                case "国家国际":
                    colors = new int[]{0xffff7582, 0xffff1212};
                    break;
                case "地方政协":
                    colors = new int[]{0xff56b7fd, 0xff4080f5};
                    break;
                case "党政机关":
                    colors = new int[]{0xffffd76a, 0xffffb709};
                    break;
                case "全国政协":
                default:
                    colors = new int[]{0xfffc8649, 0xfffb454a};
            }
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            final int radius = FhfxUtil.dip2px(mContext,30);
            // setCornerRadii takes four (x, y) pairs in the order top-left, top-right,
            // bottom-right, bottom-left, so for radius r the array is {r,r,0,0,0,0,r,r}, rounding
            // only the left side.
            float[] roundFloat=new float[8];
            roundFloat[0]=radius;
            roundFloat[1]=radius;
            roundFloat[2]=0;
            roundFloat[3]=0;
            roundFloat[4]=0;
            roundFloat[5]=0;
            roundFloat[6]=radius;
            roundFloat[7]=radius;
            gradientDrawable.setCornerRadii(roundFloat);
            tvTag.setBackgroundDrawable(gradientDrawable);
            tvTag.setText(item.getTag_name());
            tvTag.setVisibility(View.VISIBLE);
        } else {
            tvTag.setVisibility(View.INVISIBLE);
        }
    }

	/**
	 * 类似文章列表中广告的绑定
	 * 
	 * @param helper
	 * @param item
	 */
	private void convertAd(BaseViewHolder helper, NewsVideoItemBean item) {
		if(PatchProxy.proxy(new Object[]{helper,item},this,changeQuickRedirect,false,2788,
                new Class[]{BaseViewHolder.class, NewsVideoItemBean.class}, void.class).isSupported ){
            return ;
        }
		// The cast assumes the row is laid out by a RecyclerView. Side margins of 15 and a bottom
		// margin of 10 (through dip2px) are set again on every bind, so recycled rows keep them.
		RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
		param.setMargins(FhfxUtil.dip2px(mContext, 15), 0, FhfxUtil.dip2px(mContext, 15), FhfxUtil.dip2px(mContext, 10));
		helper.itemView.setLayoutParams(param);
		// The close button's click is delivered to the host through the adapter's child-click
		// listener.
		helper.addOnClickListener(R.id.tv_close);
		// 广告图
		if (item.getArticle_image_list() != null && !item.getArticle_image_list().isEmpty()
                && item.getArticle_image_list().get(0) != null
				&& item.getArticle_image_list().get(0).getArticle_image_path() != null) {
			Glide.with(mContext).load(item.getArticle_image_list().get(0).getArticle_image_path())
					.into(((ImageView) helper.getView(R.id.ad_cover)));
		}
		// 视频广告，显示播放按钮
		if ("8".equals(item.getArticle_attr())) {
			helper.getView(R.id.img_play_video).setVisibility(View.VISIBLE);
			// Position and item are kept as view tags so that the single shared onClick can tell
			// which row was tapped; the position is the adapter position at bind time.
			helper.getView(R.id.img_play_video).setTag(R.id.position, helper.getAdapterPosition());
			helper.getView(R.id.img_play_video).setTag(R.id.tag_entity, item);
			helper.getView(R.id.img_play_video).setOnClickListener(this);
		} else {
			helper.getView(R.id.img_play_video).setVisibility(View.GONE);
			// Non-video ads clear any player left in this recycled row's container; the player
			// fields themselves are not reset here.
			FrameLayout flContainer = helper.getView(R.id.layout_video);
			if (flContainer.getChildCount() > 0) {
				flContainer.removeAllViews();
			}
		}
	}

	/**
	 * 只有 播放按钮 会发出事件
	 *
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,2789,
                new Class[]{View.class}, void.class).isSupported ){
            return ;
        }
		if (v.getId() == R.id.img_play_video) {
			Object obj = v.getTag(R.id.tag_entity);
			// The tag must be a NewsArticleListItemBean; any other object, or none, makes the tap
			// do nothing.
			if (obj != null && obj instanceof NewsArticleListItemBean) {
				NewsArticleListItemBean item = (NewsArticleListItemBean) obj;
				// The first tap inflates news_item_video once and keeps its player and controller
				// for later taps. An InflateException is printed and leaves the fields null.
				if (mUniversalVideoView == null || mUniversalMediaController == null) {// 初始化播放器
					try {
						View videoView = LayoutInflater.from(mContext).inflate(R.layout.news_item_video, null);
						mUniversalVideoView = (UniversalVideoView) videoView.findViewById(R.id.video);
						mUniversalMediaController = (UniversalMediaController) videoView
								.findViewById(R.id.media_controller);
					} catch (InflateException e) {
						e.printStackTrace();
					}
				}
				// A view can have only one parent, so the shared player is first taken out of any
				// row that holds it, and that row's cover and play button are shown again. Adding
				// it again while it is still attached would throw IllegalStateException.
				removeVideoPlayerView(true);
				mUniversalMediaController.hideError();
				mUniversalVideoView.setVideoPath(item.getTx_video_path());
				mUniversalVideoView.setMediaController(mUniversalMediaController);
                View view = new View(mContext);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                view.setLayoutParams(layoutParams);
                view.setBackgroundResource(android.R.color.transparent);
                // A transparent MATCH_PARENT view is given to the controller as its loading view.
                mUniversalMediaController.setOnLoadingView(view);
				mUniversalMediaController.setSimplemode(true);
				mUniversalMediaController.setImmediatelyPlay(true);
				// The player is attached only when the play button's parent is a FrameLayout
				// containing a FrameLayout with id layout_video. Otherwise it is configured but
				// not shown, and mLastPlayPosition stays unchanged.
				if (v.getParent() != null && v.getParent() instanceof FrameLayout
						&& ((FrameLayout) v.getParent()).findViewById(R.id.layout_video) != null
						&& ((FrameLayout) v.getParent())
								.findViewById(R.id.layout_video) instanceof FrameLayout) {
					FrameLayout flVideo = (FrameLayout) ((FrameLayout) v.getParent()).findViewById(R.id.layout_video);
					// The player is added before the controller, so the controller is drawn above
					// the video.
					flVideo.addView(mUniversalVideoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
					flVideo.addView(mUniversalMediaController,
							new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
					mLastPlayPosition = (Integer) v.getTag(R.id.position);
					// The play button is hidden, and the cover is made INVISIBLE rather than GONE
					// so the card keeps its size under the video.
					v.setVisibility(View.GONE);
					((FrameLayout) v.getParent()).findViewById(R.id.ad_cover).setVisibility(View.INVISIBLE);
				}
			}
		}
	}

	/**
	 * Clears the container that holds the shared player, then sets that row's cover and play
	 * button to VISIBLE when the flag is true and INVISIBLE when it is false. It does nothing if
	 * the player is null or not inside a FrameLayout, and any Throwable is printed rather than
	 * thrown.
	 */
	public void removeVideoPlayerView(boolean isPlayBtnViewVisibility) {
		// The boolean is packed as a Byte of 1 or 0 to fit the proxy's Object argument array.
		if(PatchProxy.proxy(new Object[]{new Byte(isPlayBtnViewVisibility ? (byte) 1 : (byte) 0)},this,changeQuickRedirect,false,2790,
                new Class[]{boolean.class}, void.class).isSupported ){
            return ;
        }
		try {
			if (mUniversalVideoView != null && mUniversalVideoView.getParent() != null
					&& mUniversalVideoView.getParent() instanceof FrameLayout) {
				FrameLayout flContainer = (FrameLayout) mUniversalVideoView.getParent();
				// removeAllViews removes both the video view and the controller, since onClick
				// adds both to this same container.
				flContainer.removeAllViews();
				if (flContainer.getParent() != null && flContainer.getParent() instanceof FrameLayout) {
					FrameLayout flParent = (FrameLayout) flContainer.getParent();
					if (isPlayBtnViewVisibility) {
						flParent.findViewById(R.id.ad_cover).setVisibility(View.VISIBLE);
						flParent.findViewById(R.id.img_play_video).setVisibility(View.VISIBLE);
					} else {
						flParent.findViewById(R.id.ad_cover).setVisibility(View.INVISIBLE);
						flParent.findViewById(R.id.img_play_video).setVisibility(View.INVISIBLE);
					}
				}
			}
		} catch (Throwable th) {
			th.printStackTrace();
		}
	}

	/**
	 * Resets the play position and detaches the player with the cover and play button shown, then
	 * releases the controller and player and nulls both so the next play tap inflates fresh ones.
	 * Detaching must come first, because removeVideoPlayerView finds the container through
	 * mUniversalVideoView.
	 */
	public void closeVideoPlayer() {
		if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,2791,
                new Class[0], void.class).isSupported ){
			return ;
		}
		mLastPlayPosition = -1;
		removeVideoPlayerView(true);
		if (mUniversalMediaController != null) {
			// The controller is unhooked from its media player before it is destroyed.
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
