/*
 * Builds the tRPC route of a Wire request message from three public static String constants,
 * PB_PACKAGE_NAME, PB_SERVICE_NAME and PB_METHOD_NAME, read by reflection from the message's
 * class. getTrpcUrl returns the single path "/package.service/method", while getTrpcRoute returns
 * the pair of "package.service" and that same path. Each method has its own synchronized map keyed
 * by class name, filled only when all three constants are non-empty, so later calls for such a
 * class skip reflection. A class without them is inspected again on every call. The three
 * reflection exceptions are caught and logged, and after a cache miss the no-route result of both
 * methods is null.
 */
package com.tencent.qqlive.route.v3.pb;

import android.text.TextUtils;
import android.util.Pair;

import com.squareup.wire.Message;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.route.Log;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TrpcHelper {

    private final static String TAG = "TrpcHelper_debug";
    /**
     * Maps each request class name to its route path for getTrpcUrl. The synchronized wrapper
     * makes each single get or put thread-safe, but two threads that miss at once may both reflect
     * and put the same value.
     */
    static Map<String, String> trpcConfigsCache = Collections.synchronizedMap(new HashMap<String, String>());
    /**
     * A separate cache for getTrpcRoute that holds (service id, method path) pairs, so the two
     * methods never read each other's entries.
     */
    static Map<String, Pair<String, String>> trpcConfigsCacheForQmf =
        Collections.synchronizedMap(new HashMap<String, Pair<String, String>>());

    /**
     * 获取业务请求的跨端路由通道
     * @param bussinessReq 具体的业务请求
     * @return 业务请求的跨端路由通道
     */
    public static String getTrpcUrl(Message bussinessReq) {
        // The empty string is returned only for a null request. The cache lookup below overwrites
        // it, and a miss leaves null.
        String trpcPath = "";
        if (bussinessReq == null) {
            return trpcPath;
        }
        // The runtime class name is the key, so each message class gets its own entry and a
        // subclass does not share its parent's.
        String bussinessReqClassName = bussinessReq.getClass().getName();

        try {
            trpcPath = trpcConfigsCache.get(bussinessReqClassName);
            // TextUtils.isEmpty is true for null, so a map miss falls through to reflection.
            if (!TextUtils.isEmpty(trpcPath)) {
                StringBuilder _sb = StringOptimizer.obtainStringBuilder()
                                                   .append("trpcPath exist: ")
                                                   .append(trpcPath)
                                                   .append(", bussinessReqClassName: ")
                                                   .append(bussinessReqClassName);
                StringOptimizer.recycleStringBuilder(_sb);
                Log.d(TAG, _sb.toString());

                return trpcPath;
            }

            // Class.forName resolves the name through the calling class's loader and throws
            // ClassNotFoundException if it cannot.
            Class<?> bussinessReqClass = Class.forName(bussinessReqClassName);
            // getField finds only public fields, inherited ones included, and throws
            // NoSuchFieldException when one is absent. Passing the Class object to get works
            // because a static field ignores the instance argument.
            Field pbPackageName = bussinessReqClass.getField("PB_PACKAGE_NAME");
            String packageName = (String) pbPackageName.get(bussinessReqClass);

            Field pbServiceName = bussinessReqClass.getField("PB_SERVICE_NAME");
            String serviceName  = (String) pbServiceName.get(bussinessReqClass);

            Field pbMethodName = bussinessReqClass.getField("PB_METHOD_NAME");
            String methonName  = (String) pbMethodName.get(bussinessReqClass);
            // A null or empty constant leaves trpcPath null and caches nothing, so the class is
            // inspected again on the next call.
            if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(serviceName) || TextUtils.isEmpty(methonName)) {
                // 找不到跨端路由。
            } else {
                // Example: package "a.b", service "Svc" and method "Get" give "/a.b.Svc/Get".
                trpcPath = "/" + packageName + "." + serviceName + "/" + methonName;
                trpcConfigsCache.put(bussinessReqClassName, trpcPath);
            }
        } catch (NoSuchFieldException e) {
            StringBuilder _sb = StringOptimizer.obtainStringBuilder()
                                               .append("trpcPath: ")
                                               .append(e.getMessage())
                                               .append(", bussinessReqClassName: ")
                                               .append(bussinessReqClassName);
            StringOptimizer.recycleStringBuilder(_sb);
            Log.d(TAG, _sb.toString());
            // 找不到跨端路由。
        } catch (ClassNotFoundException e) {
            StringBuilder _sb = StringOptimizer.obtainStringBuilder()
                                               .append("trpcPath: ")
                                               .append(e.getMessage())
                                               .append(", bussinessReqClassName: ")
                                               .append(bussinessReqClassName);
            StringOptimizer.recycleStringBuilder(_sb);
            Log.d(TAG, _sb.toString());
            // 找不到跨端路由。
        } catch (IllegalAccessException e) {
            StringBuilder _sb = StringOptimizer.obtainStringBuilder()
                                               .append("trpcPath: ")
                                               .append(e.getMessage())
                                               .append(", bussinessReqClassName: ")
                                               .append(bussinessReqClassName);
            StringOptimizer.recycleStringBuilder(_sb);
            Log.d(TAG, _sb.toString());
        }
        // Logged on every path except a cache hit, success included.
        StringBuilder _sb = StringOptimizer.obtainStringBuilder()
                                           .append("trpcPath: ")
                                           .append(trpcPath)
                                           .append(", bussinessReqClassName: ")
                                           .append(bussinessReqClassName);
        StringOptimizer.recycleStringBuilder(_sb);
        Log.d(TAG, _sb.toString());
        return trpcPath;
    }

    /**
     * 支持QMF获取业务路由方式
     * @param bussinessReq 封装好的具体的业务请求
     * @return 返回路由的service和method类型
     */
    public static Pair<String, String> getTrpcRoute(Message bussinessReq) {
        // Unlike getTrpcUrl, a null request and every no-route case give null rather than an empty
        // string.
        if (bussinessReq == null) {
            return null;
        }
        String bussinessReqClassName = bussinessReq.getClass().getName();
        Pair<String, String> trpcRouteInfo = null;
        try {
            // A cached pair is used only when both parts are non-empty. Puts store only complete
            // pairs, so this check fails only on a miss.
            trpcRouteInfo = trpcConfigsCacheForQmf.get(bussinessReqClassName);
            if (null != trpcRouteInfo && !TextUtils.isEmpty(trpcRouteInfo.first) && !TextUtils.isEmpty(
                trpcRouteInfo.second)) {
                Log.d(TAG,"trpcPath exist  ServiceName: " + trpcRouteInfo.first + ", MethodName: "
                    + trpcRouteInfo.second);
                return trpcRouteInfo;
            }
            Class<?> bussinessReqClass = Class.forName(bussinessReqClassName);
            Field pbPackageName = bussinessReqClass.getField("PB_PACKAGE_NAME");
            String packageName = (String) pbPackageName.get(bussinessReqClass);
            Field pbServiceName = bussinessReqClass.getField("PB_SERVICE_NAME");
            String serviceName = (String) pbServiceName.get(bussinessReqClass);
            Field pbMethodName = bussinessReqClass.getField("PB_METHOD_NAME");
            String methodName = (String) pbMethodName.get(bussinessReqClass);
            // A null or empty constant caches nothing and falls through to the null return at the
            // end.
            if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(serviceName) || TextUtils.isEmpty(methodName)) {
                // 找不到跨端路由。
            } else {
                // Example: package "a.b", service "Svc" and method "Get" give first "a.b.Svc" and
                // second "/a.b.Svc/Get", the same path getTrpcUrl builds.
                String _wholeServiceId;
                StringBuilder _sb = StringOptimizer.obtainStringBuilder()
                                                   .append(packageName)
                                                   .append(".")
                                                   .append(serviceName);
                StringOptimizer.recycleStringBuilder(_sb);
                _wholeServiceId = _sb.toString();
                String _wholeMethodId;
                _sb = StringOptimizer.obtainStringBuilder()
                                                   .append("/")
                                                   .append(_wholeServiceId)
                                                   .append("/")
                                                   .append(methodName);
                StringOptimizer.recycleStringBuilder(_sb);
                _wholeMethodId = _sb.toString();
                trpcRouteInfo = new Pair<>(_wholeServiceId, _wholeMethodId);
                StringBuilder _sb2 = StringOptimizer.obtainStringBuilder()
                        .append("trpcPath new to store  bussinessReqClassName: ")
                        .append(bussinessReqClassName)
                        .append(", wholeServiceId: ")
                        .append(_wholeServiceId)
                        .append(", wholeMethodId: ")
                        .append(_wholeMethodId);
                StringOptimizer.recycleStringBuilder(_sb2);
                Log.d(TAG, _sb2.toString());
                trpcConfigsCacheForQmf.put(bussinessReqClassName, trpcRouteInfo);
                return trpcRouteInfo;
            }
        } catch (NoSuchFieldException e) {
            StringBuilder _sb = StringOptimizer.obtainStringBuilder()
                                               .append("trpcPath: ")
                                               .append(e.getMessage())
                                               .append(", bussinessReqClassName: ")
                                               .append(bussinessReqClassName);
            StringOptimizer.recycleStringBuilder(_sb);
            Log.d(TAG, _sb.toString());
            // 找不到跨端路由。
        } catch (ClassNotFoundException e) {
            StringBuilder _sb = StringOptimizer.obtainStringBuilder()
                                               .append("trpcPath: ")
                                               .append(e.getMessage())
                                               .append(", bussinessReqClassName: ")
                                               .append(bussinessReqClassName);
            StringOptimizer.recycleStringBuilder(_sb);
            Log.d(TAG, _sb.toString());
            // 找不到跨端路由。
        } catch (IllegalAccessException e) {
            StringBuilder _sb = StringOptimizer.obtainStringBuilder()
                                               .append("trpcPath: ")
                                               .append(e.getMessage())
                                               .append(", bussinessReqClassName: ")
                                               .append(bussinessReqClassName);
            StringOptimizer.recycleStringBuilder(_sb);
            Log.d(TAG, _sb.toString());
        }
        // Reached when a constant is missing or an exception was caught; it logs an empty path.
        StringBuilder _sb = StringOptimizer.obtainStringBuilder()
                                           .append("trpcPath: ")
                                           .append("")
                                           .append(", bussinessReqClassName: ")
                                           .append(bussinessReqClassName);
        StringOptimizer.recycleStringBuilder(_sb);
        Log.d(TAG, _sb.toString());
        return null;
    }
}
