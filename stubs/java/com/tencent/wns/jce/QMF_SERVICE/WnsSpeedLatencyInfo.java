// Stand-in for the WNS SDK protocol (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the times of one speed test (connect, upstream, accept, downstream, ms) (a JCE struct; fields by tag in the order its callers name them).
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WnsSpeedLatencyInfo extends JceStruct {
    public long conect = 0;
    public long upstream = 0;
    public long accepy = 0;
    public long downstram = 0;

    public WnsSpeedLatencyInfo() {
    }

    public WnsSpeedLatencyInfo(long conect, long upstream, long accepy, long downstram) {
        this.conect = conect;
        this.upstream = upstream;
        this.accepy = accepy;
        this.downstram = downstram;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(conect, 0);
        os.write(upstream, 1);
        os.write(accepy, 2);
        os.write(downstram, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        conect = is.read(conect, 0, false);
        upstream = is.read(upstream, 1, false);
        accepy = is.read(accepy, 2, false);
        downstram = is.read(downstram, 3, false);
    }
}
