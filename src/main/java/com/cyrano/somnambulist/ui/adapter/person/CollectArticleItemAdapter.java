/*
 * Backs a RecyclerView list of collected articles in which date header rows are mixed with article
 * rows. getItemViewType picks a layout from each CollectBean's type, onCreateViewHolder inflates
 * the matching holder, and onBindViewHolder fills it from the bean at the same position. Taps on
 * an article title are passed to the ArticleItemClickListener given to setItemClickListener. The
 * backing list is replaced, extended or emptied through setData, addData and clearData, and each
 * of these refreshes the whole view afterwards.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.person.CollectBean;
import com.cyrano.somnambulist.ui.fragment.person.connector.ArticleItemClickListener;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectArticleItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Backing list; it may be null, in which case the adapter reports zero rows until setData or
     * addData supplies one.
     */
    private List<CollectBean> data;

    private ArticleItemClickListener itemClickListener;

    //不同布局类型默认值。
    private final int VIEW_TIME = 1;
    /**
     * Any row that is not a date header, including a row whose type is null, uses this article
     * layout.
     */
    private final int VIEW_Article = 2;


    /**
     * Stores the given list itself, not a copy, so later setData, addData and clearData calls edit
     * that same list object in place.
     */
    public CollectArticleItemAdapter(List<CollectBean> data) {
        this.data = data;
    }

    public void setItemClickListener(ArticleItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    //根据返回的Type来判断当前item布局类型，
    @Override
    public int getItemViewType(int position) {
        // Only a type of exactly "1" marks a date header. Null is checked first so equals is never
        // called on null, and any other value falls back to an article row. For example, types
        // null, "1" and "2" give 2, 1 and 2.
        if (data.get(position).getType() == null){
            return VIEW_Article;
        }
        if (data.get(position).getType().equals("1")){
            return VIEW_TIME;
        }
        return VIEW_Article;
    }

    //创建ViewHolder。
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is cached from the first parent seen and kept for the adapter's lifetime.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        if (viewType == VIEW_TIME) {
            // attachToRoot is false because RecyclerView attaches the row itself. The parent is
            // still passed so that the layout params from the row XML are applied.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_time_view, parent, false);
            return new TimeHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_article_view, parent, false);
            return new ItemHolder(view);
        }
    }

    //获取数据，绑定布局
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final CollectBean bean = data.get(position);

        // The holder class, not the bean's type, decides the branch. The two always match because
        // onCreateViewHolder built the holder from getItemViewType for this position.
        if (holder instanceof TimeHolder) {
            TimeHolder timeHolder = (TimeHolder) holder;
            // The header at the top of the list shows a fixed label instead of the bean's
            // operate_time, and every later header shows operate_time as given.
            if(position == 0){
                timeHolder.item_time_view.setText("今天");
            }else{
                timeHolder.item_time_view.setText(bean.getOperate_time());
            }
        } else {
            final ItemHolder itemHolder = (ItemHolder) holder;

            // Each text field is reset to empty when its value is null, because holders are reused
            // and would otherwise keep the text of an earlier row.
            if(bean.getTitle() != null){
                itemHolder.item_title.setText(FhfxUtil.createSongTypeText(bean.getTitle(),false));
            }else{
                itemHolder.item_title.setText("");
            }
            // A new listener is set on every bind so that the click uses the bean captured for the
            // current position, not the bean a recycled holder showed before.
            itemHolder.item_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(itemClickListener!=null) {
                        // article_attr is parsed to an Integer for the listener, and the call
                        // happens only when a listener has been set.
                        itemClickListener.ArticleItemClick(Integer.valueOf(bean.getArticle_attr()),
                                bean.getModule_id(), bean.getClass_id(), bean.getArticle_id());
                    }
                }
            });
            if(bean.getIntrotitle() != null){
                itemHolder.subheadingStr.setText(bean.getIntrotitle());
            }else{
                itemHolder.subheadingStr.setText("");
            }
            if(bean.getVice_title() != null){
                itemHolder.eyebrowheadStr.setText(bean.getVice_title());
            }else{
                itemHolder.eyebrowheadStr.setText("");
            }
            if(bean.getSource_from() != null){
                // Builds "source␣␣time␣␣": each non-empty part gets two trailing spaces and empty
                // parts are dropped. The source is shortened by getSourceFromStr and the publish
                // time has HTML tags removed. This text is only built when source_from is non-null;
                // otherwise the field is cleared.
                itemHolder.item_source.setText(String.format("%s%s", TextUtils.isEmpty(bean.getSource_from()) ? "" :
                        StringUtils.getSourceFromStr(itemHolder.item_source.getPaint(), bean.getSource_from(), 9)+"  ",
                        TextUtils.isEmpty(FhfxUtil.getWithOutHtmlTag(bean.getPublish_time())) ? "" : FhfxUtil.getWithOutHtmlTag(bean.getPublish_time())+ "  "));
            }else{
                itemHolder.item_source.setText("");
            }
            // The selection view is hidden for every article row.
            itemHolder.selectView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    //设置数据
    public void setData(List<CollectBean> data){
        // With no list yet, the given list itself becomes the backing list. Otherwise its items
        // are copied into the existing list, which keeps the same list object.
        if (this.data == null){
            this.data = data;
        }else {
            this.data.clear();
            this.data.addAll(data);
        }
        // A full refresh is used, so every visible row is rebound after any of the three data
        // changes.
        notifyDataSetChanged();
    }

    //添加数据
    public void addData(List<CollectBean> list){
        if(data == null){
            // The list is created on first use so that appending works even when the adapter was
            // built with null.
            data = new ArrayList<>();
        }
        data.addAll(list);
        notifyDataSetChanged();
    }

    //清除数据
    public void clearData(){
        // A null list is tolerated, and the view is still refreshed so that an empty list is
        // shown.
        if(data!=null){
            data.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the single text view of a date header row.
     */
    class TimeHolder extends RecyclerView.ViewHolder {

        private TextView item_time_view;

        public TimeHolder(View view) {
            super(view);

            item_time_view = view.findViewById(R.id.item_time_view);
        }
    }
    class ItemHolder extends RecyclerView.ViewHolder {

        private TextView selectView;
        private TextView item_title;
        private TextView subheadingStr;
        private TextView eyebrowheadStr;
        private TextView item_time;
        private TextView item_source;

        public ItemHolder(View view) {
            super(view);

            selectView = view.findViewById(R.id.selectView);
            item_title = view.findViewById(R.id.item_title);
            item_time = view.findViewById(R.id.item_time);
            item_source = view.findViewById(R.id.item_source);
            subheadingStr=  view.findViewById(R.id.subheadingStr);
            eyebrowheadStr = view.findViewById(R.id.eyebrowheadStr);
        }
    }

}
