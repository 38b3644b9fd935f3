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
    private boolean useMma;
    private boolean forGoogle;
    private boolean showAdLog;
    private int openLandingPageWay;
    private QADServiceHandler adServiceHandler;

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

    public void setAssetsPath(String assetsPath) {
        this.assetsPath = assetsPath;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    /** whether this is the build for Google Play */
    public boolean isForGoogle() {
        return forGoogle;
    }

    public void setIsForGoogle(boolean forGoogle) {
        this.forGoogle = forGoogle;
    }

    public boolean isShowAdLog() {
        return showAdLog;
    }

    public void setShowAdLog(boolean showAdLog) {
        this.showAdLog = showAdLog;
    }

    /** how landing pages open, as the host set it (0 when unset) */
    public int getOpenLandingPageWay() {
        return openLandingPageWay;
    }

    public void setOpenLandingPageWay(int openLandingPageWay) {
        this.openLandingPageWay = openLandingPageWay;
    }

    /** whether ad pings also go through the third-party monitoring (MMA) sdk */
    public boolean isUseMma() {
        return useMma;
    }

    public void setUseMma(boolean useMma) {
        this.useMma = useMma;
    }

    /** the host's service handler given to the ad core, or null before it is set */
    public QADServiceHandler getAdServiceHandler() {
        return adServiceHandler;
    }

    public void setAdServiceHandler(QADServiceHandler adServiceHandler) {
        this.adServiceHandler = adServiceHandler;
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
