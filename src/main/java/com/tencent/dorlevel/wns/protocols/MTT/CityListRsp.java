/*
 * Carries a city list string and an int time, converted to and from JCE form under optional tags 0
 * and 1.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CityListRsp extends JceStruct {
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
    public void writeTo(JceOutputStream output) {
        // A null list string is left out, so tag 0 may be missing, while iTime is written every
        // time.
        String cityList = this.sCityList;
        if (cityList != null) {
            output.write(cityList, 0);
        }
        output.write(this.iTime, 1);
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.sCityList = input.readString(0, false);
        // An absent tag 1 keeps the current iTime, which is 0 on a fresh instance.
        this.iTime = input.read(this.iTime, 1, false);
    }
}
