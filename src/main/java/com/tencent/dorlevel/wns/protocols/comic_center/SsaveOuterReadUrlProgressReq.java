package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class SsaveOuterReadUrlProgressReq extends O0000Oo0 {
    public String comicID = "";
    public String url = "";

    public SsaveOuterReadUrlProgressReq() {
    }

    @Override
    public void writeTo(O0000OOo paramBaseAdapterPlugin) {
        paramBaseAdapterPlugin.O000000o(this.comicID, 0);
        paramBaseAdapterPlugin.O000000o(this.url, 1);
    }

    private static final long serialVersionUID = 0L;

    public SsaveOuterReadUrlProgressReq(String comicID) {
        this.comicID = comicID;
    }

    public SsaveOuterReadUrlProgressReq(String comicID, String url) {
        this.comicID = comicID;
        this.url = url;
    }

    @Override
    public void readFrom(O0000O0o_2 paramBaseData) {
        this.comicID = paramBaseData.O000000o(0, true);
        this.url = paramBaseData.O000000o(1, true);
    }
}
