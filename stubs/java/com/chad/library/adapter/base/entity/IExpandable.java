// Stand-in for BaseRecyclerViewAdapterHelper's IExpandable: a small working replacement written
// from this app's callers. A list item whose sub items the adapter shows below it on expand().
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
