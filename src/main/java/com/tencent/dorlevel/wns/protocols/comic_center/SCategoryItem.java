/*
 * A category entry made of a string id, a string name and an integer type, encoded under JCE tags
 * 0, 1 and 2.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCategoryItem extends JceStruct {
    public String sId = "";
    public String sName = "";
    public int iType = 0;
    private static final long serialVersionUID = 0L;

    public SCategoryItem() {
    }

    public SCategoryItem(String sId) {
        this.sId = sId;
    }

    public SCategoryItem(String sId, String sName) {
        this.sId = sId;
        this.sName = sName;
    }

    public SCategoryItem(String sId, String sName, int iType) {
        this.sId = sId;
        this.sName = sName;
        this.iType = iType;
    }

    @Override
    public void writeTo(JceOutputStream paramJceOutputStream) {
        // Null strings are omitted, which readFrom tolerates because all three tags are optional
        // there.
        if (null != this.sId) {
            paramJceOutputStream.write(this.sId, 0);
        }
        if (null != this.sName) {
            paramJceOutputStream.write(this.sName, 1);
        }
        paramJceOutputStream.write(this.iType, 2);
    }

    @Override
    public void readFrom(JceInputStream paramJceInputStream) {
        // A missing tag 2 leaves iType at its current value, because that value is passed as the
        // read default; on a new object it is 0.
        this.sId = paramJceInputStream.readString(0, false);
        this.sName = paramJceInputStream.readString(1, false);
        this.iType = paramJceInputStream.read(this.iType, 2, false);
    }
}
