/*
 * One gift-receipt entry made of a session, a gift id and a timestamp, mapped to JCE tags 0, 1 and
 * 2. Every tag is optional on decode, so absent gift_id or timestamp keep their current values, 0
 * on a fresh object.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ReceiveGiftRecord extends JceStruct {
    private static final long serialVersionUID = 0L;

    /**
     * Shared template passed to read so the decoder builds an SUinSession for tag 0.
     */
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;
    public int gift_id = 0;
    public long timestamp = 0;

    public ReceiveGiftRecord() {
    }

    public ReceiveGiftRecord(SUinSession session) {
        this.session = session;
    }

    public ReceiveGiftRecord(SUinSession session, int gift_id) {
        this.session = session;
        this.gift_id = gift_id;
    }

    public ReceiveGiftRecord(SUinSession session, int gift_id, long timestamp) {
        this.session = session;
        this.gift_id = gift_id;
        this.timestamp = timestamp;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null session is not written at all, while gift_id and timestamp are always emitted.
        if (session != null) {
            _os.write(session, 0);
        }
        _os.write(gift_id, 1);
        _os.write(timestamp, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.session = (SUinSession) _is.read(cache_session, 0, false);
        this.gift_id = _is.read(this.gift_id, 1, false);
        this.timestamp = _is.read(this.timestamp, 2, false);
    }
}
