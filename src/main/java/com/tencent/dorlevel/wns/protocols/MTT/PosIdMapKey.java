/*
 * Holds an integer position id and an integer ad type as JCE tags 0 and 1, and serves as the key
 * struct inside PosIdMapInfo. Both tags are always written but optional on read, so a missing tag
 * leaves the field at its current value, which is 0 for a new instance.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PosIdMapKey extends JceStruct {
    private static final long serialVersionUID = 0;
    static int cache_eAdType2 = 0;

    public int iPosId = 0;

    public int eAdType2 = 0;

    public PosIdMapKey() {
    }

    public PosIdMapKey(int iPosId) {
        this.iPosId = iPosId;
    }

    public PosIdMapKey(int iPosId, int eAdType2) {
        this.iPosId = iPosId;
        this.eAdType2 = eAdType2;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.iPosId, 0);
        os.write(this.eAdType2, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.iPosId = is.read(this.iPosId, 0, false);
        this.eAdType2 = is.read(this.eAdType2, 1, false);
    }
}
