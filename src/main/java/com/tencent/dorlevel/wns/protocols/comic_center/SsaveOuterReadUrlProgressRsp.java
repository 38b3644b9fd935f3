package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class SsaveOuterReadUrlProgressRsp extends O0000Oo0 {
    public int ret = 0;
    public String errmsg = "";
    public String sectionId = "";

    public SsaveOuterReadUrlProgressRsp() {
    }

    @Override
    public void writeTo(O0000OOo paramBaseAdapterPlugin) {
        paramBaseAdapterPlugin.O000000o(this.ret, 0);
        paramBaseAdapterPlugin.O000000o(this.errmsg, 1);
        if (this.sectionId != null) {
            paramBaseAdapterPlugin.O000000o(this.sectionId, 2);
        }
    }

    private static final long serialVersionUID = 0L;

    public SsaveOuterReadUrlProgressRsp(int ret) {
        this.ret = ret;
    }

    public SsaveOuterReadUrlProgressRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SsaveOuterReadUrlProgressRsp(int ret, String errmsg, String sectionId) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.sectionId = sectionId;
    }

    @Override
    public void readFrom(O0000O0o_2 paramBaseData) {
        this.ret = paramBaseData.O000000o(this.ret, 0, true);
        this.errmsg = paramBaseData.O000000o(1, true);
        // sectionId alone is read with the flag false, matching its conditional write above.
        this.sectionId = paramBaseData.O000000o(2, false);
    }
}
