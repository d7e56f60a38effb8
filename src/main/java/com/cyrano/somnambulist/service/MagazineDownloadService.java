/*
 * Counts the pending magazine files for each id and, once a count falls to zero, marks that id
 * finished and adds it to the bookshelf. bindService binds through the application context; onBind
 * then loads the pending task, counts its thumbnails and covers into the shared static map,
 * registers for EventBus events and returns a binder, which the static connection keeps. Static
 * download() reaches DownloadHelper through that binder. Each event with source 2 lowers its
 * parent id's count. unbindService tears all of this down and stops the service.
 */
package com.cyrano.somnambulist.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.cyrano.downloadlibrary.bean.MagazineArticle;
import com.cyrano.downloadlibrary.bean.MagazineDownloadingTask;
import com.cyrano.downloadlibrary.bean.MagazineImage;
import com.cyrano.downloadlibrary.bean.MagazineSub;
import com.cyrano.downloadlibrary.callback.MessageEvent;
import com.cyrano.downloadlibrary.helper.BookshelfHelper;
import com.cyrano.downloadlibrary.helper.DownloadHelper;
import com.cyrano.downloadlibrary.utils.LogUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MagazineDownloadService extends Service  {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by bindService and cleared by unbindService; static download() works only while this
     * connection holds a binder.
     */
    private static MagazineDownloadServiceConnect mDownloadService;
    /**
     * Remaining file counts keyed by sub id, or by cover id for covers. The map is also the lock
     * for each read and write, and it is null after unbindService, so every user returns early on
     * null.
     */
    private static Map<String,Integer> mDownloadingCount =
            new ArrayMap<String, Integer>();
    /**
     * Set in onCreate and cleared in unbindService, so getInstance returns null before creation
     * and after teardown.
     */
    private static MagazineDownloadService instance;


    @Override
    public void onCreate() {
        // As in the other methods that call it, PatchProxy.proxy lets a loaded patch take over,
        // and the original body is skipped when isSupported is true.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1616, new Class[0], Void.TYPE).isSupported) return;
        super.onCreate();
        instance = this;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 1617, new Class[]{Intent.class}, IBinder.class);
        if (result.isSupported) {
            // When a patch handles onBind it supplies the binder, and none of the setup below
            // runs.
            return (IBinder) result.result;
        }

        // unbindService nulls this static map, which outlives each service object, so a later bind
        // needs a fresh one.
        if (mDownloadingCount == null) {
            mDownloadingCount = new ArrayMap<String, Integer>();
        }
        startDownloadingTask();
        // This registration is paired with the unregister call in unbindService.
        EventBus.getDefault().register(this);
        return new MagazineDownloadBinder();
    }

    public static MagazineDownloadService getInstance() {
        return instance;
    }

    public static void bindService(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1618, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }

        // Each call replaces the static connection, so only the latest one is unbound later.
        mDownloadService = new MagazineDownloadServiceConnect();
        Intent intent = new Intent(context, MagazineDownloadService.class);


        // The application context keeps the binding independent of any activity; BIND_AUTO_CREATE
        // starts the service if needed, which runs onCreate and then onBind.
        context.getApplicationContext().bindService(intent, mDownloadService, BIND_AUTO_CREATE);
    }

    public void unbindService() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1619, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Clearing the map first makes counting loops and event handlers that are still running
        // return at their null checks.
        mDownloadingCount = null;
        instance = null;
        if (mDownloadService != null) {
            getApplicationContext().unbindService(mDownloadService);
            // Unbinding does not trigger onServiceDisconnected, so the binder is cleared here,
            // which turns static download() into a no-op.
            mDownloadService.destroy();
            mDownloadService = null;
        }
        EventBus.getDefault().unregister(this);
        stopSelf();
    }

    /**
     * 开启下载
     * @param imgUrl
     */
    public static void download(String subId,String imgUrl) {

        if (PatchProxy.proxy(new Object[]{subId, imgUrl}, null, changeQuickRedirect, true, 1620, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // An empty id or URL is ignored, as is a call made before bindService has connected.
        if (TextUtils.isEmpty(subId) || TextUtils.isEmpty(imgUrl)) return;
        if (mDownloadService == null || mDownloadService.getBinder() == null) return;
        mDownloadService.getBinder().download(subId,imgUrl);
    }



    @Subscribe()
    public void onMessageEvent(MessageEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 1621, new Class[]{MessageEvent.class}, Void.TYPE).isSupported) {
            return;
        }

        // Only source 2 events count down, which also skips the source 3 event that
        // sendCompleteMessage reposts to this same subscriber.
        if (event.getSource() != 2) {
            return;
        }
        try{
            if (mDownloadingCount == null) {
                return;
            }

            synchronized (mDownloadingCount) {
                LogUtils.e("------------>" + mDownloadingCount.get(event.getParentId()));
                // Example: id A was counted for 3 files, so three events with parent id A take it
                // to 2, 1 and then 0. For an id with no count, unboxing the null throws; the catch
                // below prints it and the map stays unchanged.
                mDownloadingCount.put(event.getParentId(), mDownloadingCount.get(event.getParentId()) - 1);
                if (mDownloadingCount.get(event.getParentId()) == 0) {
                    // Order on completion: notify, drop the entry, mark the id finished, add it to
                    // the bookshelf. After removal, a further event for the id hits the no-count
                    // case.
                    sendCompleteMessage(event);
                    mDownloadingCount.remove(event.getParentId());
                    DownloadHelper.downloadFinish(event.getParentId());
                    addBookshelf(event.getParentId());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }


    private void sendCompleteMessage(MessageEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 1622, new Class[]{MessageEvent.class}, Void.TYPE).isSupported) {
            return;
        }

        // The received event object itself is relabelled with source 3 and posted again, so
        // subscribers get the same parent id as a completion.
        event.setSource((short) 3);
        EventBus.getDefault().post(event);
    }




    /**
     * 开启下载队列
     */
    private void startDownloadingTask() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1623, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The counts come from the Single's result. onSubscribe and onError are empty, so a failed
        // query leaves the map as it was, and no Disposable is kept.
        DownloadHelper.startDownloadingTask()
                .subscribe(new SingleObserver<MagazineDownloadingTask>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(MagazineDownloadingTask task) {

                        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 1628, new Class[]{MagazineDownloadingTask.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // Only thumbnails and covers are counted; a null task adds nothing.
                        if (task != null) {
                            downloadImageList(task.getImages());
                            downloadCoverList(task.getCovers());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    private void downloadArticleList(List<MagazineArticle> articles) {
        if (PatchProxy.proxy(new Object[]{articles}, this, changeQuickRedirect, false, 1624, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        try{
            if (articles == null || articles.isEmpty()) {
                return;
            }
            for (MagazineArticle article: articles) {
                if (!TextUtils.isEmpty(article.getUrl())) {
                    if (mDownloadingCount == null) {
                        return;
                    }

                    synchronized (mDownloadingCount) {
                        if (!mDownloadingCount.containsKey(article.getSub_id())) {
                            mDownloadingCount.put(article.getSub_id(), 0);
                        }
                        int value = mDownloadingCount.get(article.getSub_id());
                        mDownloadingCount.put(article.getSub_id(), value + 1);
                    }

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void downloadImageList(List<MagazineImage> images) {
        if (PatchProxy.proxy(new Object[]{images}, this, changeQuickRedirect, false, 1625, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        try{
            if (images == null || images.isEmpty()) {
                return;
            }
            for (MagazineImage image: images) {
                // Only images with a thumbnail path are counted, each adding one under its sub id.
                if (!TextUtils.isEmpty(image.getThumb_path())) {
                    if (mDownloadingCount == null) {
                        return;
                    }

                    synchronized (mDownloadingCount) {
                        // A missing key starts at 0 and is then incremented, so the first file of
                        // a sub id leaves a count of 1.
                        if (!mDownloadingCount.containsKey(image.getSub_id())) {
                            mDownloadingCount.put(image.getSub_id(), 0);
                        }
                        int value = mDownloadingCount.get(image.getSub_id());
                        mDownloadingCount.put(image.getSub_id(), value + 1);                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void downloadCoverList(List<MagazineSub> covers) {
        if (PatchProxy.proxy(new Object[]{covers}, this, changeQuickRedirect, false, 1626, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        try{
            if (covers == null || covers.isEmpty()) {
                return;
            }
            for (MagazineSub cover: covers ) {
                // Covers are keyed by their own id, so a cover whose id equals an image's sub id
                // adds to the same count.
                if (!TextUtils.isEmpty(cover.getImage())) {
                    if (mDownloadingCount == null) {
                        return;
                    }
                    synchronized (mDownloadingCount) {
                        if (!mDownloadingCount.containsKey(cover.getId())) {
                            mDownloadingCount.put(cover.getId(), 0);
                        }
                        int value = mDownloadingCount.get(cover.getId());
                        mDownloadingCount.put(cover.getId(), value + 1);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Called only from onMessageEvent, after a parent id's count reaches zero.
     */
    private void addBookshelf(String bookId) {
        if (PatchProxy.proxy(new Object[]{bookId}, this, changeQuickRedirect, false, 1627, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        BookshelfHelper.addBookshelf(bookId);
    }



    /**
     * Captures the service's binder for static download(). mBinder is null until the system
     * connects, and again after a disconnect or destroy().
     */
    public static class MagazineDownloadServiceConnect implements ServiceConnection {

        public static ChangeQuickRedirect changeQuickRedirect;
        private MagazineDownloadBinder mBinder = null;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service != null) {
                // The instanceof check keeps only this class's own local binder; any other IBinder
                // leaves mBinder null.
                if (service instanceof MagazineDownloadBinder) {
                    mBinder = (MagazineDownloadBinder) service;
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mBinder = null;
        }

        public MagazineDownloadBinder getBinder() {
            return mBinder;
        }

        public void destroy() {
            mBinder = null;
        }
    }


    public static class  MagazineDownloadBinder extends Binder {

        public static ChangeQuickRedirect changeQuickRedirect;



        /**
         * 开启下载
         * @param imgUrl
         */
        public void download(String subId,String imgUrl) {

            if (PatchProxy.proxy(new Object[]{subId, imgUrl}, this, changeQuickRedirect, false, 1629, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                return;
            }

            // Repeats the static method's guard against empty arguments, because a client holding
            // the binder can call this method directly.
            if (TextUtils.isEmpty(subId) || TextUtils.isEmpty(imgUrl)) return;
            DownloadHelper.download(subId,imgUrl);
        }
    }
}
