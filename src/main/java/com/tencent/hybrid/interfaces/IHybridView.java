package com.tencent.hybrid.interfaces;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.hybrid.cookie.CookieChangedListener;
import com.tencent.hybrid.plugin.IJsPluginEngine;
import com.tencent.hybrid.tracer.ITracer;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * webView和WebpagView的抽象
 */
public interface IHybridView {

    /**
     * 获取与WebView绑定的原始Context。
     *
     * @return 返回WebView的原始Context
     */
    Context getRealContext();

    /**
     * 等待加载的超时时间
     */
    int WAIT_LOAD_TIME_OUT = 5000;

    /**
     * Interface fields are implicitly public static final, so this single counter is shared by
     * every IHybridView implementation and instance in the process.
     */
    AtomicInteger number = new AtomicInteger(0);

    /**
     * 获取自定义view以处理全屏播放
     *
     * @return 返回用户自定义的View
     */
    View getCustomView();

    void loadUrl(String url);

    /**
     * 重新加载指定url
     *
     * @param url 要加载的url
     */
    void reload(String url);

    /**
     * 刷新当前页面。
     */
    void reload();

    /**
     * dispatch webView事件给对应的js
     *
     * @param event 事件类型
     * @param jsVar 参数
     * @param uuid  对应js处理事件
     */
    void dispatchJsEvent(String event, String jsVar, String uuid);

    /**
     * dispatch webView事件给对应的jsPlugin Engine
     *
     * @param event 事件类型
     * @param param 参数
     */
    void dispatchJsEvent(String event, JSONObject param, JSONObject extras);

    /**
     * callJs
     *
     * @param param js方法名params
     */
    void callJs(String param, String... array);

    void callJsCallback(String callback);

    /**
     * Overload that also hands a JSON result to the named callback. The one-argument form passes
     * none.
     */
    void callJsCallback(String callback, JSONObject result);

    boolean fireGlobalEventCallback(String event);

    /**
     * Overload carrying extra params. WebViewFragment builds its event maps the same way before
     * handing them to the plugin engine.
     */
    boolean fireGlobalEventCallback(String event, Map<String, Object> params);

    /**
     * @return activity的页面名，用于http打点
     */
    String getPageName();

    //---------------------<< WebPageActivity 对应方法 >>---------------------
    void setViewWidth(int width);

    /**
     * 触发WebView自定义的onResume事件。
     */
    void onResume();

    /**
     * 触发WebView自定义的onPause事件。
     */
    void onPause();

    /**
     * 页面显示时触发
     */
    void onPageShow();

    void onStop();

    /**
     * 释放webView时，一般为生命周期onDestroy时。
     */
    void onDestroy();

    /**
     * @return 已销毁标志位。
     */
    boolean isDestroyed();

    /**
     * @return 是否处于暂停状态
     */
    boolean isPaused();

    /**
     * @return 是否在Overscroll的状态。
     */
    boolean inOverScroll();

    /**
     * @return IJsPluginEngine对象，管理Java端事件处理机制。
     */
    IJsPluginEngine getPluginEngine();

    /**
     * 绑定JsPluginEngine。
     *
     * @param engine IJsPluginEngine对象
     */
    void setPluginEngine(IJsPluginEngine engine);

    /**
     * 下拉刷新
     *
     * @return false为需要手动刷新。
     */

    boolean onRefresh();

    /**
     * 保存js回调。
     *
     * @param jsVar callback data
     */
    void setJsCallback(String jsVar);

    /**
     * @return js回调
     */
    String getJsCallback();

    /**
     * 设置全局事件回调句柄。
     *
     * @param event 回调句柄
     */
    void setGlobalEventCallback(String event);

    /**
     * @return 获取全局事件句柄
     */
    String getGlobalEventCallback();

    /**
     * The view is passed explicitly, so the call is not tied to the instance it is invoked on. The
     * params map and Intent travel alongside the URL.
     */
    boolean getKey(IHybridView webView, String url, Map<String, Object> params, Intent data);

    String getOnCloseHandler();

    /**
     * The stored handler is what getOnCloseHandler returns.
     */
    void setOnCloseHandler(String handler);

    boolean logout();

    /**
     * 通知js页面onClose事件
     */
    void notifyJsPageClose();

    /**
     * visibility切换事件后notify。
     *
     * @param visible 是否可见或需显示
     */
    void notifyJsVisibilityChange(boolean visible);

    //---------------------<< WebPageActivity 对应方法 >>---------------------


    /**
     * 绑定webView对应的url。
     */
    void setWebUrl(String url);

    /**
     * @return 绑定获取此WebView对应需要打开的url
     */
    String getWebUrl();

    /**
     * @return 页面加载URL
     */
    String getUrl();

    /**
     * @return 唯一标示id
     */
    String getWebId();

    /**
     * @return key对应的trace时间
     */
    long getTraceTime(String key);

    /**
     * @return 是否为第一次loadUrl的webView
     */
    boolean isFirstLoad();

    /**
     * 是否可见的标志位。
     *
     * @return true为可见。false为不可见，如最小化
     */
    boolean getVisible();

    /**
     * @return lifeState, 一般由pluginEngine统一设置。
     */
    int getSequence();

    /**
     * 获取trace数据的接口
     */
    ITracer getTracer();

    void setTracer(ITracer tracer);

    /**
     * Records a long under key. WebViewFragment stores parsed first-byte and first-screen values
     * here, using 0 when the string was empty.
     */
    void trace(String key, long value);

    String getWebPDecodeType();

    /**
     * 获取webp版本
     */
    int[] getWebPVersion();

    /**
     * 设置cookie Changed 监听
     *
     * @param changedListener 监听器
     */
    void setCookieChangedListener(CookieChangedListener changedListener);

    /**
     * 获取cookie Changed监听器
     *
     * @return cookie Changed监听
     */
    CookieChangedListener getCookieChangedListener();

    /**
     * 获取UI 交互接口
     *
     * @return 通用UI交互
     */
    @Nullable
    HybridUiUtils.HybridBusinessProxyInterface getBusinessProxyImpl();

    /**
     * 获取UI 交互接口
     *
     * @return 通用UI交互
     */
    @Nullable
    HybridUiUtils.HybridBaseProxyInterface getBaseProxyImpl();
}
