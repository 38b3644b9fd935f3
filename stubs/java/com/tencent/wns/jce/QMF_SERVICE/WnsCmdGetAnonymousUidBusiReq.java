// Stand-in for the WNS SDK protocol (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the WNS protocol's anonymous uid request (a JCE struct; fields by tag in the order its callers name them).
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCmdGetAnonymousUidBusiReq extends JceStruct {
    public byte[] public_clientkey = null;
    public byte[] extra = null;
    public byte flag = 0;

    public WnsCmdGetAnonymousUidBusiReq() {
    }

    public WnsCmdGetAnonymousUidBusiReq(byte[] public_clientkey, byte[] extra, byte flag) {
        this.public_clientkey = public_clientkey;
        this.extra = extra;
        this.flag = flag;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (public_clientkey != null) {
            os.write(public_clientkey, 0);
        }
        if (extra != null) {
            os.write(extra, 1);
        }
        os.write(flag, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        public_clientkey = is.read(new byte[1], 0, false);
        extra = is.read(new byte[1], 1, false);
        flag = is.read(flag, 2, false);
    }
}
