/*
 * Binds recommended articles into rows showing title, publish time, an optional intro line, an
 * optional subtitle and an optional cover image. Every optional part sets both its visible and its
 * hidden state on each bind, so a recycled row never keeps a part left over from another article.
 * The cover uses only the first image in the article's image list.
 */
package com.cyrano.somnambulist.ui.adapter.cppcc;

import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.cppcc.RecommendListBean;
import com.cyrano.somnambulist.utils.ImageLoadUtil;

import java.util.List;

public class ArticleRecommendListAdapter extends BaseQuickAdapter<RecommendListBean, BaseViewHolder> {
    /**
     * Static hook read by PatchProxy when a Robust patch redirects convert.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ArticleRecommendListAdapter(@Nullable List<RecommendListBean> datas) {
        super(R.layout.item_article_recommend, datas);
    }

    @Override
    public void convert(BaseViewHolder helper, RecommendListBean item) {
        // A supported result means a loaded patch bound the row, so this body is skipped.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 2593, new Class[]{BaseViewHolder.class, RecommendListBean.class}, Void.TYPE).isSupported) {
            return;
        }
        TextView introduction = helper.getView(R.id.tv_introduction);
        TextView title = helper.getView(R.id.tv_title);
        TextView subtitle = helper.getView(R.id.tv_subtitle);
        TextView time = helper.getView(R.id.tv_time);
        CardView cardView = helper.getView(R.id.lay_card);
        ImageView cover = helper.getView(R.id.img_cover);

        title.setText(item.getTitle());
        time.setText(item.getPublish_time());

        String introtitle = item.getIntrotitle();
        // An empty or null intro title hides the view, so the row takes no space for it.
        if (!TextUtils.isEmpty(introtitle)) {
            introduction.setText(introtitle);
            introduction.setVisibility(View.VISIBLE);
        } else {
            introduction.setVisibility(View.GONE);
        }
        String viceTitle = item.getVice_title();
        if (!TextUtils.isEmpty(viceTitle)) {
            subtitle.setText(viceTitle);
            subtitle.setVisibility(View.VISIBLE);
        } else {
            subtitle.setVisibility(View.GONE);
        }

        List<RecommendListBean.ArticleImageListBean> articleImageList = item.getArticle_image_list();
        // The checks run in this order so that get(0) is only reached on a non-empty list and the
        // path is only read from a non-null entry; any failure hides the whole cover card.
        if (null == articleImageList ||
                articleImageList.isEmpty() ||
                null == articleImageList.get(0) ||
                TextUtils.isEmpty(articleImageList.get(0).getArticle_image_path())) {
            cardView.setVisibility(View.GONE);
        } else {
            // Only the first image is shown, even when the list holds more.
            ImageLoadUtil.load(articleImageList.get(0).getArticle_image_path(), cover);
            cardView.setVisibility(View.VISIBLE);
        }
    }
}
