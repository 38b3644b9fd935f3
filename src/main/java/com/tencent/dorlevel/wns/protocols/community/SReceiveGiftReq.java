/*
 * Gift claim request carrying a SUinSession at tag 0, gift_id at tag 1 and medal_lv_id at tag 2.
 * Constructors fill a growing prefix, leaving later ints at 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReceiveGiftReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    static SUinSession cache_session;
    public SUinSession session = null;
    public int gift_id = 0;
    public int medal_lv_id = 0;

    public SReceiveGiftReq() {
    }

    public SReceiveGiftReq(SUinSession session) {
        this.session = session;
    }

    public SReceiveGiftReq(SUinSession session, int gift_id) {
        this.session = session;
        this.gift_id = gift_id;
    }

    public SReceiveGiftReq(SUinSession session, int gift_id, int medal_lv_id) {
        this.session = session;
        this.gift_id = gift_id;
        this.medal_lv_id = medal_lv_id;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // The session is the one optional field; for example session null, gift_id 5 and
        // medal_lv_id 2 writes only tags 1 and 2.
        if (this.session != null) {
            out.write(this.session, 0);
        }
        out.write(this.gift_id, 1);
        out.write(this.medal_lv_id, 2);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.session = (SUinSession) in.read(cache_session, 0, false);
        // The ints fall back to their current values when their tags are missing.
        this.gift_id = in.read(this.gift_id, 1, false);
        this.medal_lv_id = in.read(this.medal_lv_id, 2, false);
    }

    static {
        cache_session = new SUinSession();
    }
}
