/*
 * Describes a client's network as three strings: network type at tag 0, client IP at tag 1 and
 * gateway IP at tag 2. Each string is written only when non-null and is read as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 网络信息
 */
public final class NetworkInfo extends JceStruct {

    private static final long serialVersionUID = 0L;

    public String networkType = "";

    public String userClientIp = "";

    public String gatewayIp = "";

    public NetworkInfo() {
    }

    public NetworkInfo(String networkType) {
        this.networkType = networkType;
    }

    public NetworkInfo(String networkType, String userClientIp) {
        this.networkType = networkType;
        this.userClientIp = userClientIp;
    }

    public NetworkInfo(String networkType, String userClientIp, String gatewayIp) {
        this.networkType = networkType;
        this.userClientIp = userClientIp;
        this.gatewayIp = gatewayIp;
    }

    @Override
    public void writeTo(JceOutputStream bap) {
        if (this.networkType != null) {
            bap.write(this.networkType, 0);
        }
        if (this.userClientIp != null) {
            bap.write(this.userClientIp, 1);
        }
        if (this.gatewayIp != null) {
            bap.write(this.gatewayIp, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream bd) {
        // Each missing tag leaves its field null rather than empty. For example, a message holding
        // only tag 0 yields a null userClientIp and a null gatewayIp, and writeTo then skips both
        // when the struct is encoded again.
        this.networkType = bd.readString(0, false);
        this.userClientIp = bd.readString(1, false);
        this.gatewayIp = bd.readString(2, false);
    }
}
