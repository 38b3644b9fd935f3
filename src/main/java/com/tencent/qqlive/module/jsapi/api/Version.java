/*
 * Holds a version number and name set at runtime, and reports whether that number equals the
 * built-in JAVA_VERSION.
 */
package com.tencent.qqlive.module.jsapi.api;

/**
 * @Description: 版本号维护
 */
public class Version {
    public static int Version = 0;
    public static String VersionName = "";

    public static final int JAVA_VERSION = 11;
    public static final String JAVA_VERSION_NAME = "1.1.1";

    public static boolean isMatchVersion() {
        return Version == JAVA_VERSION;
    }
}
