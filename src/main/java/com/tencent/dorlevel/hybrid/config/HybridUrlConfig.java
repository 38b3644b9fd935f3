/*
 * Holds one page's hybrid URL settings read from a JSON object, and builds a debug string of its
 * open type, both URLs and preload flag.
 */
package com.tencent.dorlevel.hybrid.config;

import com.tencent.caster.lib.StringOptimizer;

import org.json.JSONObject;

public class HybridUrlConfig {

    public String pageId;
    public String pageName;
    /**
     * 打开方式，1 为 weex
     */
    public int openType = 0;
    public String url;
    public String weexUrl;
    public boolean preload;

    /**
     * Uses the opt getters, so a missing key gives an empty string, 0 for open_type or false for
     * preload instead of throwing.
     */
    public static HybridUrlConfig fromJson(JSONObject jsonObject) {
        HybridUrlConfig config = new HybridUrlConfig();
        config.pageId = jsonObject.optString("page_id");
        config.pageName = jsonObject.optString("page_name");
        config.openType = jsonObject.optInt("open_type", 0);
        config.url = jsonObject.optString("url");
        config.weexUrl = jsonObject.optString("weex_url");
        config.preload = jsonObject.optBoolean("preload");
        return config;
    }


    @Override
    public String toString() {
        StringBuilder back_str = StringOptimizer.obtainStringBuilder();
        // Only openType, url, weexUrl and preload are printed; pageId and pageName are left out.
        back_str.append("HybridUrlConfig{").append("openType=").append(openType).append(", url='")
                .append(url).append('\'').append(", weexUrl='").append(weexUrl).append('\'').append(", isPreload='")
                .append(preload).append('\'')
                .append('}');
        StringOptimizer.recycleStringBuilder(back_str);
        return back_str.toString();
    }
}
