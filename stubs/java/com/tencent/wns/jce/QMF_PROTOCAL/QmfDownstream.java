// Stand-in for the WNS SDK protocol (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the WNS protocol's downstream packet (a JCE struct; fields by tag in the order its callers name them).
package com.tencent.wns.jce.QMF_PROTOCAL;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QmfDownstream extends JceStruct {
    public int Seq = 0;
    public long Uin = 0;
    public int WnsCode = 0;
    public String WnsErrorMsg = "";
    public short BizCode = 0;
    public String ServiceCmd = "";
    public byte[] BusiBuff = null;
    public byte[] Extra = null;
    public String uid = "";

    public QmfDownstream() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(Seq, 0);
        os.write(Uin, 1);
        os.write(WnsCode, 2);
        if (WnsErrorMsg != null) {
            os.write(WnsErrorMsg, 3);
        }
        os.write(BizCode, 4);
        if (ServiceCmd != null) {
            os.write(ServiceCmd, 5);
        }
        if (BusiBuff != null) {
            os.write(BusiBuff, 6);
        }
        if (Extra != null) {
            os.write(Extra, 7);
        }
        if (uid != null) {
            os.write(uid, 8);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        Seq = is.read(Seq, 0, false);
        Uin = is.read(Uin, 1, false);
        WnsCode = is.read(WnsCode, 2, false);
        WnsErrorMsg = is.readString(3, false);
        BizCode = is.read(BizCode, 4, false);
        ServiceCmd = is.readString(5, false);
        BusiBuff = is.read(new byte[1], 6, false);
        Extra = is.read(new byte[1], 7, false);
        uid = is.readString(8, false);
    }
}
