/*
 * Pairs an int action code at JCE tag 0 with a string action value at tag 1; writeTo always writes
 * the code but writes the value only when non-null, and readFrom reads both as optional tags.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdActionInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    static int cache_eAction = 0;
    public int eAction = 0;
    public String sActionValue = "";

    public AdActionInfo() {
    }

    public AdActionInfo(int eAction) {
        this.eAction = eAction;
    }

    public AdActionInfo(int eAction, String sActionValue) {
        this.eAction = eAction;
        this.sActionValue = sActionValue;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.eAction, 0);
        if (this.sActionValue != null) {
            out.write(this.sActionValue, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream in) {
        // The current eAction is passed as the default for the optional read.
        this.eAction = in.read(this.eAction, 0, false);
        this.sActionValue = in.readString(1, false);
    }
}
