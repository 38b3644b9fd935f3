/*
 * Request holding a medal id and a state, written as tag 0 (long) and tag 1 (int) and read back in
 * the same order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetMedalLvlReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    public long medal_id = 0;

    public int state = 0;

    public GetMedalLvlReq() {
    }

    public GetMedalLvlReq(long medal_id) {
        this.medal_id = medal_id;
    }

    public GetMedalLvlReq(long medal_id, int state) {
        this.medal_id = medal_id;
        this.state = state;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.medal_id, 0);
        jceOutputStream.write(this.state, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the current value as its fallback, so a missing optional tag 1 leaves
        // state unchanged, for example 0 on a fresh instance. Tag 0 is required.
        this.medal_id = jceInputStream.read(this.medal_id, 0, true);
        this.state = jceInputStream.read(this.state, 1, false);
    }
}
