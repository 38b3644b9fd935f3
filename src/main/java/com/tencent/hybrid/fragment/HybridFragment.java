package com.tencent.hybrid.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.hybrid.fragment.component.HybridComponentsProvider;
import com.tencent.hybrid.interfaces.HybridUiBaseInterface;
import com.tencent.hybrid.interfaces.HybridUiUtils;
import com.tencent.hybrid.interfaces.IHybridView;
import com.tencent.hybrid.plugin.IJsPluginEngine;
import com.tencent.hybrid.tracer.HybridTracer;
import com.tencent.hybrid.tracer.ITracer;
import com.tencent.hybrid.ui.IHybridErrorView;
import com.tencent.hybrid.ui.IHybridProgressBar;
import com.tencent.hybrid.ui.IHybridTitleBar;

/**
 * The state-machine hybrid page (written from its callers: hybrid/fragment/webview/WebViewFragment,
 * vas/component/webview/WebViewFragment, vas/weex/WeexFragment; only the members they call). onCreateView runs
 * the steps of initStateMachineSteps() in order until one answers non-zero. No engine of this plug-in generation
 * (IJsPluginEngine) is built, so mPluginEngine stays null unless a subclass sets it.
 */
public class HybridFragment extends Fragment implements HybridUiUtils.HybridBaseProxyInterface,
        HybridUiUtils.HybridBusinessProxyInterface, HybridComponentsProvider.HybridComponentProviderContext {

    protected Intent mIntent;
    protected String mUrl;
    protected IHybridView hybridView;
    protected IJsPluginEngine mPluginEngine;
    protected ITracer tracer;
    protected HybridComponentsProvider mComponentsProvider;
    protected IHybridTitleBar mTitleBarUI;
    protected IHybridProgressBar mProgressBarUI;
    protected IHybridErrorView mErrorView;
    private FrameLayout mRootView;

    protected final StateMachineStep STEP_INIT_DATA = b -> doCreateLoopStep_InitData(b);
    protected final StateMachineStep STEP_INIT_UI_FRAME = b -> doCreateLoopStep_InitUIFrame(b);
    protected final StateMachineStep STEP_INIT_JS_PLUGIN_ENGINE = b -> 0;
    protected final StateMachineStep STEP_INIT_HYBRID_VIEW = b -> doCreateLoopStep_InitHybridView(b);
    protected final StateMachineStep STEP_LOAD_URL = b -> doCreateLoopStep_LoadUrl(b);
    protected final StateMachineStep STEP_INIT_TITLE_BAR = b -> 0;
    protected final StateMachineStep STEP_FINAL = b -> doCreateLoopStep_Final(b);
    protected final StateMachineStep[] DEFAULT_STATE_MACHINE_STEPS = {STEP_INIT_DATA, STEP_INIT_UI_FRAME,
            STEP_INIT_JS_PLUGIN_ENGINE, STEP_INIT_HYBRID_VIEW, STEP_LOAD_URL, STEP_INIT_TITLE_BAR, STEP_FINAL};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        mIntent = args != null && args.getParcelable("intent") != null ? (Intent) args.getParcelable("intent")
                : getActivity() != null ? getActivity().getIntent() : new Intent();
        tracer = createITracer();
        mComponentsProvider = new HybridComponentsProvider(this, 0, flag -> null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mRootView = new FrameLayout(inflater.getContext());
        for (StateMachineStep step : initStateMachineSteps()) {
            if (step.doStep(savedInstanceState) != 0) {
                break;
            }
        }
        return mRootView;
    }

    /**
     * A page made ahead and shown later (PreloadWebViewFragment) takes the ui style extras of the url it
     * shows into its intent, where the page reads its style.
     */
    public void initWithUIStyle(Intent intent) {
        mIntent.putExtras(intent);
    }

    protected StateMachineStep[] initStateMachineSteps() {
        return DEFAULT_STATE_MACHINE_STEPS;
    }

    protected int doCreateLoopStep_InitData(Bundle savedInstanceState) {
        mUrl = mIntent.getStringExtra("url");
        return 0;
    }

    protected int doCreateLoopStep_InitUIFrame(Bundle savedInstanceState) {
        return 0;
    }

    protected int doCreateLoopStep_InitHybridView(Bundle savedInstanceState) {
        if (hybridView != null && hybridView.getCustomView() != null) {
            mRootView.addView(hybridView.getCustomView(), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return 0;
    }

    protected int doCreateLoopStep_LoadUrl(Bundle savedInstanceState) {
        if (hybridView != null && mUrl != null) {
            hybridView.loadUrl(mUrl);
        }
        return 0;
    }

    protected int doCreateLoopStep_Final(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hybridView != null) {
            hybridView.onDestroy();
        }
    }

    protected ITracer createITracer() {
        return new HybridTracer();
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public HybridFragment getHostFragment() {
        return this;
    }

    @Override
    public IHybridView getHostWebView() {
        return hybridView;
    }

    protected int getPaddingTop() {
        return 0;
    }

    @Override
    public HybridUiUtils.HybridEventInterface getEventImpl() {
        return null;
    }

    @Override
    public HybridUiUtils.HybridProgressInterface getProgressImpl() {
        return null;
    }

    @Override
    public HybridUiUtils.HybridUiMethodInterface getUiMethodImpl() {
        return null;
    }

    @Override
    public HybridUiBaseInterface getBusinessExtensionImpl() {
        return null;
    }

    @Override
    public HybridUiUtils.HybridSwipeBackInterface getSwipeBackImpl() {
        return null;
    }

    @Override
    public HybridUiUtils.HybridTitleBarInterface getTitleBarImpl() {
        return null;
    }
}
