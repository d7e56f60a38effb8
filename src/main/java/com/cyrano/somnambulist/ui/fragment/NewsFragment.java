/*
 * Shows news categories as tabs in a ViewPager with a MagicIndicator, and overlays a hidden audio
 * list fragment on top. On start it builds tabs from the category list cached in ListDataSave,
 * then asks NewsPresenter for fresh categories. updateTypes and changeTypeOrder replace mGetTypes
 * and build the shown list: locked categories first, then the user's saved order from shared
 * preferences, or else the first few categories. refreshTypes runs the same merge through
 * refreshSaveClass but rebuilds only when the result changed. EventBus events with codes 9 and 15
 * reorder the tabs and store chapters.
 */
package com.cyrano.somnambulist.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.BindEventBus;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.Chapter;
import com.cyrano.somnambulist.function.bean.news.NewsClassInfo;
import com.cyrano.somnambulist.mvp.contract.news.NewsContract;
import com.cyrano.somnambulist.mvp.presenter.news.NewsPresenter;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.SearchActivity;
import com.cyrano.somnambulist.ui.activity.news.VideoListActivity;
import com.cyrano.somnambulist.ui.adapter.news.NewsPaperTabAdapter;
import com.cyrano.somnambulist.ui.dialog.PublishingHouseInformationDialogFragment;
import com.cyrano.somnambulist.ui.fragment.news.AudioListFragment;
import com.cyrano.somnambulist.ui.fragment.news.NewsClassChoseDialogFragment;
import com.cyrano.somnambulist.utils.DataAnalysisUtils;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.IndicatorUtil;
import com.cyrano.somnambulist.utils.ListDataSave;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.cyrano.somnambulist.view.RunBgTextView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类名：NewsFragment
 * <p>
 * 功能：新闻界面
 * <p>
 */

@BindEventBus
public class NewsFragment extends BaseFragment implements
        NewsContract.View, View.OnClickListener,
        IndicatorUtil.TabItemClickListener,
        IndicatorUtil.NewsCommonNavigatorAdapter.OnIndicatorVisibleStateChange {

    @BindView(R.id.magicIndicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.icon_logo)
    ImageView iconLogo;
    @BindView(R.id.icon_search)
    ImageView iconSearch;
    @BindView(R.id.icon_audio)
    ImageView iconAudio;
    @BindView(R.id.layout_bar)
    ConstraintLayout layoutBar;
    @BindView(R.id.all)
    ImageView mAllType;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_video)
    TextView tvToVideo;
    @BindView(R.id.tv_newspaper)
    RunBgTextView mJumpToNewspaper;

    /**
     * Created on the first tab build and reused while the pager still holds it; refreshTypes does
     * nothing while it is null.
     */
    private NewsPaperTabAdapter tabAdapter;
    private CommonNavigator commonNavigator;

    /**
     * Added hidden in initData, shown over the pager by clickAudio, and hidden again by
     * tabItemClick.
     */
    private AudioListFragment audioFragment;

    /**
     * Created on the first click of the "all" button and reused on later clicks.
     */
    private NewsClassChoseDialogFragment classChoseDialogFragment;//新闻分类选择弹出层

    /**
     * Cleared and refilled in place by NewsInitData, updateTypes and refreshTypes rather than
     * reassigned.
     */
    private List<NewsClassInfo> mGetTypes;            //获取的所有栏目
    /**
     * The first list passed to initMagicIndicator becomes this object; later calls copy into it.
     * This same object is handed to NewsPaperTabAdapter.
     */
    private List<NewsClassInfo> mSaveClass;            //中间缓存区

    /**
     * Created in NewsInitData; updateTypes writes the cache only once this exists.
     */
    private ListDataSave listSave;

    //全部栏目时最多显示几个
    private int showTypeNumber = 5;
    /**
     * Count of categories flagged "1" in the last merge, passed to the chooser dialog as its fixed
     * count; it keeps its previous value when a merge finds no locked category.
     */
    private int lockTypeNumber = 1;

    private NewsPresenter presenter;

    /**
     * 章节集合
     */
    private List<Chapter> characterList;

    /**
     * 所有的栏目显示样式
     */
    private IndicatorUtil.NewsCommonNavigatorAdapter mCommonNavigatorAdapter = null;

    /**
     * Arguments are an empty bundle; nothing is read from them.
     */
    public static NewsFragment newInstance() {
        NewsFragment fragment = new NewsFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        // Released before super so the navigator adapter is gone with the views; clickAudio checks
        // for null afterwards.
        if (mCommonNavigatorAdapter != null) {
            mCommonNavigatorAdapter.onDestroy();
            mCommonNavigatorAdapter = null;
        }
        super.onDestroyView();
    }

    //将本地存储的数据显示出来，防止网络请求出错，显示空白
    public void NewsInitData() {

        // Cache written by updateTypes under key "0", so tabs appear before the network answers.
        // The first cached category name goes into FhfxUtil.mNewTypeOne.
        listSave = new ListDataSave(getContext(), "NewsOne");
        List<NewsClassInfo> everychannallist = listSave.getDataTypeList("0");

        if (everychannallist != null && !everychannallist.isEmpty()) {
            FhfxUtil.mNewTypeOne = everychannallist.get(0).getClass_type();
        }

        if (mGetTypes == null) {
            mGetTypes = new ArrayList<>();
        } else {
            mGetTypes.clear();
        }
        if (everychannallist != null)
            mGetTypes.addAll(everychannallist);

        // Null chosName makes changeTypeOrder select page 0 and persist its result. With nothing
        // cached, the empty view's click retries the request through onClick.
        if (mGetTypes.size() != 0) {
            mStatusView.showContent();
            changeTypeOrder(null);
        } else {
            mStatusView.showEmpty();
            mStatusView.findViewById(R.id.empty_view).setOnClickListener(this);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    public void initData() {
        // Order matters: the cached tabs are shown first, and the network result then replaces
        // them through updateTypes.
        presenter = new NewsPresenter(this);

        NewsInitData();

        presenter.getNewsType();

        audioFragment = AudioListFragment.newInstance();
        // The audio list lives in R.id.fragment_audio and starts hidden.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fragment_audio, audioFragment)
                .hide(audioFragment)
                .commit();

    }

    @Override
    public void onResume() {
        super.onResume();

        BarUtils.addMarginTopEqualStatusBarHeight(layoutBar);
    }

    @Override
    public void initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(layoutBar);

        mViewPager.setVisibility(View.VISIBLE);

        // ViewPager keeps up to five pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(5);
    }

    /**
     * Returns the pager's top plus 50dp in pixels, or just 50dp when the pager is null or anything
     * throws. Example: top 120px at density 3 gives 120 + 150 = 270.
     */
    public int getTypeViewBottom() {
        try {
            if (mViewPager == null) {
                return FhfxUtil.dip2px(getContext(), 50);
            }
            Log.e(">>>>>", "getTypeViewBottom: ----- " + mViewPager.getTop());
            Log.e(">>>>>", "getTypeViewBottom: ----- " + FhfxUtil.dip2px(getContext(), 50));
            return mViewPager.getTop() + FhfxUtil.dip2px(getContext(), 50);
        } catch (Exception e) {
            e.printStackTrace();
            return FhfxUtil.dip2px(getContext(), 50);
        }
    }

    @Override
    public void initListener() {
        iconLogo.setOnClickListener(this);
        imgLogo.setOnClickListener(this);
        iconSearch.setOnClickListener(this);
        tvToVideo.setOnClickListener(this);
        mAllType.setOnClickListener(this);
        iconAudio.setOnClickListener(this);

        // Opens MainActivity with JUMP_TO_NEWSPAPER set to true and records an analytics click.
        mJumpToNewspaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent toMain = new Intent(getContext(), MainActivity.class);
                toMain.putExtra("JUMP_TO_NEWSPAPER", true);
                startActivity(toMain);
                DataAnalysisUtils.classClickEvent("新闻","电子报");

            }
        });
    }

    @Override
    public void lazyLoadData() {
        mJumpToNewspaper.startRunBg(Color.parseColor("#FFF23838"), 1, 3000, false);
    }

    private void initMagicIndicator(List<NewsClassInfo> mSaveClass) {
        // A new navigator is built on each call, with titles taken from each category's
        // class_type; a scroll pivot of 0.25 keeps the selected tab near the left quarter of the
        // strip.
        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.25f);

        List<String> list = new ArrayList<>();
        for (NewsClassInfo item : mSaveClass) {
            list.add(item.getClass_type());
        }
        // The adapter drives the ViewPager itself; tab clicks come back through tabItemClick.
        mCommonNavigatorAdapter = IndicatorUtil.getNewsPaperCommonNavigatorAdapter(mViewPager, list);
        mCommonNavigatorAdapter.setTabItemClickListener(this);
        commonNavigator.setAdapter(mCommonNavigatorAdapter);
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, mViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        // Stores the list the tabs were built from, so NewsPaperTabAdapter and clickTypeMore read
        // the same order.
        if (this.mSaveClass == null) {
            this.mSaveClass = mSaveClass;
        } else {
            this.mSaveClass.clear();
            this.mSaveClass.addAll(mSaveClass);
        }
    }


    /**
     * 点击搜索按钮
     */
    private void clickSearch(View v) {
        FhfxUtil.preventFastClick(v);
        ActivityUtils.startActivity(SearchActivity.class);
    }

    /**
     * 点击音频栏目
     */
    private void clickAudio(View v) {
        // Shows the audio overlay and passes -1 to the navigator, so no tab looks selected while
        // audio is up.
        FhfxUtil.preventFastClick(v);
        getChildFragmentManager()
                .beginTransaction()
                .show(audioFragment)
                .commit();
        if (mCommonNavigatorAdapter != null) {
            mCommonNavigatorAdapter.showIndicator(false, this);
            mIndicator.getNavigator().onPageSelected(-1);
        }
        DataAnalysisUtils.classClickEvent("新闻","音频");
    }

    /**
     * 切换栏目弹出
     */
    private void clickTypeMore(View v) {

        FhfxUtil.preventFastClick(v);

        // Dialog height is the screen height minus the status bar.
        if (classChoseDialogFragment == null)
            classChoseDialogFragment = NewsClassChoseDialogFragment.newInstance(getResources().getDisplayMetrics().heightPixels - getStatusBarHeight()).setAllClassList(mGetTypes);

        String itemName = null;
        //获取当前的选中item
        if (mViewPager != null && mSaveClass != null && mSaveClass.size() - 1 >= mViewPager.getCurrentItem() && mSaveClass.get(mViewPager.getCurrentItem()) != null) {
            itemName = mSaveClass.get(mViewPager.getCurrentItem()).getClass_type();
        }
        classChoseDialogFragment.setChoseItemName(itemName).setFixNumber(lockTypeNumber).show(getChildFragmentManager(), classChoseDialogFragment.getClass().getName());
    }

    @Override
    public void updateTypes(List<NewsClassInfo> everychannallist) {

        if (mGetTypes == null) {
            mGetTypes = new ArrayList<>();
        } else {
            mGetTypes.clear();
        }

        mGetTypes.addAll(everychannallist);
        if (mGetTypes.size() != 0) {
            if (mStatusView != null)
                mStatusView.showContent();
            changeTypeOrder(null);

        } else {
            if (mStatusView != null) {
                mStatusView.showEmpty();
                mStatusView.findViewById(R.id.empty_view).setOnClickListener(this);
            }
        }
        
        if (listSave != null && mGetTypes != null) {
            //缓存获取到的栏目数据
            listSave.setDataTypeList("0", mGetTypes);
        }


    }

    @Override
    public void refreshTypes(List<NewsClassInfo> everychannallist) {

        if (isDetached()) {
            return;
        }

        if ((mViewPager == null) || (mIndicator == null) || (tabAdapter == null)) {
            return;
        }
        if (everychannallist == null || everychannallist.isEmpty()) {
            return;
        }
        if (mGetTypes == null) {
            mGetTypes = new ArrayList<>();
        } else {
            mGetTypes.clear();
        }

        mGetTypes.addAll(everychannallist);

        refreshSaveClass();

    }

    /**
     * Same merge as changeTypeOrder but with no fallback to the first categories; an empty result
     * leaves tabs and saved order untouched.
     */
    private void refreshSaveClass() {

        if (mGetTypes == null || mGetTypes.isEmpty()) {
            return;
        }
        List<NewsClassInfo> thisTimeLocks = new ArrayList<>();//这次获取到的lock 的list
        for (NewsClassInfo info : mGetTypes) {
            if ("1".equals(info.getIs_lock())) {
                thisTimeLocks.add(info);
            }
        }

        if (!thisTimeLocks.isEmpty()) {
            // Example: three categories flagged "1" give lockTypeNumber 3, and those three lead
            // the result in server order.
            lockTypeNumber = thisTimeLocks.size();
        }

        List<NewsClassInfo> resultList = new ArrayList<>(thisTimeLocks);

        List<NewsClassInfo> myClassList = getSaveClassList();

        // Saved categories still offered are appended in saved order with their lock reset to "0";
        // saved ones no longer in mGetTypes are dropped.
        for (NewsClassInfo info : myClassList) {
            if (resultList.contains(info)) {
                continue;
            }
            if (mGetTypes.contains(info)) {
                info.setIs_lock("0");
                resultList.add(info);
            }
        }

        if (resultList.isEmpty()) {
            return;
        }

        // Read before saveMyClassList so the comparison is against the previous saved list.
        List<NewsClassInfo> saveClassList = getSaveClassList();
        saveMyClassList(resultList);
        // Compares element by element with equals; tabs rebuild only on a change. Example: saved
        // [A,B,C] and result [A,C] differ in size, so reSetType runs.
        if (saveClassList.size() == resultList.size()) {
            boolean isEqual = true;
            for (int i = 0; i < saveClassList.size(); i++) {
                if (!saveClassList.get(i).equals(resultList.get(i))) {
                    isEqual = false;
                    break;
                }
            }
            if (!isEqual) {
                reSetType(resultList);
            }
        } else {
            reSetType(resultList);
        }


    }

    private void reSetType(List<NewsClassInfo> showList) {
        // Going to page 0 before the list changes keeps the pager off positions a shorter list
        // would lack.
        mViewPager.setCurrentItem(0);
        initMagicIndicator(showList);
        // A new tab adapter is made only if none exists or the pager holds another; otherwise
        // notifyDataSetChanged picks up the refilled mSaveClass.
        if (tabAdapter == null || mViewPager.getAdapter() != tabAdapter) {
            tabAdapter = new NewsPaperTabAdapter(getChildFragmentManager(), mSaveClass);
            mViewPager.setAdapter(tabAdapter);
        }
        tabAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(0);
    }

    /**
     * 设置所有栏目位置重新显示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void typeOrderReset(Event<String> event) {
        // Code 9 carries a category name; tabs are rebuilt from the saved order and that category
        // is selected.
        if (event.getCode() == 9) {
            changeTypeOrder(event.getData());
        }
    }

    /**
     * Builds and shows the tab list from mGetTypes, selecting chosName when it is found, otherwise
     * page 0.
     */
    private void changeTypeOrder(String chosName) {

        if (mGetTypes == null || mGetTypes.isEmpty()) {
            return;
        }
        List<NewsClassInfo> thisTimeLocks = new ArrayList<>();//这次获取到的lock 的list
        for (NewsClassInfo info : mGetTypes) {
            if ("1".equals(info.getIs_lock())) {
                thisTimeLocks.add(info);
            }
        }

        if (!thisTimeLocks.isEmpty()) {
            lockTypeNumber = thisTimeLocks.size();
        }

        List<NewsClassInfo> resultList = new ArrayList<>(thisTimeLocks);

        List<NewsClassInfo> myClassList = getSaveClassList();

        for (NewsClassInfo info : myClassList) {
            if (resultList.contains(info)) {
                continue;
            }
            if (mGetTypes.contains(info)) {
                info.setIs_lock("0");
                resultList.add(info);
            }
        }


        // With no locked or saved categories, falls back to the first showTypeNumber. Example: 8
        // categories give tabs 1–5; 3 categories give all 3.
        if (resultList.isEmpty()) {
            if (mGetTypes.size() >= showTypeNumber) {
                for (int i = 0; i < showTypeNumber; i++) {
                    resultList.add(mGetTypes.get(i));
                }
            } else {
                resultList.addAll(mGetTypes);
            }
        }

        // Persists only when nothing was saved before or no category was chosen; an event-driven
        // reorder keeps the stored order as it is.
        if (myClassList.isEmpty() || TextUtils.isEmpty(chosName)) {
            saveMyClassList(resultList);
        }

        mViewPager.setCurrentItem(0);


        int localPosition = 0;
        //查找选中栏目的位置
        if (!TextUtils.isEmpty(chosName)) {
            // If several names match, the last one wins; with no match the position stays 0.
            for (NewsClassInfo info : resultList) {
                if (TextUtils.equals(chosName, info.getClass_type())) {
                    localPosition = resultList.indexOf(info);
                }
            }
        }
        initMagicIndicator(resultList);
        if (tabAdapter == null || mViewPager.getAdapter() != tabAdapter) {
            tabAdapter = new NewsPaperTabAdapter(getChildFragmentManager(), mSaveClass);
            mViewPager.setAdapter(tabAdapter);
        }
        tabAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(localPosition);
    }

    @Override
    public void getNewsTypeError(boolean isLogOnly, String message) {
        // Ignored once the fragment has no activity. The empty view is shown only when no tabs
        // exist, so cached tabs survive a failed request.
        if (getActivity() == null) {
            return;
        }
        if (isLogOnly) {
            LogUtils.e(message);
        } else {
            ToastStaticUtils.showShortMessage(message);
        }
        if (mStatusView != null) {
            if (tabAdapter == null || tabAdapter.getCount() == 0) {
                mStatusView.showEmpty();
                mStatusView.findViewById(R.id.empty_view).setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The empty view works as a retry that repeats the category request.
            case R.id.empty_view:
                FhfxUtil.preventFastClick(v);
                presenter.getNewsType();
                break;
            case R.id.icon_logo:
            case R.id.img_logo:
                clickLogo(v);
                break;
            case R.id.icon_search:
                clickSearch(v);
                break;
            case R.id.icon_audio:
                clickAudio(v);
                break;
            case R.id.all:
                clickTypeMore(v);
                break;
            case R.id.tv_video:
                clickVideo(v);
                break;
            default:
                break;

        }
    }

    private void clickVideo(View v) {
        FhfxUtil.preventFastClick(v);
        ActivityUtils.startActivity(VideoListActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateVisibleChapters(Event<List<Chapter>> event) {
        // Code 15 carries the chapter list to store.
        if (event.getCode() == 15) {
            updateChapters(event.getData());
        }
    }


    /**
     * 更新章节集合
     */
    private void updateChapters(List<Chapter> list) {

        if (characterList == null) {
            characterList = new ArrayList<>();
        }
        // Cleared before the null check, so a null or empty event leaves the list empty.
        characterList.clear();

        if (list == null || list.size() == 0) {
            return;
        }

        characterList.addAll(list);

    }

    private void clickLogo(View v) {
        FhfxUtil.preventFastClick(v);
        PublishingHouseInformationDialogFragment.newInstance().show(getChildFragmentManager(), PublishingHouseInformationDialogFragment.class.getName());
    }

    /**
     * 获取保存到本地的类型
     */
    private List<NewsClassInfo> getSaveClassList() {
        // User's chosen category order, stored under "myNewsClassData"; both merge methods read
        // it, and both write it through saveMyClassList.
        return AppInfoManager.getPersonSharedPreferences().getListData("myNewsClassData", NewsClassInfo.class);
    }

    /**
     * 保存类别到本地
     */
    private void saveMyClassList(List<NewsClassInfo> dataList) {
        AppInfoManager.getPersonSharedPreferences().putListData("myNewsClassData", dataList);
    }

    @Override
    public void tabItemClick(int position, String item) {
        // Selecting the already-current page fires no page change, so the pager steps to a
        // neighbour and back without animation. That restores the indicator cleared by clickAudio.
        // Example: position 0 goes to 1 and then 0; position 3 goes to 2 and then 3.
        if (audioFragment != null && (!audioFragment.isHidden())) {
            int nextPosition = position - 1;
            if (nextPosition >= 0) {
                mViewPager.setCurrentItem(nextPosition, false);
            } else {
                mViewPager.setCurrentItem(position + 1, false);
            }
            mViewPager.setCurrentItem(position, false);
            getChildFragmentManager().beginTransaction().hide(audioFragment).commit();
        }
        DataAnalysisUtils.classClickEvent("新闻",item);
    }

    @Override
    public void onVisible(int position) {
        // Forwards the adapter's visibility change as a page selection on the navigator.
        mIndicator.getNavigator().onPageSelected(position);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Each time the fragment becomes invisible, it asks for a category refresh and then posts
        // event code 24.
        refreshType();

        EventBusUtils.sendEvent(new Event<>(24));

    }

    /**
     * 刷新类型
     */
    public void refreshType() {
        // presenter is created in initData, so calls made before that point do nothing.
        if (presenter != null) {
            presenter.getNewsTypeRefresh();
        }
    }
}
