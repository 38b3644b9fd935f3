// Stand-in for the WNS SDK protocol (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): one address to speed-test (a JCE struct; fields by tag in the order its callers name them).
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsSpeedTestIpInfo extends JceStruct {
    public String domain = "";
    public String ip = "";
    public int port = 0;

    public WnsSpeedTestIpInfo() {
    }

    public WnsSpeedTestIpInfo(String domain, String ip, int port) {
        this.domain = domain;
        this.ip = ip;
        this.port = port;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (domain != null) {
            os.write(domain, 0);
        }
        if (ip != null) {
            os.write(ip, 1);
        }
        os.write(port, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        domain = is.readString(0, false);
        ip = is.readString(1, false);
        port = is.read(port, 2, false);
    }

    public String getDomain() {
        return domain;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }
}
