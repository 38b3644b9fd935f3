package com.tencent.qqlive.qadreport.adclick;

/** Stand-in (the ad SDK's landing-page click time, missing from the tree): the click's time in milliseconds, for the report's __CLICK_LPP__ value. */
public class QAdLandingPageClickTimeInfo {
    public static String createLandingPageClickTimeString() {
        return String.valueOf(System.currentTimeMillis());
    }
}
