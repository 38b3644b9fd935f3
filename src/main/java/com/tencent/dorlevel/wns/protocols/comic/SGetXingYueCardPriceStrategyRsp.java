/*
 * Wraps one nested payList struct under JCE tag 0 and uses a static payList instance as the decode
 * template.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetXingYueCardPriceStrategyRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    public payList pPayList = null;

    public SGetXingYueCardPriceStrategyRsp() {
    }

    public SGetXingYueCardPriceStrategyRsp(final payList pPayList) {
        this.pPayList = pPayList;
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        // A null pPayList writes nothing, which leaves the struct empty on the wire.
        if (null != this.pPayList) {
            _os .write(this.pPayList, 0);
        }
    }

    @Override
    public void readFrom(final JceInputStream _is) {
        // The static cache_pPayList tells the stream which struct class to decode, and the result
        // is cast back to payList.
        this.pPayList = (payList) _is .read(cache_pPayList, 0, false);
    }

    static payList cache_pPayList;
    static {
        cache_pPayList = new payList();
    }
}
