/*
 * Base class for native handlers of JS requests and page events; each subclass names the business
 * it serves through getBusinessName. Every default hook and handler here does nothing or reports
 * its input unhandled, so a subclass overrides only what it needs. initRuntime stores the runtime.
 * callJsByView, callJsById and callJs send results back to the page, either through a view or by
 * web id. dispatchEvent pushes a named event into the current page, registers it with the manager,
 * or does both.
 */
package com.tencent.hybrid.plugin;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.tencent.hybrid.HybridLog;
import com.tencent.hybrid.HybridManager;
import com.tencent.hybrid.interfaces.IHybridView;
import com.tencent.hybrid.plugin.handler.JsApiParseResult;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求JS方法的处理器基类。<br>
 * 若子类需要另外启动线程池，请注意释放。<br>
 * 子类必须实现的内容：
 * <ol>
 * <li>getBusinessName</li>
 * </ol>
 * 注意：每个JsPlugin对应一个Business Name。初始化时，若name相同，后者会覆盖前者
 */
public abstract class JsPlugin {
    /* 基础事件，负责url变化和错误 */
    public static final int EVENT_TYPE_INDEX_START = 0;
    /** 开始加载 */
    public static final int EVENT_LOAD_START = 0;
    /** 加载完成 */
    public static final int EVENT_LOAD_FINISH = 1;
    /** 网络错误 */
    public static final int EVENT_LOAD_ERROR = 2;
    /** http错误 */
    public static final int EVENT_LOAD_HTTP_ERROR = 3;
    /** 加载资源 */
    public static final int EVENT_LOAD_RESOURCE = 7;

    /* activity相关事件 */
    public static final int EVENT_DISPATCH_TOUCH_EVENT = 4;
    /**
     * Event codes are not declared in numeric order. Taken together, the event constants use each
     * value from 0 to 24 exactly once, and EVENT_TYPE_INDEX_START and EVENT_TYPE_INDEX_END repeat
     * 0 and 24.
     */
    public static final int EVENT_ACTIVITY_RESUME = 5;
    public static final int EVENT_ACTIVITY_PAUSE = 6;

    /* 标题栏 */
    /** 点击标题栏 */
    public static final int EVENT_TITLE_BAR_TOUCH = 12;

    /* 菜单栏 */
    /** 菜单点击 */
    public static final int EVENT_MENU_BUTTON_CLICK = 13;

    /* 与webview自身相关的 */
    /** Target加载返回事件 */
    public static final int EVENT_GO_BACK = 8;
    /** Target加载前进事件 */
    public static final int EVENT_FORWARD = 9;
    /** 跳转url事件 */
    public static final int EVENT_SWITCH_URL = 10;
    /** 加载url之前 */
    public static final int EVENT_BEFORE_LOAD = 11;
    
    /** 隐藏状态变化 */
    public static final int EVENT_HIDDEN_CHANGED = 19;
    public static final int EVENT_WEBVIEW_LONG_CLICK = 24;
    /** 登录通知 */
    public static final int EVENT_LOGIN = 14;
    /** 登出通知 */
    public static final int EVENT_LOGOUT = 15;

    public static final int KEY_EVENT_OVERRIDE_URL_LOADING = 16;
    /**
     * Written as an offset from the start index, so it equals 17, between
     * KEY_EVENT_OVERRIDE_URL_LOADING (16) and KEY_EVENT_LOAD_RESOURCE (18).
     */
    public static final int KEY_EVENT_SWITCH_URL = EVENT_TYPE_INDEX_START + 17;
    public static final int KEY_EVENT_LOAD_RESOURCE = 18;
    /** 检测白屏 */
    public static final int EVENT_DETECT_BLANK_SCREEN = 20;

    /** 页面console log */
    public static final int EVENT_CONSOLE_LOG = 21;

    /** core dump 返回的数据 */
    public static final int KEY_EVENT_KEY_WEB_CORE_DUMP_DATA = 22;

    /** 收到web性能测试反馈 */
    public static final int KEY_EVENT_ON_FINISH_LOAD_WITH_PERFORMANCE = 23;
    /**
     * Holds 24, which EVENT_WEBVIEW_LONG_CLICK also uses.
     */
    public static final int EVENT_TYPE_INDEX_END = 24;
    /** see {@link #handleEvent(IHybridView, String, int, Map)} */
    public static final String KEY_IMAGE_DATA_TYPE = "imageDataType";
    /**
     * Values for the KEY_IMAGE_DATA_TYPE entry: 1 means the image data is Base64 text, and 2 means
     * it is a URL.
     */
    public static final int IMAGE_DATA_TYPE_BASE64 = 1;
    public static final int IMAGE_DATA_TYPE_URL = 2;
    public static final String KEY_PERFORMANCE = "performanceData";
    public static final String KEY_URL = "url";
    public static final String KEY_CALLBACK = "callback";
    public static final String KEY_HIDDEN = "hidden";
    public static final String KEY_REQUEST = "requestData";
    public static final String KEY_RESPONSE = "responseData";
    public static final String KEY_STATUS = "status";
    public static final String KEY_CONSOLE_LOG = "consoleLog";
    public static final String KEY_ERROR_CODE = "errorCode";
    public static final String KEY_TARGET = "target";
    public static final String KEY_IMAGE_DATA = "imageData";

    /**
     * An instance field, not a static one, so every subclass logs under the same tag.
     */
    public final String TAG = "JsPlugin";
    /**
     * Null until initRuntime stores the runtime. The field is public and mutable, so any code
     * holding the plugin can replace it.
     */
    public JsPluginRuntime mRuntime;
    public static final int TARGET_LEFT_VIEW = 1;
    public static final int TARGET_NAV_BACK = 2;
    public static final int TARGET_SYS_BACK = 3;
    
    /** see {@link #callJs(IHybridView, String, String...)} */
    public static final int RECODE_SUCCESSED = 0;
    /** see {@link #callJs(IHybridView, String, String...)} */
    public static final int RECODE_FAILED_PERMISSION_DENIED = 1;
    /** see {@link #callJs(IHybridView, String, String...)} */
    public static final int RECODE_FAILED_TOKEN_VERIFY_TIME_OUT = 2;
    /** see {@link #callJs(IHybridView, String, String...)} */
    public static final int RECODE_FAILED_NO_SUCH_METHOD = 3;
    /** see {@link #callJs(IHybridView, String, String...)} */
    public static final int RECODE_FAILED_PARAMS_ERROR = 4;
    /** see {@link #callJs(IHybridView, String, String...)} */
    public static final int RECODE_FAILED_FREQUENCY_LIMIT = 5;
    /** see {@link #callJs(IHybridView, String, String...)} */
    public static final int RECODE_FAILED_NATIVE_ERROR = -100;

    /**
     * 插件被引擎初始化时调用
     */
    protected void onCreate() {
        // Null Implementation
    }

    /**
     * 插件被加载到引擎时调用
     */
    public void onAppRuntimeReady() {
        // Null Implementation
    }


    /**
     * hybridView实例化完成时被调用
     */
    protected void onWebViewCreated(IHybridView hybridView) {
        // Null Implementation
    }

    /**
     * 插件被销毁时调用，每个web对应的 plugin 都会被调用
     */
    protected void onDestroy(final IHybridView hybridView) {
        // Null Implementation
    }

    /**
     * 插件运行时已就绪，关联的 activity 已设置。<br>
     * 子类可重载该方法。
     */
    public void onActivityReady() {
        // Null Implementation
    }

    /**
     * 请求JS方法的处理器。注意：在处理过程中请勿进行耗时操作，否则会阻塞其它操作。
     * 若需要处理耗时操作，请启动新线程处理
     * 
     * @param hybridView 自己实现的hybrid view对象，包含请求相关信息。
     * @param result 解析后的请求数据
     * @return 返回处理结果，true表示处理完成，false表示未处理
     */
    public boolean handleJsRequest(IHybridView hybridView, JsApiParseResult result) {
        // By default the request is reported as unhandled. JsBridgePlugin falls back to this when
        // the business name does not match.
        return false;
    }

    /**
     * 根据id请求JS方法
     * 若需要处理耗时操作，请启动新线程处理
     * @param str
     * @param result 
     * @return boolean
     */
    public boolean handleJsRequest(String str, JsApiParseResult result) {
        // The id-based variant has the same unhandled default.
        return false;
    }

    /**
     * 处理各类事件
     *
     * @return true表示事件已处理
     */
    public boolean handleEvent(IHybridView hybridView, String urlStr, int eventType, Map<String, Object> params) {
        // By default every event is left unhandled.
        return false;
    }

    /**
     * 处理event事件
     *
     * @return 若返回值为null，表示unHandled event
     */
    public Object handleEvent(IHybridView hybridView, String url, int eventType) {
        // Forwards the call with an immutable empty map, so an override that writes into params
        // throws UnsupportedOperationException. The forwarded boolean is discarded, and null,
        // meaning unhandled, is returned either way.
        handleEvent(hybridView, url, eventType, Collections.emptyMap());
        return null;
    }

    /**
     * 提供现有模板实现，尽可能用于减少开发量
     * 自己实现框架的请注意对齐{@link #handleJsRequest(IHybridView, JsApiParseResult)}
     * @return
     * true  表示调用成功<br>
     * false 表示调用出错
     */
    public boolean callJsByView(IHybridView hybridView, String callbackName, String ... params) {
        // Only the callback name is checked: a null or empty name returns false without a call.
        // The view is used as given, without the null or destroyed check that callJs makes.
        if (!TextUtils.isEmpty(callbackName)) {
            hybridView.callJs(callbackName, params);
            return true;
        }
        return false;
    }

    /**
     * 提供现有模板实现，尽可能用于减少开发量<br>
     * 自己实现框架的请注意对齐{@link #handleJsRequest(IHybridView, JsApiParseResult)}
     * @return
     * true  表示调用成功<br>
     * false 表示调用出错
     */
    public boolean callJsById(String id, String callbackName, String ... params) {
        if (!TextUtils.isEmpty(callbackName)) {
            // Routes the call by web id through the manager and returns the manager's result.
            return HybridManager.getInstance().invokePlugin(id, callbackName, params);
        }
        return false;
    }

    /**
     * 调用JSApi。
     * 此处的返回并不表示对方一定收到。
     * @param callbackName
     * @param params
     */
    public void callJs(IHybridView hybridView, String callbackName, String ... params) {
        // A null or destroyed view is skipped silently, and the caller gets no signal either way.
        if (null != hybridView && !hybridView.isDestroyed()) {
            hybridView.callJs(callbackName, params);
        }
    }


    /**
     * 当activity回调时
     */
    public void onActivityResult(IHybridView hybridView, Intent data, int requestCode, int resultCode) {
        // Null Implementation
    }

    /**
     * 当FE请求Native，但未知道异步的时间，需要Native回调告知成功
     */
    protected void onPostPluginAsyncTask() {
        // Null Implementation
    }

    /**
     * 扩展用，{@link JsPlugin}不直接使用。派生类可以接收主线程返回的Handler用于异步通信
     */
    public JsPlugin setHandler(Handler handler) {
        // Ignores the handler and returns this, so calls can chain. A subclass that needs the
        // handler overrides this method.
        return this;
    }

    /**
     * 判断当前类实例是否相等。可重载判断是否等同。<br>
     * 判断{@link JsPlugin}与其派生类的实例是否相等， 可使用此方法
     */
    @Override
    public boolean equals(Object o) {
        // Two instances are equal when their runtime classes match, whatever their fields hold.
        // Two DeviceApiPlugin objects are equal; a DeviceApiPlugin and an AppApiPlugin are not.
        if (o instanceof JsPlugin) {
            JsPlugin plugin = (JsPlugin)o;
            return plugin.getClass().equals(this.getClass());
        }
        // An argument that is not a plugin falls back to identity, which is false here.
        return super.equals(o);
    }

    /**
     * 获取NameSpace。<br>
     * 需要业务层自己实现，如url中包含tencentjs://dsp@init，则此处返回dsp。
     */
    public abstract String getBusinessName();


    /**
     * Package-private and final: only code in this package sets the runtime, and subclasses cannot
     * intercept the call.
     */
    final void initRuntime(JsPluginRuntime runtime) {
        mRuntime = runtime;
    }


    /**
     * Builds options holding the page URL. When publish is set, it registers the event with the
     * manager under the view's web id; when raise is set, it fires the event into the page. Both,
     * either or neither may happen.
     */
    protected void dispatchEvent(IHybridView hybridView, String event, JSONObject data, boolean raise, boolean publish, List<String> scope) {
        String url = hybridView.getUrl();
        try {
            JSONObject opts = new JSONObject();
            opts.put("url", url);
            if (scope.size() == 0) {
                if (url != null) {
                    Uri uri = Uri.parse(url);
                    if (uri.isHierarchical()) {
                        scope.add(uri.getHost());
                    }
                }
            }
            if (publish) {
                HybridManager.getInstance().registerPluginConfig(hybridView.getWebId(), event, data, opts, scope);
            }
            if (raise) {
                hybridView.dispatchJsEvent(event, data, opts);
            }
        } catch (JSONException e) {
            // A failed put is logged, and then nothing is registered or dispatched.
            HybridLog.e(TAG, "dispatchEvent error: " + e.getMessage());
        }
    }
}
