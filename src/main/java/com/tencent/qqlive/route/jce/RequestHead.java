package com.tencent.qqlive.route.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class RequestHead extends JceStruct {
    static SafeInfo cache_safeInfo = new SafeInfo();
    static QUA cache_qua = new QUA();
    public int requestId = 0;
    public int cmdId = 0;
    public String appId = "";
    public String guid = "";
    public QUA qua = null;
    public int contentType = 0;
    public SafeInfo safeInfo = null;

    public RequestHead() {
    }

    public RequestHead(int requestId, int cmdId, String appId, String guid, QUA qua, int contentType, SafeInfo safeInfo) {
        this.requestId = requestId;
        this.cmdId = cmdId;
        this.appId = appId;
        this.guid = guid;
        this.qua = qua;
        this.contentType = contentType;
        this.safeInfo = safeInfo;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(requestId, 0);
        os.write(cmdId, 1);
        if (appId != null) {
            os.write(appId, 2);
        }
        if (guid != null) {
            os.write(guid, 3);
        }
        if (qua != null) {
            os.write(qua, 4);
        }
        os.write(contentType, 5);
        if (safeInfo != null) {
            os.write(safeInfo, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        requestId = is.read(requestId, 0, false);
        cmdId = is.read(cmdId, 1, false);
        appId = is.readString(2, false);
        guid = is.readString(3, false);
        qua = (QUA) is.read((JceStruct) cache_qua, 4, false);
        contentType = is.read(contentType, 5, false);
        safeInfo = (SafeInfo) is.read((JceStruct) cache_safeInfo, 6, false);
    }
}
