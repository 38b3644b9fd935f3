// Stand-in for the WNS SDK protocol (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the WNS protocol's link trace costs (a JCE struct; fields by tag in the order its callers name them).
package com.tencent.wns.jce.QMF_PROTOCAL;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QmfLinkTrackSdk extends JceStruct {
    public long traceId = 0;
    public int accCost = 0;
    public int sdkCost = 0;

    public QmfLinkTrackSdk() {
    }

    public QmfLinkTrackSdk(long traceId, int accCost, int sdkCost) {
        this.traceId = traceId;
        this.accCost = accCost;
        this.sdkCost = sdkCost;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(traceId, 0);
        os.write(accCost, 1);
        os.write(sdkCost, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        traceId = is.read(traceId, 0, false);
        accCost = is.read(accCost, 1, false);
        sdkCost = is.read(sdkCost, 2, false);
    }
}
