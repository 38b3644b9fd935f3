/*
 * Pairs a status code at tag 0 with an item type at tag 1. Both ints are always written and
 * optional on read. When a tag is absent, the field keeps the value it held before readFrom, which
 * is 0 for a fresh instance.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class OpenStateInfo extends JceStruct {

    private static final long serialVersionUID = 0L;

    public int status = 0;

    public int item_type = 0;

    public OpenStateInfo() {
    }

    public OpenStateInfo(int status) {
        this.status = status;
    }

    public OpenStateInfo(int status, int item_type) {
        this.status = status;
        this.item_type = item_type;
    }

    @Override
    public void writeTo(JceOutputStream bap) {
        bap.write(this.status, 0);
        bap.write(this.item_type, 1);
    }

    @Override
    public void readFrom(JceInputStream bd) {
        this.status = bd.read(this.status, 0, false);
        this.item_type = bd.read(this.item_type, 1, false);
    }
}
