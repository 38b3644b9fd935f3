// Stand-in for the WNS SDK protocol (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the WNS protocol's login without uin request (a JCE struct; fields by tag in the order its callers name them).
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCmdLoginNoUinReq extends JceStruct {
    public byte[] public_clientkey = null;
    public String uin = "";

    public WnsCmdLoginNoUinReq() {
    }

    public WnsCmdLoginNoUinReq(byte[] public_clientkey, String uin) {
        this.public_clientkey = public_clientkey;
        this.uin = uin;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (public_clientkey != null) {
            os.write(public_clientkey, 0);
        }
        if (uin != null) {
            os.write(uin, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        public_clientkey = is.read(new byte[1], 0, false);
        uin = is.readString(1, false);
    }
}
