/*
 * Holds the result of setting cold-start tags: an int ret at tag 0 and an errmsg string at tag 1.
 * It has no struct or list fields, so it needs no static prototypes. writeTo always sends ret and
 * sends errmsg only when it is non-null, and readFrom reads both as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetColdStartTagsRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int ret = 0;
    public String errmsg = "";

    public SSetColdStartTagsRsp() {
    }

    public SSetColdStartTagsRsp(int ret) {
        this.ret = ret;
    }

    public SSetColdStartTagsRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream oPlugInStream) {
        oPlugInStream.write(this.ret, 0);
        if (this.errmsg != null) {
            oPlugInStream.write(this.errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream oAdapterPlugin) {
        this.ret = oAdapterPlugin.read(this.ret, 0, false);
        this.errmsg = oAdapterPlugin.readString(1, false);
    }
}
