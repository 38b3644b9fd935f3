/*
 * Holds two long counters, two strings and a double, serialized with JCE at tags 0, 1, 2, 3 and 5.
 * Neither writeTo nor readFrom uses tag 4, so the two stay in step. The longs and the double are
 * always written; the strings are written only when non-null.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdsPremiunFlowInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public long iPremiumExposureCount = 0L;
    public long iPremiumClickCount = 0L;
    public String sPremiumInfo = "";
    /**
     * Starts at 1.0 rather than 0; the constructors with one to three arguments leave it at that
     * value.
     */
    public double dPriceProp = 1.0;
    public String sSubRuleId = "";

    public AdsPremiunFlowInfo() {
    }

    public AdsPremiunFlowInfo(long iPremiumExposureCount) {
        this.iPremiumExposureCount = iPremiumExposureCount;
    }

    public AdsPremiunFlowInfo(long iPremiumExposureCount, long iPremiumClickCount) {
        this.iPremiumExposureCount = iPremiumExposureCount;
        this.iPremiumClickCount = iPremiumClickCount;
    }

    public AdsPremiunFlowInfo(long iPremiumExposureCount, long iPremiumClickCount, String sPremiumInfo) {
        this.iPremiumExposureCount = iPremiumExposureCount;
        this.iPremiumClickCount = iPremiumClickCount;
        this.sPremiumInfo = sPremiumInfo;
    }

    public AdsPremiunFlowInfo(long iPremiumExposureCount, long iPremiumClickCount, String sPremiumInfo, double dPriceProp) {
        this.iPremiumExposureCount = iPremiumExposureCount;
        this.iPremiumClickCount = iPremiumClickCount;
        this.sPremiumInfo = sPremiumInfo;
        this.dPriceProp = dPriceProp;
    }

    public AdsPremiunFlowInfo(long iPremiumExposureCount, long iPremiumClickCount, String sPremiumInfo, double dPriceProp, String sSubRuleId) {
        this.iPremiumExposureCount = iPremiumExposureCount;
        this.iPremiumClickCount = iPremiumClickCount;
        this.sPremiumInfo = sPremiumInfo;
        this.dPriceProp = dPriceProp;
        this.sSubRuleId = sSubRuleId;
    }

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.iPremiumExposureCount, 0);
        baseAdapterPlugin.write(this.iPremiumClickCount, 1);
        if (this.sPremiumInfo != null) {
            baseAdapterPlugin.write(this.sPremiumInfo, 2);
        }
        // Always written, so the output carries tag 3 even when the field holds the 1.0 default.
        baseAdapterPlugin.write(this.dPriceProp, 3);
        if (this.sSubRuleId != null) {
            // Written at tag 5, not 4; readFrom uses the same number, so this value is read back
            // into sSubRuleId.
            baseAdapterPlugin.write(this.sSubRuleId, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.iPremiumExposureCount = baseData.read(this.iPremiumExposureCount, 0, false);
        this.iPremiumClickCount = baseData.read(this.iPremiumClickCount, 1, false);
        this.sPremiumInfo = baseData.readString(2, false);
        // With the current value as the fallback, decoding a stream that lacks tag 3 into a fresh
        // object leaves dPriceProp at 1.0, not 0.0.
        this.dPriceProp = baseData.read(this.dPriceProp, 3, false);
        this.sSubRuleId = baseData.readString(5, false);
    }
}
