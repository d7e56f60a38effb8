// Stand-in for UMeng share's SHARE_MEDIA: a small replacement written from this app's callers.
package com.umeng.socialize.bean;

/** The share and login platforms the app names. */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA,
    QQ,
    QZONE
}
