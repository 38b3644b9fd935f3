/*
 * Wraps one AdONATempletItem as JCE tag 0, with the item's own encoding nested inside it.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdONATempletLine extends JceStruct {
    static AdONATempletItem cache_item = new AdONATempletItem();
    public AdONATempletItem item = null;

    public AdONATempletLine() {
    }

    public AdONATempletLine(AdONATempletItem item) {
        this.item = item;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.item, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The static prototype tells the reader which struct type to decode. Tag 0 is required, so
        // a missing item makes decoding fail.
        this.item = (AdONATempletItem) jceInputStream.read(cache_item, 0, true);
    }
}
