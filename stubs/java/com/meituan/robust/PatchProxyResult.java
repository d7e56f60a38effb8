// Stand-in for Meituan Robust's PatchProxyResult: a small replacement written from this app's callers.
package com.meituan.robust;

public class PatchProxyResult {
    /** true when a patch replaced the method; the caller then returns result. */
    public boolean isSupported;
    public Object result;
}
