/*
 * Follow request holding a session under tag 0, an account number under tag 3, a source id and
 * type under tags 4 and 5, and string report parameters under tag 6. Tags 1 and 2 are used by
 * neither method, and the numbering must match the peer on the other side of the wire.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SUinSession;

import java.util.HashMap;
import java.util.Map;

public final class SFollowReq extends JceStruct {

    static SUinSession cache_session = new SUinSession();

    static Map<String, String> cache_reportParams = new HashMap();

    static {
        // The empty-string entry marks the map template as string-to-string so the reader can
        // decode tag 6.
        cache_reportParams.put("", "");
    }

    public SUinSession session = null;

    public long touin = 0L;

    public String srcId = "";

    public int srcIdType = 0;

    public Map<String, String> reportParams = null;

    public SFollowReq() {
    }

    public SFollowReq(SUinSession session, long touin, String srcId, int srcIdType, Map<String, String> reportParams) {
        this.session = session;
        this.touin = touin;
        this.srcId = srcId;
        this.srcIdType = srcIdType;
        this.reportParams = reportParams;
    }

    /**
     * session, srcId and reportParams are omitted when null; touin and srcIdType are always
     * written.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.session) {
            _os.write(this.session, 0);
        }
        _os.write(this.touin, 3);
        if (null != this.srcId) {
            _os.write(this.srcId, 4);
        }
        _os.write(this.srcIdType, 5);
        if (null != this.reportParams) {
            _os.write(this.reportParams, 6);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.session = (SUinSession) _is.read(cache_session, 0, false);
        this.touin = _is.read(this.touin, 3, false);
        this.srcId = _is.readString(4, false);
        this.srcIdType = _is.read(this.srcIdType, 5, false);
        this.reportParams = (Map) _is.read(cache_reportParams, 6, false);
    }
}
