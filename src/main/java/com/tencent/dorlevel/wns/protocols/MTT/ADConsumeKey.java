/*
 * Identifies one ad consumption record by an ad id string, a channel id and a position id string
 * under JCE tags 0 to 2; it appears on its own in ADConsumesReq lists and as the key of an
 * ADConsumeValue.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ADConsumeKey extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String sAdId = "";
    public int iChannelId = 0;
    public String sPosId = "";

    public ADConsumeKey() {
    }

    public ADConsumeKey(String sAdId) {
        this.sAdId = sAdId;
    }

    public ADConsumeKey(String sAdId, int iChannelId) {
        this.sAdId = sAdId;
        this.iChannelId = iChannelId;
    }

    public ADConsumeKey(String sAdId, int iChannelId, String sPosId) {
        this.sAdId = sAdId;
        this.iChannelId = iChannelId;
        this.sPosId = sPosId;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Both strings are written only when non-null, while the channel id at tag 1 is always
        // written, so a key with two null ids encodes only tag 1.
        if (this.sAdId != null) {
            out.write(this.sAdId, 0);
        }

        out.write(this.iChannelId, 1);
        if (this.sPosId != null) {
            out.write(this.sPosId, 2);
        }

    }

    @Override
    public void readFrom(JceInputStream in) {
        this.sAdId = in.readString(0, false);
        this.iChannelId = in.read(this.iChannelId, 1, false);
        this.sPosId = in.readString(2, false);
    }
}
