/*
 * Wraps a single int state written under tag 0. readFrom requires that tag, so a stream without it
 * fails to decode instead of defaulting to zero.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CUpdateComicCardSwitchReq extends JceStruct {

    private static final long serialVersionUID = 0;
    public int               state            = 0;

    public CUpdateComicCardSwitchReq() {
    }

    public CUpdateComicCardSwitchReq(int state) {
        this.state = state;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Written unconditionally, since an int field cannot be null.
        os.write(state, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        state = is.read(state, 0, true);
    }

}
