/*
 * A five-field day record encoded with the JCE tagged format under tags 0 to 4, which readFrom
 * reads back in the same order. Its fields sit under different tag numbers than the same names in
 * WeatherInfo: sDweather is tag 3 there and tag 1 here.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * WeatherInfo4Mini: 天气信息
 */
public final class WeatherInfo4Mini extends JceStruct {

    private static final long serialVersionUID = 0L;

    public String sDate = "";
    public String sDweather = "";
    public int iMaxT = 0;
    public int iMinT = 0;
    public String sMoreUrl = "";

    public WeatherInfo4Mini() {
    }

    public WeatherInfo4Mini(String sDate) {
        this.sDate = sDate;
    }

    public WeatherInfo4Mini(String sDate, String sDweather) {
        this.sDate = sDate;
        this.sDweather = sDweather;
    }

    public WeatherInfo4Mini(String sDate, String sDweather, int iMaxT) {
        this.sDate = sDate;
        this.sDweather = sDweather;
        this.iMaxT = iMaxT;
    }

    public WeatherInfo4Mini(String sDate, String sDweather, int iMaxT, int iMinT) {
        this.sDate = sDate;
        this.sDweather = sDweather;
        this.iMaxT = iMaxT;
        this.iMinT = iMinT;
    }

    public WeatherInfo4Mini(String sDate, String sDweather, int iMaxT, int iMinT, String sMoreUrl) {
        this.sDate = sDate;
        this.sDweather = sDweather;
        this.iMaxT = iMaxT;
        this.iMinT = iMinT;
        this.sMoreUrl = sMoreUrl;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // Null strings are left out of the output, while iMaxT and iMinT are always written under
        // tags 2 and 3.
        if (this.sDate != null) {
            output.write(this.sDate, 0);
        }
        if (this.sDweather != null) {
            output.write(this.sDweather, 1);
        }
        output.write(this.iMaxT, 2);
        output.write(this.iMinT, 3);
        if (this.sMoreUrl != null) {
            output.write(this.sMoreUrl, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Every tag is optional. A missing int keeps the field's current value, while each string
        // takes readString's result unconditionally.
        this.sDate = input.readString(0, false);
        this.sDweather = input.readString(1, false);
        this.iMaxT = input.read(this.iMaxT, 2, false);
        this.iMinT = input.read(this.iMinT, 3, false);
        this.sMoreUrl = input.readString(4, false);
    }
}
