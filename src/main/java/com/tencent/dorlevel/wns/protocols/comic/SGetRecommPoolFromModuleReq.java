package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request with two ints, workType under number 0 and workCount under number 1, both always written
 * even when zero.
 */
public final class SGetRecommPoolFromModuleReq extends O0000Oo0 {
    private static final long serialVersionUID = 0L;

    public int workType = 0;

    public int workCount = 0;

    public SGetRecommPoolFromModuleReq() {
    }

    public SGetRecommPoolFromModuleReq(final int workType) {
        this.workType = workType;
    }

    public SGetRecommPoolFromModuleReq(final int workType, final int workCount) {
        this.workType = workType;
        this.workCount = workCount;
    }

    @Override
    public void writeTo(final O0000OOo _os) {
        _os .O000000o(this.workType, 0);
        _os .O000000o(this.workCount, 1);
    }

    @Override
    public void readFrom(final O0000O0o_2 _is) {
        // readFrom must use the same numbers as writeTo, 0 then 1.
        this.workType = _is .O000000o(this.workType, 0, false);
        this.workCount = _is .O000000o(this.workCount, 1, false);
    }

    static int cache_workType;
    static {
        cache_workType = 0;
    }
}
