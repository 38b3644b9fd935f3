package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Holds a single string field, name, at tag 0.
 */
public final class SBanTopicInfo extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    public String name;

    public SBanTopicInfo() {
        this.name = "";
    }

    public SBanTopicInfo(String name) {
        this.name = "";
        this.name = name;
    }

    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        // When name is null, nothing is written for this struct. The default "" is still written.
        if (this.name != null) {
            baseAdapterPlugin.O000000o(this.name, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        this.name = baseData.O000000o(0, false);
    }
}
