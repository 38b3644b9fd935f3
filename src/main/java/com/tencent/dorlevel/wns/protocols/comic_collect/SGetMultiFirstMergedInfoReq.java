/*
 * A request carrying one long, uin, written under tag 0 and read back as optional, so an absent
 * tag leaves uin at its current value, which is 0 on a new instance.
 */
package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetMultiFirstMergedInfoReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public long uin = 0;

    public SGetMultiFirstMergedInfoReq(long uin) {
        this.uin = uin;
    }

    public SGetMultiFirstMergedInfoReq() {
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.uin, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.uin = jceInputStream.read(this.uin, 0, false);
    }
}
