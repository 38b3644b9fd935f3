/*
 * Abstract base that turns a JS request URL into a parse result and dispatches it in one of two
 * ways. In the web view path, HybridSdk's authority first checks the page URL, the scheme, the
 * namespace and the method. The bid path has no such check. Subclasses supply the parsing, the
 * execution, the scheme and the callback by id. callJs picks the name of the JS callback from the
 * parsed result.
 */
package com.tencent.hybrid.plugin.handler;

import android.text.TextUtils;

import com.tencent.hybrid.HybridLog;
import com.tencent.hybrid.HybridSdk;
import com.tencent.hybrid.interfaces.IHybridView;
import com.tencent.hybrid.plugin.IJsPluginEngine;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析并分发JS API请求，具体的解析和执行方式由子类实现。
 */
public abstract class JsApiHandler<T extends JsApiParseResult> {
	private static final String TAG = "JsApiHandler";
	/**
	 * Null until bindJsPluginEngine is called; JsBridgeHandler skips dispatch while it is null.
	 */
	protected IJsPluginEngine mPluginEngine;

	public void bindJsPluginEngine(IJsPluginEngine engine) {
		mPluginEngine = engine;
	}

	/**
	 * jsbridge 方式
	 */
	public boolean handleJsRequest(IHybridView webView, String url, String callback) {
		// The namespace and method of the parsed result feed the permission check below.
		T result = parseRequestUrl(url, callback);
		// 鉴权
		if (HybridSdk.author().hasCommandRight(webView.getWebUrl(), getScheme(),
				result.getNameSpace(), result.getMethodName())) {
			return handleParseResult(webView, result);
		} else {
			// When denied, the request is only logged and false is returned, and nothing is called
			// back in the page.
			String commandName = result.getNameSpace() + "." + result.getMethodName();
			HybridSdk.logger().e(TAG, commandName + " has no permission in page: " + webView.getWebUrl());
		}
		return false;
	}

	/**
	 * jsforward 方式
	 */
	public boolean handleJsRequest(String bid, String url, String callback) {
		// No permission check in this path; the parse result goes straight to the subclass.
		T result = parseRequestUrl(url, callback);
		return handleParseResult(bid, result);
	}

	/**
	 * 解析请求请求url， api不同，这个处理方式也不一样
	 */
	protected abstract T parseRequestUrl(String url, String callback);

	/**
	 * jsbridge方式执行JS
	 */
	protected abstract boolean handleParseResult(IHybridView webView, T result);

	/**
	 * jsforward方式执行JS
	 */
	protected abstract boolean handleParseResult(String bid, T result);

	public abstract String getScheme();
	/**
	 * 通过hybrid id回调JS
	 */
	protected abstract void callJsByHybridId(String id, T result, String... js);

	/**
	 * Gets the callback name in this order: the "callback" field of a JSON first argument, then
	 * the sn. For example, args ["{\"callback\":\"cb1\"}"] gives "cb1", and plain args with sn 5
	 * give "5".
	 */
	protected void callJs(IHybridView webView, JsBridgeParseResult result, String... params) {
		String[] arguments = result.args;
		long sn = result.sn;
		String callbackName = null;
		// Only a first argument that starts with "{" is parsed; malformed JSON is logged and
		// leaves callbackName null.
		if(arguments.length > 0 && arguments[0].startsWith("{")){
			JSONObject callEntry;
			try {
				callEntry = new JSONObject(arguments[0]);
				callbackName = callEntry.optString("callback");
			} catch (JSONException e) {
				HybridLog.e(TAG, e.getMessage());
			}
		}
		// An sn of -1 means the request carried no sequence number.
		if (TextUtils.isEmpty(callbackName) && sn != -1) {
			callbackName = Long.toString(sn);
		}
		// With neither a callback field nor an sn, nothing is sent to the page.
		if (!TextUtils.isEmpty(callbackName)) {
			webView.callJs(callbackName, params);
		}
	}
}
