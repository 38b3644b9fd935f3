// Stand-in for the WNS SDK protocol (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the WNS protocol's request for the addresses to speed-test (a JCE struct; fields by tag in the order its callers name them).
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCmdGetTestSpeedIpListReq extends JceStruct {
    public byte ipType = 0;

    public WnsCmdGetTestSpeedIpListReq() {
    }

    public WnsCmdGetTestSpeedIpListReq(byte ipType) {
        this.ipType = ipType;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(ipType, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        ipType = is.read(ipType, 0, false);
    }
}
