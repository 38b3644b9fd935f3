package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class LPageReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public int iLoginPageTime = 0;

    public LPageReq() {
    }

    public LPageReq(int iLoginPageTime) {
        this.iLoginPageTime = iLoginPageTime;
    }

    @Override // com.qq.taf.O000000o.O0000Oo0
    public void writeTo(O0000OOo baseAdapterPlugin) {
        baseAdapterPlugin.O000000o(this.iLoginPageTime, 0);
    }

    @Override // com.qq.taf.O000000o.O0000Oo0
    public void readFrom(O0000O0o_2 baseData) {
        // Tag 0 matches writeTo. The read is optional and passes the field's current value in with
        // the tag.
        this.iLoginPageTime = baseData.O000000o(this.iLoginPageTime, 0, false);
    }
}
