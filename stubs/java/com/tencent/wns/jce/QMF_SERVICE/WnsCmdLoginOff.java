// Stand-in for the WNS SDK protocol (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the WNS protocol's sign-out (a JCE struct; fields by tag in the order its callers name them).
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCmdLoginOff extends JceStruct {
    public byte[] sessionKey = null;
    public long checksum = 0;

    public WnsCmdLoginOff() {
    }

    public WnsCmdLoginOff(byte[] sessionKey, long checksum) {
        this.sessionKey = sessionKey;
        this.checksum = checksum;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (sessionKey != null) {
            os.write(sessionKey, 0);
        }
        os.write(checksum, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        sessionKey = is.read(new byte[1], 0, false);
        checksum = is.read(checksum, 1, false);
    }
}
