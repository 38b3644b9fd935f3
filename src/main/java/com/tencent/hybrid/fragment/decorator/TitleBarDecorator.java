/*
 * Builds the title bar shown above a hybrid page, places it in the view container, and forwards
 * fragment lifecycle and web view events to it. When the root view is created, a title bar is
 * built from the host intent's type extra. Outside full-screen mode it is then inflated, added to
 * the container, sized into the top adapter layer and given its title. Transparent styles then ask
 * the hybrid view provider to adjust that layer. Other decorators reach the bar through
 * getTitleBarUI; StatusBarDecorator reads its padding from there.
 */
package com.tencent.hybrid.fragment.decorator;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.tencent.hybrid.fragment.HybridFragmentDecorator;
import com.tencent.hybrid.fragment.HybridViewContainer;
import com.tencent.hybrid.fragment.HybridViewFlags;
import com.tencent.hybrid.fragment.decorator.titlebar.DefaultTitleBar;
import com.tencent.hybrid.fragment.decorator.titlebar.TitleBar;
import com.tencent.hybrid.trace.Tracer;
import com.tencent.smtt.sdk.WebView;

public class TitleBarDecorator extends FragmentDecorator implements HybridFragmentDecorator.TitleBarProvider {
    /**
     * Stays null when the host intent is null; composeView is then skipped, so neither the
     * orientation nor the trace mark is applied.
     */
    protected TitleBar titleBarUI = null;

    @Override
    public void onRootViewCreated(@NonNull HybridViewContainer viewContainer, String url) {
        super.onRootViewCreated(viewContainer, url);

        createTitleBar();

        if (titleBarUI != null) {
            composeView(viewContainer);
        }
    }

    private void createTitleBar() {
        Intent intent = getHostIntent();
        if (intent != null) {
            // A missing title_bar_type extra yields type 0.
            titleBarUI = buildTitleBar(intent.getIntExtra("title_bar_type", 0)
                    , getHostActivity(), getHostFragment().getUiStyle());
        }
    }

    /**
     * Protected so a subclass can return its own TitleBar; the default builds a DefaultTitleBar
     * from the type, activity and UI flags.
     */
    protected TitleBar buildTitleBar(int type, Activity activity, HybridViewFlags viewFlags) {
        return new DefaultTitleBar(type, activity, viewFlags);
    }

    private void composeView(@NonNull HybridViewContainer viewContainer) {
        HybridViewFlags viewFlags = getHostFragment().getUiStyle();
        Activity activity = getHostActivity();
        // In full-screen mode the bar is built but never inflated or added, yet the orientation
        // below is still applied.
        if (!viewFlags.isFullScreen) {  //非全屏
            Intent intent = getHostIntent();
            // init view
            titleBarUI.inflateTitleBar(intent, null);
            titleBarUI.setDecorators(getHybridDecorators());

            // 添加title到容器中
            viewContainer.addView(titleBarUI.getTitleView());

            // set height for topAdapterLayer
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewContainer.topAdapterLayer.getLayoutParams();
            // The top adapter layer gets the bar's height so page content starts below the title;
            // this must happen before adjustHybridViewTopMargin, which reads and changes the same
            // layout params.
            lp.height = titleBarUI.getTitleHeight();
            viewContainer.topAdapterLayer.setLayoutParams(lp);

            // 设置title颜色与文字等内容
            titleBarUI.setTitle(intent, getHostUrl());

            if (viewFlags.isTransparentTitle || viewFlags.isTransparentTitleAndClickable) { // 透明浮层或者透明标题框
                if (viewFlags.isTransparentTitleAndClickable) { // 透明标题栏，把事件转交给webview
                    titleBarUI.getTitleView().setOnTouchListener(null);
                }

                // For example, without isUiInStatusBar and with a 48-pixel title, the layer's top
                // margin drops by 48, so the page slides up under the transparent bar.
                getHybridDecorators().adjustHybridViewTopMargin();

                titleBarUI.setTransparent();
            }
        }

        applyOrientation(viewFlags, activity);

        Tracer reporter = getHostReporter();
        if (reporter != null) {
            reporter.markNow("composeViewTime");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (titleBarUI != null) {
            // The title bar's onCreate hook runs on each fragment start.
            titleBarUI.onCreate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (titleBarUI != null) {
            titleBarUI.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (titleBarUI != null) {
            titleBarUI.onPause();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (titleBarUI != null) {
            // The hidden flag is passed through unchanged.
            titleBarUI.setTitleVisible(hidden);
        }
    }

    @Override
    public void onWebViewScroll(int x, int y, int oldx, int oldy, View view) {
        if (titleBarUI != null) {
            // Fed by WebViewDecorator.onPageScrolled through the decorator chain.
            titleBarUI.setCustomTitleView(x, y, oldx, oldy, view);
        }
    }

    @Override
    public void onWebViewReceivedTitle(WebView webView, String title) {
        // Titles starting with http, such as a URL shown before the page sets its own title, are
        // ignored; a title like "News" becomes the bar's left text.
        if (titleBarUI != null && title != null && !title.startsWith("http")) {
            titleBarUI.setLeftText(title);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (titleBarUI != null) {
            titleBarUI.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (titleBarUI != null) {
            titleBarUI.onDestroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only the new orientation value reaches the title bar.
        titleBarUI.onConfigurationChanged(newConfig.orientation);
    }

    private void applyOrientation(HybridViewFlags viewFlags, Activity activity) {
        // Flags are checked in the order portrait, landscape, unspecified, so the first one set
        // wins; with none set, the activity's requested orientation is left unchanged.
        if (viewFlags.isPortraitOnly) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (viewFlags.isLandScapeOnly) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (viewFlags.isScreenUnSpecified) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    @Override
    public TitleBar getTitleBarUI() {
        return titleBarUI;
    }


}
