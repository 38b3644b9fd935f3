// Stand-in for the WNS SDK protocol (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the WNS protocol's anonymous uid extra answer (a JCE struct; fields by tag in the order its callers name them).
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCmdGetAnonyUidExtraRsp extends JceStruct {
    public byte[] public_serverkey = null;

    public WnsCmdGetAnonyUidExtraRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (public_serverkey != null) {
            os.write(public_serverkey, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        public_serverkey = is.read(new byte[1], 0, false);
    }
}
