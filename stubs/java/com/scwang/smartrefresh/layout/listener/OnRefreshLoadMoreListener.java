// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener: a small working replacement
// written from this app's callers. Hears both the pull-down refresh and the load at the end.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener extends OnRefreshListener {

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
