/*
 * Response that wraps an AdvConfigInfo at tag 0 and an int status at tag 1. The status is always
 * written; the nested struct is written only when it is present.
 */
package com.tencent.dorlevel.wns.protocols.ComicAdv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAdvConfigInfoRsp extends JceStruct {
    /**
     * A shared prototype that tells the reader to build an AdvConfigInfo for tag 0; it is never
     * returned as data.
     */
    static AdvConfigInfo cache_baseInfo = new AdvConfigInfo();
    private static final long serialVersionUID = 0;
    public AdvConfigInfo baseInfo = null;
    public int status = 0;

    public GetAdvConfigInfoRsp() {
    }

    public GetAdvConfigInfoRsp(AdvConfigInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public GetAdvConfigInfoRsp(AdvConfigInfo baseInfo, int status) {
        this.baseInfo = baseInfo;
        this.status = status;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.baseInfo != null) {
            out.write((JceStruct) this.baseInfo, 0);
        }
        out.write(this.status, 1);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The tag is optional, so a response with no tag 0 decodes without error, and the status
        // then falls back to its current value.
        this.baseInfo = (AdvConfigInfo) in.read(cache_baseInfo, 0, false);
        this.status = in.read(this.status, 1, false);
    }
}
