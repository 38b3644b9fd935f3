/*
 * A response record pairing an update time and a name with a list of WeatherInfo entries, encoded
 * with the JCE tagged format under tags 0 to 2. Decoding the list relies on a static sample list
 * that tells the reader the element type.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * WeatherRsp: 天气应答
 */
public final class WeatherRsp extends JceStruct {

    /**
     * Built once in the static block with a single default WeatherInfo, and passed to input.read
     * only as the element-type template for tag 2.
     */
    static ArrayList<WeatherInfo> cache_vWeatherInfo;
    private static final long serialVersionUID = 0L;

    public int iUpdateTime = 0;
    public String sCityName = "";
    public ArrayList<WeatherInfo> vWeatherInfo = null;

    static {
        cache_vWeatherInfo = new ArrayList<WeatherInfo>();
        WeatherInfo info = new WeatherInfo();
        cache_vWeatherInfo.add(info);
    }

    public WeatherRsp() {
    }

    public WeatherRsp(int iUpdateTime) {
        this.iUpdateTime = iUpdateTime;
    }

    public WeatherRsp(int iUpdateTime, String sCityName) {
        this.iUpdateTime = iUpdateTime;
        this.sCityName = sCityName;
    }

    public WeatherRsp(int iUpdateTime, String sCityName, ArrayList<WeatherInfo> vWeatherInfo) {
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
        // A null list is omitted from the output, just as a null sCityName omits tag 1.
        if (this.vWeatherInfo != null) {
            output.write(this.vWeatherInfo, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.iUpdateTime = input.read(this.iUpdateTime, 0, false);
        this.sCityName = input.readString(1, false);
        // The cast is unchecked: the element type comes from the template's single WeatherInfo,
        // not from the declared generic type.
        this.vWeatherInfo = (ArrayList) input.read((Object) cache_vWeatherInfo, 2, false);
    }
}
