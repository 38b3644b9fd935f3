/*
 * Wraps a WindowManager in a java.lang.reflect.Proxy that logs each call, with the method name and
 * the View argument, before passing the call on to the real manager. The proxy implements every
 * interface found on the manager's class and its superclasses, so it can be cast back to
 * WindowManager. Exceptions thrown by the real call are logged and swallowed, and the proxy then
 * returns null.
 */
package com.tencent.qqlive.qadutils;

import android.view.View;
import android.view.WindowManager;

import com.tencent.caster.lib.StringOptimizer;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashSet;

public class WindowManagerProxyUtils {
    private static final String TAG = "WindowManagerProxyUtils";

    public static WindowManager generateWindowManagerProxy(WindowManager windowManager) {
        return generateProxyObject(windowManager);
    }

    /**
     * Walks up the superclass chain until just below Object, and adds each class's directly
     * declared interfaces to the set; the set removes duplicates. Interfaces that those interfaces
     * extend are not collected, but a proxy that implements an interface also implements its
     * parents.
     */
    private static void getAllInterfaces(Class<?> clazz, HashSet<Class<?>> set) {
        Class[] classes = clazz.getInterfaces();
        if (classes.length != 0) {
            set.addAll(Arrays.asList(clazz.getInterfaces()));
        }
        if (clazz.getSuperclass() != Object.class) {
            getAllInterfaces(clazz.getSuperclass(), set);
        }
    }

    @SuppressWarnings("unchecked")
    private static WindowManager generateProxyObject(final WindowManager windowManager) {
        HashSet<Class<?>> set = new HashSet<>();
        getAllInterfaces(windowManager.getClass(), set);
        Class[] classes = new Class[set.size()];
        set.toArray(classes);
        final WindowManager baseObject = windowManager;
        // Proxy requires each listed interface to be visible from the thread's context class
        // loader; otherwise newProxyInstance throws IllegalArgumentException.
        Object proxyObject = Proxy.newProxyInstance(Thread.currentThread()
                .getContextClassLoader(), classes, new InvocationHandler() {

            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                Object result = null;
                String methodName = method.getName();
                View view = null;
                try {
                    // The View is taken only from the first argument, as in addView, removeView
                    // and updateViewLayout; other calls log view as null.
                    if (args != null && args.length > 0
                            && args[0] instanceof View) {
                        view = (View) args[0];
                    }
                } catch (Exception e) {
                }

                StringBuilder sb = StringOptimizer.obtainStringBuilder().append("invoke ")
                        .append(" method:").append(methodName)
                        .append("  view:").append(view);
                StringOptimizer.recycleStringBuilder(sb);
                QAdLog.i(TAG, sb.toString());
                try {
                    // Every call goes to the original manager held in baseObject. Calling method
                    // on proxy here would loop back into this handler.
                    result = method.invoke(baseObject, args);
                } catch (Exception e) {
                    QAdLog.e(TAG, e);
                }
                return result;
            }
        });

        if (proxyObject != null) {
            return (WindowManager) proxyObject;
        } else {
            return windowManager;
        }
    }

}
