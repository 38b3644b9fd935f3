// Stand-in for the WNS SDK protocol (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the WNS protocol's push ack (a JCE struct; fields by tag in the order its callers name them).
package com.tencent.wns.jce.PUSHAPI;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PushRsp extends JceStruct {
    public byte[] sessionData = null;
    public long ptime = 0;
    public String Mark = "";
    public byte flag = 0;
    public long checksum = 0;

    public PushRsp() {
    }

    public PushRsp(byte[] sessionData, long ptime, String Mark, byte flag, long checksum) {
        this.sessionData = sessionData;
        this.ptime = ptime;
        this.Mark = Mark;
        this.flag = flag;
        this.checksum = checksum;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (sessionData != null) {
            os.write(sessionData, 0);
        }
        os.write(ptime, 1);
        if (Mark != null) {
            os.write(Mark, 2);
        }
        os.write(flag, 3);
        os.write(checksum, 4);
    }

    @Override
    public void readFrom(JceInputStream is) {
        sessionData = is.read(new byte[1], 0, false);
        ptime = is.read(ptime, 1, false);
        Mark = is.readString(2, false);
        flag = is.read(flag, 3, false);
        checksum = is.read(checksum, 4, false);
    }
}
