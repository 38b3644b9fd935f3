package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * One recommended entry: sId under number 0 and iStatus under number 1. writeTo and readFrom must
 * keep the same number for each field.
 */
public final class SRecommendItem extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public int iStatus = 0;
    public String sId = "";

    public SRecommendItem() {
    }

    public SRecommendItem(String sId) {
        this.sId = sId;
    }

    public SRecommendItem(String sId, int iStatus) {
        this.sId = sId;
        this.iStatus = iStatus;
    }

    @Override
    public void writeTo(O0000OOo output) {
        output.O000000o(this.sId, 0);
        output.O000000o(this.iStatus, 1);
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        // sId is the only field in these messages read with the flag set to true.
        this.sId = input.O000000o(0, true);
        // The current iStatus is passed in as the fallback value, which is 0 on a freshly built
        // object.
        this.iStatus = input.O000000o(this.iStatus, 1, false);
    }
}
