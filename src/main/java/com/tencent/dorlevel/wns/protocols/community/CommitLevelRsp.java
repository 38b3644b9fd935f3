/*
 * Response struct holding a single string at tag 0, written only when non-null and read back as
 * optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CommitLevelRsp extends JceStruct {

    private static final long serialVersionUID = 0;

    /**
     * Starts as "", so writeTo emits tag 0 unless a caller sets it to null.
     */
    public String reserved = "";

    public CommitLevelRsp() {
    }

    public CommitLevelRsp(String reserved) {
        this.reserved = reserved;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (reserved != null) {
            out.write(reserved, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        reserved = in.readString(0, false);
    }
}
