/*
 * Holds one int, draw_time, encoded and decoded as JCE tag 0.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLuckyDrawStatus extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int draw_time = 0;

    public SLuckyDrawStatus() {
    }

    public SLuckyDrawStatus(final int draw_time) {
        this.draw_time = draw_time;
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        _os .write(this.draw_time, 0);
    }

    @Override
    public void readFrom(final JceInputStream _is) {
        // An absent tag 0 leaves draw_time at its current value, which is 0 on a new object.
        this.draw_time = _is .read(this.draw_time, 0, false);
    }
}
