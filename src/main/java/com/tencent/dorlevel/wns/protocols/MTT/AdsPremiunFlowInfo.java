package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Fields use numbers 0, 1, 2, 3 and 5. Number 4 is used by neither writeTo nor readFrom, and that
 * gap must be kept on both sides.
 */
public final class AdsPremiunFlowInfo extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public long iPremiumExposureCount = 0L;
    public long iPremiumClickCount = 0L;
    public String sPremiumInfo = "";
    /**
     * Unlike the other numbers here, this defaults to 1.0. As a primitive it is always written at
     * field 3.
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
    public void writeTo(O0000OOo baseAdapterPlugin) {
        // Both counts are longs and are always written, even when 0.
        baseAdapterPlugin.O000000o(this.iPremiumExposureCount, 0);
        baseAdapterPlugin.O000000o(this.iPremiumClickCount, 1);
        if (this.sPremiumInfo != null) {
            baseAdapterPlugin.O000000o(this.sPremiumInfo, 2);
        }
        baseAdapterPlugin.O000000o(this.dPriceProp, 3);
        if (this.sSubRuleId != null) {
            // Written at 5, not 4, to match readFrom.
            baseAdapterPlugin.O000000o(this.sSubRuleId, 5);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        this.iPremiumExposureCount = baseData.O000000o(this.iPremiumExposureCount, 0, false);
        this.iPremiumClickCount = baseData.O000000o(this.iPremiumClickCount, 1, false);
        this.sPremiumInfo = baseData.O000000o(2, false);
        this.dPriceProp = baseData.O000000o(this.dPriceProp, 3, false);
        this.sSubRuleId = baseData.O000000o(5, false);
    }
}
