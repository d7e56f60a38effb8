/*
 * Runs an in-app update check: it compares the server version given through chained setters with
 * the installed version, and when the server version is newer it leads the user through a prompt,
 * an optional non-WiFi warning and a download, either inside the app or in a browser. from() reads
 * the local version code and name at construction, and update() must be called last, after the
 * setters have filled in the server side and the options. In-app downloads write an APK to
 * external storage and push progress to a shared progress bar. On completion the archive's package
 * name and signature set are compared with the installed app's before the file is handed to the
 * system installer. Static fields hold the dialogs, progress bar, last activity and download path
 * so that the static download callbacks can reach them.
 */
package com.cyrano.somnambulist.updateapp;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class UpdateApp {

    /**
     * Selectors for checkBy(): by name, any string mismatch triggers an update; by code, only a
     * server code strictly greater than the local one does.
     */
    public static final int CHECK_BY_VERSION_CODE = 1002;
    public static final int CHECK_BY_VERSION_NAME = 1001;

    /**
     * Selectors for downloadBy(): download inside the app through FileDownloader, or hand the URL
     * to a browser.
     */
    public static final int DOWNLOAD_BY_APP = 1003;
    public static final int DOWNLOAD_BY_BROWSER = 1004;


    private UpdateBean updateBean;

    /**
     * Static, so every static method and dialog uses the activity from the most recent from()
     * call; each new instance overwrites it.
     */
    private static Activity activity;

    /**
     * The local version is read here, so it is set before any setter or update() runs.
     */
    private UpdateApp(Activity activity) {
        updateBean = new UpdateBean();
        this.activity = activity;
        getAPPLocalVersion(activity);
    }

    public static UpdateApp from(Activity activity) {
        return new UpdateApp(activity);
    }

    /**
     * Any value other than the two CHECK_BY constants makes update() fall through its switch and
     * do nothing.
     */
    public UpdateApp checkBy(int ByValue) {
        updateBean.setCheckBy(ByValue);
        return this;
    }

    /**
     * The download URL: FileDownloader fetches it for in-app downloads, or it is parsed as a Uri
     * and opened in a browser.
     */
    public UpdateApp apkPath(String value) {
        updateBean.setApkPath(value);
        return this;
    }

    public UpdateApp downloadBy(int value) {
        updateBean.setDownloadBy(value);
        return this;
    }

    public UpdateApp updateInfo(String value) {
        updateBean.setUpdateInfo(value);
        return this;
    }

    public UpdateApp serverVersionCode(int value) {
        updateBean.setServerVersionCode(value);
        return this;
    }

    public UpdateApp serverVersionName(String value) {
        updateBean.setServerVersionName(value);
        return this;
    }

    /**
     * When true, cancelling the prompt finishes the activity instead of only closing the dialog,
     * and update() copies this flag into FhfxUtil.isOne.
     */
    public UpdateApp isForce(boolean force) {
        updateBean.setForce(force);
        return this;
    }


    /**
     * On NameNotFoundException the local code and name keep UpdateBean's initial values, and
     * update() compares against those.
     */
    private void getAPPLocalVersion(Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(ctx.getPackageName(), 0);
            updateBean.setLocalVersionCode(packageInfo.versionCode);
            updateBean.setLocalVersionName(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void update() {

        FhfxUtil.isOne = updateBean.getForce();
        // Example: under CHECK_BY_VERSION_CODE, server code 12 against local 11 reaches
        // toUpdate(), while 11 against 11 only logs. Under CHECK_BY_VERSION_NAME, "1.2" against
        // "1.2.0" counts as different, and the server name must be set because equals is called on
        // it.
        switch (updateBean.getCheckBy()) {
            case CHECK_BY_VERSION_NAME:
                if (!updateBean.getServerVersionName().equals(updateBean.getLocalVersionName())) {
                    toUpdate();
                } else {
                    Log.e("hjp", "当前版本是最新版本" + updateBean.getServerVersionCode() + "/" + updateBean.getServerVersionName());
                }
                break;
            case CHECK_BY_VERSION_CODE:
                if (updateBean.getServerVersionCode() > updateBean.getLocalVersionCode()) {
                    toUpdate();
                } else {
                    Log.e("hjp", "当前版本是最新版本" + updateBean.getServerVersionCode() + "/" + updateBean.getServerVersionName());
                }
                break;
        }
    }

    private void toUpdate() {
        // A non-forced cancel sets FhfxUtil.isShow to false, and so does the start of a non-forced
        // download, so later update() calls skip the prompt until isShow is true again.
        if(FhfxUtil.isShow){
            preDownLoad();
        }
    }


    /**
     * Shared statics so that the click listeners and the static download callbacks can dismiss
     * whichever dialog is currently built.
     */
    static AlertDialog dialog;
    static AlertDialog downloadDialog;
    static OWLoadingView owlload;

    // type 0：版本更新提示
    // type 1：非 WiFi 下载提示
    private void showDialog(String message, int type) {
        // Both types share one layout. The type changes only the title and what the agree button
        // does: type 0 goes on to download(), and type 1 skips the WiFi check and starts the
        // in-app download directly.
        View v = LayoutInflater.from(activity).inflate(R.layout.update_dialog_layout_hint, null, false);

        dialog = new AlertDialog.Builder(activity, R.style.updataDialog)
                .setView(v).create();
        TextView textTitle = (TextView) v.findViewById(R.id.textTitle);
        TextView titleStr = (TextView) v.findViewById(R.id.titleStr);
        Button cancelBtn = (Button) v.findViewById(R.id.btn_cancel_high_opion);
        Button agreeBtn = (Button) v.findViewById(R.id.btn_agree_high_opion);
        textTitle.setText(message);
        switch (type) {
            case 0:
                titleStr.setText("版本更新");
                break;
            case 1:
                titleStr.setText("提示");
                break;
        }
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forced update: declining finishes the host activity rather than leaving it open.
                if (updateBean.getForce()) {
                    dialog.dismiss();
                    activity.finish();
                } else {
                    dialog.dismiss();
                    FhfxUtil.isShow = false;
                }
            }
        });

        agreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case 0:
                        dialog.dismiss();
                        download();
                        break;
                    case 1:
                        dialog.dismiss();
                        showDownloadDialog("下载中");
                        StartDownload(activity, updateBean.getApkPath(), updateBean.getServerVersionName());
                        break;
                }
            }
        });

        // Not cancelable, so back presses and outside taps don't close it; only the two buttons
        // do.
        dialog.setCancelable(false);
        dialog.show();
        // Width is four fifths of the screen and the division runs first: 1080 px gives 1080 / 5 *
        // 4 = 864, and 1082 px also gives 864.
        dialog.getWindow().setLayout(activity.getResources().getDisplayMetrics().widthPixels / 5 * 4, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Reassigned each time the download dialog is built, and read by the static progress callback,
     * which checks it for null.
     */
    static ProgressBar mProgressBar;

    private void showDownloadDialog(String title) {
        View v = LayoutInflater.from(activity).inflate(R.layout.update_dialog_layout_load, null, false);
        downloadDialog = new AlertDialog.Builder(activity, R.style.updataDialog).setView(v).create();
        TextView titleStr = (TextView) v.findViewById(R.id.titleStr);
        mProgressBar = (ProgressBar) v.findViewById(R.id.mProgressBar);
        owlload = (OWLoadingView) v.findViewById(R.id.owlload);
        owlload.setColor(ContextCompat.getColor(activity,R.color.colorPrimary));
        owlload.setAutoStartAnim(true);
        titleStr.setText(title);
        downloadDialog.setCancelable(false);
        downloadDialog.show();
        // isShow follows the force flag: a forced download keeps the prompt enabled for later
        // update() calls, and a normal one disables it.
        if (updateBean.getForce()) {
            FhfxUtil.isShow = true;
        } else {
            FhfxUtil.isShow = false;
        }
        downloadDialog.getWindow().setLayout(activity.getResources().getDisplayMetrics().widthPixels / 5 * 4, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * This class has no permission-result handler; when storage is not yet granted, preDownLoad
     * asks for it and shows no dialog on this call.
     */
    private static final int PERMISSION_CODE = 1001;

    private void preDownLoad() {
        // Below API 23, storage permission is granted at install time, so the prompt shows at
        // once.
        if (Build.VERSION.SDK_INT < 23) {
            showDialog(updateBean.getUpdateInfo(), 0);
        } else {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                showDialog(updateBean.getUpdateInfo(), 0);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PERMISSION_CODE);
            }
        }
    }

    /*
     1 如果是内部下载，检查wifi
        1 如果wifi，直接下载
        2 如果不是wifi 提示用户
     2 如果外部打开浏览器下载
     */
    private void download() {
        // Compares against the literal values of DOWNLOAD_BY_APP and DOWNLOAD_BY_BROWSER; any
        // other value does nothing.
        if (updateBean.getDownloadBy() == 1003) {
            // Off WiFi, the type 1 dialog asks first, and agreeing there starts the same download
            // as this branch.
            if (isWifiConnected(activity)) {//wifi
                showDownloadDialog("下载中");
                StartDownload(activity, updateBean.getApkPath(), updateBean.getServerVersionName());
            } else {
                showDialog("目前手机不是WiFi状态\n\n确认是否继续下载更新？", 1);
            }
        } else if (updateBean.getDownloadBy() == 1004) {
            StartDownloadForWebView(activity, updateBean.getApkPath());
        }
    }

    private boolean isWifiConnected(Context ctx) {
        ConnectivityManager connManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager != null) {
            NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
            // Only the active network counts; no active network, or an active non-WiFi one,
            // returns false.
            if ((networkInfo != null) && (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 通过浏览器打开下载地址
     *
     * @param activity
     * @param url
     */
    public static void StartDownloadForWebView(Context activity, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK is needed because the parameter is a plain Context, which may not be an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 在应用内下载更新
     *
     * @param ctx
     * @param requestUrl
     * @param versionName
     */
    public static void StartDownload(final Context ctx, String requestUrl, String versionName) {
        // The target is the external storage root plus the package name, an underscore and the
        // version name, e.g. <package>_2.1.apk for version 2.1.
        String APP_CACHE_DIR = ctx.getPackageName();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String fileName = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + APP_CACHE_DIR + "_" + versionName + ".apk";
            // Kept in a static field so that send() can find the file once the completion callback
            // fires.
            downloadUpdateApkFilePath = fileName;

            File file = new File(fileName);
            // An earlier file with the same name is deleted first, so the download writes a fresh
            // archive instead of reusing an old one.
            if (file.exists() && file.isFile()) {
                file.delete();

            }

            FileDownloader.setup(ctx);
            FileDownloader.getImpl().stopForeground(false);
            BaseDownloadTask task = FileDownloader.getImpl().create(requestUrl)
                    .setPath(fileName)
                    .setListener(new FileDownloadLargeFileListener() {

                        @Override
                        public void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                            // Progress is counted in whole megabytes, truncated: 5,500,000 of
                            // 12,000,000 bytes gives 5 of 11 (5.24 and 11.44 MB). A file under 1
                            // MB gives a max of 0.
                            int total = (int) (totalBytes / 1024 / 1024);
                            int sofar = (int) (soFarBytes / 1024 / 1024);

                            if (mProgressBar != null) {
                                mProgressBar.setMax(total);
                                mProgressBar.setProgress(sofar);
                            }
                        }

                        // Passes 100 so that send() goes straight to the signature check and the
                        // install step.
                        @Override
                        public void completed(BaseDownloadTask task) {
                            //下载完成关闭dialog
                            downloadDialog.dismiss();
                            //安装应用
                            send(ctx, 100);
                        }

                        @Override
                        public void error(BaseDownloadTask task, Throwable e) {
                            // The dialog is static, so it is checked for null before dismissing.
                            if (downloadDialog != null) {
                                downloadDialog.dismiss();
                            }
                            Toast.makeText(ctx, "下载出错", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        }

                        @Override
                        public void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                        }

                        @Override
                        public void warn(BaseDownloadTask task) {
                        }
                    });
            task.start();
        } else {
            Toast.makeText(ctx, "未检测到SD卡", Toast.LENGTH_SHORT).show();
        }
    }

    public static String downloadUpdateApkFilePath;

    /**
     * 当下载完成进度为100的时候，执行操作
     *
     * @param ctx
     */
    public static void send(Context ctx, int progress) {
        // Any other progress value does nothing; only 100 leads to an install attempt.
        if (progress == 100) {
            if (downloadUpdateApkFilePath != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                File file = new File(downloadUpdateApkFilePath);
                // The downloaded archive must match this app's package and signatures, or it is
                // not offered to the installer.
                if (!isSignedAsThisApp(ctx, file)) {
                    Toast.makeText(ctx, "下载出错", Toast.LENGTH_SHORT).show();
                    return;
                }
                //7.0 及以上通过 FileProvider 共享安装包
                if (Build.VERSION.SDK_INT >= 24) {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    //参数1 上下文, 参数2 在AndroidManifest中的android:authorities值, 参数3  共享的文件
                    Uri apkUri = FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".provider", file);
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    // This only requests the unknown-sources permission; the install intent below
                    // is sent whether or not it has been granted.
                    checkIsAndroidO();
                } else {
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                }
                // The installer starts only if some activity can handle the intent; otherwise
                // nothing happens and no message is shown.
                if (ctx.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                }
            } else {
                return;
            }
        }
    }

    /**
     * Returns true only when the archive parses, carries this app's package name, and its
     * signature set equals the installed app's. Both sides become HashSets, so order and
     * duplicates don't matter, and any missing piece returns false.
     */
    private static boolean isSignedAsThisApp(Context ctx, File file) {
        if (!file.isFile()) {
            return false;
        }
        PackageManager pm = ctx.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !ctx.getPackageName().equals(archive.packageName)
                || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /*
        检查安装权限
     */
    public static void checkIsAndroidO() {
        //先获取是否有安装未知来源应用的权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        // Uses the static activity, so a from() call must have set it before this runs.
        boolean haveInstallPermission = activity.getPackageManager().canRequestPackageInstalls();
        if (!haveInstallPermission) {
            //请求安装未知应用来源的权限
            activity.requestPermissions(new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, 10010);
            return;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void startInstallPermissionSettingActivity(Context ctx) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
        activity.finish();
    }

}
