/*
 * Request for modules of a given type, carrying type at tag 0 and num at tag 1, both ints that
 * writeTo always writes.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetModuleReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int num = 0;
    public int type = 0;

    public SGetModuleReq() {
    }

    public SGetModuleReq(int iType) {
        this.type = iType;
    }

    public SGetModuleReq(int iType, int iNum) {
        this.type = iType;
        this.num = iNum;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.type, 0);
        _os.write(this.num, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both reads are optional and take the current field values as defaults, which are 0 for a
        // fresh instance.
        this.type = _is.read(this.type, 0, false);
        this.num = _is.read(this.num, 1, false);
    }
}
