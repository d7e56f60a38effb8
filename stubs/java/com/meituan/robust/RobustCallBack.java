// Stand-in for Meituan Robust's RobustCallBack: a small replacement written from this app's callers.
// PatchExecutor reports each step of patch loading through it.
package com.meituan.robust;

import java.util.List;

public interface RobustCallBack {

    /** The patch list was fetched (result false: fetching failed). */
    void onPatchListFetched(boolean result, boolean isNet, List<Patch> patches);

    /** One patch was found or downloaded (result false: it isn't there). */
    void onPatchFetched(boolean result, boolean isNet, Patch patch);

    /** One patch was applied (result false: it wasn't). */
    void onPatchApplied(boolean result, Patch patch);

    void logNotify(String log, String where);

    void exceptionNotify(Throwable throwable, String where);
}
