package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * This request has a single field. confId is an int under number 0 and is always written,
 * including when it is zero.
 */
public final class SDelRankListConfReq extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    public int confId;
    
    public SDelRankListConfReq()
    {
        this.confId = 0;
    }
    public SDelRankListConfReq(int var_confId)
    {
        this.confId = 0;
        this.confId = var_confId;
    }
    @Override
    public void writeTo(O0000OOo _os)
    {
        _os.O000000o(this.confId, 0);
    }
    @Override
    public void readFrom(O0000O0o_2 _is)
    {
        this.confId = _is.O000000o(this.confId, 0, false);
    }
}
