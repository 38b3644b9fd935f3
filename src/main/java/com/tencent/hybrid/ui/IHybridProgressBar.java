package com.tencent.hybrid.ui;

/** The progress bar of the state-machine HybridFragment (written from its callers: WebViewFragment). */
public interface IHybridProgressBar {
    void onProgress(float progress);

    void onLoadingStart(int paddingTop);

    void onLoadingFinish();
}
