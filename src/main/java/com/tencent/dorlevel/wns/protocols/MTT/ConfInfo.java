/*
 * Holds one key/value string pair as JCE tags 0 and 1. Both are optional on read, and each is
 * written only when non-null.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ConfInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String sKey = "";
    public String sValue = "";

    @Override
    public void writeTo(JceOutputStream output) {
        // Both fields default to "", so a new ConfInfo writes both tags as empty strings unless
        // one is set to null.
        String key = this.sKey;
        if (key != null) {
            output.write(key, 0);
        }
        String value = this.sValue;
        if (value != null) {
            output.write(value, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.sKey = input.readString(0, false);
        this.sValue = input.readString(1, false);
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
