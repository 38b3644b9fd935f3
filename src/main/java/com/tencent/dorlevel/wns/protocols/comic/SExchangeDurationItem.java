/*
 * Stores three long values under JCE tags 0, 1 and 2. writeTo writes each field with its tag, and
 * readFrom reads the same tags back in the same order. It is the list element type of
 * SExchangeXingYueCardInfo.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SExchangeDurationItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    public long uin;
    public long duration;
    public long update_ts;

    public SExchangeDurationItem() {
        this.uin = 0L;
        this.duration = 0L;
        this.update_ts = 0L;
    }

    /**
     * Every constructor first zeroes all three fields, so any field that is not passed stays 0.
     */
    public SExchangeDurationItem(long uin) {
        this.uin = 0L;
        this.duration = 0L;
        this.update_ts = 0L;
        this.uin = uin;
    }

    public SExchangeDurationItem(long uin, long duration) {
        this.uin = 0L;
        this.duration = 0L;
        this.update_ts = 0L;
        this.uin = uin;
        this.duration = duration;
    }

    public SExchangeDurationItem(long uin, long duration, long update_ts) {
        this.uin = 0L;
        this.duration = 0L;
        this.update_ts = 0L;
        this.uin = uin;
        this.duration = duration;
        this.update_ts = update_ts;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.uin, 0);
        out.write(this.duration, 1);
        out.write(this.update_ts, 2);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Each read passes the field's current value, which comes back when that optional tag is
        // absent, so readFrom on a fresh instance leaves missing fields at 0.
        this.uin = in.read(this.uin, 0, false);
        this.duration = in.read(this.duration, 1, false);
        this.update_ts = in.read(this.update_ts, 2, false);
    }
}
