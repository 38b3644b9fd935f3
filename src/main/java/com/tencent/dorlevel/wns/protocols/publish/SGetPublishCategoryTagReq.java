/*
 * Request for publish category tags as a JCE struct, with a string at tag 0 and an int type at tag
 * 1, read and written with matching tags.
 */
package com.tencent.dorlevel.wns.protocols.publish;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetPublishCategoryTagReq extends JceStruct {
    /**
     * Fixes the Java serialization identity of this class at 0.
     */
    private static final long serialVersionUID = 0;
    static int cache_type = 0;
    public String reserverd = "";
    public int type = 0;

    public SGetPublishCategoryTagReq() {
    }

    /**
     * Leaves type at 0, so the encoded request still carries tag 1 with the value 0.
     */
    public SGetPublishCategoryTagReq(String reserverd) {
        this.reserverd = reserverd;
    }

    public SGetPublishCategoryTagReq(String reserverd, int type) {
        this.reserverd = reserverd;
        this.type = type;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.reserverd != null) {
            jceOutputStream.write(this.reserverd, 0);
        }
        jceOutputStream.write(this.type, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.reserverd = jceInputStream.readString(0, false);
        this.type = jceInputStream.read(this.type, 1, false);
    }
}
