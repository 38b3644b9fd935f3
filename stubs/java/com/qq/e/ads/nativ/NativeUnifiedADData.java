// Stand-in for the GDT ad SDK (com.qq.e, not served): one loaded native ad, its texts, pictures and app-download
// state. The stand-in loads no ad, so none is ever made; the members are the ones the app reads.
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    boolean isAppAd();

    /** 0 not installed, 1 installed, 2 to update, 4 downloading, 8 downloaded, 16 failed. */
    int getAppStatus();

    int getProgress();

    int getAdPatternType();

    void resume();

    void destroy();
}
