package com.tencent.qqlive.qadcore.service;

/**
 * Settings the host app gives the ad core: where the ad assets are, the app's channel and the
 * user's location. Unset values are null (assets then come from the app's own assets).
 */
public class AppAdCoreConfig {

    private static final AppAdCoreConfig INSTANCE = new AppAdCoreConfig();

    private String assetsPath;
    private String appChannel;
    private LbsThing lbsThing;

    public static AppAdCoreConfig getInstance() {
        return INSTANCE;
    }

    /** path of an asset package to read ad assets from, or null for the app's assets */
    public String getAssetsPath() {
        return assetsPath;
    }

    public String getAppChannel() {
        return appChannel;
    }

    /** the user's last location, or null when there is none */
    public LbsThing getLbsThing() {
        return lbsThing;
    }

    /** A location record. */
    public static class LbsThing {
        public double latitude;
        public double longitude;
        public double accuracy;
        public String city;
        public String street;
        public String cityId;
        public String adCode;
        public String provinceId;
        /** when the location was taken, epoch milliseconds */
        public long lbsTime;
    }
}
