package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * A name and a value at field numbers 0 and 1, each written only when non-null.
 */
public final class AdsNotifyItem extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String name = "";
    public String value = "";

    public AdsNotifyItem() {
    }

    public AdsNotifyItem(String name) {
        this.name = name;
    }

    public AdsNotifyItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public void writeTo(O0000OOo baseAdapterPlugin) {
        if (this.name != null) {
            baseAdapterPlugin.O000000o(this.name, 0);
        }
        if (this.value != null) {
            baseAdapterPlugin.O000000o(this.value, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 baseData) {
        // Both fields are replaced by the read result, so they need not keep their empty defaults
        // after readFrom.
        this.name = baseData.O000000o(0, false);
        this.value = baseData.O000000o(1, false);
    }
}
