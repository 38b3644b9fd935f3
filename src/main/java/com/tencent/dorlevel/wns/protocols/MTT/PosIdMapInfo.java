/*
 * Links a PosIdMapKey (tag 0) to a position id string (tag 2) for JCE encoding; neither method
 * uses tag 1. Both fields are optional: each is skipped on write when null and comes back null on
 * read when its tag is absent.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PosIdMapInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public PosIdMapKey stPosIdMapKey = null;

    public String sGdtPosId = "";

    public PosIdMapInfo() {
    }

    public PosIdMapInfo(PosIdMapKey stPosIdMapKey) {
        this.stPosIdMapKey = stPosIdMapKey;
    }

    public PosIdMapInfo(PosIdMapKey stPosIdMapKey, String sGdtPosId) {
        this.stPosIdMapKey = stPosIdMapKey;
        this.sGdtPosId = sGdtPosId;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (null != this.stPosIdMapKey) {
            os.write(this.stPosIdMapKey, 0);
        }
        if (null != this.sGdtPosId) {
            os.write(this.sGdtPosId, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // cachePosIdMapKey is a sample instance that tells the decoder which struct type to build
        // for tag 0; when that tag is absent the result is null.
        this.stPosIdMapKey = (PosIdMapKey) is.read(cachePosIdMapKey, 0, false);
        this.sGdtPosId = is.readString(2, false);
    }

    static PosIdMapKey cachePosIdMapKey;

    static {
        cachePosIdMapKey = new PosIdMapKey();
    }
}
