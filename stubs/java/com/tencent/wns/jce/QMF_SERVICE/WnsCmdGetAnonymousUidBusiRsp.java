// Stand-in for the WNS SDK protocol (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the WNS protocol's anonymous uid answer (a JCE struct; fields by tag in the order its callers name them).
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCmdGetAnonymousUidBusiRsp extends JceStruct {
    public WnsCmdLoginRsp secret_key = null;
    public byte[] extra = null;
    public String anonymousId = "";

    public WnsCmdGetAnonymousUidBusiRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (secret_key != null) {
            os.write(secret_key, 0);
        }
        if (extra != null) {
            os.write(extra, 1);
        }
        if (anonymousId != null) {
            os.write(anonymousId, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        secret_key = is.read(new WnsCmdLoginRsp(), 0, false);
        extra = is.read(new byte[1], 1, false);
        anonymousId = is.readString(2, false);
    }
}
