/*
 * Holds a request that reports video plays: a session, an int dataFrom and a list of
 * SVideoPlayInfo entries. writeTo encodes them at tags 0, 1 and 2, and readFrom decodes them from
 * the same tags.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SReportVideoPlayCountReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Sample list seeded with one default SVideoPlayInfo in the static block; readFrom uses that
     * item as the template for each entry decoded from tag 2.
     */
    static ArrayList<SVideoPlayInfo> cache_info = new ArrayList<>();
    /**
     * Template that readFrom passes so that tag 0 is decoded as a SUinSession.
     */
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;
    public int dataFrom = 0;
    public ArrayList<SVideoPlayInfo> info = null;

    static {
        cache_info.add(new SVideoPlayInfo());
    }

    public SReportVideoPlayCountReq() {
    }

    public SReportVideoPlayCountReq(SUinSession session) {
        this.session = session;
    }

    public SReportVideoPlayCountReq(SUinSession session, int dataFrom) {
        this.session = session;
        this.dataFrom = dataFrom;
    }

    public SReportVideoPlayCountReq(SUinSession session, int dataFrom, ArrayList<SVideoPlayInfo> info) {
        this.session = session;
        this.dataFrom = dataFrom;
        this.info = info;
    }

    /**
     * session and info are written only when non-null, while dataFrom is always written, so a
     * default instance encodes just tag 1 with the value 0.
     */
    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        if (this.session != null) {
            _os.write(this.session, 0);
        }
        _os.write(this.dataFrom, 1);
        if (this.info != null) {
            _os.write(this.info, 2);
        }
    }

    /**
     * Each tag is optional; dataFrom falls back to its current value when tag 1 is absent.
     */
    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.session = (SUinSession) _is.read(cache_session, 0, false);
        this.dataFrom = _is.read(this.dataFrom, 1, false);
        this.info = (ArrayList) _is.read((Object) cache_info, 2, false);
    }
}
