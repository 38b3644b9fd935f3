package com.tencent.qgame.component.hotfix.protoco.Hotpatch;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * 热补丁上报回包
 */
public final class SHotpatchReportRsp extends O0000Oo0 {

    /**
     * 结果码
     */
    public int code = 0;

    public SHotpatchReportRsp() {
    }

    public SHotpatchReportRsp(int code) {
        this.code = code;
    }

    /**
     * code is the only field, under number 0. readFrom must use the same number.
     */
    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(code, 0);
    }

    @Override
    public void readFrom(O0000O0o_2 _os) {
        code = _os.O000000o(code, 0, false);
    }

}
