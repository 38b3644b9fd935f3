/*
 * Paged history query carrying a SUinSession at tag 0, index at tag 1 and size at tag 2. The
 * shorter constructors leave the omitted ints at 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQueryBoWanHistoryReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    static SUinSession cache_session;
    public int index = 0;
    public int size = 0;
    public SUinSession session = null;

    public SQueryBoWanHistoryReq() {
    }

    public SQueryBoWanHistoryReq(SUinSession session) {
        this.session = session;
    }

    public SQueryBoWanHistoryReq(SUinSession session, int index) {
        this.session = session;
        this.index = index;
    }

    public SQueryBoWanHistoryReq(SUinSession session, int index, int size) {
        this.session = session;
        this.index = index;
        this.size = size;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Only the session is optional on the wire; for example session null, index 20 and size 10
        // writes just tags 1 and 2.
        if (this.session != null) {
            out.write(this.session, 0);
        }
        out.write(this.index, 1);
        out.write(this.size, 2);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.session = (SUinSession) in.read(cache_session, 0, false);
        // The current field value is passed as the fallback for an absent tag, so a fresh instance
        // reads missing ints as 0.
        this.index = in.read(this.index, 1, false);
        this.size = in.read(this.size, 2, false);
    }

    static {
        cache_session = new SUinSession();
    }
}
