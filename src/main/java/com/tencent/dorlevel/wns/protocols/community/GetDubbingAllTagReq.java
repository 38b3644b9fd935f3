/*
 * Sends a single int type at tag 0 of a JCE struct as a request for the full dubbing tag list.
 * When the tag is absent on read, the current value is kept.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetDubbingAllTagReq extends JceStruct {

    private static final long serialVersionUID = 0L;
    public int type = 0;

    public GetDubbingAllTagReq() {
    }

    public GetDubbingAllTagReq(int type) {
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream basedisplayer) {
        basedisplayer.write(this.type, 0);
    }

    @Override
    public void readFrom(JceInputStream basereader) {
        this.type = basereader.read(this.type, 0, false);
    }
}
