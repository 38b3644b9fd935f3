/*
 * Process-wide static switches for the logo cover and skip button, plus timing values.
 */
package com.tencent.tads.splash;

public class SplashConfig {
    public static boolean needLogoCover = true;
    public static boolean needSkipButton = true;
    public static int requestTime = 0;
    public static int displayTime = 0;
}
