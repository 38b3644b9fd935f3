/*
 * Request struct whose only field is a SUinSession at JCE tag 0; writeTo omits it when null and
 * readFrom decodes it using cache_session.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQuerySignInRewardStateReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Built once in the static block and shared by all instances as the decoding template for the
     * session tag.
     */
    static SUinSession cache_session;
    public SUinSession session = null;

    public SQuerySignInRewardStateReq() {
    }

    public SQuerySignInRewardStateReq(SUinSession session) {
        this.session = session;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.session != null) {
            out.write(this.session, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.session = (SUinSession) in.read(cache_session, 0, false);
    }

    static {
        cache_session = new SUinSession();
    }
}
