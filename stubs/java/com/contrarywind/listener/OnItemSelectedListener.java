// Stand-in for Android-PickerView's wheel selection listener: a small working replacement written
// from this app's callers.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    /** Called once the wheel has settled on an item after a drag or fling. */
    void onItemSelected(int index);
}
