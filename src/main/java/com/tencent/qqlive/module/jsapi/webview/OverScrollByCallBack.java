package com.tencent.qqlive.module.jsapi.webview;

/**
 * Told of each overScrollBy of the web view; it only observes.
 */
public interface OverScrollByCallBack {
    void overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                      int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent);
}
