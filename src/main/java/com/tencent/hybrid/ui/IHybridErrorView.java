package com.tencent.hybrid.ui;

/** The error view of the state-machine HybridFragment (written from its callers: WebViewFragment). */
public interface IHybridErrorView {
    void onShow(int type, int paddingTop);
}
