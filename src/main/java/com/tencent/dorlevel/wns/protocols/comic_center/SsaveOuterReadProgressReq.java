package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class SsaveOuterReadProgressReq extends O0000Oo0 {
    public String comicID = "";
    public String sectionID = "";

    public SsaveOuterReadProgressReq() {
    }

    @Override
    public void writeTo(O0000OOo paramBaseAdapterPlugin) {
        paramBaseAdapterPlugin.O000000o(this.comicID, 0);
        if (this.sectionID != null) {
            paramBaseAdapterPlugin.O000000o(this.sectionID, 1);
        }
    }

    private static final long serialVersionUID = 0L;

    public SsaveOuterReadProgressReq(String comicID) {
        this.comicID = comicID;
    }

    public SsaveOuterReadProgressReq(String comicID, String sectionID) {
        this.comicID = comicID;
        this.sectionID = sectionID;
    }

    @Override
    public void readFrom(O0000O0o_2 paramBaseData) {
        this.comicID = paramBaseData.O000000o(0, true);
        this.sectionID = paramBaseData.O000000o(1, false);
    }
}
