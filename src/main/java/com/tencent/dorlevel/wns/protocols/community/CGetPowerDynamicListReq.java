/*
 * Request carrying an SUinSession, an int type and a String id as JCE tags 0 to 2. session and id
 * are written only when non-null and type is always written, while readFrom reads all three as
 * optional in the same tag order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取阅读宝动态
 */

public final class CGetPowerDynamicListReq extends JceStruct {

    /**
     * Shared static template telling the reader which struct to decode at tag 0; this class never
     * writes it.
     */
    static SUinSession cache_session = new SUinSession();
    private static final long serialVersionUID = 0L;
    /**
     * session对象
     */
    public SUinSession session = null;
    public int type = 0;
    public String id = "";

    public CGetPowerDynamicListReq() {
    }

    public CGetPowerDynamicListReq(SUinSession session) {
        this.session = session;
    }

    public CGetPowerDynamicListReq(SUinSession session, int type) {
        this.session = session;
        this.type = type;
    }

    public CGetPowerDynamicListReq(SUinSession session, int type, String id) {
        this.session = session;
        this.type = type;
        this.id = id;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A request built with the no-argument constructor has a null session, so its stream has
        // no tag 0.
        if (null != this.session) {
            _os.write(this.session, 0);
        }
        _os.write(this.type, 1);
        if (null != this.id) {
            _os.write(this.id, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.session = (SUinSession) _is.read(cache_session, 0, false);
        this.type = _is.read(this.type, 1, false);
        this.id = _is.readString(2, false);
    }
}
