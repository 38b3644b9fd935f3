/*
 * Hosts a WeexView as the hybrid view within the base fragment's default creation steps. The
 * hybrid-view step builds the view from intent extras and wires this fragment in as adapter and
 * proxies; the Weex lifecycle and scroll hooks do nothing. A render error is logged and reported
 * to the plugin engine as EVENT_WEEX_ON_EXCEPTION. It is then handed to WeexManager, which may
 * swap this fragment for a downgrade fragment.
 */
package com.tencent.vas.weex;

import android.os.Bundle;
import android.view.View;

import com.tencent.hybrid.fragment.HybridFragment;
import com.tencent.hybrid.fragment.StateMachineStep;
import com.tencent.hybrid.interfaces.IHybridView;
import com.tencent.vas.weex.builder.IWeexAdapter;
import com.tencent.vas.weex.view.WeexView;

import java.util.HashMap;

public class WeexFragment extends HybridFragment implements IWeexAdapter {

    public static final String TAG = "WeexFragment";

    @Override
    protected StateMachineStep[] initStateMachineSteps() {
        return DEFAULT_STATE_MACHINE_STEPS;
    }

    @Override
    protected int doCreateLoopStep_InitHybridView(Bundle extraData) {
        WeexView weexView = new WeexView(getHostActivity());

        WeexTracer weexTracer = new WeexTracer();
        weexView.setTracer(weexTracer);
        weexView.setWeexAdapter(this);
        weexView.setBaseProxyImpl(this);
        weexView.setBusinessProxyImpl(this);
        weexView.setPluginEngine(mPluginEngine);

        // Width defaults to 0 when the extra is missing; only a positive value, such as 360,
        // reaches setViewWidth, otherwise it is not called.
        int width = mIntent.getIntExtra(WeexConstant.WEBVIEW_WEEX_WIDTH, 0);
        if (width > 0) {
            weexView.setViewWidth(width);
        }

        String pageName = mIntent.getStringExtra("pageName");
        weexView.setPageName(pageName);

        hybridView = weexView;
        return super.doCreateLoopStep_InitHybridView(extraData);
    }


    @Override
    public void beforeWeexStarted(IHybridView view, String url) {
    }

    @Override
    public void afterWeexStarted(IHybridView view, String url) {
    }

    @Override
    public void beforeWeexFinished(IHybridView view, String url) {
    }

    @Override
    public void afterWeexFinished(IHybridView view, String url) {
    }

    @Override
    public boolean shouldOverrideWeexLoading(IHybridView webView, String url) {
        return false;
    }

    @Override
    public void onWeexScrolled(View view, int x, int y) {

    }

    @Override
    public void onWeexScrollStateChanged(View view, int x, int y, int newState) {

    }

    @Override
    public void onReceivedWeexError(IHybridView view, String errorCode, String description, String failUrl) {
        WeexLog.e(TAG, String.format("onReceivedWeexError, failingUrl=%s, errorCode=%s, msg=%s", failUrl, errorCode,
                description));
        // The event payload maps errorCode and errorMsg to the strings received here.
        HashMap<String, Object> map = new HashMap<>();
        map.put(WeexConstant.PARAMS_ERROR_CODE, errorCode);
        map.put(WeexConstant.PARAMS_ERROR_MESSAGE, description);

        mPluginEngine.handleEvent(hybridView, failUrl, WeexConstant.EVENT_WEEX_ON_EXCEPTION, map);

        // Downgrading runs after the event is sent and uses the failing view's page name and URL;
        // nothing changes when the supporter returns no fragment.
        WeexManager.getInstance().downgrade(view.getPageName(), view.getUrl(), this);
    }

}
