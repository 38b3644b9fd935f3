// Stand-in for the WNS SDK protocol (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the WNS protocol's log piece (a JCE struct; fields by tag in the order its callers name them).
package com.tencent.wns.jce.QMF_LOG;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class LogInfo extends JceStruct {
    public long time = 0;
    public int uin = 0;
    public int hint1 = 0;
    public int hint2 = 0;
    public int loglevel = 0;
    public String log_detail = "";
    public byte[] log_binary_detail = null;
    public int offset = 0;

    public LogInfo() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(time, 0);
        os.write(uin, 1);
        os.write(hint1, 2);
        os.write(hint2, 3);
        os.write(loglevel, 4);
        if (log_detail != null) {
            os.write(log_detail, 5);
        }
        if (log_binary_detail != null) {
            os.write(log_binary_detail, 6);
        }
        os.write(offset, 7);
    }

    @Override
    public void readFrom(JceInputStream is) {
        time = is.read(time, 0, false);
        uin = is.read(uin, 1, false);
        hint1 = is.read(hint1, 2, false);
        hint2 = is.read(hint2, 3, false);
        loglevel = is.read(loglevel, 4, false);
        log_detail = is.readString(5, false);
        log_binary_detail = is.read(new byte[1], 6, false);
        offset = is.read(offset, 7, false);
    }
}
