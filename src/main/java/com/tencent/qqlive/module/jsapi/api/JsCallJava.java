/*
 * Bridges JavaScript calls into Java methods of a BaseJsApi object. At construction it reflects
 * over the object's public annotated methods and keys each one by a type signature. It then fills
 * a bundled script template with the injected name and the function list; callers fetch that
 * script through getPreloadInterfaceJS. Each call parses a JSON request, rebuilds the same
 * signature from the declared argument types, finds the method, converts the arguments and invokes
 * it. It answers with a JSON string holding a code and a result, and functions passed from JS
 * become JsCallback objects bound to the target the call came through.
 */
package com.tencent.qqlive.module.jsapi.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.module.jsapi.JSAPILog;
import com.tencent.qqlive.module.jsapi.utils.JSApiUtils;
import com.tencent.smtt.sdk.WebView;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsCallJava {
    private static final String TAG = "JSAPI-CALL";
    /**
     * Script produced by genInjectJS; it stays null if generation threw.
     */
    private String mPreloadInterfaceJS;
    /**
     * Substituted into the script template and used as the JS object that receives callbacks; it
     * must be non-empty or no script is generated.
     */
    private String mInjectedName;

    /**
     * Void API methods are posted here, so they run on the main thread whatever thread call was
     * invoked on.
     */
    private Handler mUiHandler = new Handler(Looper.getMainLooper());

    /**
     * Maps signature keys such as open_S_N_F to methods, so overloads whose parameters differ in
     * kind get separate keys.
     */
    private HashMap<String, Method> mMethodsMap;
    
    /**
     * Created on first use by getReturn, only for results that are not strings, number or boolean
     * wrappers, or JSONObject.
     */
    private Gson mGson;

    /**
     * Bridge object name inside the template; its invoke call is rewritten to prompt when the Java
     * interface is not used.
     */
    public static final String JAVA_SCRIPT_INTERFACE_NAME = "QQLiveJavaInterface";
    
    /**
     * Every reply has this shape; for example, code 200 with the string ok gives {"code": 200,
     * "result": "ok"}.
     */
    private static final String RETURN_RESULT_FORMAT = "{\"code\": %d, \"result\": %s}";

    private BaseJsApi jsApi;

    private String nativeJs;

    /**
     * Per-class store of a method map and function list, shared by all instances; when it holds an
     * entry for the API class, genInjectJS reuses that entry instead of reflecting.
     */
    private static HashMap<String, Pair<HashMap<String, Method>, String>> sMethodCache = new HashMap<String, Pair<HashMap<String, Method>, String>>();

    /**
     * The API object is assigned before genInjectJS runs because the script is built from that
     * object's methods.
     */
    public JsCallJava(Context context, String injectedName, BaseJsApi o) {
        this.jsApi = o;
        this.mInjectedName = injectedName;
        mMethodsMap = new HashMap<String, Method>();
        genInjectJS(context, jsApi);
    }

    /**
     * The attach methods only forward to the API object; call still receives its callback target
     * separately on each request.
     */
    public void attachWebView(WebView webView) {
        jsApi.attachWebView(webView);
    }

    public void attachWebView(android.webkit.WebView webView){
        jsApi.attachWebView(webView);
    }

    public void attachJavascriptEvaluator(JavascriptEvaluator evaluator){
        jsApi.attachJavascriptEvaluator(evaluator);
    }

    /**
     * Builds the lookup key from the method name plus one suffix per parameter: String _S,
     * int/long/float/double _N, boolean _B, JSONObject _O, JsCallback _F, anything else _P.
     * Example: open(String, int, JsCallback) gives open_S_N_F, the same key that call derives from
     * the types string, number, function.
     */
    private String genJavaMethodSign(Method method) {
        StringBuilder sign = new StringBuilder(method.getName());
        Class<?>[] argsTypes = method.getParameterTypes();
        for (Class<?> class1 : argsTypes) {
            if (class1 == String.class) {
                sign.append("_S");
            } else if (class1 == Integer.TYPE || class1 == Long.TYPE || class1 == Float.TYPE
                    || class1 == Double.TYPE) {
                sign.append("_N");
            } else if (class1 == Boolean.TYPE) {
                sign.append("_B");
            } else if (class1 == JSONObject.class) {
                sign.append("_O");
            } else if (class1 == JsCallback.class) {
                sign.append("_F");
            } else {
                sign.append("_P");
            }
        }
        return sign.toString();
    }

    /**
     * Registers methods and builds the injected script; any failure, including an empty injected
     * name, is only logged and leaves mPreloadInterfaceJS null.
     */
    private void genInjectJS(Context ctx, BaseJsApi object) {
        try {
            if (TextUtils.isEmpty(mInjectedName))
                throw new Exception("injected name can not be null");

            String className = object.getClass().getName();
            StringBuilder functions = new StringBuilder(1024*10);
            if (sMethodCache.containsKey(className)) {
                Pair pair = sMethodCache.get(className);
                mMethodsMap = (HashMap<String, Method>) pair.first;
                functions = (StringBuilder) pair.second;
            } else {
              // getMethods returns public methods, including inherited ones; only annotated
              // methods are registered below.
              Method[] methods = object.getClass().getMethods();

              for (Method method : methods) {
                  if ((method.getModifiers() & Modifier.PUBLIC) != 0) {
                      String sign = genJavaMethodSign(method);
                      if(sign != null) {
                          // The first matching annotation picks the JS namespace prefix. The
                          // fragments concatenate, e.g. a.open=Android.close=, and later replace
                          // ${allFuncName} in the template. A method carrying several of these
                          // annotations is registered only under the first.
                          if (method.getAnnotation(JsApiMethod.class) != null) {
                              mMethodsMap.put(sign, method);
                              functions.append("a.").append(method.getName()).append("=");
                          } else if (method.getAnnotation(OldVersionJsApiMethod.class) != null) {
                              mMethodsMap.put(sign, method);
                              functions.append("Android.").append(method.getName()).append("=");
                          } else if (method.getAnnotation(UnicomJsApiMethod.class) != null) {
                              mMethodsMap.put(sign, method);
                              functions.append("Unicom.").append(method.getName()).append("=");
                          }
                      }
                  }
              }
            }

            // Template text is read from assets once per instance and kept in nativeJs.
            String jsApi = getNativeJs(ctx);


            if (!TextUtils.isEmpty(jsApi)) {
              jsApi = jsApi.replace("${injectedName}", mInjectedName);
              jsApi = jsApi.replace("${allFuncName}", functions.toString());
            }

            // Without the Java interface, the script's invoke calls are redirected to prompt, so
            // requests arrive through the page's prompt handling instead.
            if (!JSApiUtils.shouldUseJavaInterface()) {
                jsApi = jsApi.replace(JAVA_SCRIPT_INTERFACE_NAME + ".invoke", "prompt");
            }

            mPreloadInterfaceJS = jsApi;
        } catch (Exception e) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("init js error:").append(e.getMessage());
            StringOptimizer.recycleStringBuilder(builder);
            printLog(builder.toString());
        }

    }

    public String getPreloadInterfaceJS() {
        return mPreloadInterfaceJS;
    }

    /**
     * The public overloads differ only in which target later JsCallback objects post to; each
     * passes its own target and null for the other two.
     */
    public String call(android.webkit.WebView view, String jsonStr) {
        return call(view, null, null, jsonStr);
    }

    public String call(WebView view, String jsonStr) {
        return call(null, view, null, jsonStr);
    }

    public String call(JavascriptEvaluator evaluator, String jsonStr){
        return call(null, null, evaluator, jsonStr);
    }

    /**
     * Returns the JSON reply string with code 500 for a dead activity, empty input, an unknown
     * signature or any exception, 100 when from is not qqlive, and 200 on success. A request looks
     * like {"from":"qqlive","method":"open","types":["string","function"],"args":["x",3]}.
     */
    private String call(android.webkit.WebView originalWebview, WebView view, JavascriptEvaluator evaluator, String jsonStr) {
        String error = "onDestoryWebView";
        String result = null;
        printLog(jsonStr);
        // While the API's activity is gone, every request is refused except one whose text
        // contains onDestoryWebView, so teardown calls still get through.
        if (jsApi != null && !jsApi.isAttachedActivityAlive() && !jsonStr.contains(error)) {
            JSAPILog.i(TAG, "isAttachedActivityAlive false");
            result =  getReturn(jsonStr, 500, "method execute error: activity not longer exist");
        } else if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject object = new JSONObject(jsonStr);
                String from = object.optString("from");
                if ("qqlive".equals(from)) {

                    String methodName = object.getString("method");
                    JSONArray types = object.getJSONArray("types");
                    JSONArray argsVal = object.getJSONArray("args");
                    // A missing pageSize yields 0, which makes callbacks send their payload as a
                    // single message.
                    int pageSize = object.optInt("pageSize");
                    // The signature grows by one suffix per declared type, mirroring
                    // genJavaMethodSign so the keys match.
                    String sign = methodName;
                    // indices of numeric args; converted once the parameter types are known
                    List<Integer> numberArgIndices = new ArrayList<Integer>();
                    int len = types.length();
                    Object[] values = new Object[len];
                    for (int k = 0; k < len; k++) {
                        String type = types.optString(k);
                        if ("string".equals(type)) {
                            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(sign).append("_S");
                            StringOptimizer.recycleStringBuilder(builder);
                            sign = builder.toString();
                            // A JSON null becomes a Java null rather than the text null.
                            values[k] = argsVal.isNull(k) ? null : argsVal.getString(k);
                        } else if ("number".equals(type)) {
                            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(sign).append("_N");
                            StringOptimizer.recycleStringBuilder(builder);
                            sign = builder.toString();
                            // The value is left null here because a JS number could map to int,
                            // long, float or double; it is converted once the method's parameter
                            // types are known.
                            numberArgIndices.add(k);
                        } else if ("boolean".equals(type)) {
                            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(sign).append("_B");
                            StringOptimizer.recycleStringBuilder(builder);
                            sign = builder.toString();
                            values[k] = argsVal.getBoolean(k);
                        } else if ("object".equals(type)) {
                            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(sign).append("_O");
                            StringOptimizer.recycleStringBuilder(builder);
                            sign = builder.toString();
                            values[k] = argsVal.isNull(k) ? null : argsVal.getJSONObject(k);
                        } else if ("function".equals(type)) {
                            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(sign).append("_F");
                            StringOptimizer.recycleStringBuilder(builder);
                            sign = builder.toString();

                            // The argument holds the callback's index on the JS side; the
                            // JsCallback binds to whichever target this call received, checked in
                            // this order.
                            if (view != null) {
                                values[k] = new JsCallback(view, mInjectedName, argsVal.getInt(k), pageSize);
                            } else if (originalWebview != null) {
                                values[k] = new JsCallback(originalWebview, mInjectedName, argsVal.getInt(k), pageSize);
                            } else if (evaluator != null){
                                values[k] = new JsCallback(evaluator, mInjectedName, argsVal.getInt(k), pageSize);
                            }
                        } else {
                            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(sign).append("_P");
                            StringOptimizer.recycleStringBuilder(builder);
                            sign = builder.toString();
                        }
                    }

                    // Lookup fails when the method name or any argument kind differs from every
                    // registered method.
                    final Method currMethod = mMethodsMap.get(sign);
                    if (currMethod == null) {
                        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("not found method(").append(sign)
                                .append(") with valid parameters");
                        StringOptimizer.recycleStringBuilder(builder);
                        result = getReturn(jsonStr, 500, builder.toString());
                    } else {

                        // Converts each deferred number to the matching parameter type; an index
                        // outside either array is skipped and its slot stays null.
                        if (!numberArgIndices.isEmpty()) {
                            Class<?>[] methodParams = currMethod.getParameterTypes();
                            for (int methodParamsIndex : numberArgIndices) {
                                if (methodParamsIndex < 0 || methodParamsIndex >= methodParams.length
                                        || methodParamsIndex >= values.length) {
                                    continue;
                                }
                                Class<?> methodParam = methodParams[methodParamsIndex];
                                if (methodParam == int.class) {
                                    values[methodParamsIndex] = argsVal
                                            .getInt(methodParamsIndex);
                                } else if (methodParam == long.class) {
                                    // A long is parsed from the value's string form rather than
                                    // through a double.
                                    values[methodParamsIndex] = Long.parseLong(argsVal.getString(methodParamsIndex));
                                } else if (methodParam == float.class) {
                                    values[methodParamsIndex] = (float) argsVal
                                            .getDouble(methodParamsIndex);
                                } else if (methodParam == double.class
                                        || methodParam == short.class) {
                                    values[methodParamsIndex] = argsVal
                                            .getDouble(methodParamsIndex);
                                }
                            }
                        }

                        Class<?> retType = currMethod.getReturnType();
                        // A void method runs later on the main thread, so the reply is 200 with
                        // null before the method has run, and its exceptions are only logged.
                        if (retType == void.class) {
                            mUiHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        currMethod.invoke(jsApi, values);
                                    } catch (Exception e) {
                                        JSAPILog.e(TAG, e);
                                    }
                                }
                            });
                            result = String.format(RETURN_RESULT_FORMAT, 200, "null");

                            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(mInjectedName).append(" call json: ")
                                    .append(jsonStr).append(" result:").append(result);
                            StringOptimizer.recycleStringBuilder(builder);
                            String log = builder.toString();
                            printLog(log);

                        } else {
                            // A non-void method runs on the calling thread, and its return value
                            // is serialized by getReturn.
                            Object ret = currMethod.invoke(jsApi, values);
                            result = getReturn(jsonStr, 200, ret);
                        }

                    }
                } else {
                    result = getReturn(jsonStr, 100, "not from TencentVideo JsBridge");
                }
            } catch (Exception e) {
                JSAPILog.e(TAG, e);
                // Reflection wraps the method's own exception in an InvocationTargetException, so
                // the cause carries the useful message when present.
                if (e.getCause() != null) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("method execute error:").append(e.getCause().getMessage());
                    StringOptimizer.recycleStringBuilder(builder);
                    result = getReturn(jsonStr, 500, builder.toString());
                } else {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("method execute error:").append(e.getMessage());
                    StringOptimizer.recycleStringBuilder(builder);
                    result = getReturn(jsonStr, 500, builder.toString());
                }
            }
        } else {
            result = getReturn(jsonStr, 500, "call data empty");
        }
        return result;
    }

    /**
     * Serializes retData as a JSON value, wraps it in RETURN_RESULT_FORMAT with the code, and logs
     * the request together with the reply.
     */
    private String getReturn(String jsonStr, int code, Object retData) {
        String ret = null;
        if (retData == null) {
            ret = "null";
        } else if (retData instanceof String) {
            String retString = (String)retData;
            // Backslashes are escaped first so that the backslashes added by the later
            // replacements are not doubled; for example, say "hi" becomes "say \"hi\"".
            retString = retString.replace("\\", "\\\\");
            retString = retString.replace("\"", "\\\"");
            retString = retString.replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t");
            StringBuilder builder =StringOptimizer.obtainStringBuilder().append("\"").append(retString).append("\"");
            StringOptimizer.recycleStringBuilder(builder);
            ret = builder.toString();
        } else if (retData instanceof Integer || retData instanceof Long || retData instanceof Boolean || retData instanceof Float ||
                retData instanceof Double || retData instanceof JSONObject) {
            // These types print directly as JSON literals; a JSONObject prints its JSON text.
            ret = String.valueOf(retData);
        } else {
            if (mGson == null) {
                mGson = new Gson();
            }
            // All other objects, such as lists or plain beans, are serialized by Gson.
            ret = mGson.toJson(retData);
        }
        String result = String.format(RETURN_RESULT_FORMAT, code, ret);

        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(mInjectedName).append(" call json: ").append(jsonStr)
                .append(" result:").append(result);
        StringOptimizer.recycleStringBuilder(builder);
        String log = builder.toString();
        printLog(log);
        return result;
    }

    /**
     * Loads jsapi/qqlivejs.js from assets the first time and reuses it while the cached text is
     * non-empty.
     */
    private String getNativeJs(Context ctx) {
        String js;
        if(!TextUtils.isEmpty(nativeJs)){
           js = nativeJs;
        }else{
            nativeJs = JSApiUtils.getFromAssets(ctx,"jsapi/qqlivejs.js");
            js = nativeJs;
        }

        return js;
    }

    /**
     * Logging failures are swallowed so that they never break a bridge call.
     */
    private void printLog(String module) {
        try {
            JSAPILog.i(TAG, module);
        } catch (Exception e) {

        }
    }
}
