/*
 * Request record that names one material: an SUinSession, an int materialType, a long materialId
 * and a String comicSectionId at JCE tags 0 to 3. Each constructor fills a leading run of these
 * fields and leaves the rest at their defaults: null session, 0, 0 and an empty string. writeTo
 * and readFrom move the fields through the stream in tag order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetDubMaterialInfoReq extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Type template that the reader decodes tag 0 against.
     */
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;
    public int materialType = 0;
    public long materialId = 0;
    public String comicSectionId = "";

    public SGetDubMaterialInfoReq() {
    }

    public SGetDubMaterialInfoReq(SUinSession session) {
        this.session = session;
    }

    public SGetDubMaterialInfoReq(SUinSession session, int materialType) {
        this.session = session;
        this.materialType = materialType;
    }

    public SGetDubMaterialInfoReq(SUinSession session, int materialType, long materialId) {
        this.session = session;
        this.materialType = materialType;
        this.materialId = materialId;
    }

    public SGetDubMaterialInfoReq(SUinSession session, int materialType, long materialId, String comicSectionId) {
        this.session = session;
        this.materialType = materialType;
        this.materialId = materialId;
        this.comicSectionId = comicSectionId;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        SUinSession session = this.session;
        if (session != null) {
            output.write(session, 0);
        }
        // materialType and materialId are always written, so a 0 is sent explicitly rather than
        // left out.
        output.write(this.materialType, 1);
        output.write(this.materialId, 2);
        if (this.comicSectionId != null) {
            output.write(this.comicSectionId, 3);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        this.session = (SUinSession) input.read(cache_session, 0, false);
        this.materialType = input.read(this.materialType, 1, false);
        // Passing this.materialId as the fallback keeps its current value when tag 2 is absent,
        // which is 0 on a fresh instance.
        this.materialId = input.read(this.materialId, 2, false);
        this.comicSectionId = input.readString(3, false);
    }
}
