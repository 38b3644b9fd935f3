/*
 * Wraps an integer item type with an opaque byte payload and encodes them as JCE tags 0 and 1.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdONATempletItem extends JceStruct {
    static int cache_itemType;
    /**
     * A shared one-element prototype handed to the reader to mark tag 1 as a byte array.
     */
    static byte[] cache_data = new byte[1];
    public int itemType = 0;
    public byte[] data = null;

    static {
        cache_itemType = 0;
        cache_data[0] = (byte) 0;
    }

    public AdONATempletItem() {
    }

    public AdONATempletItem(int itemType, byte[] data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.itemType, 0);
        // A null payload writes no tag 1, which readFrom accepts because that tag is optional.
        if (this.data != null) {
            jceOutputStream.write(this.data, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.itemType = jceInputStream.read(this.itemType, 0, true);
        this.data = (byte[]) jceInputStream.read(cache_data, 1, false);
    }
}
