/*
 * Request for more works, with type at tag 0, a string id at tag 1 and topNum at tag 2. Each
 * constructor adds one field in that tag order. writeTo always writes the two ints and writes the
 * id only when it is non-null.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetMoreWorksReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String id = "";
    public int topNum = 0;
    public int type = 0;

    public SGetMoreWorksReq() {
    }

    public SGetMoreWorksReq(int iType) {
        this.type = iType;
    }

    public SGetMoreWorksReq(int iType, String sId) {
        this.type = iType;
        this.id = sId;
    }

    public SGetMoreWorksReq(int iType, String sId, int iTopNum) {
        this.type = iType;
        this.id = sId;
        this.topNum = iTopNum;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.type, 0);
        if (this.id != null) {
            _os.write(this.id, 1);
        }
        _os.write(this.topNum, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Optional reads keep the current type and topNum when their tags are missing.
        this.type = _is.read(this.type, 0, false);
        this.id = _is.readString(1, false);
        this.topNum = _is.read(this.topNum, 2, false);
    }
}
