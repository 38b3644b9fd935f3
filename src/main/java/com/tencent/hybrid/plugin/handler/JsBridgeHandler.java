/*
 * Parses "jsbridge" URLs into a JsBridgeParseResult and dispatches them to plugins from the bound
 * plugin engine. parseRequestUrl accepts two layouts. The old one keeps a query string and a
 * trailing "#sn" in one segment; the new one gives the method, sn and arguments as separate path
 * segments. Parse errors set resultCode to -2 and return early. A non-empty callback is then
 * folded into the first argument as a JSON field. Both handleParseResult overloads look up the
 * plugin by namespace and ask the engine to create one on a miss. The bid variant reports failures
 * back through HybridManager.
 */
package com.tencent.hybrid.plugin.handler;

import android.text.TextUtils;

import com.tencent.hybrid.HybridLog;
import com.tencent.hybrid.HybridManager;
import com.tencent.hybrid.HybridSdk;
import com.tencent.hybrid.interfaces.IHybridView;
import com.tencent.hybrid.interfaces.LogInterface;
import com.tencent.hybrid.plugin.JsPlugin;
import com.tencent.hybrid.tracer.ITracer;
import com.tencent.hybrid.tracer.JsApiInvokeRecord;

import java.net.URLDecoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理JS Bridge请求
 * 请求格式：scheme://namespace/methodName?arg1=&arg2=#sn
 * 或 scheme://namespace/methodName/sn/arg1/arg2
 */
class JsBridgeHandler extends JsApiHandler<JsBridgeParseResult> {
	private static final String TAG = "JsBridgeHandler";
	/**
	 * Returned by getScheme, which the base class passes to the permission check.
	 */
	private static final String SCHEME = "jsbridge";

	@Override
	protected JsBridgeParseResult parseRequestUrl(String url, String callback) {
		JsBridgeParseResult result = new JsBridgeParseResult();
		LogInterface li = HybridSdk.logger();
		result.url = url;
		String methodAndArgs = url + "/#";
		String[] splitedStr = methodAndArgs.split("/");
		int splitedLen = splitedStr.length;
		if (splitedLen < 5) {
			li.w(TAG, "illegal jsBridge");
			result.resultCode = -2;
		} else {
			// Index 2 is the namespace, since "scheme:" and the empty part between the two slashes
			// come first.
			result.businessName = splitedStr[2];
			// Exactly five parts means the method, query and sn share one segment, which is the
			// old layout.
			if (splitedLen == 5) {
				// old style, sn 在 # 之后
				String[] arr = splitedStr[3].split("#");
				if (arr.length > 1) {
					try {
						result.sn = Integer.parseInt(arr[1]);
					} catch (NumberFormatException e) {
						li.w(TAG, "illegal sn");
						result.resultCode = -2;
						return result;
					}
				}

				String methodWithArguments = arr[0];
				arr = methodWithArguments.split("\\?");
				if (arr.length > 1) {
					// Each pair keeps only its decoded value, so names are dropped and position
					// carries the meaning. "a=1&b=x%20y" gives ["1", "x y"], and a pair without
					// "=" becomes "".
					result.args = arr[1].split("&");
					for (int i = 0, j = result.args.length; i < j; i++) {
						int index = result.args[i].indexOf('=');
						if (index != -1) {
							try {
								result.args[i] = URLDecoder.decode(result.args[i].substring(index + 1));
							} catch (IllegalArgumentException e) {
								li.w(TAG, "illegal args");
								result.resultCode = -2;
								return result;
							}
						} else {
							result.args[i] = "";
						}
					}
				} else {
					result.args = new String[0];
				}
				// arr[0] is the text before "?", e.g. "m" from "m?a=1".
				result.methodName = arr[0];

			} else {
				// new 参数格式化
				result.methodName = splitedStr[3];

				try {
					// In the new layout segment 4 is the sn, and a non-numeric value marks the
					// request illegal.
					result.sn = Long.parseLong(splitedStr[4]);
				} catch (Exception e) {
					li.w(TAG, "illegal sn");
					result.resultCode = -2;
					return result;
				}
				result.args = new String[splitedLen - 6];
				System.arraycopy(splitedStr, 5, result.args, 0, splitedLen - 6);
				for (int i = 0, j = result.args.length; i < j; i++) {
					try {
						// A malformed escape in any argument marks the whole request illegal.
						result.args[i] = URLDecoder.decode(result.args[i]);
					} catch (IllegalArgumentException e) {
						li.w(TAG, "illegal args");
						result.resultCode = -2;
						return result;
					}
				}
			}

			/**
			 * 处理jsforward 通过callback参数
			 */
			if (!TextUtils.isEmpty(callback)) {
				// If the first argument is a JSON object, the callback is added to it. Otherwise
				// args becomes a single JSON object holding only the callback, and other arguments
				// are dropped. callJs and callJsByHybridId later read this "callback" field. A
				// JSON error is logged and leaves args unchanged.
				try {
					if (result.args.length > 0 && result.args[0].startsWith("{")) {
						JSONObject callEntry = new JSONObject(result.args[0]);
						callEntry.put("callback", callback);
						result.args[0] = callEntry.toString();
					} else {
						JSONObject callEntry = new JSONObject();
						callEntry.put("callback", callback);
						result.args = new String[] { callEntry.toString() };
					}
				} catch (JSONException e) {
					li.e(TAG, e.getMessage());
				}
			}
		}
		return result;
	}

	@Override
	protected boolean handleParseResult(IHybridView webView, JsBridgeParseResult result) {
		String nameSpace = result.businessName;
		HybridLog.i(TAG, "calling " + result.businessName + "." + result.methodName);
		if (null == mPluginEngine) {
			HybridLog.w(TAG, "handleParseResult error, pluginEngine is null");
		} else {
			// Start time for the elapsed milliseconds stored in each trace record.
			long beginTime = System.currentTimeMillis();
			// A null webView means no tracing for this call.
			ITracer tracer = webView != null ? webView.getTracer() : null;
			Map<String, JsPlugin> jsPlugins = mPluginEngine.getPluginMap();
			if (jsPlugins == null) {
				HybridLog.w(TAG, "handleParseResult error, pluginHashMap is null");
				// Trace records are written only in debug builds that have a tracer.
				if (null != tracer && HybridSdk.isDebugVersion()) {
					tracer.traceJsApi(
							new JsApiInvokeRecord(result.businessName, result.methodName, System.currentTimeMillis() - beginTime,
									"pluginHashMap is null"));
				}
			} else {
				JsPlugin plugin = null;
				// The cached plugin is used first; on a miss the engine creates one, and null
				// means the namespace is not supported.
				if (jsPlugins.containsKey(nameSpace)) {
					plugin = jsPlugins.get(nameSpace);
				} else {
					plugin = mPluginEngine.createPlugin(nameSpace);
				}
				if (plugin == null) {
					HybridLog.e(TAG, "error business name");
					if (null != tracer && HybridSdk.isDebugVersion()) {
						tracer.traceJsApi(
								new JsApiInvokeRecord(result.businessName, result.methodName, System.currentTimeMillis() - beginTime,
										"not supported!"));
					}
				} else {
					// The plugin's own boolean result is not used in this path.
					plugin.handleJsRequest(webView, result);
					if (null != tracer && HybridSdk.isDebugVersion()) {
						tracer.traceJsApi(
								new JsApiInvokeRecord(result.businessName, result.methodName, System.currentTimeMillis() - beginTime,
										"success!"));
					}
				}
			}
		}
		// True is returned whether or not a plugin ran.
		return true;
	}

	@Override
	protected boolean handleParseResult(String bid, JsBridgeParseResult result) {
		boolean ret;
		String nameSpace = result.businessName;
		HybridLog.d(TAG, "calling " + result.businessName + "." + result.methodName);
		if (null == mPluginEngine) {
			HybridLog.e(TAG, "handleParseResult by hybrid id error, pluginEngine is null");
			ret = false;
		} else {
			// The bid is needed to route the error callback through HybridManager.
			if (TextUtils.isEmpty(bid)) {
				HybridLog.e(TAG, "handleParseResult by hybrid id error, hybrid id is null");
				ret = false;
			} else {
				Map<String, JsPlugin> jsPlugins = mPluginEngine.getPluginMap();
				JsPlugin plugin;
				if (jsPlugins.containsKey(nameSpace)) {
					plugin = jsPlugins.get(nameSpace);
				} else {
					plugin = mPluginEngine.createPlugin(nameSpace);
				}
				if (plugin == null) {
					HybridLog.e(TAG, "error business name");
				} else if (plugin.handleJsRequest(bid, result)) {
					return true;
				}
				// Error JSON sent to the page's callback, with result -2.
				callJsByHybridId(bid, result,
						"{\"result\":-2, \"msg\":\"no such method or method no enable preload\"}");
				ret = false;
			}
		}
		return ret;
	}

	@Override
	public String getScheme() {
		return SCHEME;
	}

	@Override
	protected void callJsByHybridId(String id, JsBridgeParseResult result, String... js) {
		// Resolves the callback name as callJs does: the JSON "callback" field, then the sn, else
		// nothing. The call is delivered through HybridManager.invokePlugin by bid instead of
		// through a web view.
		String[] arguments = result.args;
		long sn = result.sn;
		String callbackName = null;
		if(arguments.length > 0 && arguments[0].startsWith("{")){
			JSONObject callEntry;
			try {
				callEntry = new JSONObject(arguments[0]);
				callbackName = callEntry.optString("callback");
			} catch (JSONException e) {
				HybridLog.e(TAG, e.getMessage());
			}
		}
		if (TextUtils.isEmpty(callbackName) && sn != -1) {
			callbackName = Long.toString(sn);
		}
		if (!TextUtils.isEmpty(callbackName)) {
			HybridManager.getInstance().invokePlugin(id, callbackName, js);
		}
	}

	
}
