/*
 * Declares the download entry points that FileDownloaderHelper implements: single items and lists
 * for audio chapters and magazine parts, PDFs by id and URL or by sub list, news audio, video and
 * column cover downloads, and destroy, which that class uses to pause tasks.
 */
package com.cyrano.downloadlibrary.helper;

import com.cyrano.downloadlibrary.bean.AudioChapter;
import com.cyrano.downloadlibrary.bean.MagazineArticle;
import com.cyrano.downloadlibrary.bean.MagazineImage;
import com.cyrano.downloadlibrary.bean.MagazineSub;
import com.cyrano.downloadlibrary.bean.NewsAudio;
import com.cyrano.downloadlibrary.bean.NewsColumn;
import com.cyrano.downloadlibrary.bean.Video;

import java.util.List;

public interface IDownloadHelper {
    void download(AudioChapter chapter);

    void download(List<AudioChapter> list);

    void download(MagazineSub sub);

    void downloadMagazineArticle(List<MagazineArticle> list);

    void downloadMagazineImage(List<MagazineImage> list);

    void destroy();

    void downloadMagazinePdf(String id, String pdfUrl);

    void downloadMagazineCover(List<MagazineSub> list);

    void downloadMagazinePdf(List<MagazineSub> list);

    void download(NewsAudio item);

    void download(Video item);

    void download(NewsColumn item);
}
