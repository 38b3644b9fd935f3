// Stand-in for the WNS SDK protocol (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the WNS protocol's link trace id (a JCE struct; fields by tag in the order its callers name them).
package com.tencent.wns.jce.QMF_PROTOCAL;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QmfLinkTrackId extends JceStruct {
    public long traceId = 0;

    public QmfLinkTrackId() {
    }

    public QmfLinkTrackId(long traceId) {
        this.traceId = traceId;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(traceId, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        traceId = is.read(traceId, 0, false);
    }
}
