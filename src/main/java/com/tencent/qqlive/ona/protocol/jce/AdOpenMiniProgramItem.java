package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdOpenMiniProgramItem extends JceStruct {
    static AdUrlItem cache_urlItem = new AdUrlItem();
    public AdUrlItem urlItem = null;
    public String appName = "";
    public String token = "";
    public String adTraceData = "";
    public boolean disableDialog = false;

    public AdOpenMiniProgramItem() {
    }

    public AdOpenMiniProgramItem(AdUrlItem urlItem, String appName, String token, String adTraceData, boolean disableDialog) {
        this.urlItem = urlItem;
        this.appName = appName;
        this.token = token;
        this.adTraceData = adTraceData;
        this.disableDialog = disableDialog;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (urlItem != null) {
            os.write(urlItem, 0);
        }
        if (appName != null) {
            os.write(appName, 1);
        }
        if (token != null) {
            os.write(token, 2);
        }
        if (adTraceData != null) {
            os.write(adTraceData, 3);
        }
        os.write(disableDialog, 4);
    }

    @Override
    public void readFrom(JceInputStream is) {
        urlItem = (AdUrlItem) is.read((JceStruct) cache_urlItem, 0, false);
        appName = is.readString(1, false);
        token = is.readString(2, false);
        adTraceData = is.readString(3, false);
        disableDialog = is.read(disableDialog, 4, false);
    }
}
