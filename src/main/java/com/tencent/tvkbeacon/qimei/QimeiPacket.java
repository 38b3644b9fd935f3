/*
 * Defines the tagged wire layout of a qimei request or reply: eleven fields at tags 0 through 10.
 * Every field is a string except the boolean at tag 8. writeTo and readFrom must use the same tag
 * for each field, because QimeiFetcher.handleResponse decodes replies with readFrom.
 */
package com.tencent.tvkbeacon.qimei;

import com.tencent.tvkbeacon.core.protocol.ProtocolStruct;
import com.tencent.tvkbeacon.core.protocol.ProtocolInputStream;
import com.tencent.tvkbeacon.core.protocol.ProtocolOutputStream;

/**
 * qimei请求响应数据格式
 */
public final class QimeiPacket extends ProtocolStruct implements Cloneable {
    public String qimei = "";

    public String imei = "";

    public String mac = "";

    public String imsi = "";

    public String aid = "";

    public String serial = "";

    public String model = "";

    public String brand = "";

    public boolean flag = false;

    public String version = "";

    public String extra = "";

    @Override
    public final void writeTo(ProtocolOutputStream oTSVPushStream) {
        // A null string is left out of the stream rather than written, so a reader finds its tag
        // absent.
        if (qimei != null) {
            oTSVPushStream.writeString(qimei, 0);
        }
        if (imei != null) {
            oTSVPushStream.writeString(imei, 1);
        }
        if (mac != null) {
            oTSVPushStream.writeString(mac, 2);
        }
        if (imsi != null) {
            oTSVPushStream.writeString(imsi, 3);
        }
        if (aid != null) {
            oTSVPushStream.writeString(aid, 4);
        }
        if (serial != null) {
            oTSVPushStream.writeString(serial, 5);
        }
        if (model != null) {
            oTSVPushStream.writeString(model, 6);
        }
        if (brand != null) {
            oTSVPushStream.writeString(brand, 7);
        }
        // The primitive flag cannot be null, so it is written at tag 8 on every call.
        oTSVPushStream.writeBoolean(flag, 8);
        if (version != null) {
            oTSVPushStream.writeString(version, 9);
        }
        if (extra != null) {
            oTSVPushStream.writeString(extra, 10);
        }
    }


    @Override
    public final void readFrom(ProtocolInputStream QimeiPStream) {
        // Every tag is read with required set to false; ProtocolInputStream decides what an absent
        // tag yields.
        qimei = QimeiPStream.readString(0, false);
        imei =  QimeiPStream.readString(1, false);
        mac = QimeiPStream.readString( 2, false);
        imsi = QimeiPStream.readString( 3, false);
        aid = QimeiPStream.readString( 4, false);
        serial = QimeiPStream.readString( 5, false);
        model = QimeiPStream.readString( 6, false);
        brand = QimeiPStream.readString( 7, false);
        flag =  QimeiPStream.readBoolean(8, false);
        version =  QimeiPStream.readString( 9, false);
        extra = QimeiPStream.readString( 10, false);
    }

}
