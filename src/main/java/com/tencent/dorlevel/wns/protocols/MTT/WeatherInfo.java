/*
 * Carries one day's record of strings, ints and a byte, and converts it to and from the JCE tagged
 * binary format. writeTo emits each field under a fixed tag and readFrom reads the same tags back,
 * every one optional, so the two methods must keep identical tag numbers. The constructors fill a
 * leading run of fields in declaration order and leave the rest at their defaults of "" or 0.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * WeatherInfo: 天气信息
 */
public final class WeatherInfo extends JceStruct {

    private static final long serialVersionUID = 0L;

    /**
     * Strings start as "", so a default-built instance still writes tags 0, 1, 3, 9, 10 and 11;
     * setting one of them to null drops that tag from the output.
     */
    public String sDate = "";
    public String sWeek = "";
    public int iDWeaIndex = 0;
    public String sDweather = "";
    public int iMaxT = 0;
    public int iMinT = 0;
    public byte bWeatherOther = 0;
    public int iCurrentT = 0;
    public String sWind = "";
    public String sWindPower = "";
    public String sMoreUrl = "";

    public WeatherInfo() {
    }

    public WeatherInfo(String sDate) {
        this.sDate = sDate;
    }

    public WeatherInfo(String sDate, String sWeek) {
        this.sDate = sDate;
        this.sWeek = sWeek;
    }

    public WeatherInfo(String sDate, String sWeek, int iDWeaIndex) {
        this.sDate = sDate;
        this.sWeek = sWeek;
        this.iDWeaIndex = iDWeaIndex;
    }

    public WeatherInfo(String sDate, String sWeek, int iDWeaIndex, String sDweather) {
        this.sDate = sDate;
        this.sWeek = sWeek;
        this.iDWeaIndex = iDWeaIndex;
        this.sDweather = sDweather;
    }

    public WeatherInfo(String sDate, String sWeek, int iDWeaIndex, String sDweather, int iMaxT) {
        this.sDate = sDate;
        this.sWeek = sWeek;
        this.iDWeaIndex = iDWeaIndex;
        this.sDweather = sDweather;
        this.iMaxT = iMaxT;
    }

    public WeatherInfo(String sDate, String sWeek, int iDWeaIndex, String sDweather, int iMaxT, int iMinT) {
        this.sDate = sDate;
        this.sWeek = sWeek;
        this.iDWeaIndex = iDWeaIndex;
        this.sDweather = sDweather;
        this.iMaxT = iMaxT;
        this.iMinT = iMinT;
    }

    /**
     * For example, new WeatherInfo("d", "w", 1, "x", 30, 20) sets the first six fields, while
     * bWeatherOther, iCurrentT and the three trailing strings keep 0 and "", and writeTo still
     * emits all of them.
     */
    public WeatherInfo(String sDate, String sWeek, int iDWeaIndex, String sDweather, int iMaxT, int iMinT, byte bWeatherOther) {
        this.sDate = sDate;
        this.sWeek = sWeek;
        this.iDWeaIndex = iDWeaIndex;
        this.sDweather = sDweather;
        this.iMaxT = iMaxT;
        this.iMinT = iMinT;
        this.bWeatherOther = bWeatherOther;
    }

    public WeatherInfo(String sDate, String sWeek, int iDWeaIndex, String sDweather, int iMaxT, int iMinT, byte bWeatherOther, int iCurrentT) {
        this.sDate = sDate;
        this.sWeek = sWeek;
        this.iDWeaIndex = iDWeaIndex;
        this.sDweather = sDweather;
        this.iMaxT = iMaxT;
        this.iMinT = iMinT;
        this.bWeatherOther = bWeatherOther;
        this.iCurrentT = iCurrentT;
    }

    public WeatherInfo(String sDate, String sWeek, int iDWeaIndex, String sDweather, int iMaxT, int iMinT, byte bWeatherOther, int iCurrentT, String sWind) {
        this.sDate = sDate;
        this.sWeek = sWeek;
        this.iDWeaIndex = iDWeaIndex;
        this.sDweather = sDweather;
        this.iMaxT = iMaxT;
        this.iMinT = iMinT;
        this.bWeatherOther = bWeatherOther;
        this.iCurrentT = iCurrentT;
        this.sWind = sWind;
    }

    public WeatherInfo(String sDate, String sWeek, int iDWeaIndex, String sDweather, int iMaxT, int iMinT, byte bWeatherOther, int iCurrentT, String sWind, String sWindPower) {
        this.sDate = sDate;
        this.sWeek = sWeek;
        this.iDWeaIndex = iDWeaIndex;
        this.sDweather = sDweather;
        this.iMaxT = iMaxT;
        this.iMinT = iMinT;
        this.bWeatherOther = bWeatherOther;
        this.iCurrentT = iCurrentT;
        this.sWind = sWind;
        this.sWindPower = sWindPower;
    }

    public WeatherInfo(String sDate, String sWeek, int iDWeaIndex, String sDweather, int iMaxT, int iMinT, byte bWeatherOther, int iCurrentT, String sWind, String sWindPower, String sMoreUrl) {
        this.sDate = sDate;
        this.sWeek = sWeek;
        this.iDWeaIndex = iDWeaIndex;
        this.sDweather = sDweather;
        this.iMaxT = iMaxT;
        this.iMinT = iMinT;
        this.bWeatherOther = bWeatherOther;
        this.iCurrentT = iCurrentT;
        this.sWind = sWind;
        this.sWindPower = sWindPower;
        this.sMoreUrl = sMoreUrl;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // Null strings are skipped, so their tag is absent from the output; the numeric fields
        // have no null case and are always written.
        if (this.sDate != null) {
            output.write(this.sDate, 0);
        }
        if (this.sWeek != null) {
            output.write(this.sWeek, 1);
        }
        output.write(this.iDWeaIndex, 2);
        if (this.sDweather != null) {
            output.write(this.sDweather, 3);
        }
        output.write(this.iMaxT, 4);
        output.write(this.iMinT, 5);
        // Neither writeTo nor readFrom uses tag 6, and the byte goes under tag 7. A new field
        // placed at tag 6 would have to be added to both methods.
        output.write(this.bWeatherOther, 7);
        output.write(this.iCurrentT, 8);
        if (this.sWind != null) {
            output.write(this.sWind, 9);
        }
        if (this.sWindPower != null) {
            output.write(this.sWindPower, 10);
        }
        if (this.sMoreUrl != null) {
            output.write(this.sMoreUrl, 11);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Every read passes false as the required flag, so absent tags do not fail decoding. Each
        // numeric field passes its current value as the default, and that value remains when its
        // tag is missing. Strings are assigned readString's result unconditionally, so their ""
        // initializers do not act as fallbacks here.
        this.sDate = input.readString(0, false);
        this.sWeek = input.readString(1, false);
        this.iDWeaIndex = input.read(this.iDWeaIndex, 2, false);
        this.sDweather = input.readString(3, false);
        this.iMaxT = input.read(this.iMaxT, 4, false);
        this.iMinT = input.read(this.iMinT, 5, false);
        this.bWeatherOther = input.read(this.bWeatherOther, 7, false);
        this.iCurrentT = input.read(this.iCurrentT, 8, false);
        this.sWind = input.readString(9, false);
        this.sWindPower = input.readString(10, false);
        this.sMoreUrl = input.readString(11, false);
    }
}
