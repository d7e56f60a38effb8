// Stand-in for Meituan Robust's ChangeQuickRedirect: a small replacement written from this app's callers.
// A class's static changeQuickRedirect field holds one only when a patch is loaded; here it stays null.
package com.meituan.robust;

public interface ChangeQuickRedirect {
}
