package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class CityListRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public int iTime = 0;
    public String sCityList = "";

    public CityListRsp() {
    }

    public CityListRsp(String sCityList) {
        this.sCityList = sCityList;
    }

    public CityListRsp(String sCityList, int iTime) {
        this.sCityList = sCityList;
        this.iTime = iTime;
    }

    @Override
    public void writeTo(O0000OOo output) {
        // A null city list writes nothing at tag 0, while iTime is always written at tag 1.
        String cityList = this.sCityList;
        if (cityList != null) {
            output.O000000o(cityList, 0);
        }
        output.O000000o(this.iTime, 1);
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        // Both tags are read with the flag false, matching the optional write above.
        this.sCityList = input.O000000o(0, false);
        this.iTime = input.O000000o(this.iTime, 1, false);
    }
}
