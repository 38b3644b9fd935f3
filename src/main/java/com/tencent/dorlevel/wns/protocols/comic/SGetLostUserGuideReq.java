/*
 * Request for the lost-user guide, with an optional string context at JCE tag 0 and no other
 * fields.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetLostUserGuideReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String context = "";

    public SGetLostUserGuideReq() {
    }

    public SGetLostUserGuideReq(String sContext) {
        this.context = sContext;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null context is skipped, so serialization never writes a null string.
        if (this.context != null) {
            _os.write(this.context, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.context = _is.readString(0, false);
    }
}
