/*
 * Starts FileDownloader tasks for audio chapters, magazine covers, articles, images and PDFs, and
 * for news audio, videos and column covers. Each download method builds a save path under
 * DownloadHelper.DEFAULT_SAVE_PATH from a content folder, an owning id and the result of
 * StringUtils.getFileNameFromUrl, then starts a task that is retried up to three times. When a
 * task ends as completed, its finish listener writes the local path into the bean or the database
 * through the helper from HelperFactory, and most listeners then post a converted message on the
 * default EventBus. The list methods loop over the single-item methods. News audio and column
 * cover completions share a per-column download counter and update it under one class lock,
 * posting the column message only when that counter reaches the column's file count.
 */
package com.cyrano.downloadlibrary.helper;

import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.cyrano.downloadlibrary.R;
import com.cyrano.downloadlibrary.bean.AudioChapter;
import com.cyrano.downloadlibrary.bean.MagazineArticle;
import com.cyrano.downloadlibrary.bean.MagazineImage;
import com.cyrano.downloadlibrary.bean.MagazineSub;
import com.cyrano.downloadlibrary.bean.NewsAudio;
import com.cyrano.downloadlibrary.bean.NewsColumn;
import com.cyrano.downloadlibrary.bean.Video;
import com.cyrano.downloadlibrary.utils.BeanConvertUtils;
import com.cyrano.downloadlibrary.utils.StringUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FileDownloaderHelper implements IDownloadHelper {
    @Override
    public void destroy() {
        // Pauses every task of the shared FileDownloader instance, not only the ones started here;
        // nothing is saved or cleared by this call.
        FileDownloader.getImpl().pauseAll();
    }

    @Override
    public void download(final AudioChapter chapter) {
        if (chapter == null) {
            return;
        }

        // The file goes in the audio folder, and its name is the chapter's parent id followed
        // directly by the getFileNameFromUrl result.
        String path = DownloadHelper.DEFAULT_SAVE_PATH + File.separator + "audio" + File.separator + chapter.getParentId() + StringUtils.getFileNameFromUrl(chapter.getUrl());
        FileDownloader.getImpl().create(chapter.getUrl()).setPath(path).setAutoRetryTimes(3)
                .addFinishListener(new BaseDownloadTask.FinishListener() {
                    @Override
                    public void over(BaseDownloadTask task) {
                        // The finish listener can fire for tasks that ended without completing, so
                        // only a completed status records anything and other outcomes leave the
                        // chapter unchanged.
                        if (task.getStatus() != FileDownloadStatus.completed) {
                            return;
                        }
                        // The captured chapter is the caller's own instance, so that object holds
                        // the local path before it is saved and posted.
                        chapter.setAudio(task.getPath());
                        HelperFactory.getDataBaseHelper().saveAudioChapter(chapter);
                        EventBus.getDefault().post(BeanConvertUtils.bean2Message(chapter));
                    }
                }).start();
    }

    @Override
    public void download(final List<AudioChapter> chapters) {
        // A null or empty list does nothing, and a null element is skipped by the single-chapter
        // overload.
        if (chapters == null || chapters.size() == 0) {
            return;
        }

        for (AudioChapter chapter : chapters) {
            download(chapter);
        }
    }

    @Override
    public void download(final MagazineSub sub) {
        if (sub == null) {
            return;
        }

        String path = DownloadHelper.DEFAULT_SAVE_PATH + File.separator + "magazine" + File.separator + "image" + File.separator + sub.getParentId() + File.separator + StringUtils.getFileNameFromUrl(sub.getImage());
        FileDownloader.getImpl().create(sub.getImage()).setPath(path).setAutoRetryTimes(3)
                .addFinishListener(new BaseDownloadTask.FinishListener() {
                    @Override
                    public void over(BaseDownloadTask task) {
                        if (task.getStatus() != FileDownloadStatus.completed) {
                            return;
                        }
                        // The local path is set before saveMagazineSub, so both the save and the
                        // posted message carry it.
                        sub.setPath(task.getPath());
                        HelperFactory.getDataBaseHelper().saveMagazineSub(sub);
                        EventBus.getDefault().post(BeanConvertUtils.bean2Message(sub));
                    }
                }).start();
    }

    @Override
    public void downloadMagazineArticle(List<MagazineArticle> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Each item starts its own independent task, so completions and their events arrive in no
        // fixed order.
        for (MagazineArticle item : list) {
            download(item);
        }
    }

    @Override
    public void downloadMagazineImage(List<MagazineImage> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (MagazineImage item : list) {
            download(item);
        }
    }

    @Override
    public void downloadMagazinePdf(final String id, final String pdfUrl) {
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(pdfUrl)) {
            return;
        }

        // The remote URL is stored before the task starts, so it is kept even if the download
        // never completes; the local path is stored separately, and only on completion.
        HelperFactory.getDataBaseHelper().saveMagazinePdfUrl(id, pdfUrl);
        final String path = DownloadHelper.DEFAULT_SAVE_PATH + File.separator + "magazine" + File.separator
                + "pdf" + File.separator + id + File.separator + StringUtils.getFileNameFromUrl(pdfUrl);
        FileDownloader.getImpl().create(pdfUrl).setPath(path).setAutoRetryTimes(3)
                .addFinishListener(new BaseDownloadTask.FinishListener() {
            @Override
            public void over(BaseDownloadTask task) {
                if (task.getStatus() != FileDownloadStatus.completed) {
                    return;
                }
                HelperFactory.getDataBaseHelper().saveMagazinePdfPath(id, task.getPath());
                // Unlike the other listeners, this message is built from the id and path rather
                // than from a bean.
                EventBus.getDefault().post(BeanConvertUtils.bean2Message(id, task.getPath()));
            }
        }).start();
    }

    @Override
    public void downloadMagazineCover(List<MagazineSub> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        for (MagazineSub sub : list) {
            download(sub);
        }
    }

    @Override
    public void downloadMagazinePdf(List<MagazineSub> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        for (MagazineSub sub : list) {
            // Each sub goes through the single PDF method, which skips an empty id or URL;
            // elements must not be null, because getId is called before any check.
            downloadMagazinePdf(sub.getId(), sub.getPdfUrl());
        }
    }

    @Override
    public void download(final NewsAudio item) {
        if (item == null || TextUtils.isEmpty(item.getUrl())) {
            return;
        }

        String path = DownloadHelper.DEFAULT_SAVE_PATH + File.separator + "news" + File.separator + "audio"
                + File.separator + item.getArticleId() + File.separator + StringUtils.getFileNameFromUrl(item.getUrl());
        // The bean is stored on the task under R.id.tag_entity and read back from the task in the
        // listener, not from the captured variable.
        FileDownloader.getImpl().create(item.getUrl()).setPath(path).setAutoRetryTimes(3).setTag(R.id.tag_entity, item)
                .addFinishListener(new BaseDownloadTask.FinishListener() {
                    @Override
                    public void over(BaseDownloadTask task) {
                        // Returns unless the tag holds a NewsAudio, so a task with a missing or
                        // different tag stores nothing.
                        if(task == null || task.getTag(R.id.tag_entity) == null || !(task.getTag(R.id.tag_entity) instanceof NewsAudio)){
                            return;
                        }
                        if (task.getStatus() == FileDownloadStatus.completed) {
                            NewsAudio entity = (NewsAudio) task.getTag(R.id.tag_entity);
                            if(entity == null){
                                return;
                            }
                            entity.setPath(task.getPath());
                            HelperFactory.getDataBaseHelper().save(entity);
                            EventBus.getDefault().post(BeanConvertUtils.bean2Message(entity));
                            // The column row is read, incremented and written back while holding
                            // the lock on the FileDownloadHelper class object, the same lock the
                            // column cover listener takes, so these read-increment-write steps for
                            // a column do not interleave.
                            synchronized (FileDownloadHelper.class) {
                                NewsColumn newsColumn = HelperFactory.getDataBaseHelper().loadNewsColumn(entity.getClassId());
                                if (newsColumn == null) {
                                    return;
                                }
                                newsColumn.setDownloadCount(newsColumn.getDownloadCount() + 1);
                                newsColumn.setUpdateTime(System.currentTimeMillis());
                                DownloadHelper.save(newsColumn);

                                // A file count of -1 never posts. Otherwise the message goes out
                                // only on an exact match: with fileCount 3, the completion that
                                // moves the count from 2 to 3 posts once, and a fourth completion
                                // (count 4) does not post again.
                                if (-1 != newsColumn.getFileCount()) {
                                    if (newsColumn.getFileCount() == newsColumn.getDownloadCount()) {
                                        EventBus.getDefault().post(BeanConvertUtils.bean2Message(newsColumn));
                                    }
                                }
                            }
                        }
                    }
                }).start();
    }

    @Override
    public void download(final Video item) {
        if(item == null){
            return;
        }
        // The video file and its cover are separate tasks; an empty URL skips just that task, and
        // both tasks tag the same bean.
        if (!TextUtils.isEmpty(item.getVideoUrl())) {
            String path = DownloadHelper.DEFAULT_SAVE_PATH + File.separator + "news" + File.separator + "video"
                            + File.separator + item.getArticleId() + File.separator + StringUtils.getFileNameFromUrl(item.getVideoUrl());
            FileDownloader.getImpl().create(item.getVideoUrl()).setPath(path).setAutoRetryTimes(3).setTag(R.id.tag_entity, item)
                    .addFinishListener(new BaseDownloadTask.FinishListener() {
                        @Override
                        public void over(BaseDownloadTask task) {
                            if(task == null || task.getTag(R.id.tag_entity) == null || !(task.getTag(R.id.tag_entity) instanceof Video)){
                                return;
                            }
                            Video entity = (Video) task.getTag(R.id.tag_entity);
                            if (task.getStatus() == FileDownloadStatus.completed) {
                                // Both video listeners lock the same class object, so setting one
                                // path and saving the bean does not interleave with the other
                                // listener saving that same bean.
                                synchronized (FileDownloadHelper.class) {
                                    entity.setVideoPath(task.getPath());
                                    HelperFactory.getDataBaseHelper().save(entity);
                                    // Each completion posts its own message, so a video with both
                                    // URLs produces two events.
                                    EventBus.getDefault().post(BeanConvertUtils.bean2Message(entity));
                                }
                            }
                        }
                    }).start();
        }
        if (!TextUtils.isEmpty(item.getVideoCover())) {
            String path = DownloadHelper.DEFAULT_SAVE_PATH + File.separator + "news" + File.separator + "video"
                            + File.separator + item.getArticleId() + File.separator + StringUtils.getFileNameFromUrl(item.getVideoCover());
            FileDownloader.getImpl().create(item.getVideoCover()).setPath(path).setAutoRetryTimes(3).setTag(R.id.tag_entity, item)
                    .addFinishListener(new BaseDownloadTask.FinishListener() {
                        @Override
                        public void over(BaseDownloadTask task) {
                            if(task == null || task.getTag(R.id.tag_entity) == null || !(task.getTag(R.id.tag_entity) instanceof Video)){
                                return;
                            }
                            Video entity = (Video) task.getTag(R.id.tag_entity);
                            if (task.getStatus() == FileDownloadStatus.completed) {
                                synchronized (FileDownloadHelper.class) {
                                    entity.setVideoCoverPath(task.getPath());
                                    HelperFactory.getDataBaseHelper().save(entity);
                                    EventBus.getDefault().post(BeanConvertUtils.bean2Message(entity));
                                }
                            }
                        }
                    }).start();
        }
    }

    @Override
    public void download(final NewsColumn item) {
        // A column without a classId is skipped, because that id is both the folder name and the
        // key used to reload the column in the listener.
        if(item == null || TextUtils.isEmpty(item.getClassId())){
            return;
        }
        String path = DownloadHelper.DEFAULT_SAVE_PATH + File.separator + "news" + File.separator + "column"
                + File.separator + item.getClassId() + File.separator + StringUtils.getFileNameFromUrl(item.getCover());
        // Only the class id is tagged, so the listener reloads the current column row and sees
        // counts changed by news audio downloads since this call, instead of using the object
        // passed in.
        FileDownloader.getImpl().create(item.getCover()).setPath(path).setTag(R.id.tag_id, item.getClassId()).setAutoRetryTimes(3)
                .addFinishListener(new BaseDownloadTask.FinishListener() {
                    @Override
                    public void over(BaseDownloadTask task) {
                        if(task == null || task.getTag(R.id.tag_id) == null || !(task.getTag(R.id.tag_id) instanceof String)){
                            return;
                        }
                        String id = (String) task.getTag(R.id.tag_id);
                        if(TextUtils.isEmpty(id)){
                            return;
                        }
                        if (task.getStatus() == FileDownloadStatus.completed) {
                            synchronized (FileDownloadHelper.class) {
                                NewsColumn column = HelperFactory.getDataBaseHelper().loadNewsColumn(id);
                                if (column == null) {
                                    return;
                                }
                                // The cover counts as one downloaded file toward fileCount, on the
                                // same counter the column's news audio completions increment.
                                column.setDownloadCount(column.getDownloadCount() + 1);
                                column.setPath(task.getPath());
                                column.setUpdateTime(System.currentTimeMillis());
                                HelperFactory.getDataBaseHelper().save(column);
                                if (-1 != column.getFileCount()) {
                                    if (column.getFileCount() == column.getDownloadCount()) {
                                        EventBus.getDefault().post(BeanConvertUtils.bean2Message(column));
                                    }
                                }
                            }
                        }
                    }
                }).start();
    }

    /**
     * Private and reached only through downloadMagazineArticle; an article with an empty audio URL
     * starts no task.
     */
    private void download(final MagazineArticle item) {
        if (item == null) {
            return;
        }
        if (!TextUtils.isEmpty(item.getUrl())) {
            String path = DownloadHelper.DEFAULT_SAVE_PATH + File.separator + "magazine" + File.separator + "audio"
                    + File.separator + item.getSub_id() + File.separator + StringUtils.getFileNameFromUrl(item.getUrl());
            FileDownloader.getImpl().create(item.getUrl()).setPath(path).setAutoRetryTimes(3)
                    .addFinishListener(new BaseDownloadTask.FinishListener() {
                @Override
                public void over(BaseDownloadTask task) {
                    if (task.getStatus() != FileDownloadStatus.completed) {
                        return;
                    }
                    item.setAudio(task.getPath());
                    HelperFactory.getDataBaseHelper().saveMagazineArticle(item);
                    EventBus.getDefault().post(BeanConvertUtils.bean2Message(item));
                }
            }).start();
        }
    }

    private void download(final MagazineImage item) {
        if (item == null) {
            return;
        }

        // The thumb_path value is used as the download URL, and the downloaded location is written
        // through setPath, leaving thumb_path unchanged.
        if (!TextUtils.isEmpty(item.getThumb_path())) {
            String path = DownloadHelper.DEFAULT_SAVE_PATH + File.separator + "magazine" + File.separator + "image"
                    + File.separator + item.getSub_id() + File.separator + StringUtils.getFileNameFromUrl(item.getThumb_path());
            FileDownloader.getImpl().create(item.getThumb_path()).setPath(path).setAutoRetryTimes(3)
                    .addFinishListener(new BaseDownloadTask.FinishListener() {
                @Override
                public void over(BaseDownloadTask task) {
                    if (task.getStatus() != FileDownloadStatus.completed) {
                        return;
                    }
                    item.setPath(task.getPath());
                    HelperFactory.getDataBaseHelper().saveMagazineImage(item);
                    EventBus.getDefault().post(BeanConvertUtils.bean2Message(item));
                }
            }).start();
        }
    }
}
