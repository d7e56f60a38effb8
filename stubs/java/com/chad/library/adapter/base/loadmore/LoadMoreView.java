// Stand-in for BaseRecyclerViewAdapterHelper's LoadMoreView: a small working replacement written
// from this app's callers. Describes a load-more footer layout: the layout and the ids of its
// loading, failed and no-more parts.
package com.chad.library.adapter.base.loadmore;

public abstract class LoadMoreView {

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}
