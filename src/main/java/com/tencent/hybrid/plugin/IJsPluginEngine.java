package com.tencent.hybrid.plugin;

import android.app.Activity;
import android.content.Intent;

import com.tencent.hybrid.interfaces.IHybridView;

import java.util.Map;

/**
 * JS通信插件引擎接口：对于JsPlugin的入口转发<br/>
 */
public interface IJsPluginEngine {
    /**
     * Creates the plugin for businessName and adds it to the engine. The result can be null if the
     * factory has no plugin for that name, and a null plugin is not added.
     */
    JsPlugin createPlugin(String businessName);
    /**
     * 扩展，用于支持Fragment
     */
    public void bindFragment(Object fragment);
    
    /**
     * 处理Js请求。<br>
     * 
     * @param hybridView 自己实现的web view对象，包含请求相关信息。
     * @param originUrl 包含需要处理的数据信息，形如：tencentjs://dsp@init/login?appid=APP_ID
     * @return true表示已处理
     */
    boolean handleJsRequest(IHybridView hybridView, String originUrl);
    /**
     * Same as the two-argument form, but htmlUrl is passed on to the handler for the url's scheme.
     * The two-argument form passes null.
     */
    boolean handleJsRequest(IHybridView hybridView, String originUrl, String htmlUrl);
    
    /**
     * 处理各类事件。如首次加载、跳转要加载的url等。<br>
     * @param hybridView
     * @param url
     * @param eventType
     * @param params 添加附加参数。
     * @return return true则表示该事件已被处理，不再继续传递，否则事件将继续传递下去。
     */
    boolean handleEvent(IHybridView hybridView, String url, int eventType, Map<String, Object> params);
    /**
     * see {@linkplain JsPlugin#handleEvent(IHybridView, String, int)}
     * @param hybridView
     * @param url
     * @param eventType
     */
    Object handleEvent(IHybridView hybridView, String url, int eventType);

    /**
     * 处理event事件
     * @param id
     * @param url
     * @param eventType
     * @return
     */
    Object handleEvent(String id, String url, int eventType);
    
    /**
     * 处理js请求，直接使用id区分
     * @param id
     * @param originUrl
     * @param htmlUrl
     * @return
     */
    boolean handleJsRequest(String id, String originUrl, String htmlUrl);
    /**
     * Id-based form of the request call. htmlUrl is passed as null.
     */
    boolean handleJsRequest(String id, String originUrl);
    
    /**
     * 处理event事件，直接使用id区分
     * @param id
     * @param url
     * @param eventType
     * @param params
     * @return
     */
    boolean handleEvent(String id, String url, int eventType, Map<String, Object> params);
	
    /**
     * webview加载失败
     * @param hybridView
     * @param url : failed url
     * @param eventType 
     * @param errorCode 
     * @return
     */
    boolean handleError(IHybridView hybridView, String url, int eventType, int errorCode);

    /**
     * Called before a url is loaded. params carries the url under JsPlugin.KEY_URL and is sent to
     * the plugins as EVENT_BEFORE_LOAD.
     */
    boolean handleBeforeLoad(IHybridView webview, Map<String, Object> params);
    
    /**
     * 判断URL中是否有支持的协议
     * @param hybridView
     * @param originUrl
     * @return
     */
    boolean judgeSchemeAvailable(IHybridView hybridView, String originUrl);
    
    /**
    * 当web view销毁
    */
    void onDestroy(IHybridView hybridView);
    
    /**
    * 当activity回调时
    * @param hybridView
    * @param requestCode
    * @param resultCode
    * @param data
    */
    void onActivityResult(IHybridView hybridView, int requestCode, int resultCode, Intent data);
    
    /**
    * 获取插件列表结构
    * @return
    */
    Map<String, JsPlugin> getPluginMap();
    
    /**
     * 当WebView创建后
     * @param webView
     */
    void onWebViewCreate(IHybridView webView);
    
    /**
     * 当activity创建后
     */
    void onPluginRuntimeReady(Activity activity);
    
}
