// Stand-in for the WNS SDK's client API, which no package registry serves. Written from what
// this project's code calls.
package com.tencent.wns.client.inte;

public class WnsAppInfo {
    private int appId;
    private String appVersion = "";
    private String channelId = "";

    public WnsAppInfo setAppId(int appId) {
        this.appId = appId;
        return this;
    }

    public WnsAppInfo setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public WnsAppInfo setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    @Override
    public String toString() {
        return "WnsAppInfo{appId=" + appId + ", appVersion=" + appVersion + ", channelId=" + channelId + "}";
    }
}
