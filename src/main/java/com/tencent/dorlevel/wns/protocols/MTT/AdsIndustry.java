package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Industry entry: numeric id under tag 0, always written, and name under tag 1, written only when
 * non-null.
 */
public final class AdsIndustry extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public int iIndustryID = 0;
    public String sIndustryName = "";

    public AdsIndustry() {
    }

    public AdsIndustry(int iIndustryID) {
        this.iIndustryID = iIndustryID;
    }

    public AdsIndustry(int iIndustryID, String sIndustryName) {
        this.iIndustryID = iIndustryID;
        this.sIndustryName = sIndustryName;
    }

    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        baseAdapterPlugin.O000000o(this.iIndustryID, 0);
        String str = this.sIndustryName;
        if (str != null) {
            baseAdapterPlugin.O000000o(str, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        this.iIndustryID = baseData.O000000o(this.iIndustryID, 0, false);
        // The name is read by tag alone, without passing the field's current value.
        this.sIndustryName = baseData.O000000o(1, false);
    }
}
