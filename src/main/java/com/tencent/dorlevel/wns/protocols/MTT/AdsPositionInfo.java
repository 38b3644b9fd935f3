/*
 * Four int fields (app id, position id, strategy rule id and sale mode) are encoded at JCE tags 0
 * to 3. Constructors set a leading prefix of these fields, in that order. Because every field is
 * primitive, writeTo always emits all four tags, and readFrom keeps a field's current value when
 * its tag is absent.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdsPositionInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public int iAppId = 0;
    public int iPosId = 0;
    public int iStrategyRuleId = 0;
    public int iSaleMode = 0;

    public AdsPositionInfo() {
    }

    public AdsPositionInfo(int iAppId) {
        this.iAppId = iAppId;
    }

    public AdsPositionInfo(int iAppId, int iPosId) {
        this.iAppId = iAppId;
        this.iPosId = iPosId;
    }

    public AdsPositionInfo(int iAppId, int iPosId, int iStrategyRuleId) {
        this.iAppId = iAppId;
        this.iPosId = iPosId;
        this.iStrategyRuleId = iStrategyRuleId;
    }

    public AdsPositionInfo(int iAppId, int iPosId, int iStrategyRuleId, int iSaleMode) {
        this.iAppId = iAppId;
        this.iPosId = iPosId;
        this.iStrategyRuleId = iStrategyRuleId;
        this.iSaleMode = iSaleMode;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.iAppId, 0);
        baseAdapterPlugin.write(this.iPosId, 1);
        baseAdapterPlugin.write(this.iStrategyRuleId, 2);
        baseAdapterPlugin.write(this.iSaleMode, 3);
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        // The tag numbers here must match those in writeTo. If a field's tag changes in only one
        // of the two methods, values decode into a different field or fall back to the current
        // value.
        this.iAppId = baseData.read(this.iAppId, 0, false);
        this.iPosId = baseData.read(this.iPosId, 1, false);
        this.iStrategyRuleId = baseData.read(this.iStrategyRuleId, 2, false);
        this.iSaleMode = baseData.read(this.iSaleMode, 3, false);
    }
}
