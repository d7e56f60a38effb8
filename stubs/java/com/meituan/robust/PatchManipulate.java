// Stand-in for Meituan Robust's PatchManipulate: a small replacement written from this app's callers.
package com.meituan.robust;

import android.content.Context;

import java.util.List;

public abstract class PatchManipulate {

    /** The patches to try. */
    public abstract List<Patch> fetchPatchList(Context context);

    /** Checks a downloaded patch (and copies it to its temp path). */
    public abstract boolean verifyPatch(Context context, Patch patch);

    /** true when the patch file is there (found or downloaded). */
    public abstract boolean ensurePatchExist(Patch patch);
}
