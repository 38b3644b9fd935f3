package com.tencent.adwebviewadapter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Stand-in (the ad web view adapter library's view, missing from the tree; the older AdCoreWebView extends it):
 * the system android.webkit.WebView, with the constructors AdCoreWebView calls.
 */
public class AdWebViewAdapter extends WebView {

    public AdWebViewAdapter(Context context) {
        super(context);
    }

    public AdWebViewAdapter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdWebViewAdapter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressWarnings("deprecation")
    public AdWebViewAdapter(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }
}
