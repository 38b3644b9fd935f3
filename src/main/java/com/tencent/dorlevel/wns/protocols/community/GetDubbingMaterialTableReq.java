/*
 * Carries one int, tab_type, under JCE tag 0. readFrom's read is optional, so a stream without tag
 * 0 keeps the current value, which is 0 for an instance built with the no-argument constructor.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetDubbingMaterialTableReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int tab_type = 0;

    public GetDubbingMaterialTableReq() {
    }

    public GetDubbingMaterialTableReq(int tab_type) {
        this.tab_type = tab_type;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.tab_type, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.tab_type = jceInputStream.read(this.tab_type, 0, false);
    }
}
