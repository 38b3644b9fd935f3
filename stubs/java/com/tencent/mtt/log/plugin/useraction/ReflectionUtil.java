package com.tencent.mtt.log.plugin.useraction;

import java.lang.reflect.Method;

/** Stand-in (the log SDK's user-action plug-in, not served): calls a public method by name; null when it is missing or fails. */
final class ReflectionUtil {
    private ReflectionUtil() {
    }

    static Object invokeMethod(Object target, String name, Object[] args, Class[] types) {
        try {
            Method method = target.getClass().getMethod(name, types == null ? new Class[0] : types);
            return method.invoke(target, args == null ? new Object[0] : args);
        } catch (Throwable t) {
            return null;
        }
    }
}
