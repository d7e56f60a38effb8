/*
 * Defines an otherwise empty service whose onBind returns null, so clients that bind get no
 * IBinder to use.
 */
package com.cyrano.somnambulist.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 下载的service
 */
public class DownloadService extends Service{
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
