/*
 * Wraps one SUidSession under JCE tag 0, which is written only when non-null and read back as
 * optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.ComicAppSession.SUidSession;

public final class SCheckLoginMultiReq extends JceStruct {
    public SUidSession session_data_app = null;
    private static final long serialVersionUID = 0L;

    static {
        // A template that tells the decoder to build an SUidSession for tag 0.
        cache_session_data_app = new SUidSession();
    }

    public SCheckLoginMultiReq() {
    }

    public SCheckLoginMultiReq(SUidSession session_data_app) {
        this.session_data_app = session_data_app;
    }

    @Override
    public void writeTo(JceOutputStream paramJceOutputStream) {
        if (null != this.session_data_app) {
            paramJceOutputStream.write(this.session_data_app, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream paramJceInputStream) {
        // Because the tag is optional, input without tag 0 does not fail to decode; the decoder
        // builds the session from the template's type.
        this.session_data_app = (SUidSession)paramJceInputStream
                .read(cache_session_data_app, 0, false);
    }

    static SUidSession cache_session_data_app;
}
