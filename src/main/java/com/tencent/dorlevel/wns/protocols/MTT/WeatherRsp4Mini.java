/*
 * Encodes an update time, a name and a list under tags 0 to 2 in the JCE tagged format. The list
 * holds WeatherInfo4Mini entries, so each element decodes with that type's five-tag scheme.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * WeatherRsp4Mini: 天气应答
 */
public final class WeatherRsp4Mini extends JceStruct {

    /**
     * A template list holding one default WeatherInfo4Mini, built in the static block before any
     * read, that tells input.read which element type to build for tag 2.
     */
    static ArrayList<WeatherInfo4Mini> cache_vWeatherInfo;
    private static final long serialVersionUID = 0L;

    public int iUpdateTime = 0;
    public String sCityName = "";
    public ArrayList<WeatherInfo4Mini> vWeatherInfo = null;

    static {
        cache_vWeatherInfo = new ArrayList<WeatherInfo4Mini>();
        WeatherInfo4Mini info = new WeatherInfo4Mini();
        cache_vWeatherInfo.add(info);
    }

    public WeatherRsp4Mini() {
    }

    public WeatherRsp4Mini(int iUpdateTime) {
        this.iUpdateTime = iUpdateTime;
    }

    public WeatherRsp4Mini(int iUpdateTime, String sCityName) {
        this.iUpdateTime = iUpdateTime;
        this.sCityName = sCityName;
    }

    public WeatherRsp4Mini(int iUpdateTime, String sCityName, ArrayList<WeatherInfo4Mini> vWeatherInfo) {
        this.iUpdateTime = iUpdateTime;
        this.sCityName = sCityName;
        this.vWeatherInfo = vWeatherInfo;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.iUpdateTime, 0);
        if (this.sCityName != null) {
            output.write(this.sCityName, 1);
        }
        // A null sCityName or list is omitted, so a default-built instance writes only tag 0 plus
        // tag 1 as "".
        if (this.vWeatherInfo != null) {
            output.write(this.vWeatherInfo, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.iUpdateTime = input.read(this.iUpdateTime, 0, false);
        this.sCityName = input.readString(1, false);
        this.vWeatherInfo = (ArrayList) input.read((Object) cache_vWeatherInfo, 2, false);
    }
}
