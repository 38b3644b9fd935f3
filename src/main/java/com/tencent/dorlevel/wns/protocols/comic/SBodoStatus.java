/*
 * Pairs two ints, draw_bodo_time at JCE tag 0 and draw_num at tag 1; both are always written
 * because neither can be null. readFrom treats each tag as optional and keeps the current value, 0
 * on a fresh instance, for any tag that is absent.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBodoStatus extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int draw_bodo_time = 0;
    public int draw_num = 0;

    public SBodoStatus() {
    }

    public SBodoStatus(int draw_bodo_time) {
        this.draw_bodo_time = draw_bodo_time;
    }

    public SBodoStatus(int draw_bodo_time, int draw_num) {
        this.draw_bodo_time = draw_bodo_time;
        this.draw_num = draw_num;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.draw_bodo_time, 0);
        outputStream.write(this.draw_num, 1);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.draw_bodo_time = inputStream.read(this.draw_bodo_time, 0, false);
        this.draw_num = inputStream.read(this.draw_num, 1, false);
    }
}
