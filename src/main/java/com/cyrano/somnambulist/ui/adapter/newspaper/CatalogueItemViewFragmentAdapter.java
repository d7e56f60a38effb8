/*
 * Builds the rows of a newspaper article catalogue and lets each row's button drive a shared audio
 * player held by CustomMusicControl. The constructor and setData turn the articles into a list of
 * Chapter objects (mp3 URL and article id) at matching indices, which getView and the click
 * handler read by row position. Rows at or beyond the free article count are greyed out and tagged
 * as not playable unless hasAppPermission is true, and tapping them starts the login and
 * permission check. Tapping a playable row pauses or resumes the current track, jumps to the
 * chapter inside the player's list, or posts a NewspaperAudioEvent when the player does not hold
 * it.
 */
package com.cyrano.somnambulist.ui.adapter.newspaper;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.Chapter;
import com.cyrano.somnambulist.function.bean.NewspaperAudioEvent;
import com.cyrano.somnambulist.function.bean.newspaper.NewspaperArticleListBean;
import com.cyrano.somnambulist.ui.activity.details.CustomMusicControl;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.ArrayList;
import java.util.List;

public class CatalogueItemViewFragmentAdapter extends BaseAdapter{
    /**
     * Each PatchProxy.proxy call checks this static hook; when it reports isSupported, the method
     * returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    Context context;
    List<NewspaperArticleListBean> list;
    LayoutInflater inflater;
    private FragmentManager fragmentManager;
    private boolean hasAppPermission;
    int index1 = -1;
    int index2 = -1;
    private CustomMusicControl mCmc;
    private List<Chapter> mChapters;
    /**
     * These values reach the click handler through mCatalogType and are sent with the audio event,
     * so the receiver can tell which catalogue asked.
     */
    public static final int TYPE_NORMAL = 0;//正常
    public static final int TYPE_BOOKSHELF = 1;//书架
    private int mCatalogType = TYPE_NORMAL;

    /**
     * The field is read when a row is clicked, not when it is bound, so a change affects later
     * clicks without a redraw.
     */
    public void setCatalogType(int catalogType){
        this.mCatalogType = catalogType;
    }

    /**
     * mChapters is built here before any getView call, because permitted rows index it by position
     * and dereference cmc without a null check.
     */
    public CatalogueItemViewFragmentAdapter(Context context,FragmentManager fragmentManager,List<NewspaperArticleListBean> list,boolean hasAppPermission,CustomMusicControl cmc){
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.fragmentManager = fragmentManager;
        this.hasAppPermission = hasAppPermission;
        this.context = context;
        mCmc = cmc;
        setAudioChapter(list);
    }

    /**
     * 处理 音频数据
     */
    private void setAudioChapter(List<NewspaperArticleListBean> list) {
        if(PatchProxy.proxy(new Object[]{list},this,changeQuickRedirect,false,2827,new Class[]{List.class},Void.TYPE).isSupported){
            return;
        }
        // On a null or empty list mChapters keeps its earlier value, so it can still hold chapters
        // from a previous list.
        if (list != null && list.size() > 0) {
            // A fresh list keeps each index equal to the article's position, e.g. the article at
            // position 3 gives mChapters.get(3) with its mp3 URL and article id.
            mChapters = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                NewspaperArticleListBean newspaperVersionListBean = list.get(i);
                Chapter chapter = new Chapter();
                chapter.setHttp_file_name(newspaperVersionListBean.getMp3_http_file());
                chapter.setChapter_id(newspaperVersionListBean.getMagazine_article_id());
                mChapters.add(chapter);
            }
        }
    }

    /**
     * The chapters are rebuilt before notifyDataSetChanged so that the redrawn rows compare
     * against the new URLs.
     */
    public void setData(List<NewspaperArticleListBean> list){
        if(PatchProxy.proxy(new Object[]{list},this,changeQuickRedirect,false,2828,new Class[]{List.class},Void.TYPE).isSupported){
            return;
        }
        this.list = list;
        setAudioChapter(list);
        notifyDataSetChanged();
    }
    public UpdateCatalogAdapterListener mOnUpdateCatalogAdapterListener;
    public interface UpdateCatalogAdapterListener{
        public void updateCatalogAdapter(int position);
    }

    public void setOnUpdateAdapter(UpdateCatalogAdapterListener listener){
        this.mOnUpdateCatalogAdapterListener = listener;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,2829,new Class[0],Integer.TYPE);
        if(result.isSupported){
            return (Integer) result.result;
        }
        // A null list counts as zero rows.
        return list!=null?list.size():0;
    }

    @Override
    public Object getItem(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)},this,changeQuickRedirect,false,2830,new Class[]{Integer.TYPE},Object.class);
        if(result.isSupported){
            return result.result;
        }
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as its id.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position),convertView,viewGroup},this,changeQuickRedirect,false,2831,new Class[]{Integer.TYPE,View.class,ViewGroup.class},View.class);
        if(result.isSupported){
            return (View) result.result;
        }
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_newspaper_catalogue_itemview_ftagment_list_item, viewGroup, false);
            holder = new ViewHolder();
            holder.palyTitleText = (TextView) convertView.findViewById(R.id.palyTitleText);
            holder.palyCtrlBtn = (ImageView) convertView.findViewById(R.id.palyCtrlBtn);
            holder.introTitle = (TextView) convertView.findViewById(R.id.tv_intro_title);
            holder.viceTitle = (TextView) convertView.findViewById(R.id.tv_vice_title);
            holder.viewline = convertView.findViewById(R.id.viewline);
            convertView.setTag(holder);
        } else {
            // A recycled row keeps the colours, icons and visibility of its previous item, so
            // every one of them is set again below.
            holder = (ViewHolder) convertView.getTag();
        }

        NewspaperArticleListBean newspaperArticleListBean = list.get(position);
        holder.introTitle.setTextColor(ContextCompat.getColor(context, R.color.article_text));
        holder.palyTitleText.setTextColor(ContextCompat.getColor(context, R.color.colorTitle1));
        holder.viceTitle.setTextColor(ContextCompat.getColor(context, R.color.colorText1));
        // The subtitle is hidden when, after HTML tags are stripped, it is empty or reads "无"
        // ("none").
        holder.viceTitle.setVisibility(TextUtils.isEmpty(FhfxUtil.getWithOutHtmlTag(newspaperArticleListBean.getVicetitle())) || "无".equals(FhfxUtil.getWithOutHtmlTag(newspaperArticleListBean.getVicetitle()))  ? View.GONE : View.VISIBLE);
        holder.viceTitle.setText(FhfxUtil.getWithOutHtmlTag(newspaperArticleListBean.getVicetitle()));
        holder.introTitle.setVisibility(TextUtils.isEmpty(FhfxUtil.getWithOutHtmlTag(newspaperArticleListBean.getIntrotitle())) ? View.GONE : View.VISIBLE);
        holder.introTitle.setText(FhfxUtil.getWithOutHtmlTag(newspaperArticleListBean.getIntrotitle()));
        holder.palyTitleText.setText(FhfxUtil.createSongTypeText(newspaperArticleListBean.getTitle(), false));
        // INVISIBLE rather than GONE keeps the button's space, so titles line up whether or not an
        // article has audio.
        holder.palyCtrlBtn.setVisibility("1".equals(newspaperArticleListBean.getHas_audio())?View.VISIBLE:View.INVISIBLE);
        //是否有播放权限
        boolean power = newspaperArticleListBean.getPositionInList() >= AppInfoManager.getNewspaperFreeArticleNumber() ? hasAppPermission : true;
        if (!power) {
            holder.introTitle.setTextColor(ContextCompat.getColor(context, R.color.grey));
            holder.palyTitleText.setTextColor(ContextCompat.getColor(context, R.color.grey));
            holder.viceTitle.setTextColor(ContextCompat.getColor(context, R.color.grey));
            // The playable tag lets the click handler decide between the permission check and
            // playback.
            holder.palyCtrlBtn.setTag(R.id.playable, false);
        } else {
            //如果正在播放该条音频，显示暂停图标并高亮字体，否则显示播放图标
            if (mCmc.getAudioControl() != null && mCmc.getAudioControl().audioIsPlaying())//有正在播放的音频，再看是否是当前这一条
            {
                // Matches by mp3 URL against this row's chapter, so the playing row is highlighted
                // and shows the pause icon.
                if(mCmc.getAudioControl().getPlayUrl().equals(mChapters.get(position).getHttp_file_name())){
                    holder.palyTitleText.setTextColor(ContextCompat.getColor(context, R.color.colorTitle2));
                    holder.viceTitle.setTextColor(ContextCompat.getColor(context, R.color.colorTitle2));
                    holder.palyCtrlBtn.setBackgroundResource(R.mipmap.catalogue_pause_icon_btn);
                }else{
                    holder.palyTitleText.setTextColor(ContextCompat.getColor(context, R.color.colorTitle1));
                    holder.viceTitle.setTextColor(ContextCompat.getColor(context, R.color.colorText1));
                    holder.palyCtrlBtn.setBackgroundResource(R.mipmap.catalogue_play_icon_btn);
                }
            } else//没有正在播放的音频
            {
                holder.palyTitleText.setTextColor(ContextCompat.getColor(context, R.color.colorTitle1));
                holder.viceTitle.setTextColor(ContextCompat.getColor(context, R.color.colorText1));
                holder.palyCtrlBtn.setBackgroundResource(R.mipmap.catalogue_play_icon_btn);
            }
            holder.palyCtrlBtn.setTag(R.id.playable, true);
        }
        // A new listener is attached on each bind, so it captures the position of the item now
        // shown in a recycled row.
        holder.palyCtrlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isFound = false;
                if (PatchProxy.proxy(new Object[]{view},this,changeQuickRedirect,false,2832,new Class[]{View.class},Void.TYPE).isSupported){
                    return;
                }
                //如果没有播放权限，则进入登录与权限判断
                if(view.getTag(R.id.playable)!=null&&view.getTag(R.id.playable)instanceof Boolean&&!(boolean)view.getTag(R.id.playable)){

                    AppInfoManager.judgeLoginAndPermission(fragmentManager,context);
                }
                else{
                    if(mCmc==null||mCmc.getAudioControl()==null) return;//如果当前音频控制器为空，则退出方法
                    //如果当前播放的与该条音频是相同的，那么就控制音频播放和暂停
                    if(mCmc.getAudioControl().getPlayUrl().equals(mChapters.get(position).getHttp_file_name())){
                        if(mCmc.getAudioControl().audioIsPlaying()){
                            mCmc.getAudioControl().audioPause();
                        }else{
                            mCmc.CustomViewControlStart(false);
                            //如果是暂停状态  就播放当前音频
                            if(mCmc.getAudioControl().getPlayPosition()!=0)
                                mCmc.getAudioControl().audioStart(mCmc.getAudioControl().getPlayPosition());
                            else
                                mCmc.getAudioControl().audioStart();
                            // The shown name comes from the player's current chapter, not from
                            // this row's article.
                            mCmc.audioPlayName(mCmc.getAudioControl().getCurrentPlayChapter().getChapter_name());
                        }
                    }else {
                        //如果播放的音频和点击的不同，要看这个文件是否在播放列表中，分两种情况处理

                        if(!NetworkUtils.isConnected()){
                            ToastStaticUtils.showShortMessage("请检查网络连接");
                            return;
                        }
                        // Chapters are matched by id, and audioStart(i) receives the index in the
                        // player's list, which can differ from the row position.
                        List<Chapter> chapterList = mCmc.getAudioControl().getAudioInformation();//获取到之前正在播放的chapter集合
                        if(chapterList!=null&&chapterList.size()>0){
                            for(int i = 0;i<chapterList.size();i++){
                                if(mChapters.get(position).getChapter_id().equals(chapterList.get(i).getChapter_id())){
                                    isFound = true;
                                    //如果找到了  则在当前列表中
                                    mCmc.CustomViewControlStart(false);
                                    mCmc.getAudioControl().audioStart(i);
                                    break;
                                }

                            }
                            //如果没有找到 那么走没有播放列表的事件
                            if(!isFound)
                            {
                                // When the chapter is not in the player's list, the request goes
                                // out on the event bus with the chapter id and catalogue type.
                                EventBusUtils.sendNewsAudioEvent(new NewspaperAudioEvent(5,mChapters.get(position).getChapter_id(),mCatalogType));
                            }
                        }else
                        {
                            //说明 播放列表里没有内容
                            EventBusUtils.sendNewsAudioEvent(new NewspaperAudioEvent(5,mChapters.get(position).getChapter_id(),mCatalogType));
                        }
                    }
                }
            }
        });

        // The divider is hidden under the last row.
        if (position + 1 >= list.size()) {
            holder.viewline.setVisibility(View.INVISIBLE);
        } else {
            holder.viewline.setVisibility(View.VISIBLE);
        }
        // Row 0 always shows its divider, so with one row the line hidden above is shown again.
        if (position == 0) {
            holder.viewline.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public class ViewHolder {
        TextView palyTitleText;
        ImageView palyCtrlBtn;
        TextView introTitle;
        TextView viceTitle;
        View viewline;
    }
}
