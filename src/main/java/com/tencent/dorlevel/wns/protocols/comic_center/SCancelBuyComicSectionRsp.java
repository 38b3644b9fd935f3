/*
 * Holds an int result code and a message as JCE tags 0 and 1. writeTo always emits the code and
 * emits the message only when non-null, and readFrom reads both back by tag.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCancelBuyComicSectionRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errmsg = "";

    public SCancelBuyComicSectionRsp() {
    }

    public SCancelBuyComicSectionRsp(int ret) {
        this.ret = ret;
    }

    public SCancelBuyComicSectionRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.ret, 0);
        if (this.errmsg != null) {
            out.write(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The code keeps its current value if tag 0 is absent, which is 0 on a fresh object.
        this.ret = in.read(this.ret, 0, false);
        this.errmsg = in.readString(1, false);
    }
}
