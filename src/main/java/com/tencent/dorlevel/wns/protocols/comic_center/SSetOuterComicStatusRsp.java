/*
 * Holds a reply with an integer return code at tag 0 and an error message string at tag 1.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetOuterComicStatusRsp extends JceStruct {
    public int    ret    = 0;

    public String errmsg = "";

    public SSetOuterComicStatusRsp() {
    }

    public SSetOuterComicStatusRsp(int ret) {
        this.ret = ret;
    }

    public SSetOuterComicStatusRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override public void writeTo(JceOutputStream os)
    {
        os.write(this.ret, 0);
        // A null message is skipped rather than written, which leaves tag 1 absent. readFrom
        // treats both tags as optional.
        if (null != this.errmsg) {
            os.write(this.errmsg, 1);
        }
    }

    @Override public void readFrom(JceInputStream is)
    {
        // Passing the current ret as the default keeps its prior value, 0 on a fresh object, when
        // tag 0 is missing.
        this.ret = is.read(this.ret, 0, false);
        this.errmsg = is.readString(1, false);
    }

    private static final long serialVersionUID = 0L;
}
