/*
 * Pairs the IPv4 and IPv6 connection results of one dual-stack decision. Each side stays null
 * until it is set, isFinish reports when both sides have arrived, and isError reports when either
 * side carries a nonzero error code.
 */
package com.tencent.qqlive.route.dual;

import com.tencent.caster.lib.StringOptimizer;

public class DualDecideResultInfo {
    private DualConnectInfo mIpv4ConnectInfo;
    private DualConnectInfo mIpv6ConnectInfo;

    public DualConnectInfo getIpv4ConnectInfo() {
        return mIpv4ConnectInfo;
    }

    public void setIpv4ConnectInfo(DualConnectInfo ipv4ConnectInfo) {
        this.mIpv4ConnectInfo = ipv4ConnectInfo;
    }

    public DualConnectInfo getIpv6ConnectInfo() {
        return mIpv6ConnectInfo;
    }

    public void setIpv6ConnectInfo(DualConnectInfo ipv6ConnectInfo) {
        this.mIpv6ConnectInfo = ipv6ConnectInfo;
    }

    /**
     * One failing side is enough: IPv4 code 0 with IPv6 code 5 gives true even while isFinish is
     * still false. A null side counts as no error.
     */
    public boolean isError() {
        return ((mIpv4ConnectInfo != null && mIpv4ConnectInfo.getErrorCode() != 0)
                || (mIpv6ConnectInfo != null && mIpv6ConnectInfo.getErrorCode() != 0));
    }

    public boolean isFinish() {
        return (mIpv4ConnectInfo != null && mIpv6ConnectInfo != null);
    }

    @Override
    public String toString() {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("DualDecideResultInfo{");
        sb.append("mIpv4ConnectInfo=").append(mIpv4ConnectInfo);
        sb.append(", mIpv6ConnectInfo=").append(mIpv6ConnectInfo);
        sb.append(", isError=").append(isError());
        sb.append('}');
        StringOptimizer.recycleStringBuilder(sb);
        return sb.toString();
    }
}
