// Stand-in for GeTui's GTNotificationMessage: a small replacement written from this app's callers (none reads it).
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
