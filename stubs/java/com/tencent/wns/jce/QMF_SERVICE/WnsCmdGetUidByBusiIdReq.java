// Stand-in for the WNS SDK protocol (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the WNS protocol's uid-by-business-id request (a JCE struct; fields by tag in the order its callers name them).
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCmdGetUidByBusiIdReq extends JceStruct {
    public int type = 0;
    public String code = "";
    public byte[] busiBuff = null;

    public WnsCmdGetUidByBusiIdReq() {
    }

    public WnsCmdGetUidByBusiIdReq(int type, String code, byte[] busiBuff) {
        this.type = type;
        this.code = code;
        this.busiBuff = busiBuff;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(type, 0);
        if (code != null) {
            os.write(code, 1);
        }
        if (busiBuff != null) {
            os.write(busiBuff, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        type = is.read(type, 0, false);
        code = is.readString(1, false);
        busiBuff = is.read(new byte[1], 2, false);
    }
}
