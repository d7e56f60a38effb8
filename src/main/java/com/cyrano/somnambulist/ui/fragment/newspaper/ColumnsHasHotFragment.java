/*
 * Shows one newspaper page image and turns its article regions into tap targets and an
 * audio-playback highlight. Setup fills the ids and cover image from the arguments, and hotspot
 * data for the page comes from the local database when the page was downloaded, or otherwise from
 * the presenter through showView. Both paths store article_list and the page coordinate extent in
 * mWidthAndHeight, then enable taps. A tap is hit-tested against the article rectangles scaled to
 * the view, briefly outlined, and opened if it belongs to the current issue and the user may read
 * it. A local audio-state broadcast moves a shadow view over the article whose id matches the
 * chapter now playing.
 */
package com.cyrano.somnambulist.ui.fragment.newspaper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewConfigurationCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.GreenDaoManager;
import com.cyrano.somnambulist.function.bean.newspaper.ItemInfoBean;
import com.cyrano.somnambulist.function.bean.newspaper.NewspaperArticleListBean;
import com.cyrano.somnambulist.function.bean.newspaper.PageListInfoBean;
import com.cyrano.somnambulist.greendao.NewspaperArticleListBeanDao;
import com.cyrano.somnambulist.greendao.PageListInfoBeanDao;
import com.cyrano.somnambulist.mvp.contract.newspaper.ColumnsFragmentContract;
import com.cyrano.somnambulist.mvp.presenter.newspaper.ColumnsFragmentPresenter;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.details.CustomMusicControl;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.person.DownloadNewspaperActivity;
import com.cyrano.somnambulist.utils.DataAnalysisUtils;
import com.cyrano.somnambulist.utils.EventBusUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Hotspot rectangles arrive as "x,y" strings in a page coordinate system, so every placement
 * divides by mWidthAndHeight and multiplies by the ImageView size.
 */
public class ColumnsHasHotFragment extends BaseFragment implements ColumnsFragmentContract.View {

    /**
     * The page image; it carries the touch listener and its size drives all coordinate scaling.
     */
    @BindView(R.id.columns_iv)
    ImageView columns_iv;
    /**
     * Persistent shadow placed over the article currently being played as audio.
     */
    @BindView(R.id.clickview)
    ImageView show_view;
    @BindView(R.id.layout_type)
    RelativeLayout layType;
    /**
     * Short-lived outline shown for 500 ms over a tapped article.
     */
    @BindView(R.id.temp_click_view)
    ImageView tempClickShowView;
    public static final String ARG_ITEM_ID = "item_id";
    public static final String ARG_PAGE_ID = "page_id";
    public static final String ARG_IMG_URL = "img_url";
    public static final String ARG_CURRENT_POSITION = "currentPosition";
    public static final String ARG_DOWNLOAD = "download";
    /**
     * Stays false until article rectangles have loaded, so taps before that (or on a page with
     * none) are ignored in ACTION_UP.
     */
    boolean can_click = false;
    private ColumnsFragmentPresenter presenter;
    String item_id;
    String page_id;
    String img_url;
    private int currentPosition;
    /**
     * Hotspot rectangles for this page only; the index returned by getShowViewInfo refers to this
     * list.
     */
    List<NewspaperArticleListBean> article_list;
    /**
     * Page coordinate extent {maxX, maxY} from getMaxWidthAndHeight, used as the divisor when
     * scaling to view pixels.
     */
    private int[] mWidthAndHeight;
    private CustomMusicControl cmc;
    /**
     * Refetched from the host on every tap before it is compared with item_id.
     */
    private ItemInfoBean itemInfo = null;//当前期信息
    /**
     * Also refetched per tap; an article's index here decides free versus paid access.
     */
    private List<NewspaperArticleListBean> allArticleList = null;//当前页的所有文章
    /**
     * True means the page and its articles are read from GreenDao instead of the network.
     */
    private boolean mHadDownload;

    /**
     * Arguments start empty; initData reads the ARG_ keys from this bundle, so they must be put
     * into it for the ids and image to be set.
     */
    public static ColumnsHasHotFragment newInstance() {
        Bundle args = new Bundle();
        ColumnsHasHotFragment fragment = new ColumnsHasHotFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_columns;
    }

    /**
     * Needs to run before lazyLoadData, which uses presenter, cmc, page_id and mHadDownload set
     * here.
     */
    @Override
    public void initData() {
        cmc = CustomMusicControl.newInstance(getActivity());
        presenter = new ColumnsFragmentPresenter(this);
        if (getArguments() != null) {
            item_id = getArguments().getString(ARG_ITEM_ID);
            page_id = getArguments().getString(ARG_PAGE_ID);
            img_url = getArguments().getString(ARG_IMG_URL);
            currentPosition = getArguments().getInt(ARG_CURRENT_POSITION);

            // Defaults to false when the key is absent, which selects the network path.
            mHadDownload = getArguments().getBoolean(ARG_DOWNLOAD, false);
            if (mHadDownload) {
                // Looks up the stored page record by page_id to find a local copy of the page
                // image.
                List<PageListInfoBean> list = GreenDaoManager.getInstance().getPageListInfoBeanDao().queryBuilder().where(PageListInfoBeanDao.Properties.Page_id.eq(page_id)).build().list();
                if (list != null && list.size() > 0) {
                    String imagePath = list.get(0).getImagePath();
                    File file = new File(imagePath);
                    // The database may point at a file no longer on disk, so the remote url is the
                    // fallback.
                    if(file.exists()) {
                        Glide.with(App.getmContext()).load(file).into(columns_iv);
                    } else {
                        loadCoverImage();
                    }
                } else {
                    loadCoverImage();
                }
            } else {
                loadCoverImage();
            }

        }
    }

    /**
     * Loads when the page becomes the visible one only if no hotspots are held yet and the view is
     * ready, so swiping back to a loaded page does not fetch again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if ((article_list == null || article_list.size() == 0) && isViewPrepare) {
            lazyLoadData();
        }
    }

    /**
     * Uses the application context, so the request is not tied to this fragment's lifecycle.
     */
    private void loadCoverImage() {
        Glide.with(App.getmContext()).load(img_url).into(columns_iv);
    }

    @Override
    public void initView() {
        if (isViewPrepare) {
            lazyLoadData();
        }
        // Registers the audio receiver here; onDestroy unregisters it.
        initHotAreaShowView();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListener() {
        columns_iv.setOnTouchListener(new View.OnTouchListener() {
            // Listener fields keep state between events: the down point and whether the gesture is
            // still a tap.
            ViewConfiguration configuration = ViewConfiguration.get(getActivity());
            // Uses the paging slop, the threshold a pager uses, so a swipe between pages is not
            // taken as a tap.
            int mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
            int touchFlag = 0;
            float x = 0;
            float y = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x = event.getX();
                        y = event.getY();
                        touchFlag = 0;
                        break;

                    // A move stays a tap only while horizontal travel is under the slop and at
                    // least the vertical travel; for example deltaX 3 and deltaY 5 marks it as a
                    // drag (-1).
                    case MotionEvent.ACTION_MOVE:
                        float deltaX = Math.abs(event.getX() - x);
                        float deltaY = Math.abs(event.getY() - y);
                        if (deltaX < mTouchSlop && deltaX >= deltaY)
                            touchFlag = 0;
                        else
                            touchFlag = -1;
                        break;
                    case MotionEvent.ACTION_UP:
                        // Every path of this listener returns false, so the event is never
                        // consumed here.
                        if (!can_click) {
                            return false;
                        } else {
                            if (touchFlag == 0) {
                                int width = columns_iv.getWidth();
                                int height = columns_iv.getHeight();
                                // Hit-tests the down point, not the up point; scale 0 and isOne
                                // false select the unshifted branch.
                                int[] clickViewInfo = getShowViewInfo(x, y, width, height, 0, false);
                                // All four zeros means no rectangle contained the point (or a
                                // rectangle had no coordinates).
                                if (clickViewInfo[0] == 0 && clickViewInfo[1] == 0 && clickViewInfo[2] == 0 && clickViewInfo[3] == 0) {
                                    return false;
                                }
                                LogUtils.e("tester", "点击区域在当前页文章列表中的位置：" + clickViewInfo[4]);
                                // Pads the outline by 27 dp in each dimension and pushes it 13 dp
                                // down, the same offsets updateShowView uses for the playback
                                // shadow.
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(clickViewInfo[2] + SizeUtils.dp2px(27), clickViewInfo[3] + SizeUtils.dp2px(27));
                                params.setMargins(clickViewInfo[0] < 0 ? 0 : clickViewInfo[0], clickViewInfo[1] + SizeUtils.dp2px(13), 0, 0);
                                tempClickShowView.setLayoutParams(params);
                                tempClickShowView.setVisibility(View.VISIBLE);
                                tempClickShowView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The delayed task can run after the view is gone, hence
                                        // the null check.
                                        if (tempClickShowView != null) {
                                            tempClickShowView.setVisibility(View.GONE);
                                        }
                                    }
                                }, 500);

                                // The current issue and full article list come from whichever host
                                // holds them: the catalogue fragment inside NewspaperFragment for
                                // MainActivity, or the download activity itself.
                                if (getActivity() != null) {
                                    if (getActivity() instanceof MainActivity) {
                                        for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()) {
                                            if (fragment instanceof NewspaperFragment) {
                                                CatalogueFragment catalogueFragment = ((NewspaperFragment) fragment).getCatalogueFragment();
                                                allArticleList = catalogueFragment.getAllArticleList();//目录页获取当前页包含所有文章
                                                itemInfo = catalogueFragment.getItemInfo();//目录页获取当前期
                                                break;
                                            }

                                        }
                                    } else if (getActivity() instanceof DownloadNewspaperActivity) {
                                        DownloadNewspaperActivity newspaperActivity = (DownloadNewspaperActivity) getActivity();
                                        allArticleList = newspaperActivity.getAllArticleList();//新闻详情页获取当前页包含所有文章
                                        itemInfo = newspaperActivity.getCurrentItemInfo();//新闻详情页获取当前期
                                    }
                                    // Taps are acted on only when this page belongs to the issue
                                    // the host considers current; otherwise nothing opens.
                                    if (itemInfo != null && item_id.equals(itemInfo.getItem_id())) {//如果是当前期
                                        if (allArticleList != null) {
                                            for (int i = 0; i < allArticleList.size(); i++) {//在所有文章列表中找到匹配文章
                                                NewspaperArticleListBean newspaperArticleListBean = allArticleList.get(i);
                                                // Maps the tapped hotspot index back to its article,
                                                // then finds that article's position in the full
                                                // list.
                                                NewspaperArticleListBean articleListBean = article_list.get(clickViewInfo[4]);
                                                if (articleListBean.getMagazine_article_id().equals(newspaperArticleListBean.getMagazine_article_id())) {
                                                    // Position decides access: with a free count of 3,
                                                    // indexes 0 to 2 open directly and index 3 onward
                                                    // require login and permission first.
                                                    if (i >= AppInfoManager.getNewspaperFreeArticleNumber()) {//付费文章
                                                        if (AppInfoManager.judgeLoginAndPermission(getChildFragmentManager(), getActivity()))
                                                            jumpToNewspaperArticleActivity(articleListBean.getMagazine_article_id());
                                                    } else {//免费文章不需要登录
                                                        jumpToNewspaperArticleActivity(articleListBean.getMagazine_article_id());
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        }
                        break;
                }
                return false;
            }
        });

    }

    /**
     * Opens the reader for one article with fixed module and class labels, then records an
     * analytics click; a failure is printed and swallowed so a tap cannot crash the page.
     */
    private void jumpToNewspaperArticleActivity(String magazine_article_id) {
        try {
            Intent intent = new Intent(getActivity(), NewspaperArticleReadDetailsActivity.class);
            intent.putExtra("moduleName", "新闻");
            intent.putExtra("className", "电子报");
            intent.putExtra("newspaper_id", magazine_article_id);
            startActivity(intent);
            DataAnalysisUtils.actionCollection("articleClick", "新闻", "电子报", magazine_article_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initHotAreaShowView; both use the activity's
        // LocalBroadcastManager.
        if (getActivity() != null && mAudioStatesReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mAudioStatesReceiver);
        }
    }

    private AudioStatesReceiver mAudioStatesReceiver;

    /**
     * Only audioStatesChange is handled; it forwards the action name to updateShowView.
     */
    public void initHotAreaShowView() {
        mAudioStatesReceiver = new AudioStatesReceiver();
        IntentFilter intentFilter = new IntentFilter();
        mAudioStatesReceiver.setAudioStatesChangeListener(new AudioStatesChangeListener() {
            @Override
            public void audioPlayChapterPosition(int position) {
            }

            @Override
            public void audioPlayName(String name) {

            }

            @Override
            public void audioStatesChange(String action, String... strings) {
                updateShowView(action);
            }

            @Override
            public void audioTotalTimeChange(int total) {

            }
        });
        // Receives only this local action.
        intentFilter.addAction("com.cyrano.rmzxb.receiverAudioStates");
        if (getActivity() != null && mAudioStatesReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mAudioStatesReceiver, intentFilter);
        }
    }

    /**
     * 音频播放状态改变后，更新图片上阴影显示View
     */
    public void updateShowView(String action) {
        // Acts only when audio is loaded and the image has a drawable, since the sizes and chapter
        // id below depend on both.
        if (cmc != null && cmc.getAudioControl() != null && columns_iv != null && columns_iv.getDrawable() != null && cmc.getAudioControl().getAudioInformation() != null && cmc.getAudioControl().getAudioInformation().size() > 0) {
            // Playback chapter ids are compared with article ids, so a page highlights only the
            // article being read aloud.
            String currentPlayId = cmc.getAudioControl().getCurrentPlayChapter().getChapter_id();
            if (article_list != null && article_list.size() > 0) {
                for (int i = 0; i < article_list.size(); i++) {
                    NewspaperArticleListBean articleListBean = article_list.get(i);
                    if (articleListBean.getMagazine_article_id().equals(currentPlayId)) {
                        String point_left_top = articleListBean.getPoint_left_top();
                        String point_left_bottom = articleListBean.getPoint_left_bottom();
                        String point_right_top = articleListBean.getPoint_right_top();
                        String point_right_bottom = articleListBean.getPoint_right_bottom();
                        int showWidth = columns_iv.getWidth();
                        int showHeight = columns_iv.getHeight();
                        // Width comes from the top edge's x values and height from the right
                        // edge's y values; the top uses point_right_top's y.
                        float width = Float.parseFloat(point_right_top.split(",")[0]) - Float.parseFloat(point_left_top.split(",")[0]);
                        float height = Float.parseFloat(point_right_bottom.split(",")[1]) - Float.parseFloat(point_right_top.split(",")[1]);
                        //mWidthAndHeight数组分别为最大横纵坐标，即图片在后台坐标系的宽和高
                        //showWidth和showHeight分别为显示图片控件ImageView的宽和高，不一定等于原图
                        int hotWidth = (int) (showWidth * width / mWidthAndHeight[0]);
                        int leftMargin = (int) (Float.parseFloat(point_left_top.split(",")[0]) * showWidth / mWidthAndHeight[0]);
                        int hotHeight = (int) (showHeight * height / mWidthAndHeight[1]);
                        int topMargin = (int) (Float.parseFloat(point_right_top.split(",")[1]) * showHeight / mWidthAndHeight[1]);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(hotWidth + SizeUtils.dp2px(27), hotHeight + SizeUtils.dp2px(27));
                        // A negative left margin is clamped to 0 so the shadow is not pushed off
                        // the left edge.
                        params.setMargins(leftMargin < 0 ? 0 : leftMargin, topMargin + SizeUtils.dp2px(13), 0, 0);
                        show_view.setLayoutParams(params);
                        // Any action other than "playStart" keeps the position but hides the
                        // shadow.
                        show_view.setVisibility(action.equals("playStart") ? View.VISIBLE : View.INVISIBLE);
                        if (action.equals("playStart"))
                            EventBusUtils.sendEvent(new Event<>(6, currentPosition));
                        return;
                    }
                }
            }
            // Reached when no article on this page matches the playing chapter, so a highlight
            // left from an earlier chapter is hidden.
            show_view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 获取页面坐标系的最大横坐标和最大纵坐标
     *
     * @return 横，纵最大坐标
     */
    public int[] getMaxWidthAndHeight() {
        // Both maxima start at 100, so the extent is never below 100 in either axis; rights of 80
        // and 150 give 150, while all rights below 100 give 100.
        float maxRight = 100.0f, maxBottom = 100.0f;
        float minLeft = 0.0f, minTop = 0.0f;
        for (int i = 0; i < article_list.size(); i++) {
            NewspaperArticleListBean articleListBean = article_list.get(i);
            String point_left_top = articleListBean.getPoint_left_top();
            String point_right_bottom = articleListBean.getPoint_right_bottom();
            // An article without coordinates ends the scan early with a five-zero array instead of
            // the two-value result.
            if (point_left_top == null || point_left_top.length() == 0) {
                return new int[]{0, 0, 0, 0, 0};
            }
            String[] left_top_temp = point_left_top.split(",");
            String[] right_bottom_temp = point_right_bottom.split(",");
            float left = Float.parseFloat(left_top_temp[0]);
            float top = Float.parseFloat(left_top_temp[1]);
            float right = Float.parseFloat(right_bottom_temp[0]);
            float bottom = Float.parseFloat(right_bottom_temp[1]);
            if (minLeft > left)
                minLeft = left;
            if (minTop > top)
                minTop = top;
            if (maxRight < right)
                maxRight = right;
            if (maxBottom < bottom) {
                maxBottom = bottom;
            }
        }
        // Truncates to int, so a maximum of 150.7 becomes 150.
        return new int[]{(int) maxRight, (int) maxBottom};
    }

    /**
     * 懒加载执行
     */
    @Override
    public void lazyLoadData() {
        // The downloaded path fills article_list synchronously; the network path hands off to the
        // presenter and showView fills it for that path.
        if (mHadDownload) {//已下载，从数据库直接获取数据
            List<NewspaperArticleListBean> list = GreenDaoManager.getInstance().getNewspaperArticleListBeanDao().queryBuilder().where(NewspaperArticleListBeanDao.Properties.PageId.eq(page_id)).build().list();
            if (list != null && list.size() > 0) {
                article_list = new ArrayList<>();
                article_list.addAll(list);
                mWidthAndHeight = getMaxWidthAndHeight();
                // If audio is already playing when data arrives, the shadow is placed at once
                // instead of waiting for the next broadcast.
                if (cmc != null && cmc.getAudioControl() != null && cmc.getAudioControl().audioIsPlaying()) {
                    updateShowView("playStart");
                }
                can_click = true;
            } else {
                can_click = false;
            }
        } else {//未下载，从网络获取数据
            presenter.getColumnsNewsInfo(item_id, page_id);
        }
    }


    /**
     * 获取点击区域页面的位置
     *
     * @return 左、上、宽、高及文章在当前页列表中的位置
     */
    private int[] getShowViewInfo(float x, float y, int showWidth, int showHeight, float scale, boolean isOne) {
        // The first pass only checks that each article has coordinates; an article without them
        // makes the whole hit-test return zeros.
        float originRight = 0, originBottom = 0;
        float originLeft = 100, originTop = 100;
        for (int i = 0; i < article_list.size(); i++) {
            NewspaperArticleListBean articleListBean = article_list.get(i);
            String point_left_top = articleListBean.getPoint_left_top();
            String point_right_bottom = articleListBean.getPoint_right_bottom();
            if (point_left_top == null || point_left_top.length() == 0) {
                return new int[]{0, 0, 0, 0, 0};
            }
            String[] left_top_temp = point_left_top.split(",");
            String[] right_bottom_temp = point_right_bottom.split(",");
            float left = Float.parseFloat(left_top_temp[0]);
            float top = Float.parseFloat(left_top_temp[1]);
            float right = Float.parseFloat(right_bottom_temp[0]);
            float bottom = Float.parseFloat(right_bottom_temp[1]);
            if (originLeft > left) {
                originLeft = left;
            }
            if (originTop > top) {
                originTop = top;
            }
            if (originRight < right) {
                originRight = right;
            }
            if (originBottom < bottom) {
                originBottom = bottom;
            }
        }
        int left = 0, top = 0, width = 0, height = 0;
        int currentPosition = 0;
        float originWidth = mWidthAndHeight[0];
        float originHeight = mWidthAndHeight[1];
        LogUtils.i("urlWidth:" + originWidth + ",urlHeight:" + originHeight);
        // Scale factors from page coordinates to view pixels; for a 1000 px wide view and extent
        // 200, rateWidth is 5.
        float rateWidth = showWidth / originWidth;
        float rateHeight = showHeight / originHeight;
        // Every article is tested and the last one containing the point wins, so overlapping
        // rectangles resolve to the later index.
        for (int i = 0; i < article_list.size(); i++) {
            NewspaperArticleListBean articleListBean = article_list.get(i);
            String point_left_top = articleListBean.getPoint_left_top();
            String point_right_bottom = articleListBean.getPoint_right_bottom();
            String[] left_top_temp = point_left_top.split(",");
            String[] right_bottom_temp = point_right_bottom.split(",");
            float l = Float.parseFloat(left_top_temp[0]);
            float t = Float.parseFloat(left_top_temp[1]);
            float w = Float.parseFloat(right_bottom_temp[0]);
            float h = Float.parseFloat(right_bottom_temp[1]);
            // scale shifts the rectangles horizontally in this branch and vertically in the other;
            // with scale 0 both branches test the same rectangle.
            if (isOne) {//100%展示处理
                if (l * rateWidth + scale < x && x < w * rateWidth + scale) {
                    if (y > t * rateHeight && y < h * rateHeight) {
                        left = (int) (l * rateWidth + scale);
                        top = (int) (t * rateHeight);
                        width = (int) ((w - l) * rateWidth);
                        height = (int) ((h - t) * rateHeight);
                        currentPosition = i;
                    }
                }
            } else {//放大情况处理
                // With rateWidth 5, an article spanning x 40 to 120 accepts taps strictly between
                // 200 and 600 px; points on an edge do not count.
                if (l * rateWidth < x && x < w * rateWidth) {
                    if (y > t * rateHeight + scale && y < h * rateHeight + scale) {
                        left = (int) (l * rateWidth);
                        top = (int) (t * rateHeight + scale);
                        width = (int) ((w - l) * rateWidth);
                        height = (int) ((h - t) * rateHeight);
                        currentPosition = i;
                    }
                }
            }
        }
        // When nothing matches, the index is also 0, so the caller must check the four zero values
        // before using it.
        return new int[]{left, top, width, height, currentPosition};
    }

    /**
     * 加载图片的热点区域数据
     */
    @Override
    public void showView(List<NewspaperArticleListBean> list) {
        // Replaces the list with a fresh one each time, so an empty or null result leaves no old
        // hotspots and disables taps.
        article_list = new ArrayList<>();
        if (list != null && list.size() > 0) {
            article_list.addAll(list);
            mWidthAndHeight = getMaxWidthAndHeight();
            // Logs the computed page extent.
            LogUtils.i("版面坐标宽高：" + mWidthAndHeight[0] + "," + mWidthAndHeight[1]);
            if (cmc != null && cmc.getAudioControl() != null && cmc.getAudioControl().audioIsPlaying()) {
                updateShowView("playStart");
            }
            can_click = true;
        } else {
            can_click = false;
        }
    }


}
