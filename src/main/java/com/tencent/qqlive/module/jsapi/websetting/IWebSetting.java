package com.tencent.qqlive.module.jsapi.websetting;

/**
 * One settings surface over the system and the X5 web views' settings: S is the settings class,
 * Z, L, P and R its zoom-density, layout-algorithm, plugin-state and render-priority types.
 */
public interface IWebSetting<S, Z, L, P, R> {
    boolean enableSmoothTransition();

    boolean getAllowContentAccess();

    boolean getAllowFileAccess();

    boolean getAllowFileAccessFromFileURLs();

    boolean getAllowUniversalAccessFromFileURLs();

    boolean getBlockNetworkImage();

    boolean getBlockNetworkLoads();

    boolean getBuiltInZoomControls();

    int getCacheMode();

    String getCursiveFontFamily();

    boolean getDatabaseEnabled();

    String getDatabasePath();

    int getDefaultFixedFontSize();

    int getDefaultFontSize();

    String getDefaultTextEncodingName();

    Z getDefaultZoom();

    int getDisabledActionModeMenuItems();

    boolean getDisplayZoomControls();

    boolean getDomStorageEnabled();

    String getFantasyFontFamily();

    String getFixedFontFamily();

    boolean getJavaScriptCanOpenWindowsAutomatically();

    boolean getJavaScriptEnabled();

    L getLayoutAlgorithm();

    boolean getLightTouchEnabled();

    boolean getLoadWithOverviewMode();

    boolean getLoadsImagesAutomatically();

    boolean getMediaPlaybackRequiresUserGesture();

    int getMinimumFontSize();

    int getMinimumLogicalFontSize();

    int getMixedContentMode();

    boolean getOffscreenPreRaster();

    P getPluginState();

    String getSansSerifFontFamily();

    boolean getSaveFormData();

    boolean getSavePassword();

    String getSerifFontFamily();

    String getStandardFontFamily();

    int getTextZoom();

    boolean getUseWideViewPort();

    String getUserAgentString();

    void setAllowContentAccess(boolean allow);

    void setAllowFileAccess(boolean allow);

    void setAllowFileAccessFromFileURLs(boolean flag);

    void setAllowUniversalAccessFromFileURLs(boolean flag);

    void setAppCacheEnabled(boolean flag);

    void setAppCacheMaxSize(long appCacheMaxSize);

    void setAppCachePath(String appCachePath);

    void setBlockNetworkImage(boolean flag);

    void setBlockNetworkLoads(boolean flag);

    void setBuiltInZoomControls(boolean enabled);

    void setCacheMode(int mode);

    void setCursiveFontFamily(String font);

    void setDatabaseEnabled(boolean flag);

    void setDatabasePath(String databasePath);

    void setDefaultFixedFontSize(int size);

    void setDefaultFontSize(int size);

    void setDefaultTextEncodingName(String encoding);

    void setDefaultZoom(Z zoom);

    void setDisabledActionModeMenuItems(int menuItems);

    void setDisplayZoomControls(boolean enabled);

    void setDomStorageEnabled(boolean flag);

    void setEnableSmoothTransition(boolean enable);

    void setFantasyFontFamily(String font);

    void setFixedFontFamily(String font);

    void setGeolocationDatabasePath(String databasePath);

    void setGeolocationEnabled(boolean flag);

    void setJavaScriptCanOpenWindowsAutomatically(boolean flag);

    void setJavaScriptEnabled(boolean flag);

    void setLayoutAlgorithm(L layoutAlgorithm);

    void setLightTouchEnabled(boolean enabled);

    void setLoadWithOverviewMode(boolean overview);

    void setLoadsImagesAutomatically(boolean flag);

    void setMediaPlaybackRequiresUserGesture(boolean require);

    void setMinimumFontSize(int size);

    void setMinimumLogicalFontSize(int size);

    void setMixedContentMode(int mode);

    void setNeedInitialFocus(boolean flag);

    void setOffscreenPreRaster(boolean enabled);

    void setPluginState(P state);

    void setRenderPriority(R priority);

    void setSansSerifFontFamily(String font);

    void setSaveFormData(boolean save);

    void setSavePassword(boolean save);

    void setSerifFontFamily(String font);

    void setStandardFontFamily(String font);

    void setSupportMultipleWindows(boolean support);

    S getOriginalWebSetting();

    void setSupportZoom(boolean support);

    void setTextZoom(int textZoom);

    void setUseWideViewPort(boolean use);

    void setUserAgentString(String ua);

    boolean supportMultipleWindows();

    boolean supportZoom();
}
