/*
 * Binds one list of history videos as rows with a cover, title, duration, source, like and comment
 * counts, and a select box. HistoryVideoItemAdapter uses it as the nested list for each day. A tap
 * on the cover reaches the VideoItemClickListener only while the bean's is_visible flag is clear.
 * While the flag is set, the select box shows, and toggling it updates the view, the bean's
 * checked flag and UserEditSelectUtils together. setData, addData and clearData change the list
 * and notify the RecyclerView. Each method first checks Robust's PatchProxy and returns the
 * patch's result when one supports it.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.GMInfoBean;
import com.cyrano.somnambulist.ui.fragment.person.connector.VideoItemClickListener;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.RoundImageView;
import com.cyrano.somnambulist.utils.StringUtils;
import com.cyrano.somnambulist.utils.UserEditSelectUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryVideoItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Robust reads this field inside PatchProxy.proxy; when it holds a redirect that supports the
     * calling method, that method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * When setData runs with no list yet, it adopts the caller's list itself, so later clearData
     * or addData calls change that caller's list.
     */
    private List<GMInfoBean> data;
    /**
     * Set from the first parent in onCreateViewHolder. Binding uses it to reach the application
     * context for Glide.
     */
    private Context mContext;
    /**
     * Receives cover taps; it may stay null, and then taps do nothing.
     */
    private VideoItemClickListener itemClickListener;


    public void setItemClickListener(VideoItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public HistoryVideoItemListAdapter(List<GMInfoBean> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 2948, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (proxyResult.isSupported) {
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        if (mContext == null) {
            mContext = parent.getContext();
        }
        //视频
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_video, parent, false);
        ItemHolder holder = new ItemHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 2949, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // getItemCount returns 0 for a null list, so this line is reached only with a list, at a
        // position inside it.
        final GMInfoBean bean = data.get(position);
        final ItemHolder itemHolder = (ItemHolder) holder;
        // HTML tags are removed from the title before it is shown. A null title leaves the view
        // untouched.
        if (bean.getTitle() != null) {
            itemHolder.tv_title.setText(FhfxUtil.getWithOutHtmlTag(bean.getTitle()));
        }
        itemHolder.tv_total_time.setText(StringUtils.securityStr(bean.getFile_length()));

        // The source is shown only when StringUtils.securityStr gives a non-empty string.
        // Otherwise the view is made INVISIBLE rather than GONE, so it keeps its space in the row.
        String source_from = StringUtils.securityStr(bean.getSource_from());
        if (TextUtils.isEmpty(source_from)) {
            itemHolder.tv_news_time.setVisibility(View.INVISIBLE);
        } else {
            itemHolder.tv_news_time.setVisibility(View.VISIBLE);
            itemHolder.tv_news_time.setText(StringUtils.
                    getSourceFromStr(itemHolder.tv_news_time.getPaint(), source_from, 12));
        }
        // The tag view is hidden on every bind, whatever the bean holds.
        itemHolder.tv_tag.setVisibility(View.GONE);
        // The counts are shown as given strings. A null count leaves the view's current text.
        if (bean.getSupport_count() != null) {
            itemHolder.tv_zan_number.setText(bean.getSupport_count());
        }
        if (bean.getComment_count() != null) {
            itemHolder.tv_comment_number.setText(bean.getComment_count());
        }
        if (bean.getVideo_cover() != null) {
            // Glide is given the application context, so the image load is tied to the application
            // rather than to one screen.
            Glide.with(mContext.getApplicationContext()).load(bean.getVideo_cover()).into(itemHolder.img_cover);
        }
        // The listener captures this bean and position, so it is set again on every bind to match
        // the row's current item.
        itemHolder.img_cover.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick( View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2954, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // While is_visible is set the row is in selection mode, and a cover tap does
                // nothing.
                if (!bean.isIs_visible()) {
                    if (itemClickListener != null) {
                        // The class id comes before the module id here, matching VideoItemClick's
                        // parameter order. Both are turned into strings by concatenation.
                        itemClickListener.VideoItemClick(position, "" + bean.getClass_id(), "" + bean.getModule_id(), bean.getArticle_id());
                    }
                }

            }
        });
        itemHolder.img_play.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick( View view) {
            }
        });
        itemHolder.img_share.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick( View view) {
            }
        });
        itemHolder.img_comment.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick( View view) {
            }
        });
        itemHolder.img_zan.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick( View view) {
            }
        });
        // Visibility is read from the bean only at bind time, so a change to is_visible shows only
        // after the adapter is notified.
        if (bean.isIs_visible()) {
            itemHolder.selectView.setVisibility(View.VISIBLE);
        } else {
            itemHolder.selectView.setVisibility(View.GONE);
        }
        // The starting checked state comes from the bean. The click handler below changes the
        // view, the shared selection and the bean together.
        if (bean.getChecked()) {
            itemHolder.selectView.setBackgroundResource(R.drawable.ic_checked_bookshelf);
            itemHolder.selectView.setSelected(true);
        } else {
            itemHolder.selectView.setBackgroundResource(R.drawable.ic_check_bookshelf);
            itemHolder.selectView.setSelected(false);
        }
        itemHolder.selectView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2955, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The view's selected state decides which way to toggle. The bean is updated next
                // to it, so the next rebind draws the same state.
                if (itemHolder.selectView.isSelected()) {
                    itemHolder.selectView.setBackgroundResource(R.drawable.ic_check_bookshelf);
                    itemHolder.selectView.setSelected(false);
                    bean.setChecked(false);
                    // The shared selection is keyed by the bean's title string, not by its article
                    // id.
                    UserEditSelectUtils.deselect(bean.getTitle());
                } else {
                    itemHolder.selectView.setBackgroundResource(R.drawable.ic_checked_bookshelf);
                    itemHolder.selectView.setSelected(true);
                    bean.setChecked(true);
                    UserEditSelectUtils.addSelect(bean.getTitle());
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2950, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // A null list counts as zero rows, which also keeps onBindViewHolder from running.
        return data != null ? data.size() : 0;
    }

    /**
     * 绑定数据
     */
    public void setData(List<GMInfoBean> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 2951, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no list yet, the argument is adopted by reference. Otherwise its items are copied
        // into the held list, and the argument must then be non-null for addAll.
        if (this.data == null) {
            this.data = data;
        } else {
            this.data.clear();
            this.data.addAll(data);
        }
        this.notifyDataSetChanged();
    }

    public void addData(List<GMInfoBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 2952, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A list is created when needed, so addData works after the adapter was built with null.
        // New items are added after the existing rows.
        if (data == null) {
            data = new ArrayList<>();
        }
        data.addAll(list);
        this.notifyDataSetChanged();
    }

    public void clearData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2953, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Empties the held list in place, so a list adopted from a caller is cleared as well.
        if (data != null) {
            data.clear();
        }
        this.notifyDataSetChanged();
    }


    /**
     * Looks up every view of a video row once per inflated row, so binding does not need to search
     * the view tree again.
     */
    class ItemHolder extends RecyclerView.ViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        private TextView tv_title;//标题
        private TextView tv_total_time;//总时长
        private TextView tv_news_time;//最新发布时间/来源
        private TextView tv_tag;//标签
        private TextView tv_zan_number;//赞数
        private TextView tv_comment_number;//评论数

        RoundImageView img_cover;//封面
        ImageView img_play;//播放
        ImageView img_share;//分享
        ImageView img_comment;//评论
        ImageView img_zan;//点赞

        private TextView selectView;

        public ItemHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_total_time = (TextView) view.findViewById(R.id.tv_total_time);

            tv_news_time = (TextView) view.findViewById(R.id.tv_news_time);
            tv_tag = (TextView) view.findViewById(R.id.tv_tag);
            tv_zan_number = (TextView) view.findViewById(R.id.tv_zan_number);
            tv_comment_number = (TextView) view.findViewById(R.id.tv_comment_number);

            img_cover = (RoundImageView) view.findViewById(R.id.img_cover);
            img_play = (ImageView) view.findViewById(R.id.img_play);
            img_share = (ImageView) view.findViewById(R.id.img_share);
            img_comment = (ImageView) view.findViewById(R.id.img_comment);
            img_zan = (ImageView) view.findViewById(R.id.img_zan);
            selectView = (TextView) view.findViewById(R.id.selectView);
        }
    }

}
