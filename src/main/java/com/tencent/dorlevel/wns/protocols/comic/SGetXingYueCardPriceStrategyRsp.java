package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class SGetXingYueCardPriceStrategyRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0L;

    public payList pPayList = null;

    public SGetXingYueCardPriceStrategyRsp() {
    }

    public SGetXingYueCardPriceStrategyRsp(final payList pPayList) {
        this.pPayList = pPayList;
    }

    @Override
    public void writeTo(final O0000OOo _os) {
        // With a null pPayList nothing is written, so the response carries no fields.
        if (null != this.pPayList) {
            _os .O000000o(this.pPayList, 0);
        }
    }

    @Override
    public void readFrom(final O0000O0o_2 _is) {
        this.pPayList = (payList) _is .O000000o(cache_pPayList, 0, false);
    }

    /**
     * One shared sample is passed to the read of number 0.
     */
    static payList cache_pPayList;
    static {
        cache_pPayList = new payList();
    }
}
