/*
 * Wraps a single ad position string as tag 0 for JCE encoding. AdvConfigInfo nests it as its tag
 * 2.
 */
package com.tencent.dorlevel.wns.protocols.ComicAdv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdvInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public String posId = "";

    public AdvInfo() {
    }

    public AdvInfo(String posId) {
        this.posId = posId;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // A null posId writes nothing, so the decoded side sees the tag as missing.
        if (this.posId != null) {
            out.write(this.posId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.posId = in.readString(0, false);
    }
}
