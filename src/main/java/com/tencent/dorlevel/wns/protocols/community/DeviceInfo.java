package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Nine string fields, tagged 0 to 8 in declaration order from platform to imei. Every field starts
 * as "" and is null-checked on write and read with the flag false.
 */
public final class DeviceInfo extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    
    public String platform = "";
    
    public String brand = "";
    
    public String model = "";
    
    public String version = "";
    
    public String deviceInfo = "";
    
    public String mac = "";
    
    public String idfa = "";
    
    public String idfv = "";
    
    public String imei = "";
    
    /**
     * Each constructor sets a leading run of fields in that order. For example, the four-argument
     * form sets platform, brand, model and version, and leaves tags 4 to 8 as "".
     */
    public DeviceInfo()
    {
    }
    public DeviceInfo(String platform)
    {
        this.platform = platform;
    }
    
    public DeviceInfo(String platform, String brand)
    {
        this.platform = platform;
        this.brand = brand;
    }
    
    public DeviceInfo(String platform, String brand, String model)
    {
        this.platform = platform;
        this.brand = brand;
        this.model = model;
    }
    
    public DeviceInfo(String platform, String brand, String model, String version)
    {
        this.platform = platform;
        this.brand = brand;
        this.model = model;
        this.version = version;
    }
    
    public DeviceInfo(String platform, String brand, String model, String version, String deviceInfo)
    {
        this.platform = platform;
        this.brand = brand;
        this.model = model;
        this.version = version;
        this.deviceInfo = deviceInfo;
    }
    
    public DeviceInfo(String platform, String brand, String model, String version, String deviceInfo, String mac)
    {
        this.platform = platform;
        this.brand = brand;
        this.model = model;
        this.version = version;
        this.deviceInfo = deviceInfo;
        this.mac = mac;
    }
    
    public DeviceInfo(String platform, String brand, String model, String version, String deviceInfo, String mac, String idfa)
    {
        this.platform = platform;
        this.brand = brand;
        this.model = model;
        this.version = version;
        this.deviceInfo = deviceInfo;
        this.mac = mac;
        this.idfa = idfa;
    }
    
    public DeviceInfo(String platform, String brand, String model, String version, String deviceInfo, String mac, String idfa, String idfv)
    {
        this.platform = platform;
        this.brand = brand;
        this.model = model;
        this.version = version;
        this.deviceInfo = deviceInfo;
        this.mac = mac;
        this.idfa = idfa;
        this.idfv = idfv;
    }
    
    public DeviceInfo(String platform, String brand, String model, String version, String deviceInfo, String mac, String idfa, String idfv, String imei)
    {
        this.platform = platform;
        this.brand = brand;
        this.model = model;
        this.version = version;
        this.deviceInfo = deviceInfo;
        this.mac = mac;
        this.idfa = idfa;
        this.idfv = idfv;
        this.imei = imei;
    }
    
    @Override
    public void writeTo(O0000OOo _os)
    {
        // Each field is checked on its own. A null in the middle, such as model, skips tag 2 while
        // tags 3 to 8 are still written.
        if (platform != null) {
            _os.O000000o(platform, 0);
        }
        if (brand != null) {
            _os.O000000o(brand, 1);
        }
        if (model != null) {
            _os.O000000o(model, 2);
        }
        if (version != null) {
            _os.O000000o(version, 3);
        }
        if (deviceInfo != null) {
            _os.O000000o(deviceInfo, 4);
        }
        if (mac != null) {
            _os.O000000o(mac, 5);
        }
        if (idfa != null) {
            _os.O000000o(idfa, 6);
        }
        if (idfv != null) {
            _os.O000000o(idfv, 7);
        }
        if (imei != null) {
            _os.O000000o(imei, 8);
        }
    }
    
    @Override
    public void readFrom(O0000O0o_2 _is)
    {
        // Tags are read in the same 0 to 8 order they are written. A new field takes tag 9 rather
        // than reusing an existing one.
        this.platform = _is.O000000o(0, false);
        this.brand = _is.O000000o(1, false);
        this.model = _is.O000000o(2, false);
        this.version = _is.O000000o(3, false);
        this.deviceInfo = _is.O000000o(4, false);
        this.mac = _is.O000000o(5, false);
        this.idfa = _is.O000000o(6, false);
        this.idfv = _is.O000000o(7, false);
        this.imei = _is.O000000o(8, false);
    }
}
