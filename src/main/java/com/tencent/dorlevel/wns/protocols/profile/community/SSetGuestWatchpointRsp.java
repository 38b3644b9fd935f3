/*
 * Holds a result of an int ret at tag 0 and an errmsg string at tag 1, with a null errmsg left out
 * when writing.
 */
package com.tencent.dorlevel.wns.protocols.profile.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetGuestWatchpointRsp extends JceStruct {
    public int ret = 0;
    public String errmsg = "";

    public SSetGuestWatchpointRsp() {
    }

    public SSetGuestWatchpointRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Both tags are optional; a missing ret keeps the current value, 0 for a fresh object, and
        // a missing errmsg comes back from readString.
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
    }
}
