package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdSdkRequestInfo extends JceStruct {
    static ArrayList<String> cache_deduplicationOids = new ArrayList<>();
    static {
        cache_deduplicationOids.add("");
    }
    public String requestid = "";
    public String sdkversion = "";
    public String appversion = "";
    public String requestCookie = "";
    public ArrayList<String> deduplicationOids = null;

    public AdSdkRequestInfo() {
    }

    public AdSdkRequestInfo(String requestid, String sdkversion, String appversion, String requestCookie, ArrayList<String> deduplicationOids) {
        this.requestid = requestid;
        this.sdkversion = sdkversion;
        this.appversion = appversion;
        this.requestCookie = requestCookie;
        this.deduplicationOids = deduplicationOids;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (requestid != null) {
            os.write(requestid, 0);
        }
        if (sdkversion != null) {
            os.write(sdkversion, 1);
        }
        if (appversion != null) {
            os.write(appversion, 2);
        }
        if (requestCookie != null) {
            os.write(requestCookie, 3);
        }
        if (deduplicationOids != null) {
            os.write(deduplicationOids, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        requestid = is.readString(0, false);
        sdkversion = is.readString(1, false);
        appversion = is.readString(2, false);
        requestCookie = is.readString(3, false);
        deduplicationOids = (ArrayList<String>) is.read(cache_deduplicationOids, 4, false);
    }
}
