package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Two counters at tags 0 and 1, both always written. readFrom passes each field's current value in
 * with its tag.
 */
public final class GiftPackInfo extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    public int boWanNum = 0;
    public int voucherNum = 0;

    public GiftPackInfo()
    {
    }

    public GiftPackInfo(int boWanNum)
    {
        this.boWanNum = boWanNum;
    }

    public GiftPackInfo(int boWanNum, int voucherNum)
    {
        this.boWanNum = boWanNum;
        this.voucherNum = voucherNum;
    }

    @Override
    public void writeTo(O0000OOo _os)
    {
        _os.O000000o(this.boWanNum, 0);
        _os.O000000o(this.voucherNum, 1);
    }

    @Override
    public void readFrom(O0000O0o_2 _is)
    {
        this.boWanNum = _is.O000000o(this.boWanNum, 0, false);

        this.voucherNum = _is.O000000o(this.voucherNum, 1, false);
    }
}
