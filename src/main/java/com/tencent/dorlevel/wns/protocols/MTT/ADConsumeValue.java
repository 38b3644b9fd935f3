/*
 * Pairs an ADConsumeKey at tag 0 with its ADConsumeData at tag 1 as one entry of an ADConsumesResp
 * list; each half is nested only when non-null.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ADConsumeValue extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Static prototypes handed to the reader in readFrom so it knows which struct type to decode
     * for tags 0 and 1.
     */
    static ADConsumeKey cache_stKey = new ADConsumeKey();
    static ADConsumeData cache_stData = new ADConsumeData();
    public ADConsumeKey stKey = null;
    public ADConsumeData stData = null;

    public ADConsumeValue() {
    }

    public ADConsumeValue(ADConsumeKey stKey) {
        this.stKey = stKey;
    }

    public ADConsumeValue(ADConsumeKey stKey, ADConsumeData stData) {
        this.stKey = stKey;
        this.stData = stData;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.stKey != null) {
            out.write(this.stKey, 0);
        }

        if (this.stData != null) {
            out.write(this.stData, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream in) {
        // The casts rely on the prototypes above having the same types as the fields they fill.
        this.stKey = (ADConsumeKey)in.read(cache_stKey, 0, false);
        this.stData = (ADConsumeData)in.read(cache_stData, 1, false);
    }
}
