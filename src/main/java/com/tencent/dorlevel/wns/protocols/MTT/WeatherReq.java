/*
 * A request record of three ints and a string, encoded with the JCE tagged format under tags 0 to
 * 3. readFrom mirrors writeTo tag for tag and treats every tag as optional.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * WeatherReq: 天气请求
 */
public final class WeatherReq extends JceStruct {

    private static final long serialVersionUID = 0L;

    public int iDayIndex = 0;
    public int iDayCount = 0;
    public int iUpdateTime = 0;
    public String sCityName = "";

    public WeatherReq() {
    }

    public WeatherReq(int iDayIndex) {
        this.iDayIndex = iDayIndex;
    }

    public WeatherReq(int iDayIndex, int iDayCount) {
        this.iDayIndex = iDayIndex;
        this.iDayCount = iDayCount;
    }

    public WeatherReq(int iDayIndex, int iDayCount, int iUpdateTime) {
        this.iDayIndex = iDayIndex;
        this.iDayCount = iDayCount;
        this.iUpdateTime = iUpdateTime;
    }

    public WeatherReq(int iDayIndex, int iDayCount, int iUpdateTime, String sCityName) {
        this.iDayIndex = iDayIndex;
        this.iDayCount = iDayCount;
        this.iUpdateTime = iUpdateTime;
        this.sCityName = sCityName;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // For example, new WeatherReq(0, 3) leaves iUpdateTime at 0 and sCityName at "", so
        // writeTo still emits all four tags, with tag 3 as an empty string.
        output.write(this.iDayIndex, 0);
        output.write(this.iDayCount, 1);
        output.write(this.iUpdateTime, 2);
        // Only a null sCityName removes tag 3 from the output.
        if (this.sCityName != null) {
            output.write(this.sCityName, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        // A missing int tag leaves the field as it was, so reading into a reused instance can keep
        // values from before the read.
        this.iDayIndex = input.read(this.iDayIndex, 0, false);
        this.iDayCount = input.read(this.iDayCount, 1, false);
        this.iUpdateTime = input.read(this.iUpdateTime, 2, false);
        this.sCityName = input.readString(3, false);
    }
}
