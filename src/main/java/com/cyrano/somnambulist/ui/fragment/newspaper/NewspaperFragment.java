/*
 * Shows one newspaper issue as a two-page pager, with the page-layout child at position 0 and the
 * catalogue child at position 1, under a top bar with a page-number popup, a date picker, search,
 * audio and download buttons. lazyLoadData creates the presenter and requests the publication
 * calendar. updateSearchTime stores that year-month-day tree: its earliest date becomes the
 * picker's lower bound, and its latest date becomes the initial range and upper bound. A confirmed
 * date goes through updateRange to presenter.getDataForHistoryNew, and updateNewspaperAll hands
 * the result to both children. EventBus events supply the current item id, page selections and
 * download progress, while two receivers registered in initData and unregistered in onDestroy
 * react to audio and connectivity broadcasts. The page popup and the date picker are each held in
 * a field that is set while the overlay is open and nulled when this class closes it, and opening
 * one closes the other.
 */
package com.cyrano.somnambulist.ui.fragment.newspaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.BindEventBus;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.GreenDaoManager;
import com.cyrano.somnambulist.function.bean.Chapter;
import com.cyrano.somnambulist.function.bean.NewspaperAudioEvent;
import com.cyrano.somnambulist.function.bean.newspaper.ItemInfoBean;
import com.cyrano.somnambulist.function.bean.newspaper.PageListInfoBean;
import com.cyrano.somnambulist.function.datepicker.entity.YearMonthDay;
import com.cyrano.somnambulist.function.datepicker.picker.DatePicker;
import com.cyrano.somnambulist.greendao.ItemInfoBeanDao;
import com.cyrano.somnambulist.mvp.contract.newspaper.NewspaperContract;
import com.cyrano.somnambulist.mvp.presenter.newspaper.NewspaperPresenter;
import com.cyrano.somnambulist.service.AudioPlayService;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.service.NewspaperService;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.SearchActivity;
import com.cyrano.somnambulist.ui.activity.details.CustomMusicControl;
import com.cyrano.somnambulist.ui.activity.person.PersonBookRackActivity;
import com.cyrano.somnambulist.ui.adapter.newspaper.PopwindowTypeAreaNumberAdapter;
import com.cyrano.somnambulist.ui.adapter.newspaper.ReadNewsPaperFragmentAdapter;
import com.cyrano.somnambulist.utils.DownloadProgressButton;
import com.cyrano.somnambulist.utils.FhfxUtil;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Both subscriber methods below use ThreadMode.MAIN, so the view updates they make run on the main
 * thread.
 */
@BindEventBus
public class NewspaperFragment extends BaseFragment implements NewspaperContract.View {


    @BindView(R.id.top_back)
    ImageView mTopBack;
    @BindView(R.id.top_title)
    TextView mTitle;
    @BindView(R.id.ReadNewsPaperviewpager)
    ViewPager mReadNewsPaperviewpager;
    /**
     * Pager adapter fed with the two child fragments in initView; the child fragment manager is
     * used so the pages belong to this fragment.
     */
    ReadNewsPaperFragmentAdapter mRNPFragmentAdapter;
    /**
     * Holds the pager pages; the insertion indexes must match POSITION_AREA and POSITION_CATALOG,
     * because every tab and popup click addresses the pages by those numbers.
     */
    List<Fragment> list;
    @BindView(R.id.pageName)
    TextView mPageName;
    @BindView(R.id.mNewsPaperData)
    TextView mNewsPaperData;
    @BindView(R.id.pageName_tag)
    ImageView mPageNameTag;
    @BindView(R.id.mNewsPaperData_tag)
    ImageView mNewsPaperDataTag;
    @BindView(R.id.layout_pageName)
    LinearLayout layoutPageName;
    @BindView(R.id.layout_top_function)
    LinearLayout mTopFunctionLayout;
    @BindView(R.id.layout_top)
    ConstraintLayout layoutTop;
    @BindView(R.id.downloadBtnLin)
    RelativeLayout downloadBtnLin;
    /**
     * Set by showSearchDialog and cleared by resetDatePicker, so a non-null value means the date
     * dialog is currently built and shown.
     */
    private DatePicker mDatePicker;
    /**
     * Created in lazyLoadData; updateRange calls it when a new date range is chosen.
     */
    private NewspaperPresenter presenter;
    @BindView(R.id.layout_newspaperData)
    LinearLayout layoutNewspaperData;
    @BindView(R.id.downloadBtn)
    DownloadProgressButton mDownloadProgressButton;
    /**
     * Page-number popup; showPopWindow builds and shows it when this is null and closes it
     * otherwise, so repeated taps toggle it.
     */
    private PopupWindow mChooseNumbpopWindow;//版面号
    private TypeAreaFragment mTypeAreaFragment;
    private CatalogueFragment mCatalogueFragment;

    /**
     * Exposes the popup so other classes can see whether it is open.
     */
    public PopupWindow getmChooseNumbpopWindow() {
        return mChooseNumbpopWindow;
    }

    /**
     * A window stored here makes the next showPopWindow call dismiss it instead of building a new
     * one.
     */
    public void setmChooseNumbpopWindow(PopupWindow mChooseNumbpopWindow) {
        this.mChooseNumbpopWindow = mChooseNumbpopWindow;
    }

    private static final String TAG = "NewspaperFragment";
    /**
     * Pager index of the page-layout child; it must equal its insertion index in initView.
     */
    private static final int POSITION_AREA = 0;//版面位置
    /**
     * Pager index of the catalogue child, likewise tied to the insertion order in initView.
     */
    private static final int POSITION_CATALOG = 1;//目录位置
    /**
     * Outcome markers for the calendar request, stored in hasGet: GET_ING until updateSearchTime
     * sets GET_SUCCESS or getDateError sets GET_ERROR.
     */
    private static final int GET_ING = 0;//获取中
    private static final int GET_SUCCESS = 1;//获取成功
    private static final int GET_ERROR = 2;//获取失败
    /**
     * Back-arrow callback; while it is null the arrow does nothing, not even close the popup.
     */
    private OnBackClickListener onBackClickListener;
    private int hasGet = GET_ING;
    /**
     * Calendar tree from the presenter; showSearchDialog returns at once while it is null, so the
     * date dialog cannot open before the data has arrived.
     */
    private YearMonthDay yearMonthDay;
    /**
     * Lower bound of the date picker as hyphen-separated parts; updateSearchTime replaces it with
     * the earliest published date and getDateError restores the default.
     */
    private String mFirstPublishDay = "2018-01-01";//默认为2018-01-01
    /**
     * Id of the issue being shown, taken from code 4 events; it drives the download button, the
     * download service request and the search extra.
     */
    private String mItemId;
    /**
     * Selected range as "year", "year-month" or "year-month-day" joined with hyphens; empty until
     * initNewspaperData fills it with the latest date, and compared in updateRange so an unchanged
     * range is not fetched again.
     */
    private String mRange = "";//首页日报时间范围
    /**
     * Current pager page, kept in step by the page listener and used to pick tab colours when the
     * popup closes.
     */
    private int mCurrentViewpagerPosition = 0;
    private ConnectionChangeReceiver myReceiver;//系统网络监听广播

    /**
     * The empty Bundle makes getArguments non-null for this instance.
     */
    public static NewspaperFragment newInstance() {
        NewspaperFragment fragment = new NewspaperFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public void setOnBackClickListener(OnBackClickListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
    }

    @Override
    public void initData() {
        // Stored in a static field, so the button found in the most recently initialised view is
        // the one the audio receiver animates; the music button is looked up here rather than
        // through @BindView.
        mTitleImgBtnMusic1 = (ImageView) getView().findViewById(R.id.titleImgBtnMusic);
        //注册广播
        registerReceiver();
        //注册网络广播
        registerNetworkReceiver();
    }

    /**
     * 显示版面弹窗列表
     */
    public void showPopWindow() {
        // Builds the popup only when the layout child already has pages; mTypeAreaFragment is
        // created in initView, so this must not run before it.
        if (mChooseNumbpopWindow == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_popwindow_newspaper_choose_number, null);
            //宽度铺满，高度自适应
            mChooseNumbpopWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            if (mTypeAreaFragment.getPageList() != null && mTypeAreaFragment.getPageList().size() > 0) {
                RecyclerView mRecycleView = (RecyclerView) view.findViewById(R.id.recyclerView);
                // Four page numbers per row.
                mRecycleView.setLayoutManager(new GridLayoutManager(getContext(), 4));
                // The adapter gets the page list and the current layout position so it can mark
                // the page that is showing.
                PopwindowTypeAreaNumberAdapter mTypeAreaNumberAdapter = new PopwindowTypeAreaNumberAdapter(mTypeAreaFragment.getmPageList(), mTypeAreaFragment.getmCurrentTypeareaPosition());
                mTypeAreaNumberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Returns the pager to the page-layout child before moving it, so the
                        // chosen page is visible even if the catalogue was open.
                        mReadNewsPaperviewpager.setCurrentItem(0);
                        mTypeAreaFragment.updateTypeAreaPosition(position);
                        // Closes the popup once a page is picked, restoring the tab colours.
                        resetTypeNumberDialog();
                    }
                });
                mRecycleView.setAdapter(mTypeAreaNumberAdapter);

                // Closes the date dialog first, so the two overlays are never open together.
                resetDatePicker();//防重复

                // Drops the popup directly below the top function bar.
                mChooseNumbpopWindow.showAsDropDown(mTopFunctionLayout, 0, 0, Gravity.BOTTOM);

                // The tempView area around the list closes the popup when tapped, acting as an
                // outside-touch dismiss.
                View tempView = view.findViewById(R.id.tempView);
                tempView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resetTypeNumberDialog();//点击周围位置退出
                    }
                });
                // Shows the page tab in the highlight colour with an upward red arrow while the
                // popup is open.
                mPageName.setTextColor(Color.parseColor("#FC5555"));
                mPageNameTag.setBackgroundResource(R.drawable.select_up_red);
            } else {
                // With no pages nothing is shown, so the field is cleared; otherwise the next tap
                // would take the dismiss branch instead of trying to build again.
                mChooseNumbpopWindow = null;
            }
        } else {
            // A tap while the popup is open closes it.
            resetTypeNumberDialog();//防重复
        }
    }

    public NewspaperPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initView() {
        // The status bar is made translucent over this fragment and the top layout gets a top
        // margin equal to the status bar height, so the bar's content is not drawn under it.
        mTitle.setText(getString(R.string.title_newspaper));
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, null);
        BarUtils.addMarginTopEqualStatusBarHeight(layoutTop);
        mRNPFragmentAdapter = new ReadNewsPaperFragmentAdapter(getChildFragmentManager());
        list = new ArrayList<Fragment>();
        mCatalogueFragment = CatalogueFragment.newInstance();//版面图文
        mTypeAreaFragment = TypeAreaFragment.newInstance();//版面详情
        list.add(POSITION_AREA, mTypeAreaFragment);
        list.add(POSITION_CATALOG, mCatalogueFragment);
        mRNPFragmentAdapter.setList(list);
        // With a limit of 2 the pager keeps both children alive, so switching tabs does not
        // rebuild them.
        mReadNewsPaperviewpager.setOffscreenPageLimit(2);//缓存viewpager
        mReadNewsPaperviewpager.setAdapter(mRNPFragmentAdapter);
        mReadNewsPaperviewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The scroll callback also writes the position, so the field already changes
                // during a drag, before onPageSelected fires.
                mCurrentViewpagerPosition = position;
            }

            @Override
            public void onPageSelected(int position) {
                // Recolours the tabs when a page settles.
                updateStatus(position);//更新状态
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before the back callback runs, so it is not left above
                // whatever the callback shows.
                if (onBackClickListener != null) {
                    resetTypeNumberDialog();
                    onBackClickListener.onBackClick();
                }
            }
        });
        layoutPageName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the catalogue page, the first tap on the page tab only switches to the layout
                // page; a tap while already there toggles the popup.
                if (mReadNewsPaperviewpager.getCurrentItem() != POSITION_AREA) {
                    mReadNewsPaperviewpager.setCurrentItem(0);
                } else {
                    resetDatePicker();//重复刷新问题
                    showPopWindow();
                }
            }
        });
        // The catalogue tab always moves the pager to the catalogue child.
        mCatalogType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mReadNewsPaperviewpager.setCurrentItem(1);
            }
        });
        mTitleImgBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen gets a flag marking the newspaper as origin and the current
                // item id, which is null until a code 4 event arrives.
                Intent intent = new Intent(getContext(), SearchActivity.class);
                intent.putExtra("extraFromNewspaper", true);
                intent.putExtra("extraItemId", mItemId);
                startActivity(intent);
            }
        });
        mTitleImgBtnMusic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs only after AppInfoManager.judgeLogin returns true and the catalogue child
                // and the audio control of MainActivity.cmc both exist.
                if (AppInfoManager.judgeLogin(getChildFragmentManager(), getActivity()) && mCatalogueFragment != null && MainActivity.cmc != null && MainActivity.cmc.getAudioControl() != null) {
                    // When the control panel is showing, this tap closes it.
                    if (MainActivity.cmc.isShow()) {
                        if (MainActivity.cmc.isShow()) {
                            MainActivity.cmc.close();
                        } else {
                            //展示无动画
                            MainActivity.cmc.CustomViewControlStart(false);
                        }
                    } else {
                        // Something is playing: the panel opens with animation and playback
                        // resumes.
                        if (MainActivity.cmc.getAudioControl().audioIsPlaying()) {
                            //开启播放控制
                            MainActivity.cmc.CustomViewControlStart();
                            // A stored position of 0 uses the argument-free audioStart; any other
                            // value resumes at that position.
                            if (MainActivity.cmc.getAudioControl().getPlayPosition() != 0) {
                                MainActivity.cmc.getAudioControl().audioStart(MainActivity.cmc.getAudioControl().getPlayPosition());
                            } else {
                                MainActivity.cmc.getAudioControl().audioStart();
                            }
                            MainActivity.cmc.audioPlayName(MainActivity.cmc.getAudioControl().getCurrentPlayChapter().getChapter_name());
                        } else {
                            // When FhfxUtil.isFromTheBeginning is set, the panel is only shown,
                            // without animation, and playback is not started here.
                            if (FhfxUtil.isFromTheBeginning) {
                                //展示无动画
                                MainActivity.cmc.CustomViewControlStart(false);
                            } else {
                                ItemInfoBean itemInfoBean = mCatalogueFragment.getItemInfo();
                                if (itemInfoBean != null) {
                                    // The playing book is identified as item id, a hyphen and item
                                    // name, e.g. id 12 with name Daily gives "12-Daily", the same
                                    // format receiveNewspaperEventBus compares against
                                    // AudioPlayService.getBookId.
                                    String id = itemInfoBean.getItem_id() + "-" + itemInfoBean.getItem_name();
                                    // A non-empty playlist is already loaded in the audio control.
                                    if (MainActivity.cmc.getAudioControl().getAudioInformation() != null && MainActivity.cmc.getAudioControl().getAudioInformation().size() != 0) {
                                        // The loaded playlist belongs to this issue and the user
                                        // did not close the panel, so the panel is reopened
                                        // without animation and shows the current chapter name.
                                        if (id.equals(AudioPlayService.getBookId()) && !CustomMusicControl.isCloseFromUser()) {
                                            //展示无动画
                                            MainActivity.cmc.CustomViewControlStart(false);
                                            MainActivity.cmc.audioPlayName(MainActivity.cmc.getAudioControl().getCurrentPlayChapter().getChapter_name());
                                        } else {
                                            // Another issue is loaded, so this issue's chapters
                                            // are loaded; only when that returns true does
                                            // playback start from index 0.
                                            if (mCatalogueFragment.loadCurrentChapters()) {
                                                MainActivity.cmc.CustomViewControlStart();
                                                MainActivity.cmc.getAudioControl().audioStart(0);
                                                MainActivity.cmc.getAudioControl().closeJustPlayCurrentAudio();
                                            }
                                        }
                                    } else {
                                        // No playlist yet: the same load-then-start path as above.
                                        if (mCatalogueFragment.loadCurrentChapters()) {
                                            MainActivity.cmc.CustomViewControlStart();
                                            MainActivity.cmc.getAudioControl().audioStart(0);
                                            MainActivity.cmc.getAudioControl().closeJustPlayCurrentAudio();

                                        }
                                    }

                                }


                            }

                        }
                    }
                }

            }
        });
        // Initial tab colours for the layout page, and the download button state for the current
        // item id, which is state 0 while the id is still empty.
        updateStatus(POSITION_AREA);
        accordingToItemIdUpdateStatus(mItemId);//初始化下载状态
    }





    /**
     * Colours the two tabs for a page; for POSITION_AREA the catalogue tab is #333333 and the page
     * tab #FC5555 with a red down arrow, for POSITION_CATALOG the colours swap and the arrow is
     * black.
     */
    private void updateStatus(int position) {
        mCurrentViewpagerPosition = position;
        mCatalogType.setTextColor(Color.parseColor(mCurrentViewpagerPosition == POSITION_AREA ? "#333333" : "#FC5555"));
        mPageName.setTextColor(Color.parseColor(mCurrentViewpagerPosition == POSITION_CATALOG ? "#333333" : "#FC5555"));
        mPageNameTag.setBackgroundResource(mCurrentViewpagerPosition == POSITION_AREA ? R.drawable.select_down_red : R.drawable.select_down_black);
    }

    @BindView(R.id.titleImgBtnSearch)
    ImageView mTitleImgBtnSearch;
    @BindView(R.id.mcatalogType)
    TextView mCatalogType;
    /**
     * Public and static, so it is shared by every instance of this fragment; initData assigns it
     * and the audio receiver starts and stops its background animation.
     */
    public static ImageView mTitleImgBtnMusic1;

    public CatalogueFragment getCatalogueFragment() {
        return mCatalogueFragment;
    }

    /**
     * The date tab is recoloured only when showSearchDialog actually created a picker; any
     * exception from building the dialog is printed and the tab stays unchanged.
     */
    @Override
    public void initListener() {
        layoutNewspaperData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    showSearchDialog();
                    if (mDatePicker != null) {
                        mNewsPaperData.setTextColor(Color.parseColor("#FC5555"));
                        mNewsPaperDataTag.setBackgroundResource(R.drawable.select_up_red);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public DatePicker getmDatePicker() {
        return mDatePicker;
    }

    /**
     * Does nothing when no picker is open, so it can be called freely before opening another
     * overlay; otherwise it dismisses, forgets the picker and restores the date tab colours.
     */
    public void resetDatePicker() {
        //关闭年日月Dialog
        if (mDatePicker != null) {
            mDatePicker.dismiss();
            mDatePicker = null;
            mNewsPaperData.setTextColor(Color.parseColor("#333333"));
            mNewsPaperDataTag.setBackgroundResource(R.drawable.select_down_black);
        }
    }

    /**
     * Does nothing when no popup is open; otherwise it dismisses it and recolours the page tab by
     * the same rule as updateStatus for the current page.
     */
    public void resetTypeNumberDialog() {
        //重复点击问题
        if (mChooseNumbpopWindow != null) {
            mChooseNumbpopWindow.dismiss();
            mChooseNumbpopWindow = null;
            mPageName.setTextColor(Color.parseColor(mCurrentViewpagerPosition == POSITION_CATALOG ? "#333333" : "#FC5555"));
            mPageNameTag.setBackgroundResource(mCurrentViewpagerPosition == POSITION_AREA ? R.drawable.select_down_red : R.drawable.select_down_black);
        }
    }

    /**
     * 日期搜索
     */
    private void showSearchDialog() {
        // Builds a new DatePicker on each call, and returns without one while there is no activity
        // or no calendar data; just before showing, it closes the page popup so only one overlay
        // is open.
        if (getActivity() == null || yearMonthDay == null) {
            return;
        }
        mDatePicker = new DatePicker(getActivity());
        if (yearMonthDay != null) {
            mDatePicker.setYearMonthDay(yearMonthDay);
            mDatePicker.setCancelText("取消");
            mDatePicker.setSubmitText("确定");
            mDatePicker.setResetWhileWheel(true);
            mDatePicker.setCanceledOnTouchOutside(true);
            mDatePicker.setUseWeight(true);
            mDatePicker.setCycleDisable(false);
            mDatePicker.setDividerColor(Color.parseColor("#FC5555"));
            mDatePicker.setTextColor(Color.parseColor("#333333"));
            mDatePicker.setTopLineColor(Color.parseColor("#00000000"));
            mDatePicker.setTextSize(15);
            mDatePicker.setBackgroundColor(Color.parseColor("#00000000"));

            LinearLayout headerV = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_previous_bottom_screen, null);
            // The header is as tall as the function bar plus the top layout, so it covers them
            // transparently and a tap there closes the picker.
            int a = mTopFunctionLayout.getHeight();
            int b = layoutTop.getHeight();
            int height = a + b;
            headerV.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(), height));
            headerV.setBackgroundColor(getResources().getColor(R.color.transparent));

            View footerV = getLayoutInflater().inflate(R.layout.layout_previous_bottom_screen_foot, null);
            // Scales 138 units on a 375-wide design to the screen width with integer division,
            // e.g. a 1080 px screen gives 138 * 1080 / 375 = 397.
            int advHeight = 138 * (ScreenUtils.getScreenWidth()) / 375;
            mDatePicker.setHeight(ScreenUtils.getScreenHeight());
            // The footer takes the rest of the screen, e.g. 1920 px high with bars of 150 and 120,
            // the scaled 397 and a 72 px status bar gives 1920 - 150 - 120 - 397 - 72 = 1181.
            int final_height = ScreenUtils.getScreenHeight() - mTopFunctionLayout.getHeight() - layoutTop.getHeight() - advHeight - BarUtils.getStatusBarHeight();
            footerV.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(), final_height));

            mDatePicker.setFooterView(footerV);
            headerV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetDatePicker();
                }
            });
            // The close button and the tempView area both just dismiss the picker.
            footerV.findViewById(R.id.pireviousClosebtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetDatePicker();
                }
            });

            footerV.findViewById(R.id.pireviousOKbtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selected values are read before resetDatePicker, which sets mDatePicker
                    // to null.
                    updateRange(mDatePicker.getSelectedYear(), mDatePicker.getSelectedMonth(), mDatePicker.getSelectedDay());
                    resetDatePicker();
                }
            });
            footerV.findViewById(R.id.tempView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetDatePicker();
                }
            });
            mDatePicker.setHeaderView(headerV);


            //范围起始点
            try {
                // Lower bound from mFirstPublishDay, e.g. "2018-03-05" gives (2018, 3, 5),
                // "2018-03" the two-argument form and "2018" (2018, 1).
                String[] mFirstPublishDays = mFirstPublishDay.split("-");
                switch (mFirstPublishDays.length) {
                    case 3:
                        mDatePicker.setRangeStart(Integer.parseInt(mFirstPublishDays[0]), Integer.parseInt(mFirstPublishDays[1]), Integer.parseInt(mFirstPublishDays[2]));
                        break;
                    case 2:
                        mDatePicker.setRangeStart(Integer.parseInt(mFirstPublishDays[0]), Integer.parseInt(mFirstPublishDays[1]));
                        break;
                    case 1:
                        mDatePicker.setRangeStart(Integer.parseInt(mFirstPublishDays[0]), 1);
                        break;
                    default:
                        mDatePicker.setRangeStart(2018, 1, 1);
                        break;
                }
            } catch (NumberFormatException e) {
                Log.e(TAG, e.getMessage());
                mDatePicker.setRangeStart(2018, 1, 1);
            } catch (NullPointerException e) {
                Log.e(TAG, e.getMessage());
                mDatePicker.setRangeStart(2018, 1, 1);
            }

            //最大日期
            Calendar calendar = Calendar.getInstance();
            // Upper bound is the latest published date in the tree; without one it is today, with
            // Calendar.MONTH being 0-based and so raised by 1.
            YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean latestDate = findDay(yearMonthDay, false);
            if (latestDate != null && !TextUtils.isEmpty(latestDate.getPub_date())) {
                String[] mLatestPublishDays = latestDate.getPub_date().split("-");
                switch (mLatestPublishDays.length) {
                    case 3:
                        mDatePicker.setRangeEnd(Integer.valueOf(mLatestPublishDays[0]), Integer.valueOf(mLatestPublishDays[1]), Integer.valueOf(mLatestPublishDays[2]));
                        break;
                    case 2:
                        mDatePicker.setRangeEnd(Integer.valueOf(mLatestPublishDays[0]), Integer.valueOf(mLatestPublishDays[1]), 1);
                        break;
                    case 1:
                        mDatePicker.setRangeEnd(Integer.valueOf(mLatestPublishDays[0]), 1, 1);
                        break;
                }
            } else {
                mDatePicker.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            }

            //范围
            String[] split = mRange.split("-");
            // Preselects the current range, e.g. "2019-05-12" gives (2019, 5, 12), "2019-05" gives
            // (2019, 5, -1) and "2019" gives (2019, -1, -1); -1 is passed for each part the range
            // leaves out.
            switch (split.length) {
                case 3:
                    try {
                        mDatePicker.setSelectedItem(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));//当年当月
                    } catch (NumberFormatException e) {
                        Log.e(TAG, e.getMessage());
                    } catch (IndexOutOfBoundsException e) {
                        Log.e(TAG, e.getMessage());
                    }
                    break;
                case 2:
                    try {
                        mDatePicker.setSelectedItem(Integer.parseInt(split[0]), Integer.parseInt(split[1]), -1);//当年
                    } catch (NumberFormatException e) {
                        Log.e(TAG, e.getMessage());
                    } catch (IndexOutOfBoundsException e) {
                        Log.e(TAG, e.getMessage());
                    }
                    break;
                case 1:
                    // An empty range or the R.string.all label means no particular date is chosen,
                    // so no part is preselected.
                    if (TextUtils.equals(getString(R.string.all), split[0]) || TextUtils.isEmpty(split[0])) {
                        //全部-dont scroll
                        mDatePicker.setSelectedItem(-1, -1, -1);
                    } else {
                        //全年
                        try {
                            mDatePicker.setSelectedItem(Integer.parseInt(split[0]), -1, -1);
                        } catch (NumberFormatException e) {
                            Log.e(TAG, e.getMessage());
                        } catch (IndexOutOfBoundsException e) {
                            Log.e(TAG, e.getMessage());
                        }
                    }
                    break;
                default:
                    mDatePicker.setSelectedItem(-1, -1, -1);
                    break;
            }
            // Gives the picker content a light grey background behind its transparent wheels.
            mDatePicker.getContentView().setBackgroundColor(Color.parseColor("#F7F7F7"));

            //设置监听
            mDatePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                // Picks made through the picker's own submit also go through updateRange, like the
                // footer OK button.
                @Override
                public void onDatePicked(String year, String month, String day) {
                    updateRange(year, month, day);
                }
            });

            //防止重复弹窗-选版面弹window
            resetTypeNumberDialog();
            //展示
            mDatePicker.show();
        }

    }

    /**
     * 更新日期范围
     *
     * @param year
     * @param month
     * @param day
     */
    private void updateRange(String year, String month, String day) {
        // Builds two strings from the picked parts, skipping any part equal to R.string.all: a
        // label joined with dots and a range joined with hyphens, e.g. ("2019", "05", "12") gives
        // "2019.05.12" and "2019-05-12".
        StringBuffer buffer = new StringBuffer();
        StringBuffer range = new StringBuffer();

        if (!TextUtils.equals(year, getString(R.string.all))) {
            buffer.append(year);
            range.append(year);
        }
        //年月
        if (!TextUtils.equals(month, getString(R.string.all))) {
            buffer.append(".");
            buffer.append(month);
            // When the year was skipped, the month starts the range without a leading hyphen,
            // while the label still gets its leading dot, e.g. ".05" and "05".
            if (TextUtils.isEmpty(range)) {
                range.append(month);
            } else {
                range.append("-");
                range.append(month);
            }
        }
        //年月日
        if (!TextUtils.equals(day, getString(R.string.all))) {
            buffer.append(".");
            buffer.append(day);
            if (TextUtils.isEmpty(range)) {
                range.append(day);
            } else {
                range.append("-");
                range.append(day);
            }
        }
        // If every part was R.string.all, the label shows that text and the range becomes empty.
        if (TextUtils.isEmpty(buffer)) {
            buffer.append(getString(R.string.all));
        }
        mNewsPaperData.setText(buffer.toString());
        // Confirming the same range again does not trigger another request.
        if (!mRange.equals(range.toString())) {
            mRange = range.toString();//不相同才刷新首页数据源

            presenter.getDataForHistoryNew(mRange);

        }
        Log.d(TAG, "updateRange: ---------- mRange : " + mRange);
    }


    @Override
    public void lazyLoadData() {
        // Creates the presenter on first load; its calendar result comes back through
        // updateSearchTime or getDateError.
        presenter = new NewspaperPresenter(this);
        presenter.getHisItem();//开启日历数据
    }

    @Override
    public void updateSearchTime(YearMonthDay yearMonthDay) {
        // Results that arrive while the activity is finishing are dropped.
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        hasGet = GET_SUCCESS;
        YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean firstDate = findDay(yearMonthDay, true);
        // If the tree has no usable earliest date, the previous lower bound is kept.
        if (firstDate != null) {
            mFirstPublishDay = firstDate.getPub_date();
        }
        this.yearMonthDay = yearMonthDay;
        // The tree must be stored before initNewspaperData and before the date dialog can open.
        initNewspaperData(yearMonthDay);//初始化
    }

    /**
     * Seeds the range with the latest date only when none is set yet, so a range chosen earlier
     * survives a reload; the label shows it with dots, e.g. "2020-06-30" as "2020.06.30". This
     * seeding does not call the presenter.
     */
    private void initNewspaperData(YearMonthDay yearMonthDay) {
        YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean latestDate = findDay(yearMonthDay, false);
        if (latestDate == null) {
            return;
        }
        if (TextUtils.isEmpty(mRange)) {
            mRange = latestDate.getPub_date();//最新时间
        }

        if (!TextUtils.isEmpty(mRange) && mNewsPaperData != null) {
            mNewsPaperData.setText(mRange.replace("-", "."));
        }
    }

    @Override
    public void getDateError(String msg) {
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        hasGet = GET_ERROR;
        // Only the lower bound is reset; yearMonthDay keeps any earlier tree, and without one the
        // date dialog stays unavailable.
        mFirstPublishDay = "2018-01-01";
    }

    @Override
    public void updateNewspaperAll(String itemAllInfo) {
        // Both children receive the same string, the catalogue list and the page layout each
        // updating from it.
        if (mCatalogueFragment != null) {
            mCatalogueFragment.updateCatalogList(itemAllInfo);//更新目录列表
        }
        if (mTypeAreaFragment != null) {
            mTypeAreaFragment.updateColumnsInfo(itemAllInfo);//更新版面列表
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveNewspaperEventBus(NewspaperAudioEvent event) {
        // Acts only on code 5 with type 0 while the catalogue child exists, and only when the
        // playing book id is empty or belongs to another issue.
        if (event.getCode() == 5//权限返回
                && event.getType() == 0//声音播放
                && mCatalogueFragment != null) {
            ItemInfoBean itemInfoBean = mCatalogueFragment.getItemInfo();
            if (itemInfoBean != null) {
                String currentPageId = itemInfoBean.getItem_id() + "-" + itemInfoBean.getItem_name();

                if (TextUtils.isEmpty(AudioPlayService.getBookId()) || !currentPageId.equals(AudioPlayService.getBookId())) {
                    // Playback starts only if this issue's chapters load; the chapter matching the
                    // event's id is then looked up in the audio control's list.
                    if (mCatalogueFragment.loadCurrentChapters()) {
                        String data = event.getData();//章节articleId
                        int index = 0;
                        List<Chapter> list1 = null;
                        if (MainActivity.cmc != null && MainActivity.cmc.getAudioControl() != null) {
                            list1 = MainActivity.cmc.getAudioControl().getAudioInformation();

                            // The last chapter whose id equals the event data wins, and with no
                            // match playback starts at index 0, e.g. "a2" in [a1, a2, a3] gives
                            // index 1.
                            for (int i = 0; i < list1.size(); i++) {
                                if (data.equals(list1.get(i).getChapter_id())) {
                                    index = i;
                                }
                            }
                            MainActivity.cmc.CustomViewControlStart();
                            MainActivity.cmc.getAudioControl().audioStart(index);
                            MainActivity.cmc.getAudioControl().closeJustPlayCurrentAudio();
                        }
                    }
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(Event<Object> event) {
        switch (event.getCode()) {
            // Code 6 moves the layout child's vertical pager to the page index in the event.
            case 6:
                //选择版面
                int position = (Integer) event.getData();
                VerticalViewPager mViewPager = mTypeAreaFragment.getTypeAreaViewPager();
                if (mViewPager != null) {
                    // While the layout child reports a scroll in progress, this event's index is
                    // not applied; the pending reset is removed and posted again 1500 ms later,
                    // and it clears the scroll flag.
                    if (mTypeAreaFragment.isCurrentScroll()) {
                        mViewPager.removeCallbacks(mRunnable);
                        mViewPager.postDelayed(mRunnable, 1500);
                    } else {
                        // The pager is moved only when the index differs from its current page.
                        if (mViewPager.getCurrentItem() != position) {//不相等才去设值
                            mViewPager.setCurrentItem(position);
                        }
                    }
                }
                break;
            case 21:
                // Code 21 sets the page tab label from the page at that index, e.g. page number 3
                // gives "3版".
                int posi1 = (Integer) event.getData();
                if (mPageName != null && mTypeAreaFragment != null && mTypeAreaFragment.getPageList() != null) {
                    mPageName.setText(String.format("%s版", mTypeAreaFragment.getPageList().get(posi1).getPage_number()));
                }
                break;
            // Code 4 carries the item id as a String and refreshes the download button from the
            // database.
            case 4://获取到item的回调
                //更新下载状态
                mItemId = (String) event.getData();
                accordingToItemIdUpdateStatus(mItemId);
                break;
            case 7:
                //下载进度
                String serId = event.getItemId();
                // Code 7 reports progress; below 100 the button shows state 1 with a percentage,
                // e.g. 42 as "42%", and 100 shows the downloaded state 3.
                int progress = event.getProgress();//进度
                // Events that arrive before a code 4 event has set mItemId, or that are for other
                // items, are ignored.
                if (mItemId != null && mItemId.equals(serId)) {
                    if (progress != 100) {
                        updateDownloadStatus(1, progress);
                    } else {
                        updateDownloadStatus(3, 100);
                    }
                }
                break;
            case 8:
                //下载失败
                String failedId = event.getItemId();
                // Code 8 reports a failure for the current item; the button shows state 2 with the
                // reported progress.
                int failedProgress = event.getProgress();
                if (mItemId != null && mItemId.equals(failedId)) {
                    updateDownloadStatus(2, failedProgress);
                }
                break;
        }
    }

    /**
     * Uses only the local database: a stored row for the id shows state 3, otherwise state 0; it
     * cannot show a running download, which appears again with the next progress event.
     */
    private void accordingToItemIdUpdateStatus(String mItemId) {
        if (TextUtils.isEmpty(mItemId)) {
            updateDownloadStatus(0, 0);//下载
            return;
        }
        //更新下载状态
        List<ItemInfoBean> beans = GreenDaoManager
                .getInstance()
                .getItemInfoBeanDao()
                .queryBuilder()
                .where(ItemInfoBeanDao.Properties.Item_id.eq(mItemId))
                .build()
                .list();
        if (beans != null && beans.size() > 0) {
            updateDownloadStatus(3, 100);//下载完成
        } else {
            updateDownloadStatus(0, 0);//下载
        }
    }

    /**
     * Posted by code 6 events to end the scroll-in-progress state of the layout child after the
     * delay.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mTypeAreaFragment.setCurrentScroll(false);
        }
    };

    /**
     * In state 3 a tap opens the bookshelf screen; otherwise it requires an item id, a network
     * connection and a login before asking NewspaperService to download the issue.
     */
    private View.OnClickListener downloadClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getActivity() != null
                    && !getActivity().isFinishing()
                    && mDownloadProgressButton != null
                    && mDownloadProgressButton.getState() == 3) {

                getActivity().startActivity(new Intent(getActivity(), PersonBookRackActivity.class).putExtra("title", "书架"));
                //打开书架
            } else {
                if (getActivity() != null && !TextUtils.isEmpty(mItemId)) {
                    // Without a connection a short toast is shown and no service is started.
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showShort("请检查网络连接");
                        return;
                    }
                    if (AppInfoManager.judgeLogin(getFragmentManager(), getActivity())) {
                        //开始下载报刊
                        getActivity().startService(new Intent(getActivity(), NewspaperService.class).putExtra("newspaper_id", mItemId));
                    }
                }

            }
        }
    };

    /**
     * @param status   0：下载
     *                 1：下载中
     *                 2：继续
     *                 3：打开书架
     * @param progress
     */
    public void updateDownloadStatus(int status, int progress) {
        // The listener is cleared first, so only states 0, 2 and 3 attach downloadClick again,
        // while state 1 leaves the button unclickable and without a listener; state 2 keeps the
        // current background.
        String text = "下载";
        if (mDownloadProgressButton == null) {
            return;
        }
        mDownloadProgressButton.setShowBorder(false);
        mDownloadProgressButton.setOnClickListener(null);
        switch (status) {
            case 0:
                text = "下载";
                mDownloadProgressButton.setOnClickListener(downloadClick);
                mDownloadProgressButton.setClickable(true);
                downloadBtnLin.setBackgroundResource(R.drawable.shape_newspaper_button);
                break;
            case 1:
                text = progress + "%";
                mDownloadProgressButton.setClickable(false);
                downloadBtnLin.setBackgroundResource(R.drawable.shape_newspaper_button_downloading);
                break;
            case 2:
                text = "继续";
                mDownloadProgressButton.setOnClickListener(downloadClick);
                mDownloadProgressButton.setClickable(true);
                break;
            case 3:
                text = "已下载";
                mDownloadProgressButton.setClickable(true);
                mDownloadProgressButton.setOnClickListener(downloadClick);
                downloadBtnLin.setBackgroundResource(R.drawable.shape_newspaper_button);
                break;
            default:
                break;
        }
        // The state stored here is what downloadClick and the connectivity receiver read back.
        mDownloadProgressButton.setState(status);
        // In state 1 the text is rebuilt from the progress; other states show their label together
        // with the given progress.
        if (status != 1) {
            mDownloadProgressButton.setProgressText(text, progress);
        } else {
            mDownloadProgressButton.setProgressText(progress + "%", progress);
        }
    }

    /**
     * 注册网络变化广播
     */
    private void registerNetworkReceiver() {
        // The receiver object is created even without an activity, but it is registered only when
        // one is attached.
        IntentFilter connectFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        myReceiver = new ConnectionChangeReceiver();
        if (getActivity() != null) {
            getActivity().registerReceiver(myReceiver, connectFilter);
        }
    }

    private AudioStatesReceiver mBroadcastReceiver;

    /**
     * Listens for the app's audio state broadcast; only audioStatesChange does any work.
     */
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.cyrano.rmzxb.receiverAudioStates");
        mBroadcastReceiver = new AudioStatesReceiver();
        mBroadcastReceiver.setAudioStatesChangeListener(new AudioStatesChangeListener() {
            @Override
            public void audioTotalTimeChange(int totalTime) {

            }

            @Override
            public void audioStatesChange(String states, String... other) {

                // Broadcasts arriving once the activity is gone or finishing are ignored.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                //状态
                if (mCatalogueFragment.getCatalogueFragmentAdapter() != null) {
                    //刷新播放界面
                    mCatalogueFragment.getCatalogueFragmentAdapter().notifyDataSetChanged();
                }
                if (mTypeAreaFragment != null) {
                    //更新文章
                    mTypeAreaFragment.updateShowView(states);
                }
                // The music button's background is used as an AnimationDrawable: it runs while the
                // state is "playStart" and stops on any other state.
                AnimationDrawable animationDrawable = (AnimationDrawable) mTitleImgBtnMusic1.getBackground();
                switch (states) {
                    case "playStart":
                        animationDrawable.start();
                        //权限加载
                        AppInfoManager.setNewspaperAudioPermission(MainActivity.cmc, getActivity(), mCatalogueFragment.getAllArticleList());
                        break;
                    default:
                        animationDrawable.stop();
                        break;
                }
            }

            @Override
            public void audioPlayChapterPosition(int chapterId) {

            }

            @Override
            public void audioPlayName(String name) {

            }
        });
        if (getActivity() != null) {
            getActivity().registerReceiver(mBroadcastReceiver, intentFilter);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each time the fragment becomes visible again after its views are prepared, the download
        // button is refreshed from the database for the current item.
        if (isViewPrepare) {
            accordingToItemIdUpdateStatus(mItemId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters both receivers that initData registered with the activity.
        if (mBroadcastReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }
        if (getActivity() != null && myReceiver != null) {
            getActivity().unregisterReceiver(myReceiver);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_newspaper;
    }

    /**
     * 网络变化监听广播
     */
    private class ConnectionChangeReceiver extends BroadcastReceiver {
        /**
         * Runs for each connectivity broadcast from registerNetworkReceiver and only touches the
         * download button.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (mConnectivityManager != null) {
                NetworkInfo mobNetInfo = mConnectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiNetInfo = mConnectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (mobNetInfo != null && !mobNetInfo.isConnected() && wifiNetInfo != null) {
                    wifiNetInfo.isConnected();
                }
                // Any connectivity broadcast moves a button that is not in state 0 or 3 to "继续"
                // with progress 0, whatever the new network state is.
                if (mDownloadProgressButton != null && mDownloadProgressButton.getState() != 0
                        && mDownloadProgressButton.getState() != 3) {
                    updateDownloadStatus(2, 0);//显示继续
                }
            }
        }
    }

    /**
     * 根据yearMonthDay查询最早（earliest为true）或最新的年份
     *
     * @param yearMonthDay
     * @return
     */
    private YearMonthDay.ResultBean.HistoryItemListBean findYearItem(YearMonthDay yearMonthDay, boolean earliest) {
        // Picks the entry with the smallest year when earliest is true, else the largest, skipping
        // entries labelled "全部"; all other years must be numeric for Integer.valueOf.
        if (yearMonthDay != null
                && yearMonthDay.getResult() != null
                && yearMonthDay.getResult().getHistory_item_list() != null
                && !yearMonthDay.getResult().getHistory_item_list().isEmpty()) {
            YearMonthDay.ResultBean.HistoryItemListBean foundItem = null;
            for (YearMonthDay.ResultBean.HistoryItemListBean bean : yearMonthDay.getResult().getHistory_item_list()) {
                if ("全部".equals(bean.getItem_year())) {
                    continue;
                }
                if (foundItem == null) {
                    foundItem = bean;
                } else if (earliest) {
                    // On equal years, the entry with more months wins in both directions, e.g. two
                    // "2020" entries with 3 and 5 months give the one with 5.
                    if (Integer.valueOf(bean.getItem_year()) < Integer.valueOf(foundItem.getItem_year())) {
                        foundItem = bean;
                    } else if (bean.getItem_year().equals(foundItem.getItem_year())
                            && bean.getMonth_list() != null && foundItem.getMonth_list() != null) {
                        if (bean.getMonth_list().size() > foundItem.getMonth_list().size()) {
                            foundItem = bean;
                        }
                    }
                } else if (Integer.valueOf(bean.getItem_year()) > Integer.valueOf(foundItem.getItem_year())) {
                    foundItem = bean;
                } else if (bean.getItem_year().equals(foundItem.getItem_year())
                        && bean.getMonth_list() != null && foundItem.getMonth_list() != null) {
                    if (bean.getMonth_list().size() > foundItem.getMonth_list().size()) {
                        foundItem = bean;
                    }
                }
            }
            // Null when every entry is the "全部" label.
            return foundItem;
        } else {
            return null;
        }
    }

    /**
     * 根据yearItem查询最早（earliest为true）或最新的月份
     *
     * @param yearItem
     * @return
     */
    private YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean findMonthItem(YearMonthDay.ResultBean.HistoryItemListBean yearItem, boolean earliest) {
        // Same selection over months within one year: smallest or largest numeric month, skipping
        // "全部", with equal months resolved by the larger day list.
        if (yearItem != null
                && yearItem.getMonth_list() != null
                && !yearItem.getMonth_list().isEmpty()) {
            YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean foundItem = null;
            for (YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean bean : yearItem.getMonth_list()) {
                if ("全部".equals(bean.getItem_month())) {
                    continue;
                }
                if (foundItem == null) {
                    foundItem = bean;
                } else if (earliest) {
                    if (Integer.valueOf(bean.getItem_month()) < Integer.valueOf(foundItem.getItem_month())) {
                        foundItem = bean;
                    } else if (bean.getItem_month().equals(foundItem.getItem_month())
                            && bean.getDate_result() != null && foundItem.getDate_result() != null) {
                        if (bean.getDate_result().size() > foundItem.getDate_result().size()) {
                            foundItem = bean;
                        }
                    }
                } else if (Integer.valueOf(bean.getItem_month()) > Integer.valueOf(foundItem.getItem_month())) {
                    foundItem = bean;
                } else if (bean.getItem_month().equals(foundItem.getItem_month())
                        && bean.getDate_result() != null && foundItem.getDate_result() != null) {
                    if (bean.getDate_result().size() > foundItem.getDate_result().size()) {
                        foundItem = bean;
                    }
                }
            }
            return foundItem;
        } else {
            return null;
        }
    }

    /**
     * 根据monthItem查询最早（earliest为true）或最新的日期Item
     *
     * @param monthItem
     * @return
     */
    private YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean findDayItem(YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean monthItem, boolean earliest) {
        // Smallest or largest numeric day within one month, skipping "全部"; the comparisons are
        // strict, so among equal days the first one is kept.
        if (monthItem != null
                && monthItem.getDate_result() != null
                && !monthItem.getDate_result().isEmpty()) {
            YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean foundItem = null;
            for (YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean bean : monthItem.getDate_result()) {
                if ("全部".equals(bean.getDays())) {
                    continue;
                }
                if (foundItem == null) {
                    foundItem = bean;
                } else if (earliest) {
                    if (Integer.valueOf(bean.getDays()) < Integer.valueOf(foundItem.getDays())) {
                        foundItem = bean;
                    }
                } else if (Integer.valueOf(bean.getDays()) > Integer.valueOf(foundItem.getDays())) {
                    foundItem = bean;
                }
            }
            return foundItem;
        } else {
            return null;
        }
    }

    /**
     * Chains the three lookups, so the day is searched only inside the chosen month of the chosen
     * year, and a null at any level yields null; e.g. 2019 with December days 3 and 31 plus 2020
     * with January days 2 and 9 gives 2020-01-09 as latest and 2019-12-03 as earliest.
     */
    private YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean.DateResultBean findDay(YearMonthDay yearMonthDay, boolean earliest) {
        YearMonthDay.ResultBean.HistoryItemListBean yearItem = findYearItem(yearMonthDay, earliest);
        YearMonthDay.ResultBean.HistoryItemListBean.MonthListBean monthItem = findMonthItem(yearItem, earliest);
        return findDayItem(monthItem, earliest);
    }

    /**
     * Called by the back arrow after the page popup has been closed.
     */
    public interface OnBackClickListener {
        void onBackClick();
    }
}
