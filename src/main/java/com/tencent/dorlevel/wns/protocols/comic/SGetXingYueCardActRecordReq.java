/*
 * Requests one page of records by an int offset under tag 0 and a long uin under tag 1, and writes
 * both on every call.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetXingYueCardActRecordReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int offset = 0;

    public long uin = 0L;

    public SGetXingYueCardActRecordReq() {
    }

    public SGetXingYueCardActRecordReq(final int offset) {
        this.offset = offset;
    }

    public SGetXingYueCardActRecordReq(final int offset, final long uin) {
        this.offset = offset;
        this.uin = uin;
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        _os .write(this.offset, 0);
        _os .write(this.uin, 1);
    }

    @Override
    public void readFrom(final JceInputStream _is) {
        this.offset = _is .read(this.offset, 0, false);
        // Reads are optional, so a stream without tag 1 leaves uin at its current value, which is
        // 0L on a new object.
        this.uin = _is .read(this.uin, 1, false);
    }
}
