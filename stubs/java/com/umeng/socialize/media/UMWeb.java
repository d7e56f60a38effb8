// Stand-in for UMeng share's UMWeb: a small replacement written from this app's callers.
package com.umeng.socialize.media;

/** A web link to share as a card. */
public class UMWeb {
    private final String url;
    private final String title;
    private final String description;
    private final UMImage thumb;

    public UMWeb(String url, String title, String description, UMImage thumb) {
        this.url = url;
        this.title = title;
        this.description = description;
        this.thumb = thumb;
    }
}
