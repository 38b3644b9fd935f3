/*
 * Carries an item id and its last-update time as two ints under tags 0 and 1 in the Jce format,
 * both always written and read back as required.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ItemReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public int itemId = 0;
    public int lastUpdateTime = 0;

    public ItemReq() {
    }

    public ItemReq(int itemId) {
        this.itemId = itemId;
    }

    public ItemReq(int itemId, int lastUpdateTime) {
        this.itemId = itemId;
        this.lastUpdateTime = lastUpdateTime;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.itemId, 0);
        out.write(this.lastUpdateTime, 1);
    }

    /**
     * With required=true, the fallback values passed here are not used; a missing tag is rejected
     * instead.
     */
    @Override
    public void readFrom(JceInputStream in) {
        this.itemId = in.read(this.itemId, 0, true);
        this.lastUpdateTime = in.read(this.lastUpdateTime, 1, true);
    }
}
