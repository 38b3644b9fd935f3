/*
 * Holds one page's url settings, built from a JSON object whose key names are the constants here.
 * openType chooses between the web url and the weex url. The config helper treats openType 1 with
 * isPreload set as a weex page whose script should be preloaded.
 */
package com.tencent.hybrid.config;

import org.json.JSONObject;

public class HybridUrlConfig {
    public static final String PAGE_ID_KEY = "page_id";
    public static final String PAGE_NAME_KEY = "page_name";
    public static final String PRELOAD_KEY = "preload";
    public static final String TYPE_KEY = "open_type";
    public static final int TYPE_WEB = 0;
    public static final int TYPE_WEEX = 1;
    public static final String WEB_KEY = "url";
    public static final String WEEX_KEY = "weex_url";
    public boolean isPreload;
    public int openType = 0;
    public String pageId;
    public String pageName;
    public String url;
    public String weexUrl;

    public static HybridUrlConfig parse(JSONObject json) {
        HybridUrlConfig config = new HybridUrlConfig();
        config.pageId = json.optString(PAGE_ID_KEY);
        config.pageName = json.optString(PAGE_NAME_KEY);
        // A missing open_type falls back to TYPE_WEB (0), and a missing preload reads as false.
        config.openType = json.optInt(TYPE_KEY, 0);
        config.url = json.optString(WEB_KEY);
        config.weexUrl = json.optString(WEEX_KEY);
        config.isPreload = json.optBoolean(PRELOAD_KEY);
        return config;
    }

    public String toString() {
        return "HybridUrlConfig{openType=" + this.openType + ", url='" + this.url + '\'' + ", weexUrl='" + this.weexUrl + '\'' + ", isPreload='" + this.isPreload + '\'' + '}';
    }
}
