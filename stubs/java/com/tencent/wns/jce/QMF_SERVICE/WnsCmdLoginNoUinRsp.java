// Stand-in for the WNS SDK protocol (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the WNS protocol's login without uin answer (a JCE struct; fields by tag in the order its callers name them).
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCmdLoginNoUinRsp extends JceStruct {
    public long uin_id_ex = 0;
    public byte[] public_serverkey = null;

    public WnsCmdLoginNoUinRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(uin_id_ex, 0);
        if (public_serverkey != null) {
            os.write(public_serverkey, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        uin_id_ex = is.read(uin_id_ex, 0, false);
        public_serverkey = is.read(new byte[1], 1, false);
    }
}
