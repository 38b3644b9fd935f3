/*
 * Carries a paged request for the dub products of one material, written to and read from the JCE
 * tag-based binary format. Each constructor fills a leading run of the seven fields and leaves the
 * rest at their defaults. writeTo puts each field under tags 0 to 6, and readFrom reads the same
 * tags back, so a tag changed in one method must be changed in the other. The static session
 * template is shared by all instances and is used in readFrom to tell the input stream which
 * struct type to build for tag 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetDubProductListReq extends JceStruct {

    /**
     * Read-side type template for tag 0, created once when the class loads and shared across
     * instances; the shown code never writes it.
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
     * Defaults are a null session, zero numbers and an empty comicSectionId. An object decoded by
     * readFrom keeps these for numeric tags the stream lacks, because readFrom passes the current
     * values as fallbacks.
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
     * Every constructor first resets all fields to the defaults and then assigns its parameters in
     * declaration order. For example, the three-argument form leaves comicSectionId empty and
     * lastSeq, pageSize and feedstId at 0.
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
    public void writeTo(JceOutputStream out) {
        // A null session is left out of the stream instead of written, so a reader sees tag 0 as
        // absent.
        if (this.session != null) {
            out.write(this.session, 0);
        }

        // Numeric fields are written unconditionally, including zeros, so tags 1, 2, 4, 5 and 6
        // are present in every encoding.
        out.write(this.materialType, 1);
        out.write(this.materialId, 2);
        // A null comicSectionId is skipped like the session, so tag 3 may be absent from the
        // stream.
        if (this.comicSectionId != null) {
            out.write(this.comicSectionId, 3);
        }

        out.write(this.lastSeq, 4);
        out.write(this.pageSize, 5);
        out.write(this.feedstId, 6);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Reads follow the tag order writeTo used, with the false flag marking each tag as
        // optional; the template gives the struct type to decode for tag 0.
        this.session = (SUinSession) in.read(cache_session, 0, false);
        // Each numeric read passes the field's current value, which the stream hands back when the
        // tag is missing. For example, a default-built object reading a stream without tag 5 keeps
        // pageSize at 0.
        this.materialType = in.read(this.materialType, 1, false);
        this.materialId = in.read(this.materialId, 2, false);
        this.comicSectionId = in.readString(3, false);
        this.lastSeq = in.read(this.lastSeq, 4, false);
        this.pageSize = in.read(this.pageSize, 5, false);
        this.feedstId = in.read(this.feedstId, 6, false);
    }
}
