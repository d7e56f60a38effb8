/*
 * Shows a paged list of hot columns for one class id, loading pages through HotColumnListPresenter
 * and opening a detail dialog when a row is tapped. The presenter is created in initData, so
 * initData must run before lazyLoadData or the refresh callbacks, which call it. Results come back
 * through updateDataList, getDataError and closeAnimation. The page and totalPage fields are
 * shared by the refresh, load-more and result callbacks to pick the next page and decide whether
 * load-more stays on. While the list scrolls, the shared audio control view is hidden and its
 * state recorded, then restored when scrolling stops.
 */
package com.cyrano.somnambulist.ui.fragment.news;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.news.HotColumnBean;
import com.cyrano.somnambulist.mvp.contract.news.IAudioHotColumnContract;
import com.cyrano.somnambulist.mvp.presenter.news.HotColumnListPresenter;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.details.CustomMusicControl;
import com.cyrano.somnambulist.ui.activity.news.AudioColumnListActivity;
import com.cyrano.somnambulist.ui.adapter.news.HotColumnListAdapter;
import com.cyrano.somnambulist.ui.dialog.HotColumnDetailListDialogFragment;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.List;

public class HotColumnListFragment extends BaseFragment implements IAudioHotColumnContract.View,
        OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
/**
 * Bundle key under which newInstance stores the class id and initData reads it back.
 */
private static final String EXTRA_CLASS_ID = "classId";
/**
 * Handed to each PatchProxy.proxy call in this class; when the proxy reports a call as supported,
 * the method returns that result instead of running its own body.
 */
public static ChangeQuickRedirect changeQuickRedirect;

@BindView(R.id.recyclerView)
RecyclerView mRecyclerView;
@BindView(R.id.refreshLayout)
SmartRefreshLayout mRefreshLayout;
@BindView(R.id.status_view)
MultipleStatusView mStatusView;


private HotColumnListPresenter presenter;
private HotColumnListAdapter listAdapter;
private String typeClassId;
/**
 * Last page requested; starts at 1 and is reset to 1 by onRefresh.
 */
private int page = 1;
/**
 * Page count taken from the response's PageInfo; it stays 1 until a response carries one, so
 * load-more stays off before the first result.
 */
private int totalPage = 1;

/**
 * Stores the class id in the fragment arguments, which Android keeps across fragment recreation;
 * initData reads it from there.
 */
public static HotColumnListFragment newInstance(String classId) {
	PatchProxyResult result = PatchProxy.proxy(new Object[]{classId}, null, changeQuickRedirect, true, 3768, new Class[]{String.class}, HotColumnListFragment.class);
	if (result.isSupported) {
		return (HotColumnListFragment) result.result;
	}
	
	HotColumnListFragment fragment = new HotColumnListFragment();
	Bundle bundle = new Bundle();
	bundle.putString(EXTRA_CLASS_ID, classId);
	fragment.setArguments(bundle);
	return fragment;
}

@Override
public int getLayoutId() {
	return R.layout.fragment_hot_column_list;
}

@Override
public void initData() {
	if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3769, new Class[0], Void.TYPE).isSupported) {
		return;
	}
	
	presenter = new HotColumnListPresenter();
	presenter.attachView(this);
	
	// Without arguments, typeClassId stays null and is still passed to the presenter.
	if (getArguments() != null) {
		typeClassId = getArguments().getString(EXTRA_CLASS_ID);
	}
}

@Override
public void initView() {
	if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3770, new Class[0], Void.TYPE).isSupported) {
		return;
	}
	
	mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
	// Starts with no data; updateDataList fills it once the first page arrives.
	listAdapter = new HotColumnListAdapter(null);
	mRecyclerView.setAdapter(listAdapter);
	mRefreshLayout.setEnableRefresh(true);
	// Load-more stays off until updateDataList learns there are more pages than the current one.
	mRefreshLayout.setEnableLoadMore(false);
	mStatusView.showContent();
}

@Override
public void initListener() {
	if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3771, new Class[0], Void.TYPE).isSupported) {
		return;
	}
	mRefreshLayout.setOnRefreshLoadMoreListener(this);
	listAdapter.setOnItemClickListener(this);
	
	mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
		
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 3783, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
				return;
			}
			
			super.onScrollStateChanged(recyclerView, newState);
			// Idle means scrolling has stopped, so the audio view is restored; dragging and
			// settling both hide it.
			if (newState == RecyclerView.SCROLL_STATE_IDLE) {
				onScrollStop();
			} else {
				onScrolling();
			}
		}
		
		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 3784, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
				return;
			}
			super.onScrolled(recyclerView, dx, dy);
		}
	});
}

/**
 * 滚动时记录的音频View状态，停止滚动时据此恢复
 */
private short mMusicViewState = 0;

private void onScrollStop() {
	if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3772, new Class[0], Void.TYPE).isSupported) {
		return;
	}
	
	// 0 means scrolling hid nothing, so there is nothing to restore.
	if (mMusicViewState == 0) {
		return;
	}
	
	if(getAudioCmc()!=null && getAudioCmc().getAudioControl()!=null){
		// Restores only while the view is still hidden, otherwise the recorded state is kept for a
		// later stop. true is passed when audio was playing (state 2), false when it was shown but
		// idle (state 1).
		if (!getAudioCmc().isShow()) {
			if (2 == mMusicViewState) {
				getAudioCmc().CustomViewControlStart(true);
			}else {
				getAudioCmc().CustomViewControlStart(false);
			}
			mMusicViewState=0;
		}
	}
}

/**
 * 当滚动时，关闭音频View，并记录状态
 */
private void onScrolling() {
	if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3773, new Class[0], Void.TYPE).isSupported) {
		return;
	}
	
	// Records 2 if audio was playing when hidden and 1 if not, for onScrollStop to use.
	if (getAudioCmc() != null && getAudioCmc().getAudioControl() != null && getAudioCmc().isShow()) {
		getAudioCmc().close();
		if (getAudioCmc().getAudioControl().audioIsPlaying()) {
			mMusicViewState = 2;
		} else {
			mMusicViewState = 1;
		}
	}
}

private CustomMusicControl getAudioCmc() {
	PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3774, new Class[0], CustomMusicControl.class);
	if (result.isSupported) {
		return (CustomMusicControl) result.result;
	}
	// Inside AudioColumnListActivity that activity's own controller is used; any other host falls
	// back to the static MainActivity.cmc, which callers null-check.
	if (getActivity() != null && (getActivity() instanceof AudioColumnListActivity)) {
		return ((AudioColumnListActivity) getActivity()).getCmc();
	}
	return MainActivity.cmc;
}

@Override
public void lazyLoadData() {
	if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3775, new Class[0], Void.TYPE).isSupported) {
		return;
	}
	
	// Asks for the current page, which is 1 on first load.
	presenter.getDataList(typeClassId, page);
}

@Override
public void onLoadMore(RefreshLayout refreshLayout) {
	if (PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 3776, new Class[]{RefreshLayout.class}, Void.TYPE).isSupported) {
		return;
	}
	
	// Example: on page 3 of 3, page becomes 4, exceeds the total and is stepped back to 3. The
	// spinner then stops and load-more is switched off.
	page++;
	if (page > totalPage) {
		page--;
		refreshLayout.finishLoadMore();
		ToastStaticUtils.showShortMessage("没有更多数据了~");
		mRefreshLayout.setEnableLoadMore(false);
		return;
	}
	
	presenter.getDataList(typeClassId, page);
}

@Override
public void onRefresh(RefreshLayout refreshLayout) {
	if (PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 3777, new Class[]{RefreshLayout.class}, Void.TYPE).isSupported) {
		return;
	}
	
	// Starts again from page 1; load-more is disabled until the response shows more pages.
	page = 1;
	presenter.getDataList(typeClassId, page);
	mRefreshLayout.setEnableLoadMore(false);
}

@Override
public void updateDataList(int page, List<HotColumnBean> list, PageInfo pageInfo) {
	if (PatchProxy.proxy(new Object[]{page, list, pageInfo}, this, changeQuickRedirect, false, 3778, new Class[]{Integer.TYPE, List.class, PageInfo.class}, Void.TYPE).isSupported) {
		return;
	}
	
	// A null pageInfo leaves the previous totalPage in place.
	if (pageInfo != null) {
		this.totalPage = pageInfo.getTotal_page_num();
	}
	// Uses the field page, not the parameter: page 2 of 5 keeps load-more on, and page 5 of 5
	// turns it off.
	mRefreshLayout.setEnableLoadMore(this.page < totalPage);
	
	// Page 1 replaces the list and later pages append; zero or negative pages change nothing.
	if (page == 1) {
		listAdapter.setNewData(list);
	} else if (page > 1) {
		listAdapter.addData(list);
	}
}

@Override
public void getDataError(boolean isLoadMore, int code, String msg) {
	if (PatchProxy.proxy(new Object[]{isLoadMore ? (byte) 1 : (byte) 0, code, msg}, this, changeQuickRedirect, false, 3779, new Class[]{Boolean.TYPE, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
		return;
	}
	
	// A failed later page (code is the page asked for) steps the page back so it is requested again.
	if (code == page && page > 1) {
		page--;
	}
	// Load-more failures are only logged; other failures are shown to the user as a toast.
	if (isLoadMore) {
		LogUtils.e(">>> 获取热门栏目更多失败：" + msg);
	} else {
		ToastStaticUtils.showShortMessage(msg);
	}
}

@Override
public void closeAnimation() {
	if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3780, new Class[0], Void.TYPE).isSupported) {
		return;
	}
	
	// The view binding sets this field to null on unbind, so a callback arriving after that
	// returns here.
	if (mRefreshLayout == null) {
		return;
	}
	// Stops whichever indicator is running, since this is called after both refresh and load-more
	// requests.
	if (mRefreshLayout.isRefreshing()) {
		mRefreshLayout.finishRefresh();
	}
	if (mRefreshLayout.isLoading()) {
		mRefreshLayout.finishLoadMore();
	}
}

@Override
public void onDestroy() {
	if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3781, new Class[0], Void.TYPE).isSupported) {
		return;
	}
	
	super.onDestroy();
	// Detaches the view attached in initData; presenter is still null if initData never ran.
	if (presenter != null) {
		presenter.detachView();
	}
}

@Override
public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
	if (PatchProxy.proxy(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 3782, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
		return;
	}
	
	// Items that are not HotColumnBean are ignored.
	Object object = adapter.getData().get(position);
	if (object instanceof HotColumnBean) {
		HotColumnBean bean = (HotColumnBean) object;
		
		// Opens the detail dialog as a child fragment, tagged with its class's simple name.
		HotColumnDetailListDialogFragment
				.newInstance(bean.getClass_id(), bean.getClass_type(), bean.getClass_img(), bean.getView_count())
				.show(getChildFragmentManager(), HotColumnDetailListDialogFragment.class.getSimpleName());
		
	}
}
}
