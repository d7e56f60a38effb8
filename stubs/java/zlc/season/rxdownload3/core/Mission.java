// Stand-in for RxDownload3's Mission: a small working replacement written from this app's callers.
// A plain value: what to download and where to save it.
package zlc.season.rxdownload3.core;

public class Mission {

    private final String url;
    private final String saveName;
    private final String savePath;

    /** Name and directory left open (null). */
    public Mission(String url) {
        this(url, null, null);
    }

    public Mission(String url, String saveName, String savePath) {
        this.url = url;
        this.saveName = saveName;
        this.savePath = savePath;
    }

    public String getUrl() {
        return url;
    }

    public String getSaveName() {
        return saveName;
    }

    public String getSavePath() {
        return savePath;
    }
}
