/*
 * Shows one newspaper page image and lays a tappable, irregular region over it for each article,
 * with the region of the playing chapter drawn. lazyLoadData picks the image from a downloaded
 * file or from img_url. Once Glide delivers the bitmap, the intrinsic size is set and the articles
 * are fetched, either from the database or through the presenter, which calls showView back.
 * showAreaPosition then adds one NewspaperIrregularView per article, with its points scaled to
 * columns_iv, and updateShowView and the event bus keep the drawn region in step with the audio.
 * initData has to run before lazyLoadData, because it reads the arguments and creates the
 * presenter.
 */
package com.cyrano.somnambulist.ui.fragment.newspaper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.GreenDaoManager;
import com.cyrano.somnambulist.function.bean.newspaper.NewspaperArticleListBean;
import com.cyrano.somnambulist.function.bean.newspaper.PageListInfoBean;
import com.cyrano.somnambulist.function.bean.newspaper.PointListBean;
import com.cyrano.somnambulist.greendao.NewspaperArticleListBeanDao;
import com.cyrano.somnambulist.greendao.PageListInfoBeanDao;
import com.cyrano.somnambulist.mvp.contract.newspaper.ColumnsFragmentContract;
import com.cyrano.somnambulist.mvp.presenter.newspaper.ColumnsFragmentPresenter;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.details.CustomMusicControl;
import com.cyrano.somnambulist.ui.activity.newspaper.NewspaperArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.person.DownloadNewspaperActivity;
import com.cyrano.somnambulist.utils.DataAnalysisUtils;
import com.cyrano.somnambulist.view.NewspaperIrregularView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：当前栏目下新闻要点的fragment
 */
public class NewspaperNewPointFragment extends BaseFragment implements ColumnsFragmentContract.View {
    /**
     * Passed to every PatchProxy.proxy guard in this class, each guard with its own integer.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Argument keys read in initData. newInstance puts none of them in its Bundle, so a caller has
     * to add them, or the ids stay null and the download flag stays false.
     */
    public static final String ARG_ITEM_ID = "item_id";
    public static final String ARG_PAGE_ID = "page_id";
    public static final String ARG_IMG_URL = "img_url";
    public static final String ARG_CURRENT_POSITION = "currentPosition";
    public static final String ARG_DOWNLOAD = "download";
    /**
     * Page identifiers from the arguments. page_id keys both database queries, and item_id and
     * page_id are what the presenter is given.
     */
    String item_id, page_id, img_url;

    @BindView(R.id.columns_iv)
    ImageView columns_iv;

    @BindView(R.id.layout_type)
    RelativeLayout layType;

    /**
     * Read from the arguments, but only used in log lines.
     */
    private int currentPosition;
    /**
     * Articles whose regions are drawn. It is replaced on each load, and the click handlers index
     * into it with the position the region reports.
     */
    List<NewspaperArticleListBean> article_list;

    /**
     * Reference widths used as the intrinsic width: the double width for landscape bitmaps and the
     * single width otherwise. Stored point coordinates are scaled against them.
     */
    private float DEFAULT_WIDTH = 1370;
    private float DEFAULT_DOUBLE_WIDTH = 2808;
    private ColumnsFragmentPresenter presenter;

    /**
     * Intrinsic size set when a bitmap arrives. getPointPairs divides by it, so points are only
     * meaningful after a bitmap has loaded.
     */
    private float intrinsicWidth, intrinsicHeight;
    /**
     * True when the page is read from downloads. lazyLoadData then tries the stored image file
     * first.
     */
    private boolean mHadDownload;

    public static NewspaperNewPointFragment newInstance() {
        // When the proxy reports isSupported, the method returns the proxy's result and skips its
        // own body. Every guard in this file works the same way; void methods simply return.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 4060, new Class[]{}, NewspaperNewPointFragment.class);
        if (result.isSupported) {
            return (NewspaperNewPointFragment) result.result;
        }
        Bundle args = new Bundle();
        NewspaperNewPointFragment fragment = new NewspaperNewPointFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_newspaper_new_point;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4061, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reuses the player control shared on MainActivity when one exists, and creates one for
        // this activity otherwise. The highlight checks all read the playing state from it.
        if (MainActivity.cmc != null) {
            cmc = MainActivity.cmc;
        } else {
            cmc = CustomMusicControl.newInstance(getActivity());
        }
        presenter = new ColumnsFragmentPresenter(this);
        // Arguments are only read when a Bundle is set. Without one, the fields keep their
        // defaults.
        if (getArguments() != null) {
            item_id = getArguments().getString(ARG_ITEM_ID);
            page_id = getArguments().getString(ARG_PAGE_ID);
            img_url = getArguments().getString(ARG_IMG_URL);
            currentPosition = getArguments().getInt(ARG_CURRENT_POSITION);
            mHadDownload = getArguments().getBoolean(ARG_DOWNLOAD, false);
        }
    }

    /**
     * 根据传过来的文件地址加载图片
     *
     * @param bitMapFile
     */
    private void loadCoverImageFile(File bitMapFile) {
        if (PatchProxy.proxy(new Object[]{bitMapFile}, this, changeQuickRedirect, false, 4062, new Class[]{File.class}, Void.TYPE).isSupported) {
            return;
        }
        // Loads through the application context. The activity check inside the callback keeps it
        // from touching a finished screen.
        Glide.with(App.getmContext()).asBitmap().load(bitMapFile).into(new SimpleTarget<Bitmap>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (PatchProxy.proxy(new Object[]{resource, transition}, this, changeQuickRedirect, false, 4074, new Class[]{Bitmap.class, Transition.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                columns_iv.setImageBitmap(resource);
                // Example: a 2000x1000 bitmap is wider than tall, so intrinsicWidth = 2808 and
                // intrinsicHeight = 2808*1000/2000 = 1404. A 1000x1500 bitmap gives 1370 and 2055.
                // A square bitmap takes the single-width branch.
                if (resource.getWidth() > resource.getHeight()) {
                    intrinsicWidth = DEFAULT_DOUBLE_WIDTH;
                    intrinsicHeight = DEFAULT_DOUBLE_WIDTH * resource.getHeight() / resource.getWidth();
                } else {
                    intrinsicWidth = DEFAULT_WIDTH;
                    intrinsicHeight = DEFAULT_WIDTH * resource.getHeight() / resource.getWidth();
                }
                // The file path checks the database cache before asking the presenter. The network
                // path in loadCoverImage goes straight to the presenter.
                getColumnsNewsInfo();
            }
        });
    }

    /**
     * 根据 page_id 和 item_id 加载当前版面新闻列表
     */
    private void getColumnsNewsInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4063, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Articles cached in the database for this page are used first. The presenter is asked
        // only when none are stored. This branch fills article_list and draws its regions.
        List<NewspaperArticleListBean> list = GreenDaoManager.getInstance().getNewspaperArticleListBeanDao().queryBuilder().where(NewspaperArticleListBeanDao.Properties.PageId.eq(page_id)).build().list();
        if (list != null && list.size() > 0) {
            article_list = new ArrayList<>();
            article_list.addAll(list);
            showAreaPosition(-1);
            // Redraws the highlight right away, since cached regions are ready before any playback
            // event arrives.
            if (cmc != null && cmc.getAudioControl() != null && cmc.getAudioControl().audioIsPlaying()) {
                updateShowView("playStart");
            }
        } else {
            presenter.getColumnsNewsInfo(item_id, page_id);
        }
    }

    /**
     * 根据网络图片地址加载图片
     */
    private void loadCoverImage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4064, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Leaves without loading if the host activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        LogUtils.e("loadCoverImage" + currentPosition + ",url:" + img_url);
        Glide.with(getActivity()).asBitmap().load(img_url).into(new

                SimpleTarget<Bitmap>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (PatchProxy.proxy(new Object[]{resource, transition}, this, changeQuickRedirect, false, 4075, new Class[]{Bitmap.class, Transition.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        LogUtils.e("loadCoverImage" + currentPosition + ",加载中");
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        LogUtils.e("loadCoverImage" + currentPosition + ",加载成功");
                        columns_iv.setImageBitmap(resource);
                        if (resource.getWidth() > resource.getHeight()) {
                            intrinsicWidth = DEFAULT_DOUBLE_WIDTH;
                            intrinsicHeight = DEFAULT_DOUBLE_WIDTH * resource.getHeight() / resource.getWidth();
                        } else {
                            intrinsicWidth = DEFAULT_WIDTH;
                            intrinsicHeight = DEFAULT_WIDTH * resource.getHeight() / resource.getWidth();
                        }
                        // The presenter answers through showView.
                        presenter.getColumnsNewsInfo(item_id, page_id);
                    }
                });
    }

    /**
     * Opens the article reader for the given id, with fixed module and class labels. It is called
     * from the delayed click runnables.
     */
    private void jumpToNewspaperArticleActivity(String newspaper_id) {
        if (PatchProxy.proxy(new Object[]{newspaper_id}, this, changeQuickRedirect, false, 4065, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            Intent intent = new Intent(getActivity(), NewspaperArticleReadDetailsActivity.class);
            intent.putExtra("moduleName", "新闻");
            intent.putExtra("className", "电子报");
            intent.putExtra("newspaper_id", newspaper_id);
            startActivity(intent);
            // The click is recorded only after startActivity returns. Any exception, including one
            // from this recording, is printed and ignored.
            DataAnalysisUtils.actionCollection("articleClick", "新闻", "电子报", newspaper_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private CustomMusicControl cmc;

    /**
     * Draws the region whose Integer tag equals the current chapter id and hides all other
     * regions. The region with that tag is then shown again only when current is "playStart".
     * Nothing happens until the image has a drawable and audio information exists.
     */
    public void updateShowView(String current) {
        if (PatchProxy.proxy(new Object[]{current}, this, changeQuickRedirect, false, 4066, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (cmc != null && cmc.getAudioControl() != null && columns_iv != null && columns_iv.getDrawable() != null && cmc.getAudioControl().getAudioInformation() != null && cmc.getAudioControl().getAudioInformation().size() > 0) {
            String currentPlayChapterTag = cmc.getAudioControl().getCurrentPlayChapter().getChapter_id();
            List<View> allChildViews = getAllChildViews(layType);
            // Walks every descendant of layType, not only its direct children. Integer.valueOf
            // throws NumberFormatException if the chapter id is not numeric.
            for (int i = 0; i < allChildViews.size(); i++) {
                View view = allChildViews.get(i);
                if (view instanceof NewspaperIrregularView) {
                    ((NewspaperIrregularView) view).showPath(Integer.valueOf(currentPlayChapterTag).equals(view.getTag()));
                }
            }
            // findViewWithTag compares tags with equals, so it matches the Integer article id set
            // in setUpIrregularView.
            NewspaperIrregularView viewWithTag = layType.findViewWithTag(Integer.parseInt(currentPlayChapterTag));
            if (viewWithTag != null) {
                viewWithTag.showPath(current.equals("playStart"));
            }
        }
    }

    /**
     * 递归取ViewGroup中的所有子View
     *
     * @param parent
     * @return
     */
    private List<View> getAllChildViews(View parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 4067, new Class[]{View.class}, List.class);
        if (result.isSupported) {
            return (List<View>) result.result;
        }
        // Depth-first: each child is added before its own descendants. A null parent or a view
        // that is not a ViewGroup yields an empty list.
        List<View> list = new ArrayList<View>();
        if (parent != null) {
            if (parent instanceof ViewGroup) {
                ViewGroup vp = (ViewGroup) parent;
                for (int i = 0; i < vp.getChildCount(); i++) {
                    View view = vp.getChildAt(i);
                    list.add(view);
                    list.addAll(getAllChildViews(view));

                }
            }
        }
        return list;
    }


    @Override
    public void lazyLoadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4068, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Downloaded pages use the image file whose path is stored for page_id. A missing row or a
        // missing file falls back to loading img_url.
        if (mHadDownload) {
            //若实在下载的数据中查找，先去数据库中取文件存放地址，然后再到指定地址去取文件
            List<PageListInfoBean> list = GreenDaoManager.getInstance().getPageListInfoBeanDao().queryBuilder().where(PageListInfoBeanDao.Properties.Page_id.eq(page_id)).build().list();
            if (list != null && list.size() > 0) {
                String imagePath = list.get(0).getImagePath();
                File bitMapFile = new File(imagePath);
                //有可能url或者地址都不存在，因此进行仍然在网络中url或者指定的文件地址查找
                if (bitMapFile.exists()) {
                    loadCoverImageFile(bitMapFile);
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

    @Override
    public void showView(List<NewspaperArticleListBean> article_list) {
        if (PatchProxy.proxy(new Object[]{article_list}, this, changeQuickRedirect, false, 4069, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The list is replaced even when the presenter returns null or an empty list. Regions are
        // only added for a non-empty list.
        this.article_list = new ArrayList<>();
        if (article_list != null && article_list.size() > 0) {
            this.article_list.addAll(article_list);
            showAreaPosition(-1);
        }
    }

    private void showAreaPosition(int currentTouchRegion) {
        if (PatchProxy.proxy(new Object[]{currentTouchRegion}, this, changeQuickRedirect, false, 4070, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // With -1, no index matches currentTouchRegion, so each new region starts hidden.
        for (int i = 0; i < article_list.size(); i++) {
            NewspaperArticleListBean bean = article_list.get(i);
            String magazine_article_id = bean.getMagazine_article_id();
            Pair<Float, Float>[] pointArray = getPointPairs(bean);

            // A bean with no points is skipped, and beans after it still get a region.
            if (pointArray == null) {
                continue;
            }
            setUpIrregularView(currentTouchRegion, i, pointArray, magazine_article_id);
        }
    }

    private void setUpIrregularView(int currentTouchRegion, int i, Pair<Float, Float>[] pointArray, String magazine_article_id) {
        if (PatchProxy.proxy(new Object[]{currentTouchRegion, new Integer(i), pointArray, magazine_article_id}, this, changeQuickRedirect, false, 4071, new Class[]{int.class, int.class, Pair[].class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // The Integer tag is the parsed article id, which updateShowView matches against the
        // chapter id. A non-numeric id throws NumberFormatException.
        final NewspaperIrregularView newspaperIrregularView = new NewspaperIrregularView(getContext(), i);
        int articleId = Integer.parseInt(magazine_article_id);
        newspaperIrregularView.setTag(articleId);
        layType.addView(newspaperIrregularView);
        // The region shares the image's layout params and is laid out to the image's bounds, so
        // the scaled points line up with the page image.
        newspaperIrregularView.setLayoutParams((RelativeLayout.LayoutParams) columns_iv.getLayoutParams());

        //设置button大小，应设置为和image大小一样
        int left = columns_iv.getLeft();
        int top = columns_iv.getTop();
        int right = columns_iv.getRight();
        int bottom = columns_iv.getBottom();

        newspaperIrregularView.layout(left, top, right, bottom);
        newspaperIrregularView.setmVectors(pointArray);
        newspaperIrregularView.setOnClickThisRegionListener(new NewspaperIrregularView.onClickThisRegionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClickThisRegion(final int position) {
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 4076, new Class[]{int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A tap counts only while the parent list is not scrolling. After 100 ms the state
                // is checked again, then the region is drawn for 300 ms, hidden, and the article
                // opened.
                if (getParentFragment() != null && getParentFragment() instanceof TypeAreaFragment) {
                    final TypeAreaFragment typeAreaFragment = (TypeAreaFragment) getParentFragment();
                    if (typeAreaFragment.getmScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                        newspaperIrregularView.postDelayed(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4077, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                if (typeAreaFragment.getmScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                                    newspaperIrregularView.showPath(true);
                                    newspaperIrregularView.postDelayed(new Runnable() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public void run() {
                                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4078, new Class[0], Void.TYPE).isSupported) {
                                                return;
                                            }
                                            newspaperIrregularView.showPath(false);
                                            // position comes from the region view and indexes
                                            // article_list, which must still hold that entry when
                                            // the runnable runs.
                                            jumpToNewspaperArticleActivity(article_list.get(position).getMagazine_article_id());
                                        }
                                    }, 300);
                                }
                            }
                        }, 100);
                    }
                } else if (getActivity() != null && getActivity() instanceof DownloadNewspaperActivity && ((DownloadNewspaperActivity) getActivity()).getmScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    // When the fragment is hosted by DownloadNewspaperActivity instead, the same
                    // idle check, delays and highlight apply, using that activity's scroll state.
                    newspaperIrregularView.postDelayed(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4079, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            if (getActivity() instanceof DownloadNewspaperActivity && ((DownloadNewspaperActivity) getActivity()).getmScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                                newspaperIrregularView.showPath(true);
                                newspaperIrregularView.postDelayed(new Runnable() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void run() {
                                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4080, new Class[0], Void.TYPE).isSupported) {
                                            return;
                                        }
                                        newspaperIrregularView.showPath(false);
                                        jumpToNewspaperArticleActivity(article_list.get(position).getMagazine_article_id());
                                    }
                                }, 300);
                            }
                        }
                    }, 100);
                }
            }
        });
        // Draws the region only when its index equals the requested touch region, then reapplies
        // the playing chapter's highlight if audio is playing.
        newspaperIrregularView.showPath(currentTouchRegion == i);
        if (cmc != null && cmc.getAudioControl() != null && cmc.getAudioControl().audioIsPlaying()) {
            updateShowView("playStart");
        }
    }

    @Nullable
    private Pair<Float, Float>[] getPointPairs(NewspaperArticleListBean bean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 4072, new Class[]{NewspaperArticleListBean.class}, Pair[].class);
        if (result.isSupported) {
            return (Pair[]) result.result;
        }
        List<PointListBean> pointList = bean.getPointList();
        // Returns null for a missing or empty point list. showAreaPosition relies on that to skip it.
        if (bean.getPointList() == null || bean.getPointList().size() == 0) {
            return null;
        }

        // Each point string is "x,y" in intrinsic coordinates, scaled by the image view's current
        // size divided by the intrinsic size.
        Pair<Float, Float>[] pointArray = new Pair[pointList.size()];
        float[] x = new float[pointList.size()];
        float[] y = new float[pointList.size()];
        for (int j = 0; j < pointList.size(); j++) {
            String point = pointList.get(j).getPoint();
            String[] split = point.split(",");
            // Example: point "685,1027.5" on a 500x750 view with intrinsic size 1370x2055 gives x
            // = 685*500/1370 = 250 and y = 1027.5*750/2055 = 375.
            x[j] = (Float.parseFloat(split[0]) * columns_iv.getWidth()) / (intrinsicWidth * 1.0f);
            y[j] = (Float.parseFloat(split[1]) * columns_iv.getHeight()) / (intrinsicHeight * 1.0f);
            pointArray[j] = new Pair<>(x[j], y[j]);
        }
        return pointArray;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(Event<Object> event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 4073, new Class[]{Event.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only code 10 is handled: it refreshes the highlight while audio plays. Other codes are
        // ignored.
        switch (event.getCode()) {
            case 10:
                if (cmc != null && cmc.getAudioControl() != null && cmc.getAudioControl().audioIsPlaying()) {
                    updateShowView("playStart");
                }
                break;
        }
    }
}
