// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity: a small working replacement
// written from this app's callers. A list item that names its own view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
