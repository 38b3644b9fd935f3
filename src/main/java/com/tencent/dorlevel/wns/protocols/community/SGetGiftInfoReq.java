/*
 * Wraps only an SUinSession under JCE tag 0. When session is null, writeTo writes nothing at all.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetGiftInfoReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    public SUinSession session = null;

    public SGetGiftInfoReq() {
    }

    public SGetGiftInfoReq(SUinSession session) {
        this.session = session;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.session) {
            _os.write(this.session, 0);
        }
    }

    /**
     * Type template for decoding tag 0, shared by every instance.
     */
    static SUinSession cache_session = new SUinSession();

    @Override
    public void readFrom(JceInputStream _is) {
        this.session = ((SUinSession) _is.read(cache_session, 0, false));
    }
}
