package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request for a page of dub products for one material. Each field travels under a fixed tag
 * number, 0 to 6, and writeTo and readFrom must keep the same tag for the same field or the other
 * side gets values in the wrong fields.
 */
public final class SGetDubProductListReq extends O0000Oo0 {

    /**
     * Static, so every request shares this one instance. readFrom passes it for tag 0.
     */
    static SUinSession cache_session = new SUinSession();
    private static final long serialVersionUID = 0;
    public int materialType;
    public long materialId;
    public String comicSectionId;
    public long lastSeq;
    public int pageSize;
    public long feedstId;
    public SUinSession session;

    /**
     * Fields start at zero or the empty string, and session starts at null. A null session is not
     * written at all.
     */
    public SGetDubProductListReq() {
        this.session = null;
        this.materialType = 0;
        this.materialId = 0;
        this.comicSectionId = "";
        this.lastSeq = 0;
        this.pageSize = 0;
        this.feedstId = 0;
    }

    /**
     * Each constructor first resets every field to its default and then overwrites the leading
     * ones it takes. Fields it does not take keep the no-argument defaults.
     */
    public SGetDubProductListReq(SUinSession session) {
        this.session = null;
        this.materialType = 0;
        this.materialId = 0;
        this.comicSectionId = "";
        this.lastSeq = 0;
        this.pageSize = 0;
        this.feedstId = 0;
        this.session = session;
    }

    public SGetDubProductListReq(SUinSession session, int materialType) {
        this.session = null;
        this.materialType = 0;
        this.materialId = 0;
        this.comicSectionId = "";
        this.lastSeq = 0;
        this.pageSize = 0;
        this.feedstId = 0;
        this.session = session;
        this.materialType = materialType;
    }

    public SGetDubProductListReq(SUinSession session, int materialType, long materialId) {
        this.session = null;
        this.materialType = 0;
        this.materialId = 0;
        this.comicSectionId = "";
        this.lastSeq = 0;
        this.pageSize = 0;
        this.feedstId = 0;
        this.session = session;
        this.materialType = materialType;
        this.materialId = materialId;
    }

    public SGetDubProductListReq(SUinSession session, int materialType, long materialId, String comicSectionId) {
        this.session = null;
        this.materialType = 0;
        this.materialId = 0;
        this.comicSectionId = "";
        this.lastSeq = 0;
        this.pageSize = 0;
        this.feedstId = 0;
        this.session = session;
        this.materialType = materialType;
        this.materialId = materialId;
        this.comicSectionId = comicSectionId;
    }

    public SGetDubProductListReq(SUinSession session, int materialType, long materialId, String comicSectionId, long lastSeq) {
        this.session = null;
        this.materialType = 0;
        this.materialId = 0;
        this.comicSectionId = "";
        this.lastSeq = 0;
        this.pageSize = 0;
        this.feedstId = 0;
        this.session = session;
        this.materialType = materialType;
        this.materialId = materialId;
        this.comicSectionId = comicSectionId;
        this.lastSeq = lastSeq;
    }

    public SGetDubProductListReq(SUinSession session, int materialType, long materialId, String comicSectionId, long lastSeq, int pageSize) {
        this.session = null;
        this.materialType = 0;
        this.materialId = 0;
        this.comicSectionId = "";
        this.lastSeq = 0;
        this.pageSize = 0;
        this.feedstId = 0;
        this.session = session;
        this.materialType = materialType;
        this.materialId = materialId;
        this.comicSectionId = comicSectionId;
        this.lastSeq = lastSeq;
        this.pageSize = pageSize;
    }

    public SGetDubProductListReq(SUinSession session, int materialType, long materialId, String comicSectionId, long lastSeq, int pageSize, long feedstId) {
        this.session = null;
        this.materialType = 0;
        this.materialId = 0;
        this.comicSectionId = "";
        this.lastSeq = 0;
        this.pageSize = 0;
        this.feedstId = 0;
        this.session = session;
        this.materialType = materialType;
        this.materialId = materialId;
        this.comicSectionId = comicSectionId;
        this.lastSeq = lastSeq;
        this.pageSize = pageSize;
        this.feedstId = feedstId;
    }

    @Override
    public void writeTo(O0000OOo out) {
        if (this.session != null) {
            out.O000000o(this.session, 0);
        }

        out.O000000o(this.materialType, 1);
        out.O000000o(this.materialId, 2);
        // A null comicSectionId is left out of the message. The numeric fields around it are
        // always written, zero included.
        if (this.comicSectionId != null) {
            out.O000000o(this.comicSectionId, 3);
        }

        // lastSeq and pageSize are sent as given. Zero is written like any other value, not
        // treated as absent.
        out.O000000o(this.lastSeq, 4);
        out.O000000o(this.pageSize, 5);
        out.O000000o(this.feedstId, 6);
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        // Tags 0 to 6 are read in the same order writeTo writes them.
        this.session = (SUinSession) in.O000000o(cache_session, 0, false);
        this.materialType = in.O000000o(this.materialType, 1, false);
        this.materialId = in.O000000o(this.materialId, 2, false);
        this.comicSectionId = in.O000000o(3, false);
        this.lastSeq = in.O000000o(this.lastSeq, 4, false);
        this.pageSize = in.O000000o(this.pageSize, 5, false);
        this.feedstId = in.O000000o(this.feedstId, 6, false);
    }
}
