/*
 * Holds a reply with an integer return code at tag 0 and an error message at tag 1, written and
 * read in ascending tag order.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetOuterWorksSourceConfigRsp extends JceStruct {
    public int    ret    = 0;

    public String errmsg = "";

    public SSetOuterWorksSourceConfigRsp() {
    }

    public SSetOuterWorksSourceConfigRsp(int ret) {
        this.ret = ret;
    }

    public SSetOuterWorksSourceConfigRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override public void writeTo(JceOutputStream os)
    {
        os.write(this.ret, 0);
        // Only the message can be left out; ret is always written, even when it is 0.
        if (null != this.errmsg) {
            os.write(this.errmsg, 1);
        }
    }

    @Override public void readFrom(JceInputStream is)
    {
        // Both tags are optional here, so a reply that has only tag 0 still decodes.
        this.ret = is.read(this.ret, 0, false);
        this.errmsg = is.readString(1, false);
    }

    private static final long serialVersionUID = 0L;
}
