// Stand-in for the WNS SDK protocol (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the WNS protocol's retry info (a JCE struct; fields by tag in the order its callers name them).
package com.tencent.wns.jce.QMF_PROTOCAL;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class RetryInfo extends JceStruct {
    public short Flag = 0;
    public short RetryCnt = 0;
    public long PkgId = 0;

    public RetryInfo() {
    }

    public RetryInfo(short Flag, short RetryCnt, long PkgId) {
        this.Flag = Flag;
        this.RetryCnt = RetryCnt;
        this.PkgId = PkgId;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(Flag, 0);
        os.write(RetryCnt, 1);
        os.write(PkgId, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        Flag = is.read(Flag, 0, false);
        RetryCnt = is.read(RetryCnt, 1, false);
        PkgId = is.read(PkgId, 2, false);
    }
}
