/*
 * Request record whose first six fields, session through defendant, use tags 0 to 5 exactly as
 * SComplainDanmuReq does; extend_field adds a seventh string under tag 6. writeTo leaves null
 * references out of the encoding, and readFrom decodes the same tags in the same order with every
 * read optional. The session struct is decoded against a template built once when the class loads.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCountComplainReq extends JceStruct {
    /**
     * Template that tells the stream which struct type tag 0 holds. It is built in the static
     * block and never reassigned.
     */
    static SUinSession cache_session;
    private static final long serialVersionUID = 0;
    public SUinSession session = null;
    public String targetid = "";
    public String type = "";
    public String desc = "";
    /**
     * The default "origin" is written under tag 4 unless a caller replaces it, and a null drops
     * the tag.
     */
    public String appid = "origin";
    public long defendant = 0;
    /**
     * Starts as an empty string, so tag 6 is written even when a caller uses a constructor that
     * does not take it.
     */
    public String extend_field = "";

    public SCountComplainReq() {
    }

    public SCountComplainReq(SUinSession session) {
        this.session = session;
    }

    public SCountComplainReq(SUinSession session, String targetid) {
        this.session = session;
        this.targetid = targetid;
    }

    public SCountComplainReq(SUinSession session, String targetid, String type) {
        this.session = session;
        this.targetid = targetid;
        this.type = type;
    }

    public SCountComplainReq(SUinSession session, String targetid, String type, String desc) {
        this.session = session;
        this.targetid = targetid;
        this.type = type;
        this.desc = desc;
    }

    public SCountComplainReq(SUinSession session, String targetid, String type, String desc, String appid) {
        this.session = session;
        this.targetid = targetid;
        this.type = type;
        this.desc = desc;
        this.appid = appid;
    }

    public SCountComplainReq(SUinSession session, String targetid, String type, String desc, String appid, long defendant) {
        this.session = session;
        this.targetid = targetid;
        this.type = type;
        this.desc = desc;
        this.appid = appid;
        this.defendant = defendant;
    }

    /**
     * Only this constructor sets extend_field; every shorter one leaves it at "".
     */
    public SCountComplainReq(SUinSession session, String targetid, String type, String desc, String appid, long defendant, String extend_field) {
        this.session = session;
        this.targetid = targetid;
        this.type = type;
        this.desc = desc;
        this.appid = appid;
        this.defendant = defendant;
        this.extend_field = extend_field;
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
        // defendant is a primitive and is always written, as 0 when never set.
        out.write(this.defendant, 5);
        // extend_field goes last, under tag 6, and only when it is non-null.
        if (this.extend_field != null) {
            out.write(this.extend_field, 6);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream in) {
        // The session is decoded against cache_session; a missing tag 0 is not an error because
        // isRequire is false.
        this.session = (SUinSession) in.read(cache_session, 0, false);
        this.targetid = in.readString(1, false);
        this.type = in.readString(2, false);
        this.desc = in.readString(3, false);
        this.appid = in.readString(4, false);
        this.defendant = in.read(this.defendant, 5, false);
        // Read with isRequire false, so input that ends after tag 5 does not make this read throw.
        this.extend_field = in.readString(6, false);
    }

    static {
        cache_session = new SUinSession();
    }
}
