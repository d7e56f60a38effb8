/*
 * Shows a service tab screen with a banner above a grid of fixed entries. initData builds four
 * entries from the paired mString and mIntegers arrays and fills imgs with five image urls.
 * initView lays the entries out in a two-span grid and starts the banner. initView reads
 * tabListBeen and imgs, so initData must run first. Tapping an entry opens the taxi page with the
 * tapped text and url, and only after the login check passes.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.person.TabServiceBean;
import com.cyrano.somnambulist.ui.activity.person.connector.ItemClickListener;
import com.cyrano.somnambulist.ui.adapter.person.ItemServiceTabAdapter;
import com.cyrano.somnambulist.utils.GlideImageLoader;
import com.cyrano.somnambulist.utils.RecyclerItemDecoration;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class TabServiceActivity extends BaseActivity implements ItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.banner)
    Banner banner;

    List<String> imgs;
    ItemServiceTabAdapter mAdapter;

    @BindView(R.id.ServiceTabRecycler)
    RecyclerView mServiceTabRecycler;

    @BindView(R.id.top_back)
    ImageView mTopBack;

    @BindView(R.id.top_title)
    TextView mTopTitle;

    /**
     * Holds only the last entry built in initData, because each pass of the loop replaces it.
     */
    TabServiceBean tabBean;

    List<TabServiceBean> tabListBeen;

    /**
     * mString and mIntegers are paired by index; each needs at least four elements for the loop in
     * initData.
     */
    String[] mString = {"阅读", "电影", "美食", "酒店"};
    Integer[] mIntegers = {Integer.valueOf(R.drawable.service_read_icon), Integer.valueOf(R.drawable.service_film_icon), Integer.valueOf(R.drawable.service_cate_icon), Integer.valueOf(R.drawable.service_hotel_icon)};

    @Override
    public int getResId() {
        return R.layout.activity_tab_service;
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2584, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A missing title extra gives null, which shows as empty text.
        this.mTopTitle.setText(getIntent().getStringExtra("title"));
        this.mTopBack.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2588, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                TabServiceActivity.this.finish();
            }
        });
        this.tabListBeen = new ArrayList<>();
        // The bound 4 is fixed and not taken from the arrays. Entry i pairs mString[i] with
        // mIntegers[i], so i = 2 gives the third title with the third icon. Every entry gets the
        // same hint text.
        for (int i = 0; i < 4; i++) {
            this.tabBean = new TabServiceBean();
            this.tabBean.setTab_hint("敬请期待");
            this.tabBean.setTab_icon(this.mIntegers[i].intValue());
            this.tabBean.setTab_title(this.mString[i]);
            this.tabListBeen.add(this.tabBean);
        }
        // These five urls become the banner's images in startBanner.
        this.imgs = new ArrayList<>();
        this.imgs.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1561623602700&di=da9a5bedaaac2c142287b254f6640de9&imgtype=0&src=http%3A%2F%2Fpic.90sjimg.com%2Fback_pic%2F00%2F00%2F69%2F40%2Ffab234f10ec6da3ddacee2cb54091710.jpg");
        this.imgs.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1561623494529&di=30e165585f56d3e2377b7f9c9dd5e7f4&imgtype=0&src=http%3A%2F%2Fhbimg.b0.upaiyun.com%2F95bc38cca8bc218d3778269f414ee5b12ed1270981dd6-WNWnGL_fw658");
        this.imgs.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1561623564993&di=ab25d77aa8dd7f79eb520d469856f916&imgtype=0&src=http%3A%2F%2Fbpic.588ku.com%2Fback_pic%2F03%2F66%2F52%2F8157b05afc29902.jpg");
        this.imgs.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1561623586759&di=3e22c7db1115a5630d53e2385f319c49&imgtype=0&src=http%3A%2F%2Fbpic.588ku.com%2Fback_pic%2F17%2F05%2F15%2F4a23e58b2f29e79353f163937ac9c464.jpg");
        this.imgs.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1561623616381&di=2308c92062aaa2385259533774a71146&imgtype=0&src=http%3A%2F%2Fbpic.588ku.com%2Fback_pic%2F05%2F33%2F27%2F655a240d54705b0.jpg");
    }

    private void startBanner() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2585, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Style, indicator gravity and delay are passed to the banner as raw values. start is
        // called last, after the loader and images are set.
        this.banner.setBannerStyle(1);
        this.banner.setIndicatorGravity(6);
        this.banner.setImageLoader(new GlideImageLoader());
        this.banner.setImages(this.imgs);
        this.banner.setDelayTime(3000);
        this.banner.start();
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2586, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Two spans with vertical orientation.
        this.mServiceTabRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The adapter starts with null data, and the list is supplied below, after the adapter is
        // attached.
        this.mAdapter = new ItemServiceTabAdapter(null);
        // Dividers of size 2 in the divider color are drawn horizontally and vertically, with none
        // after the last item.
        RecyclerItemDecoration.Builder builder = new RecyclerItemDecoration.Builder(this);
        builder.horColor(R.color.divider);
        builder.size(2);
        builder.verColor(R.color.divider);
        builder.showLastDivider(false);
        this.mServiceTabRecycler.addItemDecoration(new RecyclerItemDecoration(builder));
        this.mServiceTabRecycler.setAdapter(this.mAdapter);
        this.mAdapter.setItemClickListener(this);
        // Hands over the four entries from initData, then notifyDataSetChanged makes the grid draw
        // them.
        this.mAdapter.setData(this.tabListBeen);
        this.mAdapter.notifyDataSetChanged();
        // The banner starts only after the grid is set up, using the imgs list from initData.
        startBanner();
    }

    @Override
    public void start() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void itemClick(String text, String url, String typeCode, String flag) {
        if (PatchProxy.proxy(new Object[]{text, url, typeCode, flag}, this, changeQuickRedirect, false, 2587, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The page opens only when judgeLogin, given the fragment manager and this activity,
        // returns true. The tapped text becomes the title extra and url becomes the url extra.
        if (AppInfoManager.judgeLogin(getSupportFragmentManager(), this)) {
            startActivity(new Intent(this, PersonTaxiActivity.class).putExtra("title", text).putExtra("url", url));
        }
    }
}
