package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * 媒体流信息
 */
public final class SourceFlowInfo extends O0000Oo0 {
    private static final long serialVersionUID = 0L;

    /**
     * 曝光量
     */
    public int iExposureNum;

    public SourceFlowInfo() {
        this.iExposureNum = 0;
    }

    public SourceFlowInfo(int iExposureNum) {
        this.iExposureNum = 0;
        this.iExposureNum = iExposureNum;
    }

    @Override
    public void writeTo(O0000OOo output) {
        // iExposureNum is always written at tag 0; readFrom passes the current value along with
        // tag 0 and the flag false.
        output.O000000o(this.iExposureNum, 0);
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        this.iExposureNum = input.O000000o(this.iExposureNum, 0, false);
    }
}
