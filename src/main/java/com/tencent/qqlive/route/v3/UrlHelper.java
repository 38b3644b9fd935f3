package com.tencent.qqlive.route.v3;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.route.DNSLookupManager;
import com.tencent.qqlive.route.NACManager;
import com.tencent.qqlive.utils.IPAddressUtil;
import com.tencent.qqlive.utils.Utils;

public class UrlHelper {
    private String mDestAddress;
    private String mDestPort;

    public UrlHelper(String addr, String port) {
        this.mDestAddress = addr;
        this.mDestPort = port;
    }

    /**
     * Splits at the last ':' (char 58), e.g. "host:8080" gives "host" and "8080"; an IPv6 literal,
     * no colon, or a colon first or last leaves both fields null.
     */
    public UrlHelper(String hostPortValue) {
        if (IPAddressUtil.isIPv6LiteralAddress(hostPortValue)) {
            return;
        }
        int portIdx = hostPortValue.lastIndexOf(58);
        if (portIdx > 0 && portIdx < hostPortValue.length() - 1) {
            this.mDestAddress = hostPortValue.substring(0, portIdx);
            this.mDestPort = hostPortValue.substring(portIdx + 1);
        }
    }

    /**
     * A resolved IP overwrites mDestAddress, so later calls reuse the IP; an empty lookup keeps
     * the host.
     */
    public String finalUrl(NACManager.NACState nacState) {
        if (nacState == NACManager.NACState.DOMAIN) {
            String ip = DNSLookupManager.getIPByName(this.mDestAddress);
            if (!Utils.isEmpty(ip)) {
                this.mDestAddress = ip;
            }
        }
        String finalIp = convertIPV6Url(this.mDestAddress);
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("http://").append(finalIp).append(":").append(this.mDestPort);
        StringOptimizer.recycleStringBuilder(builder);
        return builder.toString();
    }

    /**
     * E.g. "::1" becomes "[::1]"; other input, including empty, comes back unchanged.
     */
    public String convertIPV6Url(String ipAddressStr) {
        if (!TextUtils.isEmpty(ipAddressStr) && IPAddressUtil.isIPv6LiteralAddress(ipAddressStr)) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder().append("[").append(ipAddressStr).append("]");
            StringOptimizer.recycleStringBuilder(sb);
            String reValue = sb.toString();
            return reValue;
        }
        return ipAddressStr;
    }
}
