package app.base;

import android.net.Uri;
import android.webkit.WebView;

import platform.bridge.ClassHolder;

import webmessage.WebMessageCompat;

/**
 * Receives the messages that a page's JavaScript posts to the app.
 */
public interface WebMessageHandler {
    void onPostMessage(WebView view, WebMessageCompat message, Uri sourceOrigin, boolean isMainFrame, ClassHolder replyProxy);
}
