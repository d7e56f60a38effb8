/*
 * Binds column episode rows to a single-layout list. Each row shows a styled title with HTML tags
 * removed, the audio length next to the publish time, and a download icon picked from the item's
 * download state. The constructor loads one rotate animation, and that one instance is shared by
 * every row whose state is "downloading". destroy() cancels that shared animation, so the owner
 * should call it when the list is torn down.
 */
package com.cyrano.somnambulist.ui.adapter.news;

import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.news.ColumnDetailListBean;
import com.cyrano.somnambulist.function.datepicker.utils.LogUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.StringUtils;

import java.util.List;

public class ColumnContentListAdapter extends BaseQuickAdapter<ColumnDetailListBean, BaseViewHolder> {
    /**
     * Shared by all downloading rows, so they spin in step. It stays null when loading fails, and
     * convert then shows the icon without motion.
     */
    private Animation mRotateAnimation = null;

    public ColumnContentListAdapter(@Nullable List<ColumnDetailListBean> data) {
        super(R.layout.item_column_content_list, data);
        // Either failure is only logged, so the adapter is still built without an animation.
        try {
            mRotateAnimation = AnimationUtils.loadAnimation(App.getmContext(), R.anim.rotate);
        } catch (Resources.NotFoundException e) {
            LogUtils.error(e.getMessage());
        } catch (NullPointerException e) {
            LogUtils.error(e.getMessage());
        }
    }

    public void destroy() {
        // An animation that never started is neither cancelled nor cleared here.
        if (mRotateAnimation != null && mRotateAnimation.hasStarted()) {
            mRotateAnimation.cancel();
            mRotateAnimation = null;
        }
    }

    @Override
    public void convert(BaseViewHolder helper, ColumnDetailListBean item) {
        TextView tv_item_name = helper.getView(R.id.tv_item_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        ImageView img_download = helper.getView(R.id.img_download);
        tv_item_name.setText(FhfxUtil.createSongTypeText(FhfxUtil.getWithOutHtmlTag(item.getTitle()), false));
        // The two spaces separate the formatted length from the publish time.
        tv_time.setText(String.format("%s  %s",
                StringUtils.formatTime2(item.getFile_length()),
                item.getPublish_time()));

        //图标处理
        Glide.with(mContext).load(item.getDownloaded() == 0 ? R.drawable.ic_download_audio
                : (1 == item.getDownloaded() ? R.drawable.ic_downloading_audio
                : R.drawable.ic_downloaded_audio))
                .into(img_download);

        // A recycled view may still hold the shared animation from an earlier downloading item, so
        // it is cleared before the new state is applied.
        img_download.clearAnimation();
        if (1 == item.getDownloaded() && mRotateAnimation != null) {
            img_download.setAnimation(mRotateAnimation);
            // Every downloading row holds the same instance, so it is started only once.
            if (!mRotateAnimation.hasStarted()) {
                mRotateAnimation.start();
            }
        }
        helper.addOnClickListener(R.id.img_download);
        // A disabled view does not fire its click listener. Only items not yet downloading (state
        // 0) can start a download by tapping the icon.
        img_download.setEnabled(item.getDownloaded() == 0);
    }
}
