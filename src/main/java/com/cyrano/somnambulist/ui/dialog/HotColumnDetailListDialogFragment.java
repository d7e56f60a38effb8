/*
 * Shows a bottom-sheet dialog for one audio column: a header with the cover, name, play count and
 * episode total, plus a paged, pull-to-refresh list of the column's articles. Each item and the
 * whole column can be downloaded or played. ColumnDetailListPresenter loads data, online by page
 * or offline in one batch, and calls back through the view contract methods. DownloadHelper holds
 * the persisted NewsColumn record, whose fileCount and downloadCount decide the download button
 * state. EventBus download events, received only between onResume and onStop, find the affected
 * row by an "articleId,mp3Url" key and update its downloaded flag.
 */
package com.cyrano.somnambulist.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.MainThread;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrano.downloadlibrary.bean.NewsAudio;
import com.cyrano.downloadlibrary.bean.NewsColumn;
import com.cyrano.downloadlibrary.callback.MessageEvent;
import com.cyrano.downloadlibrary.helper.DownloadHelper;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.Chapter;
import com.cyrano.somnambulist.function.bean.CommentListItem;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.news.ColumnDetailListBean;
import com.cyrano.somnambulist.mvp.contract.news.IColumnDetailListViewContract;
import com.cyrano.somnambulist.mvp.presenter.news.ColumnDetailListPresenter;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.news.AudioColumnListActivity;
import com.cyrano.somnambulist.ui.adapter.news.ColumnContentListAdapter;
import com.cyrano.somnambulist.ui.adapter.news.NewsAudioDetailActivity;
import com.cyrano.somnambulist.ui.fragment.news.ArticleCommentListDialogFragment;
import com.cyrano.somnambulist.utils.BeanConvertUtils;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.RoundImageView;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class HotColumnDetailListDialogFragment extends BaseDialogFragment implements IColumnDetailListViewContract.View
        , BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener, OnRefreshListener {

    /**
     * Bundle keys written by newInstance. initView, saveColumnInfo and onItemClick read them back,
     * so renaming one breaks all of those readers.
     */
    public static final String EXTRA_ID = "columnId";
    public static final String EXTRA_NAME = "columnName";
    public static final String EXTRA_COVER = "columnCover";
    public static final String EXTRA_COUNT = "playCount";

    @BindView(R.id.tv_title)
    TextView tvColumnName; // 栏目名
    @BindView(R.id.img_cover)
    RoundImageView imgCover; // 图标
    @BindView(R.id.tv_play_number)
    TextView tvPlayNum; // 播放次数
    @BindView(R.id.tv_total_number)
    TextView tvTotalNum; // 总集数
    @BindView(R.id.img_download)
    ImageView imgDownload; // 下载
    @BindView(R.id.tv_download)
    TextView tvDownload; // 下载
    @BindView(R.id.img_play_all)
    ImageView imgPlayAll; // 播放
    @BindView(R.id.img_collection)
    ImageView imgCollection; // 收藏
    @BindView(R.id.img_comment)
    ImageView imgComment; // 评论
    @BindView(R.id.rcv_list)
    RecyclerView rcvList; // 列表
    /**
     * Switches between the content and empty states. updateList, updateView and getDataError set
     * it from whether the adapter holds any rows.
     */
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    /**
     * Owns pull-to-refresh only. Paging at the bottom is driven by the adapter's load-more
     * listener instead, which is why initView turns this layout's own load-more off.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private ColumnDetailListPresenter presenter;
    private ColumnContentListAdapter listAdapter;
    /**
     * 1-based page last requested. onLoadMoreRequested increments it, and getDataError rolls it
     * back when that page fails.
     */
    private int page = 1;
    /**
     * Page count from the latest online PageInfo. It caps onLoadMoreRequested; its starting value
     * of 1 means no load-more request goes out before the first page arrives.
     */
    private int totalPage = 1;
    private String columnId;//栏目ID

    /**
     * Only packs the four strings into the arguments Bundle. Nothing is read until initView, so
     * the values survive the fragment being recreated.
     */
    public static HotColumnDetailListDialogFragment newInstance(String columnId, String columnName, String columnCover, String playCount) {
        HotColumnDetailListDialogFragment dialogFragment = new HotColumnDetailListDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ID, columnId);
        bundle.putString(EXTRA_NAME, columnName);
        bundle.putString(EXTRA_COVER, columnCover);
        bundle.putString(EXTRA_COUNT, playCount);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_column_detail_list_dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onStop means events are received only while the
        // dialog is resumed. Download events sent while it is stopped are not seen, and the state
        // is rebuilt from DownloadHelper on the next load.
        EventBusUtils.register(this);
    }

    @Override
    public void onStop() {
        EventBusUtils.unregister(this);
        super.onStop();
    }

    @Override
    public boolean setBottom() {
        return true;
    }

    @Override
    public void initView(View view) {

        if (getDialog() != null && getDialog().getWindow() != null) {
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            columnId = arguments.getString(EXTRA_ID);
            tvColumnName.setText(FhfxUtil.createSongTypeText(arguments.getString(EXTRA_NAME), false));
            // The cover from the arguments is the fallback. A stored local image path for the
            // column replaces it below.
            String coverUrl = getArguments().getString(EXTRA_COVER);

            NewsColumn newsColumn = DownloadHelper.loadNewsColumn(columnId);
            if (newsColumn != null) {
                if (!TextUtils.isEmpty(newsColumn.getPath())) {
                    // 如果本地有图片，使用本地图片
                    coverUrl = newsColumn.getPath();
                }

                // A fileCount of -1 is what saveColumnInfo stores before the real total is known.
                // Without the -1 test, -1 <= downloadCount would always hold and a newly created
                // column would show as downloaded.
                if (-1 != newsColumn.getFileCount() && newsColumn.getFileCount() <= newsColumn.getDownloadCount()) {
                    tvDownload.setText(R.string.downloaded);
                    imgDownload.setImageResource(R.drawable.ic_downloaded_audio);
                    tvDownload.setEnabled(false);
                    imgDownload.setEnabled(false);
                } else {
                    // When the column is not complete, any audio of this column still queued or
                    // downloading keeps the button disabled as "downloading". Otherwise the button
                    // is enabled so the user can start again.
                    List<NewsAudio> audioList = DownloadHelper.getDownloadingNewsAudioByColumn(columnId);
                    if (audioList != null && audioList.size() != 0) {
                        tvDownload.setText(R.string.downloading);
                        tvDownload.setEnabled(false);
                        imgDownload.setEnabled(false);
                    } else {
                        tvDownload.setText("下载");
                        tvDownload.setEnabled(true);
                        imgDownload.setEnabled(true);
                    }
                }
            }

            Glide.with(getContext())
                    .load(coverUrl)
                    .apply(new RequestOptions()
                            .error(R.drawable.default_image)
                            .placeholder(R.drawable.default_image))
                    .into(imgCover);
            tvPlayNum.setText(getArguments().getString(EXTRA_COUNT));
        }

        // The presenter must be attached before onStart, because onStart issues the first load
        // through it.
        presenter = new ColumnDetailListPresenter();
        presenter.attachView(this);

        rcvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data. The first updateList, updateView or updateListByOffline fills it.
        listAdapter = new ColumnContentListAdapter(null);
        rcvList.setAdapter(listAdapter);

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);

        listAdapter.setOnLoadMoreListener(this, rcvList);
        listAdapter.setOnItemClickListener(this);
        listAdapter.setOnItemChildClickListener(this);

        imgCollection.setOnClickListener(this);
        imgComment.setOnClickListener(this);
        imgPlayAll.setOnClickListener(this);
        imgDownload.setOnClickListener(this);
        tvDownload.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Full screen width and 85% of the height. For example, a 1920-pixel-tall display
            // gives a 1632-pixel dialog. It is set here because the window is laid out by the time
            // onStart runs.
            getDialog().getWindow().setLayout(getResources().getDisplayMetrics().widthPixels
                    , (int) (getResources().getDisplayMetrics().heightPixels * 0.85));
        }

        // With a connection the first online page is fetched and answered by updateList. Offline,
        // stored rows are loaded and answered by updateListByOffline.
        if (FhfxUtil.isNetworkConnected(getActivity())) {
            presenter.getListData(columnId);
        } else {
            presenter.getListDataByOffline(columnId);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Removes any fragment already registered under the same tag before adding this one, so
        // repeated taps do not stack two dialogs under one tag.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            manager.beginTransaction().remove(fragment).commit();
        }
        super.show(manager, tag);
    }

    @Override
    public void updateList(int page, List<ColumnDetailListBean> beanList, PageInfo pageInfo) {
        if (listAdapter != null) {
            // Load-more stays enabled only while the tracked page is below the reported page
            // total. For example, page 2 of 3 keeps it on and page 3 of 3 turns it off.
            listAdapter.setEnableLoadMore(this.page < pageInfo.getTotal_page_num());
            totalPage = pageInfo.getTotal_page_num();
            tvTotalNum.setText(String.format("共%s集", pageInfo.getTotal_item_num()));

            // Page 1, from the first load or a refresh, replaces the rows. Later pages append.
            if (page == 1) {
                listAdapter.setNewData(beanList);
            } else {
                listAdapter.addData(beanList);
            }

            if (mStatusView != null) {
                if (listAdapter.getData().isEmpty()) {
                    mStatusView.showEmpty();
                } else {
                    mStatusView.showContent();
                }
            }

            // The rest only applies to a column that has been saved for download. It checks
            // whether the server list has grown since that save.
            NewsColumn newsColumn = DownloadHelper.loadNewsColumn(columnId);
            if (newsColumn == null) {
                return;
            }

            // The cover counts as one extra file when present. For example, 20 items plus a cover
            // gives 21; if the stored fileCount is 20, the record is raised to 21 and the download
            // button is re-enabled for the new item.
            int total = pageInfo.getTotal_item_num();
            if (!TextUtils.isEmpty(newsColumn.getCover())) {
                total++;
            }
            if (newsColumn.getFileCount() >= total) {
                return;
            }

            // 如果这次获取的列表的条目数比上次下载的时候多了，说明列表有更新，更新存储的该栏目的数据
            newsColumn.setFileCount(total);
            newsColumn.setUpdateTime(System.currentTimeMillis());
            DownloadHelper.save(newsColumn);
            tvDownload.setText("下载");
            imgDownload.setImageResource(R.drawable.ic_download_audio);
            tvDownload.setEnabled(true);
            imgDownload.setEnabled(true);
        }
    }

    @Override
    public void updateView(List<ColumnDetailListBean> data) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }

        if (listAdapter == null) {
            return;
        }
        listAdapter.loadMoreComplete();

        if (data != null && data.size() != 0) {
            listAdapter.setNewData(data);
            listAdapter.loadMoreEnd();
            tvTotalNum.setText(String.format("共%s集", data.size()));
            if (mStatusView != null) {
                mStatusView.showContent();
            }
        } else {
            if (mStatusView != null) {
                mStatusView.showEmpty();
            }
        }
    }

    @Override
    public void showMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ToastStaticUtils.showShortMessage(message);
    }

    @Override
    public void updateListByOffline(List<ColumnDetailListBean> data) {
        // Returns without touching views once the host is finishing or the views are gone, because
        // the offline query may answer after the dialog has closed.
        if (getActivity() == null || getActivity().isFinishing() || mRefreshLayout == null || listAdapter == null) {
            return;
        }
        mRefreshLayout.finishRefresh();
        listAdapter.loadMoreComplete();
        listAdapter.loadMoreEnd();
        // An empty offline result leaves the rows already shown in place instead of clearing them.
        if (data != null && data.size() != 0) {
            listAdapter.setNewData(data);
        }
    }

    @Override
    public void updateList(List<String> ids) {
        if (listAdapter == null || listAdapter.getData() == null || listAdapter.getItemCount() == 0) {
            return;
        }
        if (ids == null || ids.size() == 0) {
            return;
        }

        for (int i = 0; i < listAdapter.getItemCount(); i++) {
            ColumnDetailListBean listBean = listAdapter.getItem(i);
            if (listBean != null && !TextUtils.isEmpty(listBean.getArticle_id()) && ids.contains(listBean.getArticle_id())) {
                listBean.setDownloaded((short) 1);
                listAdapter.notifyItemChanged(i);
            }
        }

    }

    @Override
    public void updateDownloadState(NewsColumn newsColumn) {
        if (getActivity() == null || getActivity().isFinishing() || imgDownload == null || tvDownload == null) {
            return;
        }

        if (newsColumn != null) {
            // Every counted file is present, so the column is shown as downloaded.
            if (newsColumn.getDownloadCount() >= newsColumn.getFileCount()) {
                imgDownload.setImageResource(R.drawable.ic_downloaded_audio);
                tvDownload.setText(R.string.downloaded);
            } else if (!TextUtils.isEmpty(newsColumn.getClassId())) {
                // An incomplete column needs a database query for audio still downloading. The
                // query runs on the io scheduler, and the result returns to the main thread before
                // any view is touched.
                Observable.just(newsColumn.getClassId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .map(new Function<String, Boolean>() {
                            @Override
                            public Boolean apply(String s) throws Exception {
                                List<NewsAudio> audioList = DownloadHelper.getDownloadingNewsAudioByColumn(s);
                                return !(audioList == null || audioList.size() == 0);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AdoreObserver<Boolean>() {
                            @Override
                            public void onNext(Boolean hasDownloading) {
                                super.onNext(hasDownloading);
                                if (hasDownloading) {
                                    imgDownload.setImageResource(R.drawable.ic_download_audio);
                                    tvDownload.setText(R.string.downloading);
                                    imgDownload.setEnabled(false);
                                    tvDownload.setEnabled(false);
                                } else {
                                    imgDownload.setImageResource(R.drawable.ic_download_audio);
                                    tvDownload.setText("下载");
                                    imgDownload.setEnabled(true);
                                    tvDownload.setEnabled(true);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });
            }
        } else {
            imgDownload.setImageResource(R.drawable.ic_download_audio);
            tvDownload.setText("下载");
            imgDownload.setEnabled(true);
            tvDownload.setEnabled(true);
        }

        // Re-points the cover at the local file whenever one is stored, the same rule initView
        // uses.
        if (newsColumn != null && !TextUtils.isEmpty(newsColumn.getPath())) // 如果本地有图片，使用本地图片
            Glide.with(getContext())
                    .load(newsColumn.getPath())
                    .apply(new RequestOptions()
                            .error(R.drawable.default_image)
                            .placeholder(R.drawable.default_image))
                    .into(imgCover);
    }

    @Override
    public void updateDownloadState(short state) {
        // Values handled: 1 shows downloading, 2 shows downloaded, and any other value offers
        // downloading. Only 2 also asks the presenter to refresh the whole column's download
        // state.
        switch (state) {
            case 1: // 下载中
                imgDownload.setImageResource(R.drawable.ic_download_audio);
                tvDownload.setText(R.string.downloading);
                imgDownload.setEnabled(false);
                tvDownload.setEnabled(false);
                break;
            case 2: // 已下载
                imgDownload.setImageResource(R.drawable.ic_downloaded_audio);
                tvDownload.setText(R.string.downloaded);
                imgDownload.setEnabled(false);
                tvDownload.setEnabled(false);
                updateAllDownload();
                break;
            default: // 0 或者其他状态 可以下载
                imgDownload.setImageResource(R.drawable.ic_download_audio);
                tvDownload.setText("下载");
                imgDownload.setEnabled(true);
                tvDownload.setEnabled(true);
                break;

        }
    }

    @Override
    public void getDataError(boolean showDialog, int page, String error) {
        if (mStatusView == null) return;
        if (listAdapter == null) return;

        // Rolls the page back only when the failed page is the one just requested and not the
        // first. For example, when page 3 fails, page returns to 2 and the next scroll asks for 3
        // again; a failed page 1 leaves page at 1.
        if (this.page == page && page > 1)
            this.page--;
        // Rows from earlier pages stay visible after a failure. The empty state appears only if
        // nothing was ever loaded.
        if (listAdapter.getData().isEmpty()) {
            // 没有数据的时候显示空页面
            mStatusView.showEmpty();
        }
    }

    @Override
    public void closeAnimation() {
        if (listAdapter != null && listAdapter.isLoading()) {
            listAdapter.loadMoreComplete();
        }
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached and the adapter released before the base class tears down the
        // views, so neither keeps working against views that are about to be destroyed.
        if (presenter != null) {
            presenter.detachView();
        }

        if (listAdapter != null) {
            listAdapter.destroy();
        }

        super.onDestroyView();
    }

    @Override
    public void onLoadMoreRequested() {
        // Increments first, then checks. For example, with totalPage 3 and page 3, page becomes 4,
        // exceeds the limit, is restored to 3, and load-more ends without a request.
        page++;
        if (page > totalPage) {
            page--;
            closeAnimation();
            listAdapter.loadMoreEnd();
            return;
        }
        presenter.getListData(page, columnId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always reloads from the first page, and updateList then replaces the rows
        // because the page passed back is 1.
        if (presenter != null)
            presenter.getListData(columnId);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Opening an item plays audio, so the mobile-data permission check runs first and may stop
        // here.
        if (!AppInfoManager.audioHasPermissionPlayInMobileData(getFragmentManager())) {
            return;
        }

        Object object = adapter.getData().get(position);
        if (object instanceof ColumnDetailListBean) {
            ColumnDetailListBean bean = (ColumnDetailListBean) object;
            String theItemName = bean.getTitle();
            // The cover comes from the dialog arguments, not from the row, so every item opens
            // with the column's cover.
            String theCoverUrl = getArguments().getString(EXTRA_COVER);
            String theItemModuleId = bean.getModule_id();
            String theItemClassId = bean.getClass_id();
            String theItemAudioId = bean.getArticle_id();
            startActivity(new Intent(getContext(), NewsAudioDetailActivity.class)
                    .putExtra("theItemName", theItemName)
                    .putExtra("theCoverUrl", theCoverUrl)
                    .putExtra("theItemModuleId", theItemModuleId)
                    .putExtra("theItemClassId", theItemClassId)
                    .putExtra("theItemAudioId", theItemAudioId));
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int i = view.getId();
        // Only the row's download icon is handled. Other child views with click listeners do
        // nothing here.
        if (i == R.id.img_download) {
            download(position);
        }

    }

    @SuppressLint("WrongConstant")
    private void showCommentPopupWindow(CommentListItem item) {
        if (mPopWindow == null) {
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_article_details_bottom_comment_inputbox, null);
            mComment_edit = contentView.findViewById(R.id.comment_edit);
            LinearLayout issue_Linear = contentView.findViewById(R.id.issue_Linear);
            issue_Linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String content = mComment_edit.getText().toString().trim();
                    if (content.length() == 0) {
                        ToastStaticUtils.showShortMessage("评论内容不能为空");
                    } else {
                        mPopWindow.dismiss();
                        doComment(content, item);

                    }
                }
            });
            mComment_edit.setFocusable(true);
            mComment_edit.setFocusableInTouchMode(true);
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            // The popup is full width and 10% of the display height tall.
            int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.1);
            mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
            mPopWindow.setFocusable(true);
            mPopWindow.setAnimationStyle(R.style.Popupwindow);
            mPopWindow.setOutsideTouchable(true);
            mPopWindow.setContentView(contentView);
            mPopWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
            mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            // 关闭时隐藏软键盘
            mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    FhfxUtil.hideSoftInput(getActivity());
                }
            });
        }

        mPopWindow.showAtLocation(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }


    private EditText mComment_edit;
    private PopupWindow mPopWindow;

    private void doComment(String content, CommentListItem item) {

    }

    /**
     * Both the download icon and its label start the whole-column download, so the two share one
     * case.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_play_all:
                playAll(v);
                break;
            case R.id.img_download:
            case R.id.tv_download:
                download();
                break;
            case R.id.img_collection:
                ToastStaticUtils.showShortMessage("收藏成功~");
                break;
            case R.id.img_comment:
                commentColumn();
                break;
        }
    }

    private void commentColumn() {
        ArticleCommentListDialogFragment.newInstance(null, null, columnId, "19", "2").
                show(getChildFragmentManager(), "comment");
    }

    /**
     * Converts every loaded row, including rows from pages already appended, into a Chapter for
     * the host's player. Playback starts at index 0.
     */
    private void playAll(View view) {
        if (!AppInfoManager.audioHasPermissionPlayInMobileData(getFragmentManager())) {
            return;
        }

        FragmentActivity activity = getActivity();
        if (activity != null) {
            List<ColumnDetailListBean> list = listAdapter.getData();
            List<Chapter> chapterList = new ArrayList<>();
            for (ColumnDetailListBean bean : list) {
                Chapter chapter = new Chapter();
                chapter.setChapter_id(bean.getArticle_id());
                chapter.setChapter_name(bean.getTitle());
                chapter.setFile_length(bean.getFile_length());
                chapter.setHttp_file_name(bean.getMp3_http_file());
                chapterList.add(chapter);
            }
            // Only these two host activity types expose the player controller through getCmc().
            // Under any other host the chapter list is built but nothing is played.
            if (activity instanceof AudioColumnListActivity) {
                ((AudioColumnListActivity) activity).getCmc().setUrl(columnId, chapterList, null);
                if (((AudioColumnListActivity) activity).getCmc().getAudioControl() != null) {
                    ((AudioColumnListActivity) activity).getCmc().getAudioControl().audioStart(0);
                }
                ((AudioColumnListActivity) activity).getCmc().CustomViewControlStart(false);
            } else if (activity instanceof MainActivity) {
                ((MainActivity) activity).getCmc().setUrl(columnId, chapterList, null);
                if (((MainActivity) activity).getCmc().getAudioControl() != null) {
                    ((MainActivity) activity).getCmc().getAudioControl().audioStart(0);
                }
                ((MainActivity) activity).getCmc().CustomViewControlStart(false);
            }

            // The dialog closes after handing off the playlist, whether or not the host was one of
            // the handled types.
            dismiss();
        }

    }

    @Subscribe
    @MainThread
    public void onMessageEvent(MessageEvent event) {
        if (event == null) {
            return;
        }

        // Event source values handled: 11 marks a row downloaded and asks the presenter to recheck
        // the column, 12 marks a row as downloading, and 15 may mark the whole column done. Other
        // values are ignored.
        synchronized (this) {
            switch (event.getSource()) {
                case 11: // 下载完成
                    downloadComplete(event.getId());
                    if (presenter != null) {
                        presenter.getDownloadState(columnId, presenter.getAllAudioList());
                    }
                    break;
                case 12: // 开始下载
                    downloadStart(event.getId());
                    break;
                case 15: // 下载结束
                    downloadEnd(event.getId());
                    break;
            }
        }
    }

    /**
     * Looks up the row for a download event id. Rows are keyed as article id, a comma, then the
     * mp3 URL; for example, article "a1" with file "x.mp3" matches "a1,x.mp3". The result is -1
     * when the id is empty, the list is empty, or nothing matches.
     */
    private Observable<Integer> getPositionById(String audioId) {
        if (TextUtils.isEmpty(audioId) || listAdapter == null || listAdapter.getItemCount() <= 0) {
            return Observable.just(-1);
        }

        return Observable
                .just(audioId)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<String, Integer>() {
                    @Override
                    public Integer apply(String s) throws Exception {
                        if (TextUtils.isEmpty(s)) {
                            return -1;
                        }

                        for (int i = 0; i < listAdapter.getItemCount(); i++) {
                            ColumnDetailListBean column = listAdapter.getItem(i);
                            if (column == null) {
                                continue;
                            }

                            // Rows without an article id or an mp3 URL cannot form a key, so they
                            // are skipped.
                            if (TextUtils.isEmpty(column.getArticle_id()) || TextUtils.isEmpty(column.getMp3_http_file())) {
                                continue;
                            }

                            String theS = column.getArticle_id() + "," + column.getMp3_http_file();

                            if (TextUtils.equals(theS, s)) {
                                return i;
                            }
                        }
                        return -1;
                    }
                });
    }

    /**
     * 下载
     */
    private void download() {
        // Whole-column download needs the presenter's full audio list. An absent or empty list
        // shows the no-audio message before any permission or login prompt.
        if (presenter == null || presenter.getAllAudioList() == null || presenter.getAllAudioList().size() == 0) {
            ToastStaticUtils.showShortMessage("没有音频可供下载");
            return;
        }

        if (!AppInfoManager.audioHasPermissionPlayInMobileData(getFragmentManager())) {
            return;
        }

        if (!AppInfoManager.judgeLogin(getFragmentManager(), getActivity())) {
            return;
        }

        // 下载整个栏目的音频
        saveColumnInfo(true);
        presenter.download();
        tvDownload.setText(R.string.downloading);
        tvDownload.setEnabled(false);
        imgDownload.setEnabled(false);
    }

    /**
     * 下载完成
     *
     * @param audioId 下载完成的音频的id
     */
    private void downloadComplete(String audioId) {
        getPositionById(audioId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<Integer>() {
                    @Override
                    public void onNext(Integer position) {
                        super.onNext(position);
                        // The list can change between the lookup and delivery on the
                        // main thread, so the position is checked again here. Rows marked 2 are
                        // finished downloads.
                        if (position < 0 || position >= listAdapter.getItemCount()) {
                            return;
                        }

                        ColumnDetailListBean bean = listAdapter.getItem(position);
                        if (bean == null) {
                            return;
                        }
                        bean.setDownloaded((short) 2);
                        listAdapter.notifyItemChanged(position);
                    }
                });


    }

    /**
     * 开始下载
     *
     * @param audioId 下载的音频的id
     */
    private void downloadStart(String audioId) {
        getPositionById(audioId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<Integer>() {
                    @Override
                    public void onNext(Integer position) {
                        super.onNext(position);
                        if (position < 0 || position >= listAdapter.getItemCount()) {
                            return;
                        }

                        ColumnDetailListBean bean = listAdapter.getItem(position);
                        if (bean == null) {
                            return;
                        }
                        bean.setDownloaded((short) 1);
                        listAdapter.notifyItemChanged(position);
                    }
                });
    }

    /**
     * 下载结束
     *
     * @param audioId 下载结束的id
     */
    private void downloadEnd(String audioId) {
        if (TextUtils.isEmpty(columnId) || TextUtils.isEmpty(audioId)) {
            return;
        }

        Observable.just(audioId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }

                        // The event id is compared with the column id. Only a match switches the
                        // header to downloaded. The presenter's column-wide refresh runs for every
                        // non-empty id.
                        if (TextUtils.equals(columnId, s)) {
                            tvDownload.setText(R.string.downloaded);
                            imgDownload.setImageResource(R.drawable.ic_downloaded_audio);
                            tvDownload.setEnabled(false);
                            imgDownload.setEnabled(false);
                        }

                        updateAllDownload();
                    }
                });


    }

    /**
     * 下载单个音频
     *
     * @param position 数据所在的位置
     */
    private void download(int position) {

        if (!AppInfoManager.audioHasPermissionPlayInMobileData(getFragmentManager())) {
            return;
        }

        if (!AppInfoManager.judgeLogin(getFragmentManager(), getActivity())) {
            return;
        }

        // The column record is saved before the row is looked up, so the single audio download is
        // stored under this column.
        saveColumnInfo(false);

        if (listAdapter == null || position >= listAdapter.getItemCount()) {
            return;
        }
        ColumnDetailListBean bean = listAdapter.getItem(position);
        download(bean, position);

    }

    /**
     * 下载指定的音频
     *
     * @param bean     下载的音频所在的栏目文章的对象
     * @param position 音频在列表的位置
     */
    private void download(ColumnDetailListBean bean, Integer position) {
        // A row qualifies only when has_audio is exactly "1" and an mp3 URL is present. Otherwise
        // the user sees the no-audio message.
        if (bean == null || !TextUtils.equals("1", bean.getHas_audio()) || TextUtils.isEmpty(bean.getMp3_http_file())) {
            ToastStaticUtils.showShortMessage("没有音频可供下载");
            return;
        }

        NewsAudio newsAudio = BeanConvertUtils.columnListBean2NewsAudio(bean);
        if (newsAudio == null) {
            ToastStaticUtils.showShortMessage("没有音频可供下载");
            return;
        }
        DownloadHelper.download(newsAudio);
        // Marks the row with value 1 right away. The EventBus start event would set the same
        // value, and the complete event later moves it to 2.
        bean.setDownloaded((short) 1);

        // The redraw happens only when the position still falls inside the list, because the rows
        // can be replaced between the tap and this call.
        if (position >= 0 && position < listAdapter.getItemCount()) {
            listAdapter.notifyItemChanged(position);
        }
    }

    /**
     * 下载时保存当前栏目的相关信息
     *
     * @param createFlag true 代表整个栏目下载； false 代表单个音频下载
     */
    private void saveColumnInfo(boolean createFlag) {
        // Without a column id in the arguments, nothing is saved.
        Bundle bundle = getArguments();
        if (bundle != null && !TextUtils.isEmpty(getArguments().getString(EXTRA_ID))) {

            long currentTime = System.currentTimeMillis();

            // Saves the column with fileCount -1 and equal creation and update times. initView
            // treats -1 as not yet complete, and updateList replaces it with the real total on the
            // next load. createFlag is true for a whole-column download and false for a single
            // audio.
            NewsColumn newsColumn = new NewsColumn(columnId, bundle.getString(EXTRA_COVER, ""), bundle.getString(EXTRA_NAME, ""),
                    bundle.getString(EXTRA_COUNT, ""), -1, currentTime, currentTime, createFlag);

            DownloadHelper.download(newsColumn);
        }
    }

    /**
     * 更新当前栏目的下载状态
     */
    private void updateAllDownload() {
        // Asks the presenter to re-read the column's download state. It needs a column id, and a
        // detached presenter makes it do nothing.
        if (presenter == null || TextUtils.isEmpty(columnId)) {
            return;
        }

        presenter.updateAllDownload(columnId);
    }

}
