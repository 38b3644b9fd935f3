/*
 * Wraps a single long, lastColdStartTime, as a JCE struct on tag 0 that is always written and read
 * back as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUserActionColdStart extends JceStruct {
    private static final long serialVersionUID = 0;
    public long lastColdStartTime = 0;

    public SUserActionColdStart() {
    }

    public SUserActionColdStart(long lastColdStartTime) {
        this.lastColdStartTime = lastColdStartTime;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lastColdStartTime, 0);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // When tag 0 is absent the current value is kept, which is 0 for an instance made with the
        // no-argument constructor.
        this.lastColdStartTime = _is.read(this.lastColdStartTime, 0, false);
    }
}
