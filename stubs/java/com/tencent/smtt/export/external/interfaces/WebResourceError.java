// Stand-in for X5's WebResourceError: a small replacement written from this app's callers.
package com.tencent.smtt.export.external.interfaces;

/** The error a page load ended with. */
public interface WebResourceError {
    int getErrorCode();

    CharSequence getDescription();
}
