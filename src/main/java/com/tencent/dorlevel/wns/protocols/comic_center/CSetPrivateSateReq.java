/*
 * Holds a string id with an int state, written under tags 0 and 1 and read back from the same
 * tags, both optional on read.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSetPrivateSateReq extends JceStruct {

    private static final long serialVersionUID = 0;
    public String            id               = "";
    public int               state            = 0;

    public CSetPrivateSateReq() {
    }

    public CSetPrivateSateReq(String id) {
        this.id = id;
    }

    public CSetPrivateSateReq(String id, int state) {
        this.id = id;
        this.state = state;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A null id is not written, leaving tag 0 absent, while state is always written.
        if (id != null) {
            os.write(id, 0);
        }
        os.write(state, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        id = is.readString(0, false);
        state = is.read(state, 1, false);
    }

}
