/*
 * Pairs an industry ID with its name as a JCE struct, with the ID at tag 0 and the name at tag 1.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdsIndustry extends JceStruct {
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
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.iIndustryID, 0);
        // The name is skipped when null, while the ID is always written.
        String str = this.sIndustryName;
        if (str != null) {
            baseAdapterPlugin.write(str, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.iIndustryID = baseData.read(this.iIndustryID, 0, false);
        // The name is replaced by readString's result, whereas an absent ID tag keeps the current
        // ID.
        this.sIndustryName = baseData.readString(1, false);
    }
}
