/*
 * Wraps a single optional order record under tag 0 for JCE encoding. writeTo omits it when it is
 * null, and readFrom decodes it using the shared cache_orderItem prototype.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdInsideEmptyItem extends JceStruct {
    /**
     * This is only the prototype telling the reader which class to build for tag 0.
     */
    static AdOrderItem cache_orderItem = new AdOrderItem();
    public AdOrderItem orderItem = null;

    public AdInsideEmptyItem() {
    }

    public AdInsideEmptyItem(AdOrderItem orderItem) {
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
