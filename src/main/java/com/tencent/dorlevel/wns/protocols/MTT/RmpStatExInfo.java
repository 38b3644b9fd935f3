package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * The two ints default to 0 and are always written. sFreqLimitType defaults to empty, but writeTo
 * skips it when a constructor received null, so tag 2 may be absent.
 */
public final class RmpStatExInfo extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public int iGroupId;
    public int iStrategyId;
    public String sFreqLimitType;

    public RmpStatExInfo() {
        this.iStrategyId = 0;
        this.iGroupId = 0;
        this.sFreqLimitType = "";
    }

    public RmpStatExInfo(int iStrategyId) {
        this.iStrategyId = 0;
        this.iGroupId = 0;
        this.sFreqLimitType = "";
        this.iStrategyId = iStrategyId;
    }

    public RmpStatExInfo(int iStrategyId, int iGroupId) {
        this.iStrategyId = 0;
        this.iGroupId = 0;
        this.sFreqLimitType = "";
        this.iStrategyId = iStrategyId;
        this.iGroupId = iGroupId;
    }

    public RmpStatExInfo(int iStrategyId, int iGroupId, String sFreqLimitType) {
        this.iStrategyId = 0;
        this.iGroupId = 0;
        this.sFreqLimitType = "";
        this.iStrategyId = iStrategyId;
        this.iGroupId = iGroupId;
        this.sFreqLimitType = sFreqLimitType;
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        // All three reads pass false, as in RespItem, where Request and RequestFragment pass true.
        this.iStrategyId = in.O000000o(this.iStrategyId, 0, false);
        this.iGroupId = in.O000000o(this.iGroupId, 1, false);
        this.sFreqLimitType = in.O000000o(2, false);
    }

    @Override
    public void writeTo(O0000OOo out) {
        out.O000000o(this.iStrategyId, 0);
        out.O000000o(this.iGroupId, 1);
        if (this.sFreqLimitType != null) {
            out.O000000o(this.sFreqLimitType, 2);
        }
    }
}
