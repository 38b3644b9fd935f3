/*
 * Wraps the single string expeSysTransfer as a JCE struct at tag 0. writeTo skips the string when
 * it is null, and readFrom reads it as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ExpeInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String expeSysTransfer;

    public ExpeInfo() {
        this.expeSysTransfer = "";
    }

    /**
     * Resets the field to "" and then assigns the argument, so a null argument leaves the field
     * null and tag 0 unwritten.
     */
    public ExpeInfo(String expeSysTransfer) {
        this.expeSysTransfer = "";
        this.expeSysTransfer = expeSysTransfer;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.expeSysTransfer != null) {
            out.write(this.expeSysTransfer, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.expeSysTransfer = in.readString(0, false);
    }
}
