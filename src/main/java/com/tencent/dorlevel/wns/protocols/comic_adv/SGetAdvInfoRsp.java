/*
 * Encodes a reply of three fields: an int result code at tag 0, a message string at tag 1 and the
 * advertising payload as a string at tag 2.
 */
package com.tencent.dorlevel.wns.protocols.comic_adv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetAdvInfoRsp extends JceStruct {
    public int ret = 0;

    public String errmsg = "";

    public String advInfo = "";

    public SGetAdvInfoRsp() {
    }

    public SGetAdvInfoRsp(int ret) {
        this.ret = ret;
    }

    public SGetAdvInfoRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetAdvInfoRsp(int ret, String errmsg, String advInfo) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.advInfo = advInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        _os.write(this.errmsg, 1);
        _os.write(this.advInfo, 2);
    }

    /**
     * All three tags are required when reading, and writeTo sends each one with no null check, so
     * a reply missing any tag fails to decode.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, true);
        this.errmsg = _is.readString(1, true);
        this.advInfo = _is.readString(2, true);
    }

    private static final long serialVersionUID = 0l;
}
