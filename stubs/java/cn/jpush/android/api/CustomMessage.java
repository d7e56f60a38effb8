// Stand-in for JPush's CustomMessage: a small replacement written from this app's callers (none reads it).
package cn.jpush.android.api;

public class CustomMessage {
}
