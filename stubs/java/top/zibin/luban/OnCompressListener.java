// Stand-in for Luban's compression listener: a small working replacement written from this app's
// callers. Called on the main thread.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
