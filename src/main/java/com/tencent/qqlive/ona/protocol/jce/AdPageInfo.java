package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdPageInfo extends JceStruct {
    public int adPlayMode = 0;
    public int style = 0;
    public String flowId = "";
    public String reportKey = "";
    public String page = "";
    public String channelId = "";

    public AdPageInfo() {
    }

    public AdPageInfo(int adPlayMode) {
        this.adPlayMode = adPlayMode;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(adPlayMode, 0);
        os.write(style, 1);
        if (flowId != null) {
            os.write(flowId, 2);
        }
        if (reportKey != null) {
            os.write(reportKey, 3);
        }
        if (page != null) {
            os.write(page, 4);
        }
        if (channelId != null) {
            os.write(channelId, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        adPlayMode = is.read(adPlayMode, 0, false);
        style = is.read(style, 1, false);
        flowId = is.readString(2, false);
        reportKey = is.readString(3, false);
        page = is.readString(4, false);
        channelId = is.readString(5, false);
    }
}
