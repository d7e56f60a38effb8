// Stand-in for Android-PickerView's wheel adapter: a small working replacement written from this
// app's callers.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
