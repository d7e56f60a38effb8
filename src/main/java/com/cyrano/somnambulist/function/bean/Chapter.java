/*
 * Holds one chapter's text fields, two short flags and a playing flag, and implements Parcelable
 * so it can be written to a Parcel and rebuilt from one. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order with matching types, because the Parcel keeps no
 * field names. CREATOR is the entry point Android uses to rebuild single instances and arrays.
 * toString, writeToParcel and createFromParcel first consult PatchProxy and return early when it
 * reports isSupported.
 */
package com.cyrano.somnambulist.function.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class Chapter implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String chapter_id;
    private String chapter_name;
    private String file_length;//时长
    private String file_size;//文件大小
    private String http_file_name;
    private String view_cout;
    private String playCount;//播放次数
    /**
     * A short rather than a boolean; it travels through the Parcel as an int and is narrowed back
     * when read.
     */
    private short downloaded;//是否下载
    private String bookId;// 图书Id
    /**
     * Also a short that is widened to an int for the Parcel and cast back on read.
     */
    private short type;
    private boolean isPlaying;//是否正在播放

    @Override
    public String toString() {
        // Same call pattern as the other proxied methods: no arguments, this instance, the static
        // redirect, false, a fixed id and String as the return type.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 248, new Class[]{}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // type and isPlaying are printed inside quotes while downloaded is not, for example
        // downloaded=1, type='2', isPlaying='false'.
        return "Chapter{" +
                "chapter_id='" + chapter_id + '\'' +
                ", chapter_name='" + chapter_name + '\'' +
                ", file_length='" + file_length + '\'' +
                ", file_size='" + file_size + '\'' +
                ", http_file_name='" + http_file_name + '\'' +
                ", view_cout='" + view_cout + '\'' +
                ", playCount='" + playCount + '\'' +
                ", downloaded=" + downloaded +
                ", bookId='" + bookId + '\'' +
                ", type='" + type + '\'' +
                ", isPlaying='" + isPlaying + '\'' +
                '}';
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getFile_length() {
        return file_length;
    }

    public void setFile_length(String file_length) {
        this.file_length = file_length;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public String getHttp_file_name() {
        return http_file_name;
    }

    public void setHttp_file_name(String http_file_name) {
        this.http_file_name = http_file_name;
    }

    public String getView_cout() {
        return view_cout;
    }

    public void setView_cout(String view_cout) {
        this.view_cout = view_cout;
    }

    public short getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(short downloaded) {
        this.downloaded = downloaded;
    }

    public String getPlayCount() {
        return playCount;
    }

    public void setPlayCount(String playCount) {
        this.playCount = playCount;
    }

    public short getType() {
        return type;
    }

    public void setType(short type) {
        this.type = type;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    /**
     * Returning 0 marks the contents as holding no file descriptors, which holds because every
     * field is a String, short or boolean.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When the proxy reports isSupported, this returns before writing any field.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 249, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This order is the Parcel layout: the Parcel constructor reads the same eleven values in
        // the same order, so adding, removing or reordering a field must be done in both places,
        // or every later read picks up a shifted value.
        dest.writeString(this.chapter_id);
        dest.writeString(this.chapter_name);
        dest.writeString(this.file_length);
        dest.writeString(this.file_size);
        dest.writeString(this.http_file_name);
        dest.writeString(this.view_cout);
        dest.writeString(this.playCount);
        // The short is widened to an int here, and the constructor narrows it back with a (short)
        // cast; the value fits because it began as a short.
        dest.writeInt(this.downloaded);
        dest.writeString(this.bookId);
        dest.writeInt(this.type);
        // The boolean goes out as byte 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.isPlaying ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves the strings null, the shorts 0 and isPlaying false.
     */
    public Chapter() {
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them and makes no PatchProxy check
     * of its own.
     */
    public Chapter(Parcel in) {
        this.chapter_id = in.readString();
        this.chapter_name = in.readString();
        this.file_length = in.readString();
        this.file_size = in.readString();
        this.http_file_name = in.readString();
        this.view_cout = in.readString();
        this.playCount = in.readString();
        // The cast undoes the widening in writeToParcel; for example, downloaded 1 is written as
        // the int 1 and read back as the short 1.
        this.downloaded = (short) in.readInt();
        this.bookId = in.readString();
        this.type = (short) in.readInt();
        this.isPlaying = in.readByte() != 0;
    }

    /**
     * Android looks up a public static final field with this exact name to rebuild Chapter
     * objects, so the name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<Chapter> CREATOR = new Parcelable.Creator<Chapter>() {
        @Override
        public Chapter createFromParcel(Parcel source) {
            // Inside this anonymous class, this is the Creator rather than a Chapter, and
            // changeQuickRedirect resolves to Chapter's static field.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 250, new Class[]{Parcel.class}, Chapter.class);
            if (proxy.isSupported) {
                return (Chapter) proxy.result;
            }
            return new Chapter(source);
        }

        @Override
        public Chapter[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new Chapter[size];
        }
    };
}
