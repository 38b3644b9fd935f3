/*
 * Holds a server address (ip, host, network mode and an optional target URL) and turns addresses
 * into http URLs. The static getters and build accept a possibly null ServerInfo or jce ServerInfo
 * and fall back to "" or 0, so callers need no null checks. getTargetUrl passes each ip through
 * convertIPV6Url so that IPv6 literals get the brackets a URL authority needs.
 */
package com.tencent.qqlive.route.v3.support;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.utils.IPAddressUtil;

public class ServerInfo {
    public String ip;
    public String host;
    public int netMode;
    /**
     * No constructor sets this field, and within this class only toString reads it.
     */
    public String targetUrl;

    public ServerInfo() {
    }

    public ServerInfo(String ip, String host) {
        this.ip = ip;
        this.host = host;
    }

    public ServerInfo(String ip, int netMode, String host) {
        this.ip = ip;
        this.netMode = netMode;
        this.host = host;
    }

    /**
     * Returns "" rather than null when serverInfo is null, though a non-null instance can still
     * yield a null ip.
     */
    public static String getIp(final ServerInfo serverInfo) {
        return serverInfo != null ? serverInfo.ip : "";
    }

    public static String getHost(final ServerInfo serverInfo) {
        return serverInfo != null ? serverInfo.host : "";
    }

    public static int getNetMode(final ServerInfo serverInfo) {
        return serverInfo != null ? serverInfo.netMode : 0;
    }

    @NonNull
    public static ServerInfo build(com.tencent.qqlive.route.jce.ServerInfo jceServerInfo) {
        // A null source gives an empty instance with null ip and host and netMode 0, so the result
        // is never null.
        return jceServerInfo == null ? new ServerInfo() : new ServerInfo(jceServerInfo.ip, jceServerInfo.netMode, jceServerInfo.host);
    }

    public static String getTargetUrl(String ip, String port) {
        ip = convertIPV6Url(ip);
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("http://").append(ip);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        String targetUrl = stringBuilder.toString();
        if (!TextUtils.isEmpty(port)) {
            stringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilder.append(targetUrl).append(":").append(port);
            StringOptimizer.recycleStringBuilder(stringBuilder);
            targetUrl = stringBuilder.toString();
        }
        return targetUrl;
    }

    public static synchronized String convertIPV6Url(String ipv6Url) {
        // Empty input and anything that is not an IPv6 literal, such as an IPv4 address or a host
        // name, come back unchanged.
        if (TextUtils.isEmpty(ipv6Url) || !IPAddressUtil.isIPv6LiteralAddress(ipv6Url)) {
            return ipv6Url;
        }
        final StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("[").append(ipv6Url).append("]");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        return stringBuilder.toString();
    }

    @Override
    public String toString() {
        final StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("ServerInfo{")
                .append("netMode='").append(this.netMode).append('\'')
                .append(", host='").append(this.host).append('\'')
                .append(", ip='").append(this.ip).append('\'')
                .append(", targetUrl='").append(this.targetUrl).append('\'')
                .append('}');
        StringOptimizer.recycleStringBuilder(stringBuilder);
        return stringBuilder.toString();
    }
}
