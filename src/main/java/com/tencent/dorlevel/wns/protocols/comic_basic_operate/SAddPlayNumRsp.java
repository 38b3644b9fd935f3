/*
 * Encodes and decodes a status code and an error message on tags 0 and 1 in the JCE tagged format.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAddPlayNumRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int ret = 0;
    public String errmsg = "";

    public SAddPlayNumRsp() {
    }

    public SAddPlayNumRsp(int ret) {
        this.ret = ret;
    }

    public SAddPlayNumRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Both tags are optional here, unlike in GetVideoSummaryInfoRsp. An absent ret keeps the
        // current value, which is 0 on a fresh instance.
        this.ret = inputStream.read(this.ret, 0, false);
        this.errmsg = inputStream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.ret, 0);
        if (this.errmsg != null) {
            outputStream.write(this.errmsg, 1);
        }
    }
}
