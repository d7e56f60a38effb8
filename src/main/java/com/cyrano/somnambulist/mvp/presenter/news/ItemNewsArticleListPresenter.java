/*
 * Serves a paged news article list from data built in code rather than from a request. The
 * constructor attaches the view through BasePresenter. getDataByType then builds the same ten
 * NewsItemBean entries and a PageInfo whose total page count is 3, and passes them to the view
 * synchronously on the calling thread. columnId, types and pageLimit are not read, so every page
 * number yields identical content.
 */
package com.cyrano.somnambulist.mvp.presenter.news;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.news.NewsItemBean;
import com.cyrano.somnambulist.mvp.contract.news.ItemNewsArticleListContract;

import java.util.ArrayList;
import java.util.List;

public class ItemNewsArticleListPresenter extends BasePresenter<ItemNewsArticleListContract.View> implements ItemNewsArticleListContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    //分页数
    private int pageLimit=15;

    /**
     * Attaching here sets mRootView before any getDataByType call can use it.
     */
    public ItemNewsArticleListPresenter(ItemNewsArticleListContract.View mRootView) {
        attachView(mRootView);
    }

    /**
     * 获取界面数据
     * @param columnId 栏目id
     * @param types 类型
     * @param currentPage  要请求的页数
     */
    @Override
    public void getDataByType(String columnId, String types,int currentPage) {
        if (PatchProxy.proxy(new Object[]{columnId, types, Integer.valueOf(currentPage)}, this, changeQuickRedirect, false, 1173, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Only the total page count is set; the other PageInfo fields keep whatever PageInfo's
        // constructor gives them.
        PageInfo pageInfo=new PageInfo();
        pageInfo.setTotal_page_num(3);
        // Each entry is built from positional strings; only the first entry carries an audio link,
        // and the other nine pass null in that slot.
        List<NewsItemBean> datalist=new ArrayList<>();
        datalist.add(new NewsItemBean("1","为世界经济和全球治理把准航向","星河日报","1小时前","8602浏览","http://n2.cmsfile.pg0.cn/group4/M00/03/4A/CgoOFlnerlCADcl9AACnnJtpD4k005.jpg?enable=&qt=75","http://mp3.audio-host.example/newspaper/31/34231/13/697813/2602233.mp3","1"));
        datalist.add(new NewsItemBean("1","中流击水 破浪前行——从基层调研把脉2019年中国经济上半程","星河日报","1小时前","8602浏览","http://epaper.news-site.example/upload/resources/image/2019/07/02/2290530_600x450.jpg",null,"1"));
        datalist.add(new NewsItemBean("2","王培安解读新时代人口发展和计划生育","星河日报","1小时前","3267浏览","http://epaper.news-site.example/upload/resources/image/2019/06/13/2281124_210x120c.png",null,"1"));
        datalist.add(new NewsItemBean("3","牢记初心使命 奋进复兴征程","星河日报","2小时前","1262浏览","https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1562072113483&di=c71fe1a938ce19f3b084649cccc9ee2e&imgtype=0&src=http%3A%2F%2Fp1.img.cctvpic.com%2Fphotoworkspace%2Fcontentimg%2F2015%2F10%2F01%2F2015100121532849873.jpg",null,"1"));
        datalist.add(new NewsItemBean("1","捍卫多边主义的力量不可战胜","星河日报","2小时前","767浏览","https://graph.baidu.com/thumb/404917585,1658999207.jpg",null,"1"));
        datalist.add(new NewsItemBean("2","为世界谋大同，为人类创未来","星河日报","2小时前","4221浏览","http://www.news-site.example/upload/resources/image/2018/12/07/2224745.jpg?1552622803341",null,"1"));
        datalist.add(new NewsItemBean("3","七组数字看中国经济70年：从积贫积弱迈向繁荣富强","星河日报","2小时前","217浏览","http://epaper.news-site.example/upload/resources/image/2019/07/02/2290507_600x450.jpg",null,"1"));
        datalist.add(new NewsItemBean("3","全国政协机关举行升国旗仪式 夏宝龙出席","星河日报","2小时前","233浏览","http://epaper.news-site.example/upload/resources/image/2019/07/02/2290612_600x450.jpg",null,"1"));
        datalist.add(new NewsItemBean("3","解放军驻港部队开放海军基地与市民同庆“七一”","星河日报","2小时前","1281浏览","http://epaper.news-site.example/upload/resources/image/2019/07/01/2289999_600x450.jpg",null,"1"));
        datalist.add(new NewsItemBean("3","毕业季整形市场趋热：“美颜”能带来更多机会？","星河日报","2小时前","152浏览","http://epaper.news-site.example/upload/resources/image/2019/07/02/2290483_600x450.jpg",null,"1"));
        // The page number is passed back unchanged with the fixed list and PageInfo, and
        // closeAnimation follows once the list is handed over.
        mRootView.updateList(currentPage,datalist,pageInfo);
        if (mRootView!=null) {
            mRootView.closeAnimation();
        }
    }

}
