// Stand-in for the WNS SDK protocol (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the WNS protocol's login answer (a JCE struct; fields by tag in the order its callers name them).
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCmdLoginRsp extends JceStruct {
    public byte[] B2 = null;
    public byte[] GTKEY_B2 = null;
    public byte[] UID = null;

    public WnsCmdLoginRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (B2 != null) {
            os.write(B2, 0);
        }
        if (GTKEY_B2 != null) {
            os.write(GTKEY_B2, 1);
        }
        if (UID != null) {
            os.write(UID, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        B2 = is.read(new byte[1], 0, false);
        GTKEY_B2 = is.read(new byte[1], 1, false);
        UID = is.read(new byte[1], 2, false);
    }

    public byte[] getB2() {
        return B2;
    }

    public byte[] getGTKEY_B2() {
        return GTKEY_B2;
    }

    public byte[] getUID() {
        return UID;
    }
}
