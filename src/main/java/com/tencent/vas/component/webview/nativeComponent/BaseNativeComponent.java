/*
 * An abstract container creates one view of type T on its first bind, adds it as a child, and then
 * rebinds that view's content on each later bind. The geometry and type getters read the bound
 * BaseNCData and return 0 or "empty" before any bind. The attach and detach callbacks hold the
 * CustomWebView that events are sent to. While no web view is attached, the JS dispatch methods do
 * nothing. Subclasses may override the empty lifecycle hooks.
 */
package com.tencent.vas.component.webview.nativeComponent;

import android.content.Context;
import android.view.View;

import com.tencent.hybrid.HybridLog;
import com.tencent.vas.component.webview.ui.CustomWebView;

import org.json.JSONObject;

public abstract class BaseNativeComponent<T extends View> extends NativeComponentContainer {
    private static final String TAG = "NC.BaseNativeComponent";

    public static final String NA_TAG = "NC";

    private BaseNCData mBindData;

    private CustomWebView mAttachWebView;   // 组件所附着的WebView
    private T mComponent;
    public BaseNativeComponent(Context context) {
        super(context);
    }

    protected abstract T createComponent(Context context);

    protected abstract void bindComponent(T component, JSONObject content);

    public boolean canRecycle = true;


    /**
     * Null data is logged and ignored. The first valid call creates and adds the view, and later
     * calls reuse it and only pass the new content.
     */
    void bindData(BaseNCData data) {
        if (data == null) {
            HybridLog.e(TAG, "bind data error because data is null.");
            return;
        }

        mBindData = data;
        if (mComponent == null) {
            mComponent = createComponent(getContext());
            addView(mComponent);
        }
        // The content may be null when the data was built with null content.
        bindComponent(mComponent, mBindData.getContent());
    }

    /**
     * Overrides that skip super leave mAttachWebView unset, so dispatchJsEvent does nothing.
     */
    protected void onAttachToWebView(CustomWebView webView, boolean createNew) {
        mAttachWebView = webView;
    }

    protected void onDetachWebView(CustomWebView webView, boolean shouldSaveState) {
        mAttachWebView = null;
    }

    protected void onWebViewResume() {

    }

    protected void onWebViewPause() {

    }

    protected void onWebViewStop() {

    }

    protected void onWebViewDestroy() {

    }

    protected void onWebViewVisibilityChange(boolean isVisible) {

    }

    public T getComponent() {
        return mComponent;
    }

    public int getComponentX() {
        return mBindData != null ? mBindData.getLeft() : 0;
    }

    public int getComponentY() {
        return mBindData != null ? mBindData.getTop() : 0;
    }

    public int getComponentWidth() {
        return mBindData != null ? mBindData.getWidth() : 0;
    }

    public int getComponentHeight() {
        return mBindData != null ? mBindData.getHeight() : 0;
    }

    public String getType() {
        return mBindData != null ? mBindData.getType() : "empty";
    }

    public BaseNCData getBindData() {
        return mBindData;
    }

    /**
     * 调用js事件
     * @param eventName 事件名
     * @param equipId 设备ID
     * @param detail 事件执行参数
     */
    protected void dispatchJsEvent(String eventName, String equipId, String detail) {
        // When the component is detached, the event is dropped without notice.
        if (mAttachWebView != null) {
            mAttachWebView.dispatchJsEvent(eventName, equipId, detail);
        }
    }

    /**
     * 调用js事件
     * @param eventName 事件名
     * @param equipId 设备ID
     * @param detail 事件执行参数
     */
    protected void dispatchJsEvent(String eventName, JSONObject equipId, JSONObject detail) {
        if (mAttachWebView != null) {
            mAttachWebView.dispatchJsEvent(eventName, equipId, detail);
        }
    }

    /**
     * 调用原生插件函数回调，使用公共的事件名
     * @param equipId 设备ID
     * @param detail 回调返回参数
     */
    protected void callJsCallback(String equipId, String detail) {
        // Every callback uses the shared event name "VASHybridComponentCallback", and equipId
        // tells the targets apart.
        dispatchJsEvent("VASHybridComponentCallback", equipId, detail);
    }

    protected void callJsCallback(JSONObject equipId, JSONObject detail) {
        dispatchJsEvent("VASHybridComponentCallback", equipId, detail);
    }
}
