/*
 * Shows a user's comments in a RecyclerView; each row holds the commenter's name, time, comment
 * text, a formatted article title, a circular avatar and the article's first image. All rows use
 * ItemHolder: onCreateViewHolder inflates item_comment_view and keeps the parent's Context on its
 * first call, and onBindViewHolder uses that Context for Glide. Tapping the title passes the row
 * position and the article's module, class and article ids to ArticleItemClickListener. setData,
 * addData and clearData change the held list, and each then calls notifyDataSetChanged so the
 * whole list redraws.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.person.PersonCommentArticleBean;
import com.cyrano.somnambulist.ui.fragment.person.connector.ArticleItemClickListener;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表
 */

public class PersonCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * the adapter was redirected, should it to call super method or not?
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null until setData or addData supplies a list; getItemCount treats null as zero rows
     * and clearData skips clearing it.
     */
    private List<PersonCommentArticleBean> data;
    /**
     * Filled lazily by onCreateViewHolder; RecyclerView creates a holder before binding one, so
     * onBindViewHolder finds it set.
     */
    private Context mContext;

    private ArticleItemClickListener itemClickListener;

    public void setItemClickListener(ArticleItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public PersonCommentAdapter(List<PersonCommentArticleBean> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (changeQuickRedirect != null) {
            // If the redirect is set and supports the call, its holder is returned instead; the
            // view type is boxed for the proxy's argument array.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 3018, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            if (proxyResult.isSupported) {
                return (RecyclerView.ViewHolder) proxyResult.result;
            }
        }
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view;
        // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
        // passed only so the layout params are resolved.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_view, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 3019, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final PersonCommentArticleBean bean = data.get(position);
        // onCreateViewHolder creates only ItemHolder, so the check passes for every holder this
        // adapter makes.
        if (holder instanceof ItemHolder) {
            ItemHolder vh = (ItemHolder) holder;
            vh.commenUserName.setText(bean.getNick_name());
            vh.commenttime.setText(bean.getOperate_time());
            vh.commentContent.setText(bean.getContent());
            vh.viewContent.setText(FhfxUtil.createSongTypeText(bean.getTitle(), false));

            // Glide is given the application context, so these loads are not tied to the screen's
            // lifecycle; the default avatar shows until the image arrives, and the result is
            // circle-cropped.
            Glide.with(mContext.getApplicationContext()).load(bean.getUser_avatar()).apply(new RequestOptions().placeholder(R.drawable.ic_default_avatar)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(vh.commentRoundImage);
            // The image list must not be null here, or isEmpty throws. With images, the first one
            // is shown with a rounded centre-crop; without any, the view is cleared so a recycled
            // row does not keep the previous row's picture.
            if (!bean.getArticle_image_list().isEmpty()) {
                Glide.with(mContext.getApplicationContext()).load(bean.getArticle_image_list().get(0).getArticle_image_path()).apply(new RequestOptions().transform(new GlideImageLoader.GlideRoundTransformCenterCrop())).into(vh.viewPicture);
            } else {
                Glide.with(mContext.getApplicationContext()).clear(vh.viewPicture);
            }
            vh.viewContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3024, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // position and bean are the values captured when this row was bound; with no
                    // listener set, a tap on the title does nothing.
                    if (itemClickListener != null) {
                        itemClickListener.ArticleItemClick(position, bean.getModule_id(),
                                bean.getClass_id(), bean.getArticle_id());
                    }


                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3020, new Class[0], Integer.TYPE);
            if (proxyResult.isSupported) {
                return (int) proxyResult.result;
            }
        }
        // A null list reports zero rows.
        return data != null ? data.size() : 0;
    }

    /**
     * If no list is held yet, or the held list is passed again, the given list itself is adopted. Otherwise the current list is
     * emptied and refilled in place. Both paths refresh the whole list.
     */
    public void setData(List<PersonCommentArticleBean> data) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 3021, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // After adopting, the adapter holds the caller's list object itself, so later clear and
        // addAll calls here change that same list. On the other path a null argument makes addAll
        // throw. Example: holding A and passed B, A is emptied and then filled with B's items, and
        // B itself stays as it was.
        if (this.data == null || this.data == data) {
            this.data = data;
        } else {
            this.data.clear();
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<PersonCommentArticleBean> list) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 3022, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A missing list is created before appending, so addData works before any setData; a null
        // argument makes addAll throw.
        if (data == null) {
            data = new ArrayList<>();
        }
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3023, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The list is emptied in place rather than dropped, so a later setData takes the
        // clear-and-refill path.
        if (data != null) {
            data.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the six row views, looked up once per inflated view so binding does not search the
     * layout again.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        /**
         * the adapter was redirected, should it to call super method or not?
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private TextView commenUserName, commenttime, commentContent, viewContent;
        private ImageView commentRoundImage, viewPicture;

        public ItemHolder(View view) {
            super(view);
            commenUserName = (TextView) view.findViewById(R.id.commenUserName);
            commenttime = (TextView) view.findViewById(R.id.commenttime);
            commentContent = (TextView) view.findViewById(R.id.commentContent);
            viewContent = (TextView) view.findViewById(R.id.viewContent);
            commentRoundImage = (ImageView) view.findViewById(R.id.commentRoundImage);
            viewPicture = (ImageView) view.findViewById(R.id.viewPicture);
        }
    }
}
