/*
 * Carries an item id (tag 0), its last-update time (tag 1) and a content string (tag 2) in the Jce
 * format. The id and time use the same tags as ItemReq, and all three fields are always written
 * and read back as required.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ItemRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int itemId = 0;
    public int lastUpdateTime = 0;
    public String content = "";

    public ItemRsp() {
    }

    public ItemRsp(int itemId) {
        this.itemId = itemId;
    }

    public ItemRsp(int itemId, int lastUpdateTime) {
        this.itemId = itemId;
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * Overloads fill fields in tag order; content stays an empty string unless given, so it is
     * still written under tag 2.
     */
    public ItemRsp(int itemId, int lastUpdateTime, String content) {
        this.itemId = itemId;
        this.lastUpdateTime = lastUpdateTime;
        this.content = content;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.itemId, 0);
        out.write(this.lastUpdateTime, 1);
        out.write(this.content, 2);
    }

    /**
     * All reads pass required=true, so a message lacking tag 0, 1 or 2 is rejected rather than
     * decoded with defaults.
     */
    @Override
    public void readFrom(JceInputStream in) {
        this.itemId = in.read(this.itemId, 0, true);
        this.lastUpdateTime = in.read(this.lastUpdateTime, 1, true);
        this.content = in.readString(2, true);
    }
}
