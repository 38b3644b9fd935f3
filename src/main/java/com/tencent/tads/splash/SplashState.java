/*
 * Static holder for splash callbacks and state, read through static getters. It defines the
 * callback contracts: order filtering by placement id, order loading, progress results, finish and
 * countdown events, and SPA URL checks. Its public flags are read directly by other classes;
 * SplashLayout consults needLogoCover when it builds the logo.
 */
package com.tencent.tads.splash;

import com.tencent.qqlive.qadcore.data.SpaParams;
import com.tencent.tads.data.SplashAd;
import com.tencent.tads.data.TadOrder;

public final class SplashState {
    private static SplashAd order = null;
    private static OrderFilter orderFilter;
    private static ProgressListener progressListener;
    private static SplashListener splashListener;
    private static String splashId;
    private static boolean loaded;
    private static int progress;
    private static OrderLoader orderLoader;
    private static SpaCheck spaCheck;
    /**
     * Read by SplashLayout.createAdInfoUI to decide whether the bottom logo gets a click listener;
     * it is separate from SplashConfig.needLogoCover.
     */
    public static boolean needLogoCover = true;
    public static boolean needSkipButton = true;
    public static Class splashViewClass;
    public static Class skipViewClass;
    public static boolean fullScreenEnabled;
    private static final byte[] loadLock = new byte[0];
    private static final byte[] progressLock = new byte[0];
    private static boolean initialized = false;

    public static interface SplashCallback {
        void onEnd();

        void onTick(int i);

        void onStart();

        void onShow();
    }

    public static interface OrderFilter {
        /**
         * Returns whether the given order may be used for the given placement id.
         */
        boolean accept(String placementId, TadOrder ad);
    }

    public static interface SplashListener {
        void onFinishWithCode(int code);

        void onFinish();

        void onCountDown(int seconds);
    }

    public static interface ProgressListener {
        /**
         * Reports whether an ad is available, together with a result code.
         */
        void onResult(boolean havaAd, int code);
    }

    public static interface SpaCheck {
        /**
         * Decides whether a URL passes the check for the given SpaParams.
         */
        boolean check(String url, SpaParams params);
    }

    public static interface AdOrderInfo {

    }

    public static interface OrderLoader {
        public boolean loadOrder(String adPlacementKey, TadOrder orderFilter, AdOrderInfo adling);
    }

    public static OrderFilter getOrderFilter() {
        return orderFilter;
    }

    public static SplashListener getSplashListener() {
        return splashListener;
    }

    public static ProgressListener getProgressListener() {
        return progressListener;
    }

    public static boolean isLoaded() {
        return loaded;
    }

    public static int getProgress() {
        return progress;
    }

    public static String getSplashId() {
        return splashId;
    }

    public static SpaCheck getSpaCheck() {
        return spaCheck;
    }

    public static OrderLoader getOrderLoader() {
        return orderLoader;
    }
}
