/*
 * Shows one newspaper's pages in a vertical pager, one child fragment per page, and keeps that
 * page list in step with ColumnsReadPresenter. Loads are started when the fragment becomes visible
 * with no pages held, on pull-to-refresh, or when updateColumnsInfo(String) is given a new item
 * id. The presenter answers through updateColumnsInfo(List), which rebuilds the child fragments
 * and titles, or through showMessage, which shows the empty view. The page-change listener records
 * the position and scroll state, allows refresh only on the first page, and hides the shared music
 * control during a scroll and restores it afterwards. The presenter is created in initView, so
 * every loading path needs initView to have run first.
 */
package com.cyrano.somnambulist.ui.fragment.newspaper;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.newspaper.PageListInfoBean;
import com.cyrano.somnambulist.mvp.contract.newspaper.ColumnsReadContract;
import com.cyrano.somnambulist.mvp.presenter.newspaper.ColumnsReadPresenter;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.adapter.newspaper.ColumnsReadPagerAdapter;
import com.cyrano.somnambulist.ui.dialog.GuideDialog;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.view.VpSwipeRefreshLayout;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TypeAreaFragment extends BaseFragment

        implements ColumnsReadContract.View {
    /**
     * Shared hot-patch hook used by every PatchProxy check in this class; when it supplies a
     * replacement for a method, that method returns right after the check and its own body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These views are filled in by TypeAreaFragment_ViewBinding and set back to null by its
     * unbind, which is why several methods below check them for null.
     */
    @BindView(R.id.typeAreaViewPager)
    VerticalViewPager mTypeAreaViewPager;
    //下拉刷新布局
    @BindView(R.id.refreshLayout)
    VpSwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.tv_view_reminder)
    TextView tvViewReminder;
    @BindView(R.id.img_view_reminder)
    ImageView imgViewReminder;
    Unbinder unbinder;

    /**
     * 0 means there is nothing to restore; 1 or 2 is set when a scroll closes the music control,
     * and it goes back to 0 once the control is restored at idle.
     */
    private short mMusicViewState = 0;//status for music view closed while scrolling 1:not playing，2:playing
    private boolean mIsCurrentScroll = false;//是否处于正在滚动状态
    private int mCurrentTypeareaPosition = 0;//当前pageItem 的位置
    /**
     * Holds the ViewPager scroll-state constant, where 0 is idle and any other value is dragging
     * or settling.
     */
    private int mScrollState = 0;//当前滚动状态
    private ColumnsReadPresenter mColumnsReadPresenter;//栏目数据 presenter
    private List<PageListInfoBean> mPageList;//栏目数据源
    /**
     * Set to the first page's item id after each successful load, or directly by
     * updateColumnsInfo(String); while it is empty, loads ask for the newest columns instead.
     */
    private String mCurrentItemId;// item_id;
    private GuideDialog dialog;
    /**
     * Makes updateShowView call notifyDataSetChanged only on its first successful call in this
     * fragment's lifetime.
     */
    private boolean first = true;

    public static TypeAreaFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4082, new Class[0], TypeAreaFragment.class);
        if (result.isSupported) {
            return (TypeAreaFragment) result.result;
        }
        TypeAreaFragment fragment = new TypeAreaFragment();

        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Fetches only while no pages are held, so coming back to an already loaded fragment does not
     * reload it.
     */
    @Override
    public void onSupportVisible() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4083, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onSupportVisible();

        if (mPageList == null || mPageList.size() == 0) {
            if (TextUtils.isEmpty(mCurrentItemId)) {
                mColumnsReadPresenter.getNewColumnsInfo();
            } else {
                mColumnsReadPresenter.getColumnsInfo(mCurrentItemId);
            }
        }
    }

    @Override
    public void lazyLoadData() {

    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4084, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titles = new ArrayList<>();
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4085, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Fixed red colour for the refresh spinner.
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setColorSchemeColors(0xFFff4444);

        mTypeAreaViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (PatchProxy.proxy(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 4095, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // A pager callback that arrives while the state is still idle does not count as an
                // active scroll.
                mIsCurrentScroll = mScrollState != 0;
                mCurrentTypeareaPosition = position;
                // Pull-to-refresh is allowed only on the first page, so a downward drag on any
                // later page moves the pager instead.
                mRefreshLayout.setEnabled(position == 0);
            }


            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4096, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                mIsCurrentScroll = false;
                mCurrentTypeareaPosition = position;
                updatePageName(position);
                mRefreshLayout.setEnabled(position == 0);
                updateFooterReminderView();
            }


            @Override
            public void onPageScrollStateChanged(int state) {
                if (PatchProxy.proxy(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 4097, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                mScrollState = state;
                // When the pager comes to rest, the music control is reopened only if this
                // listener closed it and it is not already shown; true is passed when audio was
                // playing at the time it closed.
                if (state == 0) {
                    mIsCurrentScroll = false;
                    if (mMusicViewState != 0 && MainActivity.cmc != null && MainActivity.cmc.getAudioControl() != null && !MainActivity.cmc.isShow()) {
                        if (2 == mMusicViewState) {
                            MainActivity.cmc.CustomViewControlStart(true);
                        } else {
                            MainActivity.cmc.CustomViewControlStart(false);
                        }
                        mMusicViewState = 0;
                    }
                } else {
                    // When a drag or settle starts, a visible control is closed and the playing
                    // state is recorded. For example, with audio playing the state becomes 2, and
                    // at idle CustomViewControlStart(true) runs and the state goes back to 0.
                    mIsCurrentScroll = true;

                    if (MainActivity.cmc != null && MainActivity.cmc.getAudioControl() != null && MainActivity.cmc.isShow()) {
                        MainActivity.cmc.close();

                        if (MainActivity.cmc.getAudioControl().audioIsPlaying()) {
                            mMusicViewState = 2;
                        } else {
                            mMusicViewState = 1;
                        }
                    }
                }
            }
        });
        // This replaces any list made before; the presenter created on the next line is the one
        // used by every load path.
        fragments = new ArrayList<>();
        mColumnsReadPresenter = new ColumnsReadPresenter(this);
    }

    public int getmCurrentTypeareaPosition() {
        return mCurrentTypeareaPosition;
    }

    public int getmScrollState() {
        return mScrollState;
    }

    /**
     * On the last page the footer text is shown and the arrow image is hidden; on any other page
     * the normal reminder and the image are shown. For example, with 5 pages, position 4 gives the
     * footer. It returns early until the views are bound and a page list exists.
     */
    private void updateFooterReminderView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4086, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (tvViewReminder == null || imgViewReminder == null || getPageList() == null) {
            return;
        }
        if (getmCurrentTypeareaPosition() == getPageList().size() - 1) {
            tvViewReminder.setText(getString(R.string.type_area_reminder_footer));
            imgViewReminder.setVisibility(View.GONE);
        } else {
            tvViewReminder.setText(getString(R.string.type_area_reminder));
            imgViewReminder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4087, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        tvViewReminder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4098, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Tapping the reminder moves down one page, but does nothing on the last page or
                // when no pages are loaded.
                if (getPageList() == null || getmCurrentTypeareaPosition() == getPageList().size() - 1) {
                } else {
                    mTypeAreaViewPager.setCurrentItem(getmCurrentTypeareaPosition() + 1);
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4099, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // This reloads the current item's pages, or the newest columns when no item id is
                // known.
                if (TextUtils.isEmpty(mCurrentItemId)) {
                    mColumnsReadPresenter.getNewColumnsInfo();
                } else {
                    mColumnsReadPresenter.getColumnsInfo(mCurrentItemId);
                }
                //刷新报纸列表
                if (getParentFragment() instanceof NewspaperFragment) {
                    ((NewspaperFragment) getParentFragment()).getPresenter().getHisItem();
                }

                // Carries the item id held before the reload's response arrives.
                EventBusUtils.sendEvent(new Event(4, mCurrentItemId));

            }
        });
    }

    List<Fragment> fragments;
    private ColumnsReadPagerAdapter adapter;
    private ArrayList<String> titles;

    public List<PageListInfoBean> getmPageList() {
        return mPageList;
    }

    /**
     * The presenter's success callback. It does nothing once the activity is gone or finishing,
     * and it always stops the spinner before checking for an empty result.
     */
    @Override
    public void updateColumnsInfo(List<PageListInfoBean> pageList) {
        if (PatchProxy.proxy(new Object[]{pageList}, this, changeQuickRedirect, false, 4088, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        mRefreshLayout.setRefreshing(false);
        if (pageList == null || pageList.size() == 0) {
            return;
        }
        // The lists are cleared and refilled in place, so the same list objects that were passed
        // to the adapter when it was created are the ones rebuilt here.
        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }

        if (titles == null) {
            titles = new ArrayList<>();
        } else {
            titles.clear();
        }
        // A null or empty result has already returned above, so mPageList, mCurrentItemId and the
        // fragment and title lists are kept.
        if (pageList != null && pageList.size() != 0) {
            mPageList = pageList;
            mCurrentItemId = pageList.get(0).getItem_id();
            for (int i = 0; i < pageList.size(); i++) {
                String page_name = pageList.get(i).getPage_name();
                titles.add(page_name);
                // A usePointStatus of "2" picks NewspaperNewPointFragment; any other value, null
                // included, picks ColumnsHasHotFragment. Both kinds get the same argument keys,
                // and currentPosition is the page's index in the list.
                if ("2".equals(pageList.get(i).getUsePointStatus())) {//新版报纸
                    NewspaperNewPointFragment columnsHasHotFragment = new NewspaperNewPointFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("item_id", pageList.get(i).getItem_id());
                    bundle.putString("page_id", pageList.get(i).getPage_id());
                    bundle.putString("img_url", pageList.get(i).getCover_img());
                    bundle.putInt("currentPosition", i);
                    columnsHasHotFragment.setArguments(bundle);
                    fragments.add(columnsHasHotFragment);
                } else {//老版报纸
                    ColumnsHasHotFragment columnsHasHotFragment = new ColumnsHasHotFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("item_id", pageList.get(i).getItem_id());
                    bundle.putString("page_id", pageList.get(i).getPage_id());
                    bundle.putString("img_url", pageList.get(i).getCover_img());
                    bundle.putInt("currentPosition", i);
                    columnsHasHotFragment.setArguments(bundle);
                    fragments.add(columnsHasHotFragment);
                }

            }
            // The first load creates the adapter and sets the offscreen limit to the page count,
            // so every page stays alive. Later loads only notify the adapter that already exists.
            if (adapter == null) {
                adapter = new ColumnsReadPagerAdapter(getChildFragmentManager(), fragments, titles);
                mTypeAreaViewPager.setAdapter(adapter);
                mTypeAreaViewPager.setOffscreenPageLimit(fragments.size());
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetChanged();
            }
            // Returns to the first page and sends its position and item id events, because
            // setCurrentItem may not call onPageSelected when the pager is already on page 0.
            mTypeAreaViewPager.setCurrentItem(0);
            updatePageName(0);
            mMultipleStatusView.showContent();
        }
    }

    /**
     * If the first-guide setting is on, a Timer waits 500 ms, dismisses any earlier guide dialog
     * and shows a new one sized to the pager's current height.
     */
    private void showGuideDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4089, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (AppInfoManager.getSettingsSharedPreferences().getFirstGuide()) {
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4100, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    dialog = new GuideDialog(mTypeAreaViewPager.getHeight());
                    dialog.show(getChildFragmentManager(), "guideDialog");

                }
            }, 500);
        }
    }


    /**
     * The presenter's empty or failure callback. It shows the empty view and stops the spinner,
     * and it checks both views because they may already be unbound.
     */
    @Override
    public void showMessage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4090, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mMultipleStatusView != null) {
            mMultipleStatusView.showEmpty();
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    public boolean isCurrentScroll() {
        return mIsCurrentScroll;
    }

    /**
     * Lets other code override the scrolling flag that the pager listener otherwise keeps.
     */
    public void setCurrentScroll(boolean mIsCurrentScroll) {
        this.mIsCurrentScroll = mIsCurrentScroll;
    }

    /**
     * Sends event 21 with the page position and event 4 with the current item id; this runs on
     * every page selection and after each load.
     */
    private void updatePageName(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4091, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        EventBusUtils.sendEvent(new Event(21, position));
        EventBusUtils.sendEvent(new Event(4, mCurrentItemId));
    }


    /**
     * Reloads only when the id differs from the held one or no pages are held. For example,
     * holding "A" with 3 pages, a call with "A" does nothing, while a call with "B" stores "B",
     * shows the spinner and fetches.
     */
    public void updateColumnsInfo(String item_id) {
        if (PatchProxy.proxy(new Object[]{item_id}, this, changeQuickRedirect, false, 4092, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        //当前entry不同，或者数据源为null 或 长度为0 ，则要刷新
        if (mCurrentItemId == null || !mCurrentItemId.equals(item_id) || mPageList == null || mPageList.size() == 0) {
            mCurrentItemId = item_id;
            mRefreshLayout.setRefreshing(true);
            mColumnsReadPresenter.getColumnsInfo(item_id);
        }
    }

    public VerticalViewPager getTypeAreaViewPager() {
        return mTypeAreaViewPager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_type_area;
    }

    public List<PageListInfoBean> getPageList() {
        return mPageList;
    }

    public void updateTypeAreaPosition(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4093, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mTypeAreaViewPager.setCurrentItem(position);
    }

    /**
     * Forwards menuTitle to every page fragment. It needs a built adapter and at least one
     * fragment, so it is ignored before the first successful load.
     */
    public void updateShowView(String menuTitle) {
        if (PatchProxy.proxy(new Object[]{menuTitle}, this, changeQuickRedirect, false, 4094, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (fragments == null || fragments.size() == 0 || adapter == null) {
            return;
        }
        if (first) {
            adapter.notifyDataSetChanged();
            first = false;
        }
        for (int i = 0; i < fragments.size(); i++) {
            // Each entry is one of the two kinds built in updateColumnsInfo, so anything that is
            // not ColumnsHasHotFragment is cast to NewspaperNewPointFragment.
            if (fragments.get(i) instanceof ColumnsHasHotFragment) {
                ((ColumnsHasHotFragment) fragments.get(i)).updateShowView(menuTitle);
            } else {
                ((NewspaperNewPointFragment) fragments.get(i)).updateShowView(menuTitle);
            }

        }

    }

}
