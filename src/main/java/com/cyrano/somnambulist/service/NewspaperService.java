/*
 * Downloads one newspaper issue for offline reading through a chain of asynchronous steps, each
 * started from the previous step's success callback: the catalog, then the page list, then every
 * page image over OkHttp, then each page's hot-area article list, then each article's body. Shared
 * fields collect results across callbacks, and counts compared with list sizes decide when a step
 * is finished. When all article bodies have arrived, or there are none, everything is saved to the
 * greenDAO database and progress 100 is posted. Progress goes out as events with code 7, and any
 * non-100 status or error posts code 8 with the last progress.
 */
package com.cyrano.somnambulist.service;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyrano.downloadlibrary.helper.DownloadHelper;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.GreenDaoManager;
import com.cyrano.somnambulist.function.bean.newspaper.CatalogInfoBean;
import com.cyrano.somnambulist.function.bean.newspaper.CatalogInfoResult;
import com.cyrano.somnambulist.function.bean.newspaper.ColumnsReadColumnsResponse;
import com.cyrano.somnambulist.function.bean.newspaper.ColumnsReadNewsResponse;
import com.cyrano.somnambulist.function.bean.newspaper.ItemInfoBean;
import com.cyrano.somnambulist.function.bean.newspaper.NewsPaperArticleResponse;
import com.cyrano.somnambulist.function.bean.newspaper.NewspaperArticleInfo;
import com.cyrano.somnambulist.function.bean.newspaper.NewspaperArticleListBean;
import com.cyrano.somnambulist.function.bean.newspaper.PageListInfoBean;
import com.cyrano.somnambulist.greendao.ItemInfoBeanDao;
import com.cyrano.somnambulist.utils.EventBusUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 报纸详情下载服务
 * <p>
 * 1.先获取报纸目录、版面信息
 * 2.下载版面图片、版面热区文章及正文信息，直到全部完成
 * 3.下载完成后进行入库操作，弹出Toast提示
 */

public class NewspaperService extends IntentService {

    /**
     * Intent extra key for the newspaper item id; onHandleIntent ignores intents without it.
     */
    public static final String EXTRA_NEWSPAPER_PAGE_ID = "newspaper_id";
    private String newspaperId;
    /**
     * Page list from the server; image callbacks write local paths into these entries, and the
     * list is saved as is.
     */
    private ArrayList<PageListInfoBean> pageListInfos;
    /**
     * Issue record from the catalog response; cover image and save path are filled in later, and
     * it is saved last, which is the row onHandleIntent checks for.
     */
    private ItemInfoBean mItemInfo;
    private List<CatalogInfoBean> mCatalogInfos;
    /**
     * URLs of page images already written to disk; when its size reaches the page count, the
     * article step starts.
     */
    private ArrayList<String> mUrls;
    /**
     * Page ids whose article list has arrived, used only to count finished pages.
     */
    private ArrayList<String> mTemp;
    /**
     * Total article count over all pages, the target count for body downloads.
     */
    private int mAllArticleSize;
    /**
     * Article ids gathered from every page, one body request is sent per entry.
     */
    private List<String> mAllArticleId;
    /**
     * Article bodies received so far, in arrival order rather than id order.
     */
    private ArrayList<NewspaperArticleInfo> mDetailsTemp;
    /**
     * Article list entries from every page, each tagged with its page id before saving.
     */
    private List<NewspaperArticleListBean> mAllNewspaperList;


    /**
     * 下载进度：0-100
     */
    private int mcurrentProgress = 0;

    /**
     * Creates an IntentService.  Invoked by your subclass's constructor.
     *
     * @param name Used to name the worker thread, important only for debugging.
     */
    public NewspaperService(String name) {
        super(name);
    }

    /**
     * Android creates services through the no-argument constructor; this also names the worker
     * thread.
     */
    public NewspaperService() {
        this("NewspaperService");
    }


    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        String newspaper_id = intent.getStringExtra(EXTRA_NEWSPAPER_PAGE_ID);
        if (newspaper_id == null) {
            return;
        }
        // A saved ItemInfoBean row for this id means the issue is already stored, so full progress
        // is reported and nothing is downloaded.
        List<ItemInfoBean> list = GreenDaoManager.getInstance().getItemInfoBeanDao().queryBuilder().where(ItemInfoBeanDao.Properties.Item_id.eq(newspaper_id)).build().list();
        if (list != null && list.size() > 0) {
            EventBusUtils.sendEvent(new Event<>(7, newspaper_id, 100));
            return;
        }
        if (newspaper_id == null || TextUtils.isEmpty(newspaper_id)) {
            return;
        }
        Log.e("开始下载", "tester" + newspaper_id);
        LogUtils.i("报纸目录下载开始");
        // Reset, since one service instance can handle several intents in turn and fields keep
        // their values between them.
        mcurrentProgress = 0;
        newspaperId = newspaper_id;
        EventBusUtils.sendEvent(new Event<>(7, newspaper_id, mcurrentProgress));
        // Starts the asynchronous chain; onHandleIntent returns before any download finishes.
        handleCatalog(newspaper_id);
    }

    /**
     * 获取报纸版面内容
     *
     * @param newspaper_id 报纸的id
     */

    private void getPageList(String newspaper_id) {
        // Requests the page list; status 100 hands off to handleResponse, any other status or an
        // error posts the pause event.
        ApiManager.getNewspaperService().getColumnsReadResult(ParamFactory.getNewsPaperParam(AppInfoManager.getUserId(), newspaper_id))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<ColumnsReadColumnsResponse>() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onNext(ColumnsReadColumnsResponse response) {
                        if (response.getResult().getStatus_info().getStatus_code() == 100) {
                            handleResponse(response, newspaper_id);
                        } else {
                            sendNewspaperPauseEvent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        sendNewspaperPauseEvent();
                    }

                });

    }

    /**
     * 获取版面成功，下载所有版面图像
     */
    @SuppressLint("CheckResult")
    private void handleResponse(ColumnsReadColumnsResponse response, String newspaper_id) {
        // Copied list shared by all image callbacks below and saved at the end.
        pageListInfos = new ArrayList<>(response.getResult().getPage_list_info());
        newspaperId = newspaper_id;
        // Relies on mItemInfo set by handleCatalog, which always runs before this step.
        mItemInfo.setCoverImg(pageListInfos.get(0).getCover_img());
        // Clearing old URLs keeps counts from an earlier intent from ending this image step early.
        if (mUrls == null) {
            mUrls = new ArrayList<>();
        } else {
            mUrls.clear();
        }
        LogUtils.i("获取版面列表成功，开始下载版面图片");
        // One client serves all page image requests.
        final OkHttpClient client = new OkHttpClient();
        for (PageListInfoBean page : pageListInfos) {
            // Each image is stored as <page_number>.jpg in a folder per item id under the download
            // path.
            String saveDir = DownloadHelper.DEFAULT_SAVE_PATH + File.separator + "image" + File.separator + "newspaper" + File.separator + page.getItem_id();
            String saveName = page.getPage_number() + ".jpg";
            final String destFileDir = saveDir + File.separator + saveName;
            // Creates the target file and its parent folders before the request is sent.
            FileUtils.createOrExistsFile(destFileDir);
            final PageImageMission pageImageMission = new PageImageMission(page.getCover_img(), saveName, saveDir);
            // Requests run concurrently, so completion is detected by counting in
            // addDownloadImgUrl rather than by loop order.
            Call call = client.newCall(new Request.Builder().get().url(page.getCover_img()).build());
            call.enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    // Network failure posts the pause event after a 2 second delay.
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            sendNewspaperPauseEvent();
                        }
                    }, 2000);
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    try {
                        // The body is decoded then re-encoded as JPEG at quality 100 instead of
                        // being copied byte for byte; a body that does not decode posts the pause
                        // event and that page is never counted.
                        Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                        if (bitmap == null) {
                            sendNewspaperPauseEvent();
                            return;
                        }
                        File file = new File(destFileDir);
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        try {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);//先转换成流对象，然后通过压缩输出到本地指定路径
                            //确保生成了文件
                            fileOutputStream.flush();
                        } finally {
                            fileOutputStream.close();
                        }
                    } finally {
                        // Closes the response whether decoding and writing succeeded or threw.
                        response.close();
                    }
                    // Reached only when the file was written without an exception.
                    addDownloadImgUrl(pageImageMission, page);

                }
            });
        }

    }

    /**
     * 添加图片本地存储路径
     */
    private synchronized void addDownloadImgUrl(PageImageMission pageImageMission, PageListInfoBean page) {
        // Called from OkHttp callback threads; synchronized so the duplicate check, the add and
        // the completion test on mUrls run one at a time.
        if (mUrls == null) {
            mUrls = new ArrayList<>();
        }
        // A URL already recorded is not counted a second time.
        if (mUrls.contains(pageImageMission.getUrl())) {
            return;
        }
        mUrls.add(pageImageMission.getUrl());
        String imgPath = pageImageMission.getSavePath() + File.separator + pageImageMission.getSaveName();
        int index = pageListInfos.indexOf(page);
        PageListInfoBean entity = pageListInfos.get(index);
        entity.setImagePath(imgPath);
        LogUtils.i("版面下载成功:当前--" + mUrls.size() + ", 总共--" + pageListInfos.size() + "," + pageImageMission.getSaveName());
        // True once, when the last page image finishes, whatever order they finish in.
        if (mUrls.size() == pageListInfos.size()) {
            LogUtils.i("版面图片全部下载完毕");
            LogUtils.i("开始下载报纸版面文章热区信息");
            // The first page's local image becomes the issue's save path.
            mItemInfo.setSavePath(pageListInfos.get(0).getImagePath());
            handleHotAreaInfo(pageListInfos, newspaperId);
            mcurrentProgress = 20;
            EventBusUtils.sendEvent(new Event<>(7, newspaperId, mcurrentProgress));
        }
    }


    /**
     * 下载报纸版面热区文章信息
     */
    private void handleHotAreaInfo(ArrayList<PageListInfoBean> pageInfoBeans, String newspaper_id) {
        // Fresh collections for this issue; page responses fill them in any order.
        mTemp = new ArrayList<>();
        mAllArticleSize = 0;
        mAllArticleId = new ArrayList<>();
        mAllNewspaperList = new ArrayList<>();
        for (int i = 0; i < pageInfoBeans.size(); i++) {
            PageListInfoBean infoBean = pageInfoBeans.get(i);
            // One request per page, all sent without waiting; infoBean is captured so each
            // callback tags articles with its own page id.
            ApiManager.getNewspaperService().getColumnsNewsResult(ParamFactory.getLayoutListInfo(AppInfoManager.getUserId(), newspaper_id, infoBean.getPage_id()))
                    .compose(new IoMainScheduler<>())
                    .subscribe(new AdoreSubscriber<ColumnsReadNewsResponse>() {
                        @Override
                        public void onNext(ColumnsReadNewsResponse response) {
                            if (response.getResult().getStatus_info().getStatus_code() == 100) {
                                List<NewspaperArticleListBean> newspaper_article_list = response.getResult().getNewspaper_article_list();
                                for (NewspaperArticleListBean newspaperArticleListBean : newspaper_article_list) {
                                    newspaperArticleListBean.setPageId(infoBean.getPage_id());
                                    mAllArticleId.add(newspaperArticleListBean.getMagazine_article_id());
                                }
                                mAllNewspaperList.addAll(newspaper_article_list);
                                mTemp.add(infoBean.getPage_id());
                                mAllArticleSize = mAllArticleSize + newspaper_article_list.size();
                                //添加进度
                                if (mTemp.size() == (int) (pageInfoBeans.size() / 4.0)) {
                                    mcurrentProgress = 30;
                                    EventBusUtils.sendEvent(new Event<>(7, newspaper_id, mcurrentProgress));
                                }
                                if (mTemp.size() == (int) (pageInfoBeans.size() / 2.0)) {
                                    mcurrentProgress = 40;
                                    EventBusUtils.sendEvent(new Event<>(7, newspaper_id, mcurrentProgress));
                                }
                                if (mTemp.size() == (int) (pageInfoBeans.size() / 4.0 * 3.0)) {
                                    mcurrentProgress = 50;
                                    EventBusUtils.sendEvent(new Event<>(7, newspaper_id, mcurrentProgress));
                                }
                                // Every page has answered, so body downloads start from the
                                // collected ids.
                                if (mTemp.size() == pageInfoBeans.size()) {
                                    LogUtils.i("版面热区文章信息下载完成" + mAllArticleSize);
                                    downloadArticleDetailsInfo(newspaper_id);
                                    mcurrentProgress = 60;
                                    EventBusUtils.sendEvent(new Event<>(7, newspaper_id, mcurrentProgress));
                                    // With zero articles no body response ever arrives, so saving
                                    // happens here instead.
                                    if (mAllArticleSize == 0) {
                                        saveDownloadedNewspaper(newspaper_id);
                                    }
                                }
                            } else {
                                sendNewspaperPauseEvent();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            sendNewspaperPauseEvent();
                        }
                    });
        }

    }

    /**
     * 下载文章正文页内容
     */
    private void downloadArticleDetailsInfo(String newspaper_id) {
        // New list for this issue, filled by the body callbacks below.
        mDetailsTemp = new ArrayList<>();
        // One request per article id, all sent without waiting for each other.
        for (int i = 0; i < mAllArticleId.size(); i++) {
            ApiManager.getNewspaperService().
                    getNewspaperItemArticleInfo(ParamFactory.getNewsDetailsParamApi(AppInfoManager.getUserId(), mAllArticleId.get(i)))
                    .compose(new IoMainScheduler<>())
                    .subscribe(new AdoreSubscriber<NewsPaperArticleResponse>() {
                        @Override
                        public void onNext(NewsPaperArticleResponse response) {
                            NewsPaperArticleResponse.ResultBean result = response.getResult();
                            if (result.getStatus_info().getStatus_code() == 100) {
                                NewspaperArticleInfo newspaper_article_info = result.getNewspaper_article_info();
                                mDetailsTemp.add(newspaper_article_info);
                                // Milestones at quarters of mAllArticleSize; with 10 articles, 70
                                // at 2 bodies, 80 at 5, 90 at 7, and saving at 10.
                                if (mDetailsTemp.size() == (int) (mAllArticleSize / 4.0)) {
                                    mcurrentProgress = 70;
                                    EventBusUtils.sendEvent(new Event<>(7, newspaper_id, mcurrentProgress));
                                }
                                if (mDetailsTemp.size() == (int) (mAllArticleSize / 4.0 * 2.0)) {
                                    mcurrentProgress = 80;
                                    EventBusUtils.sendEvent(new Event<>(7, newspaper_id, mcurrentProgress));
                                }
                                if (mDetailsTemp.size() == (int) (mAllArticleSize / 4.0 * 3.0)) {
                                    mcurrentProgress = 90;
                                    EventBusUtils.sendEvent(new Event<>(7, newspaper_id, mcurrentProgress));
                                }
                                // Last body received, so everything is stored.
                                if (mDetailsTemp.size() == mAllArticleSize) {
                                    saveDownloadedNewspaper(newspaper_id);
                                }
                            } else {
                                sendNewspaperPauseEvent();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            sendNewspaperPauseEvent();
                        }
                    });
        }

    }

    /**
     * First step: fetches the catalog, keeps the issue record and catalog entries, then starts
     * getPageList on status 100; any other status or an error posts the pause event.
     */
    private void handleCatalog(String newspaper_id) {
        ApiManager.getNewspaperService().getNewspaperCatalogList(ParamFactory.getCatalogList(newspaper_id))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<CatalogInfoResult>() {
                    @Override
                    public void onNext(CatalogInfoResult result) {
                        if (result.getResult().getStatus_info().getStatus_code() == 100) {
                            mItemInfo = result.getResult().getItem_info();
                            mCatalogInfos = result.getResult().getCatalog_info();
                            for (CatalogInfoBean catalogInfoBean : mCatalogInfos) {
                                // Tags each catalog entry with the issue id so saved rows link
                                // back to the item.
                                catalogInfoBean.setItem_id(mItemInfo.getItem_id());
                            }
                            LogUtils.i("报纸目录下载完毕");
                            getPageList(newspaper_id);
                            mcurrentProgress = 10;
                            EventBusUtils.sendEvent(new Event<>(7, newspaper_id, mcurrentProgress));
                        } else {
                            sendNewspaperPauseEvent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        sendNewspaperPauseEvent();
                    }
                });
    }

    /**
     * Saves every collected list in transactions and the item record last; that record makes later
     * intents for this id skip the download.
     */
    private void saveDownloadedNewspaper(String newspaper_id) {
        LogUtils.i("版面热区文章正文页信息下载完成");
        GreenDaoManager.getInstance().getPageListInfoBeanDao().saveInTx(pageListInfos);
        GreenDaoManager.getInstance().getCatalogInfoBeanDao().saveInTx(mCatalogInfos);
        GreenDaoManager.getInstance().getNewspaperArticleListBeanDao().saveInTx(mAllNewspaperList);
        GreenDaoManager.getInstance().getNewspaperArticleInfoDao().saveInTx(mDetailsTemp);
        GreenDaoManager.getInstance().getItemInfoBeanDao().save(mItemInfo);
        ToastUtils.showShort("下载完成");
        mcurrentProgress = 100;
        EventBusUtils.sendEvent(new Event<>(7, newspaper_id, mcurrentProgress));
    }

    /**
     * 报纸下载出现异常的状态发送
     */
    public void sendNewspaperPauseEvent() {
        // Posts code 8 with the issue id and the last progress reached, so listeners know where
        // the download stopped.
        EventBusUtils.sendEvent(new Event<>(8, newspaperId, mcurrentProgress));

    }
}
