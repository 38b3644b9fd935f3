/*
 * Response that carries an optional AdsPublicResp at tag 0, an int result code at tag 1 and an
 * optional message at tag 2. The field declarations are alphabetical, but the wire order follows
 * the tags.
 */
package com.tencent.dorlevel.wns.protocols.ComicAdv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.MTT.AdsPublicResp;

public final class GetBatchAdsDataRsp extends JceStruct {
    /**
     * A type template shared by every instance; the reader uses it to build an AdsPublicResp for
     * tag 0.
     */
    static AdsPublicResp cache_stAdsPublicResp = new AdsPublicResp();
    private static final long serialVersionUID = 0;
    public String errmsg = "";
    public int ret = 0;
    public AdsPublicResp stAdsPublicResp = null;

    public GetBatchAdsDataRsp() {
    }

    public GetBatchAdsDataRsp(AdsPublicResp stAdsPublicResp) {
        this.stAdsPublicResp = stAdsPublicResp;
    }

    public GetBatchAdsDataRsp(AdsPublicResp stAdsPublicResp, int ret) {
        this.stAdsPublicResp = stAdsPublicResp;
        this.ret = ret;
    }

    public GetBatchAdsDataRsp(AdsPublicResp stAdsPublicResp, int ret, String errmsg) {
        this.stAdsPublicResp = stAdsPublicResp;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.stAdsPublicResp != null) {
            out.write((JceStruct) this.stAdsPublicResp, 0);
        }
        // The result code is primitive and always present on the wire, even when the nested
        // response and the message are both null.
        out.write(this.ret, 1);
        if (this.errmsg != null) {
            out.write(this.errmsg, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // All three reads are optional; only ret keeps its prior value when missing, while the
        // other two take whatever the stream returns.
        this.stAdsPublicResp = (AdsPublicResp) in.read(cache_stAdsPublicResp, 0, false);
        this.ret = in.read(this.ret, 1, false);
        this.errmsg = in.readString(2, false);
    }
}
