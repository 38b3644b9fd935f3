/*
 * Holds the reply to a collect-status request: a numeric result at tag 0 and a message at tag 1.
 * Both are written unconditionally and both are required when read, so a reply missing either tag
 * fails to decode.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SetCollectStatusRsp extends JceStruct {
    public int ret = 0;
    public String errmsg = "";

    public SetCollectStatusRsp() {
    }

    @Override
    public void writeTo(JceOutputStream paramBaseAdapterPlugin) {
        paramBaseAdapterPlugin.write(this.ret, 0);
        // There is no null guard here, so errmsg must be non-null when encoding.
        paramBaseAdapterPlugin.write(this.errmsg, 1);
    }

    private static final long serialVersionUID = 0L;

    public SetCollectStatusRsp(int ret) {
        this.ret = ret;
    }

    public SetCollectStatusRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void readFrom(JceInputStream paramBaseData) {
        this.ret = paramBaseData.read(this.ret, 0, true);
        this.errmsg = paramBaseData.readString(1, true);
    }
}
