// Stand-in for the WNS SDK protocol (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the result of speed-testing one address (a JCE struct; fields by tag in the order its callers
// name them).
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsReportTestIpInfo extends JceStruct {
    public String ip = "";
    public int port = 0;
    public String domain = "";
    public short retCmd = 0;
    public byte apn = 0;
    public String signal = "";
    public WnsSpeedLatencyInfo latencyInfo = null;
    public String clientip = "";

    public WnsReportTestIpInfo() {
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setRetCmd(short retCmd) {
        this.retCmd = retCmd;
    }

    public void setApn(byte apn) {
        this.apn = apn;
    }

    public void setSignal(String signal) {
        this.signal = signal;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (ip != null) {
            os.write(ip, 0);
        }
        os.write(port, 1);
        if (domain != null) {
            os.write(domain, 2);
        }
        os.write(retCmd, 3);
        os.write(apn, 4);
        if (signal != null) {
            os.write(signal, 5);
        }
        if (latencyInfo != null) {
            os.write(latencyInfo, 6);
        }
        if (clientip != null) {
            os.write(clientip, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        ip = is.readString(0, false);
        port = is.read(port, 1, false);
        domain = is.readString(2, false);
        retCmd = is.read(retCmd, 3, false);
        apn = is.read(apn, 4, false);
        signal = is.readString(5, false);
        latencyInfo = (WnsSpeedLatencyInfo) is.read(new WnsSpeedLatencyInfo(), 6, false);
        clientip = is.readString(7, false);
    }
}
