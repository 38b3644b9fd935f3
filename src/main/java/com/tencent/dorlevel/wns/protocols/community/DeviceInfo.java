/*
 * Carries nine device description strings at JCE tags 0 through 8, in the order the fields are
 * declared. Each overloaded constructor sets a leading run of the fields and leaves the rest at
 * their initial values, so only fields explicitly set to null are dropped when writing. readFrom
 * reads every tag as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DeviceInfo extends JceStruct
{
    private static final long serialVersionUID = 0L;
    
    /**
     * Tag 0. The remaining fields take tags 1 to 8 in declaration order, and writeTo and readFrom
     * must keep using the same numbers for peers to agree.
     */
    public String platform = "";
    
    public String brand = "";
    
    public String model = "";
    
    public String version = "";
    
    public String deviceInfo = "";
    
    public String mac = "";
    
    public String idfa = "";
    
    public String idfv = "";
    
    public String imei = "";
    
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
    
    /**
     * The only constructor that sets all nine fields. Each shorter one is the same list of
     * assignments, cut off after the last argument it takes.
     */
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
    public void writeTo(JceOutputStream _os)
    {
        // Each string is guarded separately. Example: new DeviceInfo("android", null) writes tag 0
        // and skips tag 1. It still writes tags 2 to 8, because model through imei keep their
        // non-null initial values.
        if (platform != null) {
            _os.write(platform, 0);
        }
        if (brand != null) {
            _os.write(brand, 1);
        }
        if (model != null) {
            _os.write(model, 2);
        }
        if (version != null) {
            _os.write(version, 3);
        }
        if (deviceInfo != null) {
            _os.write(deviceInfo, 4);
        }
        if (mac != null) {
            _os.write(mac, 5);
        }
        if (idfa != null) {
            _os.write(idfa, 6);
        }
        if (idfv != null) {
            _os.write(idfv, 7);
        }
        if (imei != null) {
            _os.write(imei, 8);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        // Tags are read in ascending order, matching the order they were written. Every read is
        // marked not required, so a tag missing from the input raises no error and the remaining
        // reads still run.
        this.platform = _is.readString(0, false);
        this.brand = _is.readString(1, false);
        this.model = _is.readString(2, false);
        this.version = _is.readString(3, false);
        this.deviceInfo = _is.readString(4, false);
        this.mac = _is.readString(5, false);
        this.idfa = _is.readString(6, false);
        this.idfv = _is.readString(7, false);
        this.imei = _is.readString(8, false);
    }
}
