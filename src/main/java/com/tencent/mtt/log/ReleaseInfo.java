package com.tencent.mtt.log;

/**
 * Release flags of the host build, printed with the device properties.
 */
public final class ReleaseInfo {
    public static boolean isRelease = true;
    public static boolean isFinalRelease = true;
}
