// Stand-in for the WNS SDK protocol (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the WNS protocol's answer to a log upload command (a JCE struct; fields by tag in the order its callers name them).
package com.tencent.wns.jce.QMF_LOG;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsCmdLogUploadRsp extends JceStruct {
    public int time = 0;
    public int ret = 0;

    public WnsCmdLogUploadRsp() {
    }

    public WnsCmdLogUploadRsp(int time, int ret) {
        this.time = time;
        this.ret = ret;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(time, 0);
        os.write(ret, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        time = is.read(time, 0, false);
        ret = is.read(ret, 1, false);
    }
}
