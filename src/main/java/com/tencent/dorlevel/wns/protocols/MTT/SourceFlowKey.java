/*
 * Forms the lookup key for one source-flow query: an ad first-level type, a source-flow info type
 * and a position id, all ints under tags 0, 1 and 2. The same struct is sent in SourceFlowReq
 * lists and carried inside each SourceFlowValue, so its tag numbers must match on both sides.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 媒体流控键值
 */
public final class SourceFlowKey extends JceStruct {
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

    public SourceFlowKey() {
        this.eAdFirstType = 0;
        this.eSourceFlowInfo = 0;
        this.iPosId = 0;
    }

    /**
     * Constructors set a growing prefix of the three ints, and anything not given stays 0.
     */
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

    @Override
    public void writeTo(JceOutputStream output) {
        // All three ints are written unconditionally, so a serialized key always carries tags 0 to
        // 2.
        output.write(this.eAdFirstType, 0);
        output.write(this.eSourceFlowInfo, 1);
        output.write(this.iPosId, 2);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Each read is optional with the current value as the fallback, so a missing tag leaves
        // that field unchanged.
        this.eAdFirstType = input.read(this.eAdFirstType, 0, false);
        this.eSourceFlowInfo = input.read(this.eSourceFlowInfo, 1, false);
        this.iPosId = input.read(this.iPosId, 2, false);
    }
}
