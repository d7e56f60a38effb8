/*
 * Binds followed-article rows with an optional cover, a title, a source and time line, and an
 * optional intro line and subtitle. The cover shows only when the first image has a non-empty
 * path. The info line shows the publish time alone when there is no group name; otherwise a format
 * string joins a shortened group name with the publish time. Each optional view is shown or hidden
 * on every bind, so recycled rows stay correct.
 */
package com.cyrano.somnambulist.ui.adapter.cppcc;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.bean.learn.ArticleListResult;
import com.cyrano.somnambulist.function.datepicker.utils.LogUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.StringUtils;

import java.util.List;

public class CPPCCFollowAdapter extends BaseQuickAdapter<ArticleListResult.ArticleListBean,BaseViewHolder> {

    /**
     * Static hook read by PatchProxy for Robust patching.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CPPCCFollowAdapter(@Nullable List<ArticleListResult.ArticleListBean> datas) {
        super(R.layout.item_cppcc_follow,datas);
    }

    @Override
    public void convert(BaseViewHolder helper, ArticleListResult.ArticleListBean item) {
        // When a loaded patch supports this call, it has already bound the row.
        if(PatchProxy.proxy(new Object[]{helper,item},this,changeQuickRedirect,false,2615,new Class[]{BaseViewHolder.class,ArticleListResult.ArticleListBean.class},Void.TYPE).isSupported){
            return;
        }
        // Each step guards the next: list present, list non-empty, first path non-null, then
        // non-empty. Only then is get(0) read to load the cover.
        if(item.getArticle_image_list() != null
                && !item.getArticle_image_list().isEmpty()
                && item.getArticle_image_list().get(0).getArticle_image_path() != null
                && !item.getArticle_image_list().get(0).getArticle_image_path().equals("")){
            // A null or out-of-range failure during loading is logged, and the card stays visible
            // without an image.
            try {
                helper.getView(R.id.imagecardView).setVisibility(View.VISIBLE);
                ImageLoadUtil.load(item.getArticle_image_list().get(0).getArticle_image_path(),((ImageView)helper.getView(R.id.image)));
            }catch (NullPointerException e){
                LogUtils.error(e.getMessage());
            }catch (IndexOutOfBoundsException e){
                LogUtils.error(e.getMessage());
            }
        }else {
            helper.getView(R.id.imagecardView).setVisibility(View.GONE);
        }

        ((TextView)helper.getView(R.id.tv_title)).setText(FhfxUtil.createSongTypeText(item.getTitle(),false));
        // Without a group name only the time shows; with one, the source_create_time format fills
        // in both values.
        if(TextUtils.isEmpty(item.getGroup_name())){
            ((TextView) helper.getView(R.id.tv_info)).setText(StringUtils.securityStr(item.getPublish_time()));
        }else {
            // getSourceFromStr gets the TextView's paint, so the shortening can measure the group
            // name in this view's font, with 8 as its limit argument.
            TextView TV = helper.getView(R.id.tv_info);
            TV.setText(String.format(App.getmContext().getString(R.string.source_create_time),
                    StringUtils.getSourceFromStr(TV.getPaint(),item.getGroup_name(),8),
                    item.getPublish_time()));
        }
        // The intro line collapses when empty, so the layout closes the gap.
        if(TextUtils.isEmpty(item.getIntrotitle())){
            helper.getView(R.id.subheadingStr).setVisibility(View.GONE);
        }else {
            TextView TV = helper.getView(R.id.subheadingStr);
            TV.setVisibility(View.VISIBLE);
            TV.setText(StringUtils.securityStr(item.getIntrotitle()));
        }
        // The subtitle follows the same show or hide rule as the intro line.
        if(TextUtils.isEmpty(item.getVice_title())){
            helper.getView(R.id.eyebrowheadStr).setVisibility(View.GONE);
        }else {
            TextView TV = helper.getView(R.id.eyebrowheadStr);
            TV.setVisibility(View.VISIBLE);
            TV.setText(StringUtils.securityStr(item.getVice_title()));
        }
    }
}
