/*
 * Wraps a single long uin and writes it as JCE tag 0. readFrom reads that tag as optional and
 * keeps the current uin when the tag is absent.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAddActDurationReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public long uin = 0;

    public SAddActDurationReq() {
    }

    public SAddActDurationReq(long uin) {
        this.uin = uin;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.uin, 0);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.uin = inputStream.read(this.uin, 0, false);
    }
}
