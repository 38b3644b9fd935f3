/*
 * Holds a reply with a return code at tag 0, an error message at tag 1 and a confId integer at tag
 * 2.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetRankListConfRsp extends JceStruct {
    public int    ret    = 0;

    public String errmsg = "";

    public int    confId = 0;

    public SSetRankListConfRsp() {
    }

    public SSetRankListConfRsp(int ret) {
        this.ret = ret;
    }

    public SSetRankListConfRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SSetRankListConfRsp(int ret, String errmsg, int confId) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.confId = confId;
    }

    @Override public void writeTo(JceOutputStream os)
    {
        os.write(this.ret, 0);
        // Only the message can be skipped; both integers are always written, so tag 2 follows even
        // when tag 1 is missing.
        if (null != this.errmsg) {
            os.write(this.errmsg, 1);
        }
        os.write(this.confId, 2);
    }

    @Override public void readFrom(JceInputStream is)
    {
        // All three tags are optional. The int reads pass the current field as the default, so a
        // missing tag leaves what the field held before decoding, 0 on a fresh object.
        this.ret = is.read(this.ret, 0, false);
        this.errmsg = is.readString(1, false);
        this.confId = is.read(this.confId, 2, false);
    }

    private static final long serialVersionUID = 0L;
}
