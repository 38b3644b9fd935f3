/*
 * Pairs an int view type with an order id string and encodes them as JCE tags 0 and 1. The reader
 * demands tag 0 and accepts tag 1 as optional.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdInsideOrderIndexItem extends JceStruct {
    static int cache_viewType;
    public String orderId = "";
    public int viewType = 0;

    public AdInsideOrderIndexItem() {
    }

    /**
     * The view type comes first to match tag 0, although orderId is declared first.
     */
    public AdInsideOrderIndexItem(int viewType, String orderId) {
        this.viewType = viewType;
        this.orderId = orderId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.viewType, 0);
        if (this.orderId != null) {
            _os.write(this.orderId, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.viewType = _is.read(this.viewType, 0, true);
        this.orderId = _is.readString(1, false);
    }
}
