/*
 * Request holding a string id at tag 0 and an int type at tag 1, written and read in that tag
 * order.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetNextWorksReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String id = "";
    public int type = 0;

    public SGetNextWorksReq() {
    }

    public SGetNextWorksReq(String sId) {
        this.id = sId;
    }

    public SGetNextWorksReq(String sId, int iType) {
        this.id = sId;
        this.type = iType;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null id is omitted, but type is written regardless.
        if (this.id != null) {
            _os.write(this.id, 0);
        }
        _os.write(this.type, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The id read is optional, and type keeps its current value when tag 1 is missing.
        this.id = _is.readString(0, false);
        this.type = _is.read(this.type, 1, false);
    }
}
