/*
 * Request body pairing an SUinSession at JCE tag 0 with a gift_id int at tag 1. gift_id is always
 * written and the session only when non-null; readFrom reads both back as optional fields in tag
 * order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetGiftRcvdRecordsReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    public SUinSession session = null;

    public int gift_id = 0;

    public SGetGiftRcvdRecordsReq() {
    }

    public SGetGiftRcvdRecordsReq(SUinSession session) {
        this.session = session;
    }

    public SGetGiftRcvdRecordsReq(SUinSession session, int gift_id) {
        this.session = session;
        this.gift_id = gift_id;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.session) {
            _os.write(this.session, 0);
        }
        _os.write(this.gift_id, 1);
    }

    /**
     * Shared template naming SUinSession as the type decoded at tag 0.
     */
    static SUinSession cache_session = new SUinSession();

    @Override
    public void readFrom(JceInputStream _is) {
        this.session = ((SUinSession) _is.read(cache_session, 0, false));
        this.gift_id = _is.read(this.gift_id, 1, false);
    }
}
