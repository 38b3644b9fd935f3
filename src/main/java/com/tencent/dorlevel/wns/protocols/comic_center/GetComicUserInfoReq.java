/*
 * Wraps a single uin, a long, at JCE tag 0. writeTo always emits it and readFrom requires it, so a
 * message without tag 0 does not decode.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetComicUserInfoReq extends JceStruct {
    public long uin = 0;
    public GetComicUserInfoReq() {
    }
    public GetComicUserInfoReq(long uin) {
        this.uin = uin;
    }
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.uin, 0);
    }
    @Override
    public void readFrom(JceInputStream is) {
        this.uin = is.read(this.uin, 0, true);
    }
    private static final long serialVersionUID = 0;
}
