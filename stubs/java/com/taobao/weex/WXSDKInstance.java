// Stand-in for the Weex SDK's page instance (pre-0.19 API; not served). The Weex engine (a JS runtime and
// renderer) is not rebuilt: a render tells the listener it failed (no engine), so the host page falls back
// to its downgrade page; the lifecycle calls have nothing to run.
package com.taobao.weex;

import android.content.Context;

import com.taobao.weex.common.OnWXScrollListener;
import com.taobao.weex.common.WXPerformance;
import com.taobao.weex.common.WXRenderStrategy;

import java.util.Map;

public class WXSDKInstance {
    private static int sInstanceId;
    public boolean isCache;
    private final String instanceId = String.valueOf(++sInstanceId);
    private final WXPerformance performance = new WXPerformance();
    private IWXRenderListener renderListener;
    private String bundleUrl;

    public WXSDKInstance(Context context) {
    }

    public void enableLayerType(boolean enable) {
    }

    public void registerRenderListener(IWXRenderListener listener) {
        renderListener = listener;
    }

    public void setRenderContainer(RenderContainer container) {
    }

    public void registerOnWXScrollListener(OnWXScrollListener listener) {
    }

    public void setInstanceViewPortWidth(int width) {
    }

    public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getBundleUrl() {
        return bundleUrl;
    }

    public WXPerformance getWXPerformance() {
        return performance;
    }

    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData, WXRenderStrategy flag) {
        bundleUrl = url;
        render(pageName, null, options, jsonInitData, flag);
    }

    public void render(String pageName, String template, Map<String, Object> options, String jsonInitData, WXRenderStrategy flag) {
        if (renderListener != null) {
            renderListener.onException(this, "-1", "no Weex engine");
        }
    }

    public void destroy() {
    }

    public void onActivityDestroy() {
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityStart() {
    }

    public void onActivityStop() {
    }
}
