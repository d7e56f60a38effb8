/*
 * Shows up to nine picked images in a RecyclerView grid and, while fewer than nine are held, one
 * trailing "add" tile. The tile is a sentinel string kept in imgUrls itself, so counting, binding
 * and deleting treat it as an ordinary item and tell it apart only by equality with lastImg. Taps
 * are only reported out: image taps go to ItemClickListener with a flag for the add tile, delete
 * taps go to DeleteImgListener with the bound position. The list changes only through the
 * constructor, setNewDate and deleteAtPosition. Most methods first ask PatchProxy whether
 * changeQuickRedirect takes the call, and return at once if it does.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;

import java.util.ArrayList;
import java.util.List;

public class AddSuggestImgAdapter extends RecyclerView.Adapter<AddSuggestImgAdapter.ImgHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context mContext;
    /**
     * Sentinel entry for the add tile; any element equal to this text is drawn and reported as the
     * tile and is never loaded as a URL.
     */
    private String lastImg = "this is last add img";
    /**
     * Image URLs followed by at most one sentinel; its size is the item count.
     */
    private List<String> imgUrls = new ArrayList<>();

    private DeleteImgListener deleteImgListener;
    private ItemClickListener itemClickListener;

    /**
     * The list passed in is kept and changed in place, not copied, so the sentinel is appended to
     * the caller's list as well. With 3 URLs the adapter shows 4 items; with 9 it shows 9 and no
     * add tile.
     */
    public AddSuggestImgAdapter(Context context, List<String> urls) {
        this.mContext = context;
        if (urls != null) {
            imgUrls = urls;
        }
        if (imgUrls.size() < 9) {
            imgUrls.add(lastImg);
        }
    }

    public void setDeleteImgListener(DeleteImgListener imgListener){
        this.deleteImgListener = imgListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Copies the given URLs into imgUrls, adds the sentinel back only when fewer than nine are
     * held, and redraws everything. A null list leaves just the add tile.
     */
    public void setNewDate(List<String> urls){
        if (PatchProxy.proxy(new Object[]{urls}, this, changeQuickRedirect, false, 2839, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        imgUrls.clear();
        if (urls != null) {
            imgUrls.addAll(urls);
        }
        if (imgUrls.size() < 9) {
            imgUrls.add(lastImg);
        }
        notifyDataSetChanged();
    }

    /**
     * With nine images there is no sentinel, so deleting one leaves eight and the sentinel is put
     * back, giving nine items again; when the sentinel is already present none is added.
     * Everything is rebound, so positions captured by click listeners are refreshed.
     */
    public void deleteAtPosition(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 2840, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        imgUrls.remove(position);
        if (!imgUrls.contains(lastImg)) {
            imgUrls.add(lastImg);
        }
        notifyDataSetChanged();
    }

    @Override
    public ImgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object[] args = {parent, Integer.valueOf(viewType)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class intType = Integer.TYPE;
        if (PatchProxy.isSupport(args, this, redirect, false, 2841, new Class[]{ViewGroup.class, intType}, ImgHolder.class)) {
            return (ImgHolder) PatchProxy.accessDispatch(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 2841, new Class[]{ViewGroup.class, intType}, ImgHolder.class);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chose_img, parent, false);
        return new ImgHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ImgHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 2842, new Class[]{ImgHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final String imgUrl = imgUrls.get(position);


        // The delete badge is hidden on the add tile, so the tile cannot be removed by a tap.
        holder.deleteImg.setVisibility(lastImg.equals(imgUrl)? View.GONE:View.VISIBLE);


        holder.img.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2844, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (AddSuggestImgAdapter.this.itemClickListener != null) {
                    // Passes true when the add tile was tapped and false for a real image.
                    AddSuggestImgAdapter.this.itemClickListener.itemClick(lastImg.equals(imgUrl));
                }
            }
        });

        holder.deleteImg.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2845, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (AddSuggestImgAdapter.this.deleteImgListener != null) {
                    // Sends the position captured at bind time; the adapter removes nothing here,
                    // removal happens only through deleteAtPosition.
                    AddSuggestImgAdapter.this.deleteImgListener.deleteImg(position);
                }
            }
        });

        // Scale type is set in both branches because a recycled holder may switch between tile and
        // image; the tile is a drawable shown whole, real images are cropped to fill.
        if(lastImg.equals(imgUrl)){
            holder.img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Glide.with(mContext).load(Integer.valueOf(R.drawable.test_add_img)).into(holder.img);
        }
        else {
            holder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(mContext).load(imgUrl).into(holder.img);
        }

    }

    @Override
    public int getItemCount() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, 2843, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2843, new Class[0], Integer.TYPE)).intValue();
        }
        // Includes the sentinel, so an adapter with no images still reports one item.
        return this.imgUrls.size();
    }

    /**
     * Holds the image view and the delete badge found in item_chose_img.
     */
    class ImgHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private ImageView deleteImg;
        private ImageView img;

        public ImgHolder(View view) {
            super(view);
            this.img = (ImageView) view.findViewById(R.id.img_chose);
            this.deleteImg = (ImageView) view.findViewById(R.id.imb_delete);
        }
    }

    public interface DeleteImgListener{
        /**
         * position counts from the first item, the same index deleteAtPosition takes.
         */
        void deleteImg(int position);
    }

    public interface ItemClickListener {
        /**
         * isChoseImg is true only for the add tile.
         */
        void itemClick(boolean isChoseImg);
    }
}
