package com.tencent.qqlive.qadcore.data;

import java.util.Map;

/** Stand-in (the ad SDK's HTTP request, missing from the tree): an address, its query values and the user agent. */
public class AdCoreHttpRequest {
    private final String url;
    private String ua;
    private Map<String, String> dataMap;

    public AdCoreHttpRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public Map<String, String> getDataMap() {
        return dataMap;
    }

    public void setDataMap(Map<String, String> dataMap) {
        this.dataMap = dataMap;
    }
}
