/*
 * Shows an H5 page, read from the AD_LANDING_PAGE_URL intent extra, inside a web page view with no
 * title bar, next to a separate close control that finishes the activity. Transition animations
 * are turned off both when opening and when finishing.
 */
package com.tencent.qqlive.qadcore.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.qqlive.qadcore.R;

public class QADExternalFormActivity extends QADBaseActivity {

    private String h5Url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);
        setContentView(R.layout.qad_dialog_external_activity);
        // A missing extra leaves h5Url null, and that null is passed unchanged to loadWebView.
        h5Url = getIntent().getStringExtra("AD_LANDING_PAGE_URL");
        initView();
    }

    private void initView() {
        ViewGroup webviewContainer = (ViewGroup) findViewById(R.id.qad_dialog_external_form_webview_container);
        // 新建一个空的webview
        AdExternalFormWebView webView = new AdExternalFormWebView(this);
        webviewContainer.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        findViewById(R.id.qad_dialog_external_form_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 加载url显示
        webView.loadWebView(h5Url);
    }

    @Override
    public void finish() {
        // The zero transition must come after super.finish to replace the exit animation.
        super.finish();
        overridePendingTransition(0, 0);
    }

    static class AdExternalFormWebView extends AdCorePage {

        AdExternalFormWebView(Context context) {
            // No listener or service handler is passed, and both flags are false.
            super(context, null, false, false, null);
        }

        @Override
        protected void addTitleBar() {
            // 不需要加标题栏
        }
    }
}
