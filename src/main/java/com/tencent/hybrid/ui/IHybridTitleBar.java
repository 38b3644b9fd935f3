package com.tencent.hybrid.ui;

import android.content.Intent;
import android.view.View;

/**
 * The title bar of the state-machine HybridFragment (written from its callers: hybrid/fragment/webview/WebViewFragment,
 * fragment/component/HybridUIStyleHandler).
 */
public interface IHybridTitleBar {
    int getType();

    void initTitleBar(Intent intent, String url);

    View getTitleBarView();

    int getTitleBarHeight();

    void doTransparent();

    void setTitleText(String title);

    void onHybridViewScrollChanged(int l, int t, int oldl, int oldt, View v);
}
