/*
 * Request carrying an SUinSession, an int type and a String id as JCE tags 0 to 2. Only type is
 * always written, while session and id are skipped when null, and readFrom reads each tag as
 * optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取阅读宝面板
 */

public final class CGetPowerLevelListReq extends JceStruct {

    /**
     * Static template shared by every instance, used only to tell the reader which struct type
     * sits at tag 0.
     */
    static SUinSession cache_session = new SUinSession();
    private static final long serialVersionUID = 0L;
    /**
     * session对象
     */
    public SUinSession session = null;
    public int type = 0;
    public String id = "";

    public CGetPowerLevelListReq() {
    }

    public CGetPowerLevelListReq(SUinSession session) {
        this.session = session;
    }

    public CGetPowerLevelListReq(SUinSession session, int type) {
        this.session = session;
        this.type = type;
    }

    public CGetPowerLevelListReq(SUinSession session, int type, String id) {
        this.session = session;
        this.type = type;
        this.id = id;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null session leaves tag 0 out; for example, new CGetPowerLevelListReq() writes only
        // tags 1 and 2.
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
