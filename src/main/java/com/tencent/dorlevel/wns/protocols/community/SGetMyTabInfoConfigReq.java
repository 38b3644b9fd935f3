/*
 * Holds an optional SUinSession under tag 0 and a long uin under tag 1 as a JCE struct. writeTo
 * and readFrom handle the two tags in the same ascending order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetMyTabInfoConfigReq extends JceStruct {
    private static final long serialVersionUID = 0;
    static SUinSession cache_session;
    public SUinSession session;
    public long uin;

    public SGetMyTabInfoConfigReq() {
        this.session = null;
        this.uin = 0;
    }

    public SGetMyTabInfoConfigReq(SUinSession session) {
        this.session = null;
        this.uin = 0;
        this.session = session;
    }

    public SGetMyTabInfoConfigReq(SUinSession session, long uin) {
        this.session = null;
        this.uin = 0;
        this.session = session;
        this.uin = uin;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Without a session, tag 0 is omitted. uin is always written, as 0 when it has not been
        // set.
        if (this.session != null) {
            _os.write(this.session, 0);
        }
        _os.write(this.uin, 1);
    }

    static {
        // Shared prototype telling the decoder to build an SUinSession for tag 0.
        cache_session = new SUinSession();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both tags are optional, so an empty stream decodes without error and uin keeps its
        // current value.
        this.session = (SUinSession) _is.read(cache_session, 0, false);
        this.uin = _is.read(this.uin, 1, false);
    }

}
