package com.tencent.qqlive.qadcore.plugin;

/**
 * What a rich-media (MRAID/H5) ad page may ask of the ad that hosts it: its params and player
 * state, playback control, pings, page-stage callbacks and leaving the ad.
 */
public interface AdCoreRichMediaAdView {
    String getParams();

    float getVideoPlayedProgress();

    int getPlayedPosition();

    void seekVideo(int offset);

    void pause();

    void resume();

    void viewMore(String url);

    void removeRichAd();

    void setObjectViewable(int viewTag, boolean enableVisibility);

    void getUrlsForVids(String[] vids, String cLocation);

    void richMediaViewPing();

    void richMediaClickPing(boolean thirdParty);

    String getUserKey();

    void onRichMediaPageLoaded();

    void onH5StageReady();

    void onH5SkipAd();

    void cancelSplashAdCountdown();

    void setRichmediaVideoPlaying(boolean isPlaying);

    void openCanvasAd(String data);

    String getAnchorInfoJson();
}
