/*
 * Encodes and decodes an advertising-info request in the JCE tagged format as eighteen fields,
 * tagged 0 to 17 in declaration order. A caller builds it with one of the constructors, each of
 * which fills a leading run of fields, and then writeTo emits every field under its tag. On the
 * receiving side, readFrom reads the same tags back in the same order. Tags 0 to 7 are written
 * unconditionally and required on decode. Tags 8 to 17 are optional, and the four optional strings
 * are written only when not null. Writer and reader must agree on every tag number, so renumbering
 * a field breaks decoding by peers.
 */
package com.tencent.dorlevel.wns.protocols.comic_adv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * All fields are public and mutable, so callers may set them directly instead of through a
 * constructor.
 */
public final class SGetAdvInfoReq extends JceStruct {
    /**
     * Tag 0. The empty-string defaults here and on the other strings give a partly built request a
     * value to write for every required string tag.
     */
    public String comicId = "";

    public String sessionId = "";

    public String posId = "";

    /**
     * Tag 3, written and read as a long, so both sides of the wire must treat it as a long.
     */
    public long uin = 0l;

    /**
     * Tags 4 and 5: muidType is an int and muid a string, and both are required when decoding.
     */
    public int muidType = 0;

    public String muid = "";

    public String c_os = "";

    public int conn = 0;

    /**
     * Tag 8, the first optional tag. This field and every one after it may be absent from the
     * encoded data without failing decode.
     */
    public String userAgent = "";

    public String gUid = "";

    /**
     * Tag 10, an int rather than a boolean on the wire. writeTo sends it even when it is 0.
     */
    public int supportHttps = 0;

    public int carrier = 0;

    /**
     * Tags 12 and 13 hold lat and lng as plain ints, which the struct stores and sends unchanged
     * with no scaling.
     */
    public int lat = 0;

    public int lng = 0;

    public String osVer = "";

    public String clientVer = "";

    /**
     * Tags 16 and 17 are the highest in the struct. If a sender omits them, readFrom leaves both
     * at their prior values.
     */
    public int deep_link_version = 0;

    public int app_version_id = 0;

    /**
     * Leaves every field at its default: strings empty and numbers zero.
     */
    public SGetAdvInfoReq() {
    }

    /**
     * Each constructor from here on sets a leading prefix of the fields in declaration order and
     * leaves the rest at their defaults. For example, new SGetAdvInfoReq("c1", "s1") sets comicId
     * and sessionId, while posId stays "" and uin stays 0.
     */
    public SGetAdvInfoReq(String comicId) {
        this.comicId = comicId;
    }

    public SGetAdvInfoReq(String comicId, String sessionId) {
        this.comicId = comicId;
        this.sessionId = sessionId;
    }

    public SGetAdvInfoReq(String comicId, String sessionId, String posId) {
        this.comicId = comicId;
        this.sessionId = sessionId;
        this.posId = posId;
    }

    public SGetAdvInfoReq(String comicId, String sessionId, String posId, long uin) {
        this.comicId = comicId;
        this.sessionId = sessionId;
        this.posId = posId;
        this.uin = uin;
    }

    public SGetAdvInfoReq(String comicId, String sessionId, String posId, long uin, int muidType) {
        this.comicId = comicId;
        this.sessionId = sessionId;
        this.posId = posId;
        this.uin = uin;
        this.muidType = muidType;
    }

    public SGetAdvInfoReq(String comicId, String sessionId, String posId, long uin, int muidType, String muid) {
        this.comicId = comicId;
        this.sessionId = sessionId;
        this.posId = posId;
        this.uin = uin;
        this.muidType = muidType;
        this.muid = muid;
    }

    public SGetAdvInfoReq(String comicId, String sessionId, String posId, long uin, int muidType, String muid, String c_os) {
        this.comicId = comicId;
        this.sessionId = sessionId;
        this.posId = posId;
        this.uin = uin;
        this.muidType = muidType;
        this.muid = muid;
        this.c_os = c_os;
    }

    public SGetAdvInfoReq(String comicId, String sessionId, String posId, long uin, int muidType, String muid, String c_os, int conn) {
        this.comicId = comicId;
        this.sessionId = sessionId;
        this.posId = posId;
        this.uin = uin;
        this.muidType = muidType;
        this.muid = muid;
        this.c_os = c_os;
        this.conn = conn;
    }

    public SGetAdvInfoReq(String comicId, String sessionId, String posId, long uin, int muidType, String muid, String c_os, int conn, String userAgent) {
        this.comicId = comicId;
        this.sessionId = sessionId;
        this.posId = posId;
        this.uin = uin;
        this.muidType = muidType;
        this.muid = muid;
        this.c_os = c_os;
        this.conn = conn;
        this.userAgent = userAgent;
    }

    public SGetAdvInfoReq(String comicId, String sessionId, String posId, long uin, int muidType, String muid, String c_os, int conn, String userAgent, String gUid) {
        this.comicId = comicId;
        this.sessionId = sessionId;
        this.posId = posId;
        this.uin = uin;
        this.muidType = muidType;
        this.muid = muid;
        this.c_os = c_os;
        this.conn = conn;
        this.userAgent = userAgent;
        this.gUid = gUid;
    }

    public SGetAdvInfoReq(String comicId, String sessionId, String posId, long uin, int muidType, String muid, String c_os, int conn, String userAgent, String gUid, int supportHttps) {
        this.comicId = comicId;
        this.sessionId = sessionId;
        this.posId = posId;
        this.uin = uin;
        this.muidType = muidType;
        this.muid = muid;
        this.c_os = c_os;
        this.conn = conn;
        this.userAgent = userAgent;
        this.gUid = gUid;
        this.supportHttps = supportHttps;
    }

    public SGetAdvInfoReq(String comicId, String sessionId, String posId, long uin, int muidType, String muid, String c_os, int conn, String userAgent, String gUid, int supportHttps, int carrier) {
        this.comicId = comicId;
        this.sessionId = sessionId;
        this.posId = posId;
        this.uin = uin;
        this.muidType = muidType;
        this.muid = muid;
        this.c_os = c_os;
        this.conn = conn;
        this.userAgent = userAgent;
        this.gUid = gUid;
        this.supportHttps = supportHttps;
        this.carrier = carrier;
    }

    public SGetAdvInfoReq(String comicId, String sessionId, String posId, long uin, int muidType, String muid, String c_os, int conn, String userAgent, String gUid, int supportHttps, int carrier, int lat) {
        this.comicId = comicId;
        this.sessionId = sessionId;
        this.posId = posId;
        this.uin = uin;
        this.muidType = muidType;
        this.muid = muid;
        this.c_os = c_os;
        this.conn = conn;
        this.userAgent = userAgent;
        this.gUid = gUid;
        this.supportHttps = supportHttps;
        this.carrier = carrier;
        this.lat = lat;
    }

    public SGetAdvInfoReq(String comicId, String sessionId, String posId, long uin, int muidType, String muid, String c_os, int conn, String userAgent, String gUid, int supportHttps, int carrier, int lat, int lng) {
        this.comicId = comicId;
        this.sessionId = sessionId;
        this.posId = posId;
        this.uin = uin;
        this.muidType = muidType;
        this.muid = muid;
        this.c_os = c_os;
        this.conn = conn;
        this.userAgent = userAgent;
        this.gUid = gUid;
        this.supportHttps = supportHttps;
        this.carrier = carrier;
        this.lat = lat;
        this.lng = lng;
    }

    public SGetAdvInfoReq(String comicId, String sessionId, String posId, long uin, int muidType, String muid, String c_os, int conn, String userAgent, String gUid, int supportHttps, int carrier, int lat, int lng, String osVer) {
        this.comicId = comicId;
        this.sessionId = sessionId;
        this.posId = posId;
        this.uin = uin;
        this.muidType = muidType;
        this.muid = muid;
        this.c_os = c_os;
        this.conn = conn;
        this.userAgent = userAgent;
        this.gUid = gUid;
        this.supportHttps = supportHttps;
        this.carrier = carrier;
        this.lat = lat;
        this.lng = lng;
        this.osVer = osVer;
    }

    public SGetAdvInfoReq(String comicId, String sessionId, String posId, long uin, int muidType, String muid, String c_os, int conn, String userAgent, String gUid, int supportHttps, int carrier, int lat, int lng, String osVer, String clientVer) {
        this.comicId = comicId;
        this.sessionId = sessionId;
        this.posId = posId;
        this.uin = uin;
        this.muidType = muidType;
        this.muid = muid;
        this.c_os = c_os;
        this.conn = conn;
        this.userAgent = userAgent;
        this.gUid = gUid;
        this.supportHttps = supportHttps;
        this.carrier = carrier;
        this.lat = lat;
        this.lng = lng;
        this.osVer = osVer;
        this.clientVer = clientVer;
    }

    public SGetAdvInfoReq(String comicId, String sessionId, String posId, long uin, int muidType, String muid, String c_os, int conn, String userAgent, String gUid, int supportHttps, int carrier, int lat, int lng, String osVer, String clientVer, int deep_link_version) {
        this.comicId = comicId;
        this.sessionId = sessionId;
        this.posId = posId;
        this.uin = uin;
        this.muidType = muidType;
        this.muid = muid;
        this.c_os = c_os;
        this.conn = conn;
        this.userAgent = userAgent;
        this.gUid = gUid;
        this.supportHttps = supportHttps;
        this.carrier = carrier;
        this.lat = lat;
        this.lng = lng;
        this.osVer = osVer;
        this.clientVer = clientVer;
        this.deep_link_version = deep_link_version;
    }

    /**
     * The full form sets all eighteen fields. Adding a field means adding another constructor here
     * and giving it a new tag in both writeTo and readFrom.
     */
    public SGetAdvInfoReq(String comicId, String sessionId, String posId, long uin, int muidType, String muid, String c_os, int conn, String userAgent, String gUid, int supportHttps, int carrier, int lat, int lng, String osVer, String clientVer, int deep_link_version, int app_version_id) {
        this.comicId = comicId;
        this.sessionId = sessionId;
        this.posId = posId;
        this.uin = uin;
        this.muidType = muidType;
        this.muid = muid;
        this.c_os = c_os;
        this.conn = conn;
        this.userAgent = userAgent;
        this.gUid = gUid;
        this.supportHttps = supportHttps;
        this.carrier = carrier;
        this.lat = lat;
        this.lng = lng;
        this.osVer = osVer;
        this.clientVer = clientVer;
        this.deep_link_version = deep_link_version;
        this.app_version_id = app_version_id;
    }

    /**
     * Writes fields in ascending tag order from 0 to 17, matching the order in which readFrom
     * reads them.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.comicId, 0);
        _os.write(this.sessionId, 1);
        _os.write(this.posId, 2);
        _os.write(this.uin, 3);
        _os.write(this.muidType, 4);
        _os.write(this.muid, 5);
        _os.write(this.c_os, 6);
        _os.write(this.conn, 7);
        // Optional strings are skipped when null, so a request whose userAgent was set to null
        // simply carries no tag 8. The required strings at tags 0 to 7 have no such guard.
        if (this.userAgent != null) {
            _os.write(this.userAgent, 8);
        }
        if (this.gUid != null) {
            _os.write(this.gUid, 9);
        }
        // Optional numeric fields are written even when zero, unlike the null-guarded optional
        // strings.
        _os.write(this.supportHttps, 10);
        _os.write(this.carrier, 11);
        _os.write(this.lat, 12);
        _os.write(this.lng, 13);
        if (this.osVer != null) {
            _os.write(this.osVer, 14);
        }
        if (this.clientVer != null) {
            _os.write(this.clientVer, 15);
        }
        _os.write(this.deep_link_version, 16);
        _os.write(this.app_version_id, 17);
    }

    /**
     * Tags 0 to 7 are read with the required flag, so decoding fails if the sender left any of
     * them out. Tags 8 to 17 pass false and tolerate absence.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.comicId = _is.readString(0, true);
        this.sessionId = _is.readString(1, true);
        this.posId = _is.readString(2, true);
        // The current value is passed so that the long overload is used. For the optional numeric
        // tags below, the same argument is what the field keeps when the tag is missing; for
        // example, an absent tag 16 leaves deep_link_version at 0 on a fresh instance.
        this.uin = _is.read(this.uin, 3, true);
        this.muidType = _is.read(this.muidType, 4, true);
        this.muid = _is.readString(5, true);
        this.c_os = _is.readString(6, true);
        this.conn = _is.read(this.conn, 7, true);
        // readString takes no fallback value, so for an absent optional tag the field takes
        // whatever the stream returns rather than keeping its declared default.
        this.userAgent = _is.readString(8, false);
        this.gUid = _is.readString(9, false);
        this.supportHttps = _is.read(this.supportHttps, 10, false);
        this.carrier = _is.read(this.carrier, 11, false);
        this.lat = _is.read(this.lat, 12, false);
        this.lng = _is.read(this.lng, 13, false);
        this.osVer = _is.readString(14, false);
        this.clientVer = _is.readString(15, false);
        this.deep_link_version = _is.read(this.deep_link_version, 16, false);
        this.app_version_id = _is.read(this.app_version_id, 17, false);
    }

    /**
     * Fixed at 0 for Java serialization, which is separate from the JCE tags used by writeTo and
     * readFrom.
     */
    private static final long serialVersionUID = 0l;
}
