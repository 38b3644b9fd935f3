/*
 * A JCE struct whose only field is an optional SUinSession under tag 0; it is written only when
 * non-null and read back without being required.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetNewGuideInfoReq extends JceStruct {
    private static final long serialVersionUID = 0;
    static SUinSession cache_session;
    public SUinSession session;

    public SGetNewGuideInfoReq() {
        this.session = null;
    }

    public SGetNewGuideInfoReq(SUinSession session) {
        this.session = null;
        this.session = session;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.session != null) {
            _os.write(this.session, 0);
        }
    }

    static {
        // Prototype telling the decoder which struct type tag 0 holds. It is created once and
        // shared by all instances.
        cache_session = new SUinSession();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Because the read is not required, an empty stream decodes without error.
        this.session = (SUinSession) _is.read(cache_session, 0, false);
    }

}
