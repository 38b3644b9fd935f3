package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Key/value pair at tags 0 and 1. Both start as "", so both are written unless set to null. A null
 * one is skipped in writeTo.
 */
public final class ConfInfo extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    public String sKey = "";
    public String sValue = "";

    @Override
    public void writeTo(O0000OOo output) {
        String key = this.sKey;
        if (key != null) {
            output.O000000o(key, 0);
        }
        String value = this.sValue;
        if (value != null) {
            output.O000000o(value, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        this.sKey = input.O000000o(0, false);
        this.sValue = input.O000000o(1, false);
    }

    public ConfInfo() {
    }

    public ConfInfo(String key) {
        this.sKey = key;
    }

    public ConfInfo(String key, String value) {
        this.sKey = key;
        this.sValue = value;
    }
}
