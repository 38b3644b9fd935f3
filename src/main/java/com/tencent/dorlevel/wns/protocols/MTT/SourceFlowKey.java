package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * 媒体流控键值
 */
public final class SourceFlowKey extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    static int cache_eAdFirstType = 0;
    static int cache_eSourceFlowInfo = 0;

    /**
     * 广告一级分类
     */
    public int eAdFirstType;

    /**
     * 媒体流信息
     */
    public int eSourceFlowInfo;

    /**
     * 位置id
     */
    public int iPosId;

    /**
     * All key fields start at 0, so a default key writes tags 0, 1 and 2 with zeros.
     */
    public SourceFlowKey() {
        this.eAdFirstType = 0;
        this.eSourceFlowInfo = 0;
        this.iPosId = 0;
    }

    public SourceFlowKey(int eAdFirstType) {
        this.eAdFirstType = 0;
        this.eSourceFlowInfo = 0;
        this.iPosId = 0;
        this.eAdFirstType = eAdFirstType;
    }

    public SourceFlowKey(int eAdFirstType, int eSourceFlowInfo) {
        this.eAdFirstType = 0;
        this.eSourceFlowInfo = 0;
        this.iPosId = 0;
        this.eAdFirstType = eAdFirstType;
        this.eSourceFlowInfo = eSourceFlowInfo;
    }

    public SourceFlowKey(int eAdFirstType, int eSourceFlowInfo, int iPosId) {
        this.eAdFirstType = 0;
        this.eSourceFlowInfo = 0;
        this.iPosId = 0;
        this.eAdFirstType = eAdFirstType;
        this.eSourceFlowInfo = eSourceFlowInfo;
        this.iPosId = iPosId;
    }

    /**
     * All three ints are always written, in tag order 0 to 2; readFrom must use the same tags.
     */
    @Override
    public void writeTo(O0000OOo output) {
        output.O000000o(this.eAdFirstType, 0);
        output.O000000o(this.eSourceFlowInfo, 1);
        output.O000000o(this.iPosId, 2);
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        // Each read passes the field's current value and the flag false; a new object passes 0 for
        // each.
        this.eAdFirstType = input.O000000o(this.eAdFirstType, 0, false);
        this.eSourceFlowInfo = input.O000000o(this.eSourceFlowInfo, 1, false);
        this.iPosId = input.O000000o(this.iPosId, 2, false);
    }
}
