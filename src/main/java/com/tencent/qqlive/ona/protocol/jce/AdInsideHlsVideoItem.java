/*
 * Carries just one order record, tag 0, through JCE serialization. When the field is null, writeTo
 * writes nothing at all.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdInsideHlsVideoItem extends JceStruct {
    /**
     * This is only passed to the reader as the decode type for tag 0.
     */
    static AdOrderItem cache_orderItem = new AdOrderItem();
    public AdOrderItem orderItem = null;

    public AdInsideHlsVideoItem() {
    }

    public AdInsideHlsVideoItem(AdOrderItem orderItem) {
        this.orderItem = orderItem;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.orderItem != null) {
            _os.write(this.orderItem, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.orderItem = (AdOrderItem) _is.read(cache_orderItem, 0, false);
    }
}
