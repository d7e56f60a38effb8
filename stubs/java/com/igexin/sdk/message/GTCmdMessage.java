// Stand-in for GeTui's GTCmdMessage: a small replacement written from this app's callers (none reads it).
package com.igexin.sdk.message;

public class GTCmdMessage {
}
