package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request with session at tag 0, materialType at 1, materialId at 2 and comicSectionId at 3.
 */
public final class SGetDubMaterialInfoReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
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

    @Override // com.qq.taf.O000000o.O0000Oo0
    public void writeTo(O0000OOo output) {
        SUinSession session = this.session;
        if (session != null) {
            output.O000000o(session, 0);
        }
        // materialType and materialId are always written, 0 included. session and comicSectionId
        // are skipped when null.
        output.O000000o(this.materialType, 1);
        // materialId is a long, so the long overload runs here and in readFrom. Changing the
        // field's type changes which overload is picked on both sides.
        output.O000000o(this.materialId, 2);
        if (this.comicSectionId != null) {
            output.O000000o(this.comicSectionId, 3);
        }
    }

    @Override // com.qq.taf.O000000o.O0000Oo0
    public void readFrom(O0000O0o_2 input) {
        this.session = (SUinSession) input.O000000o(cache_session, 0, false);
        this.materialType = input.O000000o(this.materialType, 1, false);
        this.materialId = input.O000000o(this.materialId, 2, false);
        this.comicSectionId = input.O000000o(3, false);
    }
}
