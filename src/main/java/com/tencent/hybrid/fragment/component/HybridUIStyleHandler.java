/*
 * Holds one page's UI pieces and style flags and applies them to the host. initUIStyle reads six
 * style booleans from the launching Intent; createUI and createTitleBarUI build the progress bar,
 * error view and title bar through the manager's builder; updateScreenOrientation and initTitleBar
 * then act on those flags. Host activity and fragment are captured in didBindContext, so
 * orientation changes need the component bound first. The title bar must exist and
 * hybridViewWrapper must be set before initTitleBar or doTransparent runs.
 */
package com.tencent.hybrid.fragment.component;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.hybrid.HybridManager;
import com.tencent.hybrid.fragment.HybridFragment;
import com.tencent.hybrid.fragment.HybridViewContainer;
import com.tencent.hybrid.interfaces.IHybridView;
import com.tencent.hybrid.ui.IHybridErrorView;
import com.tencent.hybrid.ui.IHybridProgressBar;
import com.tencent.hybrid.ui.IHybridTitleBar;

public class HybridUIStyleHandler extends HybridComponentsProvider.HybridComponent {

    public static final String TAG = "HybridUIStyleHandler";

    /**
     * Public view fields are shared state that host code fills in and reads.
     */
    public FrameLayout webviewContainer;
    public ViewGroup hybridViewWrapper;

    public boolean isWebViewOverScroll = false;
    public boolean canWebViewOverScroll = true;

    public IHybridProgressBar mLoadingProgressBar;
    public ViewGroup mRootView;
    public IHybridTitleBar mTitleBar;
    public IHybridErrorView mErrorView;
    public Activity mHostActivity;
    public HybridFragment mHostFragment;

    public static final String WEBVIEW_UPDATE_TITLE_BAR_UI = "Web_updateTitleBarUI";

    /**
     * Builds only the progress bar and error view; the title bar comes from createTitleBarUI.
     */
    public void createUI(int titleBarType) {
        mLoadingProgressBar = HybridManager.getInstance().getTitleBarBuilder().createProgressBar(titleBarType);
        mErrorView = HybridManager.getInstance().getTitleBarBuilder().createStateView();
    }

    public void createTitleBarUI(int titleBarType) {
        // Keeps the current title bar when its type already matches, so repeated calls with the
        // same type do not rebuild it.
        if (null == mTitleBar || mTitleBar.getType() != titleBarType) {
            mTitleBar = HybridManager.getInstance().getTitleBarBuilder().createTitleBar(titleBarType);
        }
    }

    public void doTransparent() {
        // Margin is adjusted before the title bar turns transparent, using its current height.
        adjustHybridViewTopMargin();
        mTitleBar.doTransparent();
    }

    public void adjustHybridViewTopMargin() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) hybridViewWrapper.getLayoutParams();
        if (null != layoutParams) {
            // Only a positive margin is reduced, e.g. topMargin 120 with a title bar height of 56
            // becomes 64; a zero margin is left alone.
            if (layoutParams.topMargin > 0) {
                layoutParams.topMargin = layoutParams.topMargin - mTitleBar.getTitleBarHeight();
                hybridViewWrapper.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Final instance that initUIStyle fills in place, so code holding it sees updates.
     */
    public final HybridUIStyle mUIStyle = new HybridUIStyle();

    public boolean mIsShownPreview = false;
    public boolean disableProgress = false;
    //ui style
    public static class HybridUIStyle {
        public static final String UISTYLE_FULL_SCREEN = "isFullScreen";
        public static final String UISTYLE_TRANSPARENT_TITLE = "isTransparentTitle";
        public static final String UISTYLE_TRANSPARENT_TITLE_AND_CLICKABLE = "isTransparentTitleAndClickable";
        public static final String UISTYLE_SCREEN_ONLY_PORTRAIT = "isPortraitOnly";
        public static final String UISTYLE_SCREEN_ONLY_LANDSCAPE = "isLandScapeOnly";
        public static final String UISTYLE_SCREEN_UNSPECIFIED = "isScreenUnSpecified";

        public boolean isFullScreen = false;
        public boolean isTransparentTitle = false;
        public boolean isTransparentTitleAndClickable = false;
        public boolean isLandScapeOnly = false;
        public boolean isPortraitOnly = false;
        public boolean isScreenUnSpecified = false;

        public static final int TITLE_STYLE_DEFAULT = 0;
        public static final int TITLE_STYLE_WHITE = 1;
    }

    public static final String EXTRA_SHOW_RIGHT_CLOSE_BUTTON = "show_right_close_button";
    public static final String EXTRA_LEFT_CLOSE_BUTTON_TEXT = "left_close_button_text";
    public static final String EXTRA_HIDE_LEFT_BUTTON = "hide_left_button";

    public static final String BUNDLE_IS_INIT_VIEW = "is_initView";
    public static final String BUNDLE_CONFIGURATION = "Configuration";

    public TextView urlText;

    @Override
    public void didBindContext() {
        super.didBindContext();

        // Cached here because mComponentContext is only set just before this hook runs.
        mHostActivity = mComponentContext.getActivity();
        mHostFragment = mComponentContext.getFragment();
    }

    /**
     * Each call overwrites all six flags; a missing extra becomes false.
     */
    public void initUIStyle(Intent intent) {
        mUIStyle.isFullScreen = intent.getBooleanExtra(HybridUIStyle.UISTYLE_FULL_SCREEN, false);
        mUIStyle.isTransparentTitle = intent.getBooleanExtra(HybridUIStyle.UISTYLE_TRANSPARENT_TITLE, false);
        mUIStyle.isTransparentTitleAndClickable = intent.getBooleanExtra(HybridUIStyle.UISTYLE_TRANSPARENT_TITLE_AND_CLICKABLE, false);
        mUIStyle.isPortraitOnly = intent.getBooleanExtra(HybridUIStyle.UISTYLE_SCREEN_ONLY_PORTRAIT, false);
        mUIStyle.isLandScapeOnly = intent.getBooleanExtra(HybridUIStyle.UISTYLE_SCREEN_ONLY_LANDSCAPE, false);
        mUIStyle.isScreenUnSpecified = intent.getBooleanExtra(HybridUIStyle.UISTYLE_SCREEN_UNSPECIFIED, false);

    }

    public void initContentView(HybridViewContainer hybridViewContainer, Intent intent, IHybridView mHybridView) {
    }

    public void updateScreenOrientation() {
        // Portrait wins over landscape, which wins over unspecified; with none set, the requested
        // orientation is left unchanged.
        if (mUIStyle.isPortraitOnly) {
            mHostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (mUIStyle.isLandScapeOnly) {
            mHostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (mUIStyle.isScreenUnSpecified) {
            mHostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    public void initTitleBar(final Intent intent, String url) {
        mTitleBar.initTitleBar(intent, url);

        // Both transparent styles shift the margin; the clickable variant first removes the title
        // bar view's touch listener.
        if (mUIStyle.isTransparentTitle || mUIStyle.isTransparentTitleAndClickable) {
            if (mUIStyle.isTransparentTitleAndClickable) {
                mTitleBar.getTitleBarView().setOnTouchListener(null);
            }
            doTransparent();
        }
    }

    @Override
    public void onLifeCycleStateChanged(int state, Bundle lifeCycleExtraInfo) {
        super.onLifeCycleStateChanged(state, lifeCycleExtraInfo);
        // Has no cases, so every state falls through to the default and nothing happens.
        switch (state) {
            default:
                break;
        }
    }
}
