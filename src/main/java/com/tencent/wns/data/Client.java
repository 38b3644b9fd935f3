/*
 * Describes a client (platform, version, device name, OS version, channel, network type and mode)
 * in two serial forms. The Android Parcel form goes through writeToParcel, readFromParcel and
 * CREATOR. The semicolon-separated text form goes through toString and parse, which the String
 * constructor uses. The parcel form carries every field except netType, while the text form
 * carries all seven. Equality and hash rest on the platform alone.
 */
package com.tencent.wns.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.base.codec.Base64Codec;
import com.tencent.caster.lib.StringOptimizer;

/**
 * 一个客户端信息描述
 */
public final class Client implements Parcelable {
    private int platform;
    private int version;
    private String deviceName;
    private String osVersion;
    private String channel;
    private int netType;
    private WnsConfig.ClientMode mode;

    public static final Parcelable.Creator<Client> CREATOR = new Parcelable.Creator<Client>() {
        public Client createFromParcel(Parcel in) {
            Client client = new Client();
            client.readFromParcel(in);
            return client;
        }

        public Client[] newArray(int size) {
            return new Client[size];
        }
    };

    public Client() {
        platform = 0;
        version = 0;
        deviceName = "N/A";
        osVersion = "N/A";
        channel = "N/A";
        netType = 0;
        mode = WnsConfig.ClientMode.SIMPLE;
    }

    /**
     * No defaults are set here. parse assigns all seven fields, and it throws if the text has
     * fewer than six segments.
     */
    public Client(String in) {
        parse(in);
    }

    public Client(int platform, int version, String deviceName, String osVersion, String channel, int netType) {
        this(platform, version, deviceName, osVersion, channel, netType, WnsConfig.ClientMode.SIMPLE);
    }

    public Client(int platform, int version, String deviceName, String osVersion, String channel, int netType, WnsConfig.ClientMode mode) {
        this.platform = platform;
        this.version = version;
        this.deviceName = deviceName;
        this.osVersion = osVersion;
        this.channel = channel;
        this.netType = netType;
        this.mode = mode;
    }

    /**
     * The order must match writeToParcel: two ints, three strings, then the mode ordinal. netType
     * is not in the parcel, so a Client made by CREATOR keeps the no-arg default 0.
     */
    public void readFromParcel(Parcel in) {
        setPlatform(in.readInt());
        setVersion(in.readInt());
        setDeviceName(in.readString());
        setOsVersion(in.readString());
        setChannel(in.readString());
        setMode(WnsConfig.ClientMode.readFrom(in));
    }

    @Override
    public void writeToParcel(Parcel out, int arg1) {
        out.writeInt(getPlatform());
        out.writeInt(getVersion());
        out.writeString(getDeviceName());
        out.writeString(getOsVersion());
        out.writeString(getChannel());
        mode.writeTo(out);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Each field is followed by ';' and the mode is written as its ordinal. For example,
        // platform 1, version 2, netType 0 and SIMPLE give "1;2;dev;os;ch;0;0;", which parse reads
        // back.
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("").append(platform).append(";");
        builder.append(version).append(";");
        builder.append(deviceName).append(";");
        builder.append(osVersion).append(";");
        builder.append(channel).append(";");
        builder.append(netType).append(";");
        builder.append(mode.ordinal()).append(";");
        StringOptimizer.recycleStringBuilder(builder);
        return builder.toString();
    }

    public void parse(String in) {
        // String.split drops trailing empty strings, so the final ';' from toString adds no
        // segment. Six-segment text such as "1;2;dev;os;ch;0" takes the else branch and becomes
        // SIMPLE. A ';' inside a name shifts every later field.
        String[] segments = in.split(";");
        setPlatform(Base64Codec.parseInt(segments[0], 0));
        setVersion(Base64Codec.parseInt(segments[1], 0));
        setDeviceName(segments[2]);
        setOsVersion(segments[3]);
        setChannel(segments[4]);
        setNetType(Base64Codec.parseInt(segments[5], 0));
        if (segments.length > 6) {
            // An ordinal outside ClientMode, such as 5, leaves mode null.
            setMode(WnsConfig.ClientMode.fromOrdinal(Base64Codec.parseInt(segments[6], -1)));
        } else {
            setMode(WnsConfig.ClientMode.SIMPLE);
        }
    }

    /**
     * Two clients are equal when their platforms match, whatever their other fields hold. hashCode
     * returns the platform so that it stays consistent with this.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        Client other = (Client) obj;
        if (platform != other.platform) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return platform;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    public WnsConfig.ClientMode getMode() {
        return mode;
    }

    public void setMode(WnsConfig.ClientMode mode) {
        this.mode = mode;
    }

    // The names the service side reads: the device name identifies the device, the platform is
    // the app id, the mode is the business type and the qua is the packets' client version.
    public String getDeviceId() {
        return deviceName;
    }

    public int getHandler() {
        return platform;
    }

    public WnsConfig.ClientMode getBusinessType() {
        return mode;
    }

    public String getQua() {
        return com.tencent.wns.data.request.PacketBase.getClientVersion();
    }

}
