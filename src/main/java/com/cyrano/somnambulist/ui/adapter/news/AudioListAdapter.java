/*
 * Builds the audio home page as a multi-type list. Each item's type (1 to 5) picks one of five
 * layouts in the constructor, and convert casts the item to the matching bean subclass and hands
 * it to one cover method. The hot, latest and like sections rebuild rows of child views inside a
 * LinearLayout on every bind. The today section shows the current date and its first entry, and
 * the cooperation section fills up to three fixed cover slots. Taps go to the single
 * HomeAudioItemClickListener field.
 */
package com.cyrano.somnambulist.ui.adapter.news;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.news.AudioCooperationListBean;
import com.cyrano.somnambulist.function.bean.news.AudioHotListBean;
import com.cyrano.somnambulist.function.bean.news.AudioLikeListBean;
import com.cyrano.somnambulist.function.bean.news.AudioNewListBean;
import com.cyrano.somnambulist.function.bean.news.AudioTodayRecommendBean;
import com.cyrano.somnambulist.function.bean.news.HomeAudioBaseBean;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.RoundImageView;
import com.cyrano.somnambulist.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;

/**
 * 音频栏目首页
 */

public class AudioListAdapter extends BaseMultiItemQuickAdapter<HomeAudioBaseBean, BaseViewHolder> {
    /**
     * The type number and the bean class must agree for the casts in convert to succeed; for
     * example, a type-1 item must be an AudioHotListBean.
     */
    public AudioListAdapter(@Nullable List<HomeAudioBaseBean> data) {
        super(data);
        addItemType(1, R.layout.item_audio_list0);
        addItemType(2, R.layout.item_audio_list1);
        addItemType(3, R.layout.item_audio_list2);
        addItemType(4, R.layout.item_audio_list3);
        addItemType(5, R.layout.item_audio_list4);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeAudioBaseBean item) {
        // The holder's view type is the item type registered above; any other value falls to
        // default and leaves the row unbound.
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 1: {
                coverHot(helper, (AudioHotListBean) item);
                break;
            }
            case 2: {
                coverToday(helper, (AudioTodayRecommendBean) item);
                break;
            }
            case 3: {
                coverCooperation(helper, (AudioCooperationListBean) item);
                break;
            }
            case 4: {
                coverNew(helper, (AudioNewListBean) item);
                break;
            }
            case 5: {
                coverLike(helper, (AudioLikeListBean) item);
                break;
            }
            default:
                break;
        }
    }

    /**
     * One listener serves both the "more" label and every child row and tells them apart by view
     * id. A child row therefore reaches hotItemClick only if the root of
     * item_audio_home_hot_column has the id layout_hot_column, and only if its tag holds a
     * HotListBean.
     */
    private void coverHot(BaseViewHolder helper, final AudioHotListBean item) {
        TextView tvTypeName = (TextView) helper.getView(R.id.tv_type_name);
        tvTypeName.setText(item.getClass_name());
        View.OnClickListener onChildItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int viewId = v.getId();
                if (viewId == R.id.layout_hot_column) {
                    Object tag = v.getTag();
                    if (tag != null && tag instanceof AudioHotListBean.HotListBean) {
                        if (audioItemClickListener != null) {
                            audioItemClickListener.hotItemClick((AudioHotListBean.HotListBean) tag);
                        }
                    }
                } else if (viewId == R.id.tv_more) {
                    if (audioItemClickListener != null) {
                        audioItemClickListener.hotMoreClick(item.getClass_id());
                    }
                }
            }
        };
        View tvMore = helper.getView(R.id.tv_more);
        tvMore.setOnClickListener(onChildItemClickListener);

        List<AudioHotListBean.HotListBean> list = item.getHot_list();
        LinearLayout layout = helper.getView(R.id.lay_column_list);
        if (layout == null) {
            return;
        }
        // Rows are reused, so the children left by the previous bind are removed first; otherwise
        // entries would pile up.
        if (layout.getChildCount() > 0) {
            layout.removeAllViews();
        }
        if (list == null || list.isEmpty()) {
            return;
        }
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        int padding = FhfxUtil.dip2px(mContext, 15);
        // Each tile gets a third of the screen width less 15dp. For example, a 1080px screen at
        // density 3 gives (1080 - 45) / 3 = 345px.
        int width = (screenWidth - padding) / 3;
        for (AudioHotListBean.HotListBean bean : list) {
            // The view is inflated with no parent, so the layout params of its root are not
            // applied; the explicit params passed to addView below set its width.
            View child = LayoutInflater.from(mContext).inflate(R.layout.item_audio_home_hot_column, null);
            RoundImageView cover = (RoundImageView) child.findViewById(R.id.column_cover);
            TextView tvName = (TextView) child.findViewById(R.id.tv_column_name);
            TextView tvTime = (TextView) child.findViewById(R.id.tv_play_number);
            ImageLoadUtil.load(bean.getClass_img(), cover);
            tvName.setText(FhfxUtil.createSongTypeText(bean.getTitle(), false));
            tvTime.setText(bean.getView_count());
            // The tag carries the bean to the shared listener, which reads it back on click.
            child.setTag(bean);
            child.setOnClickListener(onChildItemClickListener);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.addView(child, lp);
        }
    }

    private void coverToday(BaseViewHolder helper, final AudioTodayRecommendBean item) {
        TextView tvTypeName = (TextView) helper.getView(R.id.tv_type_name);
        tvTypeName.setText(item.getClass_name());
        Calendar calendar = Calendar.getInstance();
        // Calendar months start at zero, hence the +1. In March, 2 + 1 gives "3月", and day 7 is
        // padded by the "00" pattern to "07".
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        TextView tvMonth = (TextView) helper.getView(R.id.tv_month);
        tvMonth.setText(String.format("%s月", month));
        TextView tvDay = (TextView) helper.getView(R.id.tv_day);
        tvDay.setText(String.valueOf(new DecimalFormat("00").format(day)));
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        // Only the first entry of the today list is shown, and the whole section bean is what gets
        // reported on click.
        String text = item.getToday_list().get(0).getTitle();
        tvTitle.setText(FhfxUtil.createSongTypeText(text, false));
        helper.addOnClickListener(R.id.img_play);
        // The listeners are attached only if audioItemClickListener is already set when the row
        // binds; setting it later takes effect at the next bind. The play button reports isPlay
        // true, and the title reports false.
        if (audioItemClickListener != null) {
            View.OnClickListener todayItemClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.tv_title:
                            audioItemClickListener.todayRecommendClick(item, false);
                            break;
                        case R.id.img_play:
                            audioItemClickListener.todayRecommendClick(item, true);
                            break;
                    }
                }
            };
            helper.getView(R.id.tv_title).setOnClickListener(todayItemClickListener);
            helper.getView(R.id.img_play).setOnClickListener(todayItemClickListener);
        }
    }

    private void coverCooperation(BaseViewHolder helper, AudioCooperationListBean item) {
        TextView tvTypeName = (TextView) helper.getView(R.id.tv_type_name);
        tvTypeName.setText(item.getClass_name());
        final List<AudioCooperationListBean.CooperationListBean> list = item.getCooperation_list();
        View.OnClickListener onChildItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each cover slot maps to a fixed list index: cover1 to 0, cover2 to 1 and cover3
                // to 2.
                switch (view.getId()) {
                    case R.id.cover1:
                        if (list != null && list.get(0) != null) {
                            if (audioItemClickListener != null) {
                                audioItemClickListener.cooperationItemClick(list.get(0));
                            }
                        }
                        break;
                    case R.id.cover2:
                        if (list != null && list.get(1) != null) {
                            if (audioItemClickListener != null) {
                                audioItemClickListener.cooperationItemClick(list.get(1));
                            }
                        }
                        break;
                    case R.id.cover3:
                        if (list != null && list.get(2) != null) {
                            if (audioItemClickListener != null) {
                                audioItemClickListener.cooperationItemClick(list.get(2));
                            }
                        }
                        break;
                }
            }
        };


        // The loop below leaves the visibility matching the list size. With one entry, only cover1
        // is visible (cover3 is hidden at index 0). With two entries, index 1 re-hides cover2 and
        // cover3, then shows cover1 and cover2. With three, index 2 shows all of them. An empty
        // list skips the loop, so cover1 and cover3 keep whatever the previous bind set.
        helper.getView(R.id.cover2).setVisibility(View.INVISIBLE);
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                ImageLoadUtil.load(list.get(i).getClass_img(), (ImageView) helper.getView(R.id.cover1));
                helper.getView(R.id.cover1).setOnClickListener(onChildItemClickListener);
                helper.getView(R.id.cover1).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.cover2).setVisibility(View.INVISIBLE);
                helper.getView(R.id.cover3).setVisibility(View.INVISIBLE);
            }

            if (i == 1) {
                helper.getView(R.id.cover1).setVisibility(View.VISIBLE);
                helper.getView(R.id.cover2).setVisibility(View.VISIBLE);
                ImageLoadUtil.load(list.get(i).getClass_img(), (ImageView) helper.getView(R.id.cover2));
                helper.getView(R.id.cover2).setOnClickListener(onChildItemClickListener);
            } else {
                helper.getView(R.id.cover3).setVisibility(View.INVISIBLE);
            }
            if (i == 2) {
                helper.getView(R.id.cover1).setVisibility(View.VISIBLE);
                helper.getView(R.id.cover2).setVisibility(View.VISIBLE);
                helper.getView(R.id.cover3).setVisibility(View.VISIBLE);
                ImageLoadUtil.load(list.get(i).getClass_img(), (ImageView) helper.getView(R.id.cover3));
                helper.getView(R.id.cover3).setOnClickListener(onChildItemClickListener);
            }
        }
    }

    /**
     * Rebuilds the list of latest items on every bind. An empty or null list leaves the layout
     * empty.
     */
    private void coverNew(BaseViewHolder helper, AudioNewListBean item) {
        TextView tvTypeName = (TextView) helper.getView(R.id.tv_type_name);
        tvTypeName.setText(item.getClass_name());
        final List<AudioNewListBean.LastListBean> list = item.getLast_list();
        View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                // The tag is set to the bean for each child below, so any other tag is ignored.
                if (tag == null || !(tag instanceof AudioNewListBean.LastListBean)) {
                    return;
                }
                AudioNewListBean.LastListBean bean = (AudioNewListBean.LastListBean) tag;
                if (audioItemClickListener != null) {
                    audioItemClickListener.newItemClick(bean);
                }
            }
        };

        LinearLayout layout = helper.getView(R.id.layout_last_news_list);
        if (layout == null) {
            return;
        }
        if (layout.getChildCount() > 0) {
            layout.removeAllViews();
        }
        if (list == null || list.isEmpty()) {
            return;
        }
        for (AudioNewListBean.LastListBean bean : list) {
            // Inflating against the layout without attaching it keeps its root params resolvable,
            // and the match-parent params below then decide its size when it is added.
            View child = LayoutInflater.from(mContext).inflate(R.layout.item_audio_home_last_new, layout, false);
            RoundImageView cover = (RoundImageView) child.findViewById(R.id.cover);
            TextView tvAudio = (TextView) child.findViewById(R.id.tv_audio_time);
            TextView tvTitle = (TextView) child.findViewById(R.id.tv_title);
            TextView tvTime = (TextView) child.findViewById(R.id.tv_time);
            displayImg(bean, cover);
            tvAudio.setText(StringUtils.formatTime2(bean.getFile_length()));
            tvTitle.setText(FhfxUtil.createSongTypeText(bean.getTitle(), false));
            tvTime.setText(bean.getPublish_time());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The tag lets the single shared listener know which entry was tapped.
            child.setTag(bean);
            child.setOnClickListener(itemClickListener);
            layout.addView(child, lp);
        }
    }

    /**
     * Only the first image of the article is used. The default drawable is loaded when the image
     * list is null or empty, or when its first path is empty.
     */
    private void displayImg(AudioNewListBean.LastListBean bean, ImageView cover) {
        List<AudioNewListBean.LastListBean.ArticleImageListBean> list = bean.getArticle_image_list();
        if (list == null || list.isEmpty() || TextUtils.isEmpty(list.get(0).getArticle_image_path())) {
            Glide.with(mContext).load(R.drawable.default_image).into(cover);
        } else {
            ImageLoadUtil.load(list.get(0).getArticle_image_path(), cover);
        }
    }

    /**
     * Works the same way as coverHot, but uses the guess list, the default image of each entry and
     * the like callbacks. It reuses the hot-column child layout, which is why the listener still
     * dispatches on layout_hot_column.
     */
    private void coverLike(BaseViewHolder helper, final AudioLikeListBean item) {
        TextView tvTypeName = (TextView) helper.getView(R.id.tv_type_name);
        tvTypeName.setText(item.getClass_name());

        View.OnClickListener onChildItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int viewId = v.getId();
                if (viewId == R.id.layout_hot_column) {
                    Object tag = v.getTag();
                    if (tag != null && tag instanceof AudioLikeListBean.GuessListBean) {
                        if (audioItemClickListener != null) {
                            audioItemClickListener.likeItemClick((AudioLikeListBean.GuessListBean) tag);
                        }
                    }
                } else if (viewId == R.id.tv_more) {
                    if (audioItemClickListener != null) {
                        audioItemClickListener.likeMoreClick(item.getClass_id());
                    }
                }
            }
        };
        View tvMore = helper.getView(R.id.tv_more);
        tvMore.setOnClickListener(onChildItemClickListener);

        // Rows are rebuilt on each bind for the same reason as in the hot section: the old
        // children are removed first, and an empty or null list leaves the layout empty.
        List<AudioLikeListBean.GuessListBean> list = item.getGuess_list();
        LinearLayout layout = helper.getView(R.id.layout_like_list);
        if (layout == null) {
            return;
        }
        if (layout.getChildCount() > 0) {
            layout.removeAllViews();
        }
        if (list == null || list.isEmpty()) {
            return;
        }
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        int padding = FhfxUtil.dip2px(mContext, 15);
        // Same three-across sizing as the hot section: (screen width − 15dp) / 3 for each tile.
        int width = (screenWidth - padding) / 3;
        for (AudioLikeListBean.GuessListBean bean : list) {
            View child = LayoutInflater.from(mContext).inflate(R.layout.item_audio_home_hot_column, null);
            RoundImageView cover = (RoundImageView) child.findViewById(R.id.column_cover);
            TextView tvName = (TextView) child.findViewById(R.id.tv_column_name);
            TextView tvTime = (TextView) child.findViewById(R.id.tv_play_number);
            ImageLoadUtil.load(bean.getClass_default_img(), cover);
            tvName.setText(FhfxUtil.createSongTypeText(bean.getTitle(), false));
            tvTime.setText(bean.getView_count());
            child.setTag(bean);
            child.setOnClickListener(onChildItemClickListener);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.addView(child, lp);
        }
    }

    /**
     * Null until setAudioItemClickListener is called. Child clicks check it when tapped, but
     * coverToday checks it at bind time.
     */
    private HomeAudioItemClickListener audioItemClickListener;

    public void setAudioItemClickListener(HomeAudioItemClickListener audioItemClickListener) {
        this.audioItemClickListener = audioItemClickListener;
    }

    /**
     * 点击子项ItemListener
     */
    public interface HomeAudioItemClickListener {
        /**
         * The beans are typed as Object. The adapter passes the section's child bean here (for
         * example a HotListBean to hotItemClick or a GuessListBean to likeItemClick), but the
         * whole AudioTodayRecommendBean to todayRecommendClick.
         */
        void hotItemClick(Object bean);

        /**
         * Receives the class id of the section whose "more" label was tapped.
         */
        void hotMoreClick(String classId);

        void todayRecommendClick(Object bean, boolean isPlay);

        void cooperationItemClick(Object bean);

        void newItemClick(Object bean);

        void likeItemClick(Object bean);

        void likeMoreClick(String classId);
    }
}
