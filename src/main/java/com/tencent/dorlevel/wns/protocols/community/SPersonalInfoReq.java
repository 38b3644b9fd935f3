/*
 * Requests a user's profile data as a JCE struct. It sends a session, the target uin, a type and a
 * recent medal count under tags 0 to 3. The session is omitted when it is null, and every tag is
 * read back as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPersonalInfoReq extends JceStruct {
    static SUinSession cache_session = new SUinSession();
    private static final long serialVersionUID = 0;
    /**
     * Starts at 3 rather than 0. A request that never sets it therefore sends 3, and readFrom on a
     * fresh instance keeps 3 when tag 3 is absent.
     */
    public int recent_medal_count = 3;
    public SUinSession session = null;
    public int type = 0;
    public long uin = 0;

    public SPersonalInfoReq() {
    }

    public SPersonalInfoReq(SUinSession session) {
        this.session = session;
    }

    public SPersonalInfoReq(SUinSession session, long uin) {
        this.session = session;
        this.uin = uin;
    }

    public SPersonalInfoReq(SUinSession session, long uin, int type) {
        this.session = session;
        this.uin = uin;
        this.type = type;
    }

    public SPersonalInfoReq(SUinSession session, long uin, int type, int recent_medal_count) {
        this.session = session;
        this.uin = uin;
        this.type = type;
        this.recent_medal_count = recent_medal_count;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.session != null) {
            _os.write(this.session, 0);
        }
        _os.write(this.uin, 1);
        _os.write(this.type, 2);
        _os.write(this.recent_medal_count, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.session = (SUinSession) _is.read(cache_session, 0, false);
        this.uin = _is.read(this.uin, 1, false);
        this.type = _is.read(this.type, 2, false);
        this.recent_medal_count = _is.read(this.recent_medal_count, 3, false);
    }
}
