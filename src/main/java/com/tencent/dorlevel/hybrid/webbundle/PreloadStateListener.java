package com.tencent.dorlevel.hybrid.webbundle;


public interface PreloadStateListener {
    void onStateChange(WebBundle webBundle, WebBundlePreloadState webBundlePreloadState);
}
