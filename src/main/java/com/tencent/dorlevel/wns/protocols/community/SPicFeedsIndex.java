/*
 * Identifies a picture feed by a string id at tag 0 and an int type at tag 1 for JCE encoding; a
 * null id is omitted when writing while type is always written.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPicFeedsIndex extends JceStruct {
    private static final long serialVersionUID = 0;
    static int cache_type;
    public String id = "";
    public int type = 0;

    public SPicFeedsIndex() {
    }

    public SPicFeedsIndex(String id) {
        this.id = id;
    }

    public SPicFeedsIndex(String id, int type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        String id = this.id;
        if (id != null) {
            out.write(id, 0);
        }
        out.write(this.type, 1);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.id = in.readString(0, false);
        // The existing type value is the fallback when tag 1 is absent.
        this.type = in.read(this.type, 1, false);
    }
}
