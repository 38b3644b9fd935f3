/*
 * Request whose only field, an AdsPublicReq at tag 0, is mandatory both ways: it is written
 * unconditionally and read with the required flag set.
 */
package com.tencent.dorlevel.wns.protocols.ComicAdv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.MTT.AdsPublicReq;

public final class GetBatchAdsDataReq extends JceStruct {
    static AdsPublicReq cache_stAdsPulicReq = new AdsPublicReq();
    private static final long serialVersionUID = 0;
    public AdsPublicReq stAdsPulicReq = null;

    public GetBatchAdsDataReq() {
    }

    public GetBatchAdsDataReq(AdsPublicReq stAdsPulicReq) {
        this.stAdsPulicReq = stAdsPulicReq;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // No null check here, so stAdsPulicReq must be set before the request is serialized.
        out.write((JceStruct) this.stAdsPulicReq, 0);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The true flag makes decoding fail when tag 0 is missing, unlike the optional fields in
        // the sibling messages.
        this.stAdsPulicReq = (AdsPublicReq) in.read(cache_stAdsPulicReq, 0, true);
    }
}
