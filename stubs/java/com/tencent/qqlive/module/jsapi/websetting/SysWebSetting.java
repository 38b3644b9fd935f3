package com.tencent.qqlive.module.jsapi.websetting;

import android.os.Build;

import android.webkit.WebSettings;

/**
 * Stand-in (the web view library's system-web-view settings, missing from the tree): the twin of
 * MttWebSetting over android.webkit.WebSettings; each call goes to the system settings.
 */
public class SysWebSetting implements IWebSetting<WebSettings, WebSettings.ZoomDensity, WebSettings.LayoutAlgorithm, WebSettings.PluginState, WebSettings.RenderPriority> {

    private WebSettings mWebSetting;

    public SysWebSetting(WebSettings webSetting) {
        this.mWebSetting = webSetting;
    }

    @Override
    public boolean enableSmoothTransition() {
        return mWebSetting.enableSmoothTransition();
    }

    @Override
    public boolean equals(Object o) {
        return mWebSetting.equals(o);
    }

    @Override
    public boolean getAllowContentAccess() {
        return mWebSetting.getAllowContentAccess();
    }

    @Override
    public boolean getAllowFileAccess() {
        return mWebSetting.getAllowFileAccess();
    }

    @Override
    public boolean getAllowFileAccessFromFileURLs() {
        return false;
    }

    @Override
    public boolean getAllowUniversalAccessFromFileURLs() {
        return false;
    }

    @Override
    public boolean getBlockNetworkImage() {
        return mWebSetting.getBlockNetworkImage();
    }

    @Override
    public boolean getBlockNetworkLoads() {
        return mWebSetting.getBlockNetworkLoads();
    }

    @Override
    public boolean getBuiltInZoomControls() {
        return mWebSetting.getBuiltInZoomControls();
    }

    @Override
    public int getCacheMode() {
        return mWebSetting.getCacheMode();
    }

    @Override
    public String getCursiveFontFamily() {
        return mWebSetting.getCursiveFontFamily();
    }

    @Override
    public boolean getDatabaseEnabled() {
        return mWebSetting.getDatabaseEnabled();
    }

    @Override
    public String getDatabasePath() {
        return mWebSetting.getDatabasePath();
    }

    @Override
    public int getDefaultFixedFontSize() {
        return mWebSetting.getDefaultFixedFontSize();
    }

    @Override
    public int getDefaultFontSize() {
        return mWebSetting.getDefaultFontSize();
    }

    @Override
    public String getDefaultTextEncodingName() {
        return mWebSetting.getDefaultTextEncodingName();
    }

    @Override
    public WebSettings.ZoomDensity getDefaultZoom() {
        return mWebSetting.getDefaultZoom();
    }

    @Override
    public int getDisabledActionModeMenuItems() {
        return 0;
    }

    @Override
    public boolean getDisplayZoomControls() {
        return mWebSetting.getDisplayZoomControls();
    }

    @Override
    public boolean getDomStorageEnabled() {
        return mWebSetting.getDomStorageEnabled();
    }

    @Override
    public String getFantasyFontFamily() {
        return mWebSetting.getFantasyFontFamily();
    }

    @Override
    public String getFixedFontFamily() {
        return mWebSetting.getFixedFontFamily();
    }

    @Override
    public boolean getJavaScriptCanOpenWindowsAutomatically() {
        return mWebSetting.getJavaScriptCanOpenWindowsAutomatically();
    }

    @Override
    public boolean getJavaScriptEnabled() {
        return mWebSetting.getJavaScriptEnabled();
    }

    @Override
    public WebSettings.LayoutAlgorithm getLayoutAlgorithm() {
        return mWebSetting.getLayoutAlgorithm();
    }

    @Override
    public boolean getLightTouchEnabled() {
        return mWebSetting.getLightTouchEnabled();
    }

    @Override
    public boolean getLoadWithOverviewMode() {
        return mWebSetting.getLoadWithOverviewMode();
    }

    @Override
    public boolean getLoadsImagesAutomatically() {
        return mWebSetting.getLoadsImagesAutomatically();
    }

    @Override
    public boolean getMediaPlaybackRequiresUserGesture() {
        return Build.VERSION.SDK_INT >= 17 ? mWebSetting.getMediaPlaybackRequiresUserGesture() : false;
    }

    @Override
    public int getMinimumFontSize() {
        return mWebSetting.getMinimumFontSize();
    }

    @Override
    public int getMinimumLogicalFontSize() {
        return mWebSetting.getMinimumLogicalFontSize();
    }

    @Override
    public int getMixedContentMode() {
        try {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? mWebSetting.getMixedContentMode() : 0;
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean getOffscreenPreRaster() {
        return false;
    }

    @Override
    public WebSettings.PluginState getPluginState() {
        return mWebSetting.getPluginState();
    }

    @Override
    public String getSansSerifFontFamily() {
        return mWebSetting.getSansSerifFontFamily();
    }

    @Override
    public boolean getSaveFormData() {
        return mWebSetting.getSaveFormData();
    }

    @Override
    public boolean getSavePassword() {
        return mWebSetting.getSavePassword();
    }

    @Override
    public String getSerifFontFamily() {
        return mWebSetting.getSerifFontFamily();
    }

    @Override
    public String getStandardFontFamily() {
        return mWebSetting.getStandardFontFamily();
    }

    @Override
    public int getTextZoom() {
        return mWebSetting.getTextZoom();
    }

    @Override
    public boolean getUseWideViewPort() {
        return mWebSetting.getUseWideViewPort();
    }

    @Override
    public String getUserAgentString() {
        return mWebSetting.getUserAgentString();
    }

    @Override
    public int hashCode() {
        return mWebSetting.hashCode();
    }

    @Override
    public void setAllowContentAccess(boolean allow) {
        mWebSetting.setAllowContentAccess(allow);
    }

    @Override
    public void setAllowFileAccess(boolean allow) {
        mWebSetting.setAllowFileAccess(allow);
    }

    @Override
    public void setAllowFileAccessFromFileURLs(boolean flag) {
        if (Build.VERSION.SDK_INT >= 16) {
            mWebSetting.setAllowFileAccessFromFileURLs(flag);
        }
    }

    @Override
    public void setAllowUniversalAccessFromFileURLs(boolean flag) {
        if (Build.VERSION.SDK_INT >= 16) {
            mWebSetting.setAllowUniversalAccessFromFileURLs(flag);
        }
    }

    @Override
    public void setAppCacheEnabled(boolean flag) {
        mWebSetting.setAppCacheEnabled(flag);
    }

    @Override
    public void setAppCacheMaxSize(long appCacheMaxSize) {
        mWebSetting.setAppCacheMaxSize(appCacheMaxSize);
    }

    @Override
    public void setAppCachePath(String appCachePath) {
        mWebSetting.setAppCachePath(appCachePath);
    }

    @Override
    public void setBlockNetworkImage(boolean flag) {
        mWebSetting.setBlockNetworkImage(flag);
    }

    @Override
    public void setBlockNetworkLoads(boolean flag) {
        mWebSetting.setBlockNetworkLoads(flag);
    }

    @Override
    public void setBuiltInZoomControls(boolean enabled) {
        mWebSetting.setBuiltInZoomControls(enabled);
    }

    @Override
    public void setCacheMode(int mode) {
        mWebSetting.setCacheMode(mode);
    }

    @Override
    public void setCursiveFontFamily(String font) {
        mWebSetting.setCursiveFontFamily(font);
    }

    @Override
    public void setDatabaseEnabled(boolean flag) {
        mWebSetting.setDatabaseEnabled(flag);
    }

    @Override
    public void setDatabasePath(String databasePath) {
        mWebSetting.setDatabasePath(databasePath);
    }

    @Override
    public void setDefaultFixedFontSize(int size) {
        mWebSetting.setDefaultFixedFontSize(size);
    }

    @Override
    public void setDefaultFontSize(int size) {
        mWebSetting.setDefaultFontSize(size);
    }

    @Override
    public void setDefaultTextEncodingName(String encoding) {
        mWebSetting.setDefaultTextEncodingName(encoding);
    }

    @Override
    public void setDefaultZoom(WebSettings.ZoomDensity zoom) {
        mWebSetting.setDefaultZoom(zoom);
    }

    @Override
    public void setDisabledActionModeMenuItems(int menuItems) {
    }

    @Override
    public void setDisplayZoomControls(boolean enabled) {
        mWebSetting.setDisplayZoomControls(enabled);
    }

    @Override
    public void setDomStorageEnabled(boolean flag) {
        mWebSetting.setDomStorageEnabled(flag);
    }

    @Override
    public void setEnableSmoothTransition(boolean enable) {
        mWebSetting.setEnableSmoothTransition(enable);
    }

    @Override
    public void setFantasyFontFamily(String font) {
        mWebSetting.setFantasyFontFamily(font);
    }

    @Override
    public void setFixedFontFamily(String font) {
        mWebSetting.setFixedFontFamily(font);
    }

    @Override
    public void setGeolocationDatabasePath(String databasePath) {
        mWebSetting.setGeolocationDatabasePath(databasePath);
    }

    @Override
    public void setGeolocationEnabled(boolean flag) {
        mWebSetting.setGeolocationEnabled(flag);
    }

    @Override
    public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) {
        mWebSetting.setJavaScriptCanOpenWindowsAutomatically(flag);
    }

    @Override
    public void setJavaScriptEnabled(boolean flag) {
        mWebSetting.setJavaScriptEnabled(flag);
    }

    @Override
    public void setLayoutAlgorithm(WebSettings.LayoutAlgorithm layoutAlgorithm) {
        mWebSetting.setLayoutAlgorithm(layoutAlgorithm);
    }

    @Override
    public void setLightTouchEnabled(boolean enabled) {
        mWebSetting.setLightTouchEnabled(enabled);
    }

    @Override
    public void setLoadWithOverviewMode(boolean overview) {
        mWebSetting.setLoadWithOverviewMode(overview);
    }

    @Override
    public void setLoadsImagesAutomatically(boolean flag) {
        mWebSetting.setLoadsImagesAutomatically(flag);
    }

    @Override
    public void setMediaPlaybackRequiresUserGesture(boolean require) {
        if (Build.VERSION.SDK_INT >= 17) {
            mWebSetting.setMediaPlaybackRequiresUserGesture(require);
        }
    }

    @Override
    public void setMinimumFontSize(int size) {
        mWebSetting.setMinimumFontSize(size);
    }

    @Override
    public void setMinimumLogicalFontSize(int size) {
        mWebSetting.setMinimumLogicalFontSize(size);
    }

    @Override
    public void setMixedContentMode(int mode) {
        if (Build.VERSION.SDK_INT >= 21) {
            mWebSetting.setMixedContentMode(mode);
        }
    }

    @Override
    public void setNeedInitialFocus(boolean flag) {
        mWebSetting.setNeedInitialFocus(flag);
    }

    @Override
    public void setOffscreenPreRaster(boolean enabled) {
    }

    @Override
    public void setPluginState(WebSettings.PluginState state) {
        mWebSetting.setPluginState(state);
    }

    @Override
    public void setRenderPriority(WebSettings.RenderPriority priority) {
        mWebSetting.setRenderPriority(priority);
    }

    @Override
    public void setSansSerifFontFamily(String font) {
        mWebSetting.setSansSerifFontFamily(font);
    }

    @Override
    public void setSaveFormData(boolean save) {
        mWebSetting.setSaveFormData(save);
    }

    @Override
    public void setSavePassword(boolean save) {
        mWebSetting.setSavePassword(save);
    }

    @Override
    public void setSerifFontFamily(String font) {
        mWebSetting.setSerifFontFamily(font);
    }

    @Override
    public void setStandardFontFamily(String font) {
        mWebSetting.setStandardFontFamily(font);
    }

    @Override
    public void setSupportMultipleWindows(boolean support) {
        mWebSetting.setSupportMultipleWindows(support);
    }

    @Override
    public WebSettings getOriginalWebSetting() {
        return mWebSetting;
    }

    @Override
    public void setSupportZoom(boolean support) {
        mWebSetting.setSupportZoom(support);
    }

    @Override
    public void setTextZoom(int textZoom) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mWebSetting.setTextZoom(textZoom);
        }
    }

    @Override
    public void setUseWideViewPort(boolean use) {
        mWebSetting.setUseWideViewPort(use);
    }

    @Override
    public void setUserAgentString(String ua) {
        mWebSetting.setUserAgentString(ua);
    }

    @Override
    public boolean supportMultipleWindows() {
        return mWebSetting.supportMultipleWindows();
    }

    @Override
    public boolean supportZoom() {
        return mWebSetting.supportZoom();
    }

    @Override
    public String toString() {
        return mWebSetting.toString();
    }
}
