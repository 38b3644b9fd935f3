/*
 * Returns an object's runtime class name: simple when enable is true, otherwise fully qualified.
 */
package com.tencent.dorlevel.bitmapmonitor;

public class ClassNames {
    static String getClassName(Object obj, boolean enable) {
        Class<?> clazz = obj.getClass();
        return enable ? clazz.getSimpleName() : clazz.getName();
    }
}
