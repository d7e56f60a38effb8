/*
 * Binds recommended article beans to list rows. It strips HTML tags from the texts and collapses
 * the intro line, the vice title and the cover when they are empty. It also hides the divider on
 * the row whose article id matches the one given at construction. A tap copies the row's ids into
 * a learn-module article bean, opens the read-details screen and logs an articleClick event.
 */
package com.cyrano.somnambulist.ui.adapter.member;

import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.cppcc.GroupArticleDailyListResult.GroupListBean.ArticleListBean;
import com.cyrano.somnambulist.function.bean.learn.ArticleListResult;
import com.cyrano.somnambulist.ui.activity.cppcc.ArticleReadDetailsActivity;
import com.cyrano.somnambulist.utils.DataAnalysisUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;

import java.util.List;

/**
 * 推荐adapter
 */
public class CPPCCRecommendListItemAdapter extends BaseQuickAdapter<ArticleListBean, BaseViewHolder> {
    /**
     * The row whose article id equals this value gets no visible divider; hideBottomLine compares
     * it against each bound item.
     */
    private String lastArticleId;

    public CPPCCRecommendListItemAdapter(@Nullable List<ArticleListBean> data, String lastArticleId) {
        super(R.layout.item_cppcc_recommend_item, data);
        this.lastArticleId = lastArticleId;
    }

    @Override
    public void convert(BaseViewHolder holder, final ArticleListBean item) {
        hideBottomLine(holder, item);
        TextView mTvTitle = holder.getView(R.id.tv_title);
        mTvTitle.setText(FhfxUtil.createSongTypeText(item.getTitle(), false));
        TextView mTvDate = holder.getView(R.id.tv_time);
        ((TextView)holder.getView(R.id.tv_intro_title)).setText(FhfxUtil.getWithOutHtmlTag(item.getIntrotitle()));
        ((TextView)holder.getView(R.id.tv_vice_title)).setText(FhfxUtil.getWithOutHtmlTag(item.getViceTitle()));
        // A non-empty stripped publish time T is shown as T followed by two spaces; an empty
        // stripped time shows an empty string.
        mTvDate.setText(String.format("%s", TextUtils.isEmpty(FhfxUtil.getWithOutHtmlTag(item.getPublishTime())) ? "" :
                FhfxUtil.getWithOutHtmlTag(item.getPublishTime()) + "  "));

        CardView mLayoutCover = holder.getView(R.id.layout_cover);
        ImageView imgCover = holder.getView(R.id.img_cover);
        // setGone shows the view when its flag is true, so the intro and vice titles appear only
        // when their stripped text is non-empty.
        holder.setGone(R.id.tv_intro_title,
                !TextUtils.isEmpty(FhfxUtil.getWithOutHtmlTag(item.getIntrotitle())));
        holder.setGone(R.id.tv_vice_title,
                !TextUtils.isEmpty(FhfxUtil.getWithOutHtmlTag(item.getViceTitle())));

        // Only the first image is used. The card and the image are hidden together when the list
        // is null or empty or the first path is empty. Both branches set visibility explicitly
        // because recycled rows keep the previous row's state.
        if (item.getArticleImageList() != null && item.getArticleImageList().size() != 0) {
            String url = item.getArticleImageList().get(0).getArticleImagePath();
            if (TextUtils.isEmpty(url)) {
                mLayoutCover.setVisibility(View.GONE);
                imgCover.setVisibility(View.GONE);
            } else {
                mLayoutCover.setVisibility(View.VISIBLE);
                imgCover.setVisibility(View.VISIBLE);
                ImageLoadUtil.load(url, imgCover);
            }
        } else {
            mLayoutCover.setVisibility(View.GONE);
            imgCover.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FhfxUtil.preventFastClick(v);
                // Only the class, module and article ids are copied into the detail bean; its
                // other fields keep their defaults.
                ArticleListResult.ArticleListBean listBean = new ArticleListResult.ArticleListBean();
                listBean.setClass_id(item.getClassId());
                listBean.setModule_id(item.getModuleId());
                listBean.setArticle_id(item.getArticleId());
                ArticleReadDetailsActivity.goActivity(mContext, listBean, "政协家", "推荐");
                DataAnalysisUtils.actionCollection("articleClick", "政协家", "推荐", item.getArticleId());
            }
        });
    }

    private void hideBottomLine(BaseViewHolder holder, ArticleListBean item){
        // INVISIBLE rather than GONE keeps the divider's space, so the matching row stays the same
        // height as the others.
        holder.getView(R.id.line).setVisibility(item.getArticleId().equals(lastArticleId) ?
                View.INVISIBLE : View.VISIBLE);
    }
}
