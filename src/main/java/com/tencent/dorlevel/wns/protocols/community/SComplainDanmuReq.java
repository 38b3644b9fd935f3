/*
 * Request record for filing a complaint. It holds a session struct, four strings and a long, which
 * writeTo encodes under JCE tags 0 through 5 and readFrom decodes under the same tags. A null
 * reference is left out of the encoding, and every read is optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SComplainDanmuReq extends JceStruct {
    /**
     * Decode template that tells the stream which struct type tag 0 holds. It is set once in the
     * static block and never overwritten.
     */
    static SUinSession cache_session;
    private static final long serialVersionUID = 0;
    /**
     * Starts null, so a request built without a session leaves out tag 0 entirely.
     */
    public SUinSession session = null;
    public String targetid = "";
    public String type = "";
    public String desc = "";
    /**
     * Defaults to "origin" rather than empty, so tag 4 carries that value unless a caller passes a
     * different appid, or passes null, which drops the tag.
     */
    public String appid = "origin";
    public long defendant = 0;

    public SComplainDanmuReq() {
    }

    public SComplainDanmuReq(SUinSession session) {
        this.session = session;
    }

    public SComplainDanmuReq(SUinSession session, String targetid) {
        this.session = session;
        this.targetid = targetid;
    }

    public SComplainDanmuReq(SUinSession session, String targetid, String type) {
        this.session = session;
        this.targetid = targetid;
        this.type = type;
    }

    public SComplainDanmuReq(SUinSession session, String targetid, String type, String desc) {
        this.session = session;
        this.targetid = targetid;
        this.type = type;
        this.desc = desc;
    }

    public SComplainDanmuReq(SUinSession session, String targetid, String type, String desc, String appid) {
        this.session = session;
        this.targetid = targetid;
        this.type = type;
        this.desc = desc;
        this.appid = appid;
    }

    public SComplainDanmuReq(SUinSession session, String targetid, String type, String desc, String appid, long defendant) {
        this.session = session;
        this.targetid = targetid;
        this.type = type;
        this.desc = desc;
        this.appid = appid;
        this.defendant = defendant;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream out) {
        if (this.session != null) {
            out.write(this.session, 0);
        }
        if (this.targetid != null) {
            out.write(this.targetid, 1);
        }
        if (this.type != null) {
            out.write(this.type, 2);
        }
        if (this.desc != null) {
            out.write(this.desc, 3);
        }
        if (this.appid != null) {
            out.write(this.appid, 4);
        }
        // defendant is a primitive long, so tag 5 is always written, as 0 when it was never set.
        out.write(this.defendant, 5);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream in) {
        // The session is decoded against cache_session and cast back to SUinSession.
        this.session = (SUinSession) in.read(cache_session, 0, false);
        this.targetid = in.readString(1, false);
        this.type = in.readString(2, false);
        this.desc = in.readString(3, false);
        this.appid = in.readString(4, false);
        this.defendant = in.read(this.defendant, 5, false);
    }

    static {
        cache_session = new SUinSession();
    }
}
