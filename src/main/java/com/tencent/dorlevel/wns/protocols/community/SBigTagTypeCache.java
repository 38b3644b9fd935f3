/*
 * Holds a type together with a long value, and converts them to and from the JCE tagged form with
 * type under tag 0 and expire_ts under tag 1.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBigTagTypeCache extends JceStruct {
    static int cache_type;
    private static final long serialVersionUID = 0;
    public long expire_ts = 0;
    public int type = 0;

    public SBigTagTypeCache() {
    }

    /**
     * Argument order follows tag order, type first, not field declaration order.
     */
    public SBigTagTypeCache(int type, long expire_ts) {
        this.type = type;
        this.expire_ts = expire_ts;
    }

    public SBigTagTypeCache(int type) {
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.type, 0);
        // Written as a long, so readFrom must read tag 1 into a long as well.
        jceOutputStream.write(this.expire_ts, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Both reads pass the current value, which the reader returns if the tag is absent.
        this.type = jceInputStream.read(this.type, 0, false);
        this.expire_ts = jceInputStream.read(this.expire_ts, 1, false);
    }

    static {
        cache_type = 0;
    }
}
