// Stand-in for the cloud SDK's class of this name (not served): only the members QCJsonUtils calls.
package com.tencent.qcloud.core.util;

public class QCCompatibilityUtils {

    public static boolean hasGsonClasspath() {
        return hasClass("com.google.gson.Gson");
    }

    public static boolean hasFastJsonClasspath() {
        return hasClass("com.alibaba.fastjson.JSON");
    }

    private static boolean hasClass(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
