package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdPauseResponse extends JceStruct {
    static AdTempletItem cache_pauseAdItem = new AdTempletItem();
    public int errCode = 0;
    public AdTempletItem pauseAdItem = null;
    public String adCookie = "";

    public AdPauseResponse() {
    }

    public AdPauseResponse(int errCode, AdTempletItem pauseAdItem, String adCookie) {
        this.errCode = errCode;
        this.pauseAdItem = pauseAdItem;
        this.adCookie = adCookie;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(errCode, 0);
        if (pauseAdItem != null) {
            os.write(pauseAdItem, 1);
        }
        if (adCookie != null) {
            os.write(adCookie, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        errCode = is.read(errCode, 0, false);
        pauseAdItem = (AdTempletItem) is.read((JceStruct) cache_pauseAdItem, 1, false);
        adCookie = is.readString(2, false);
    }
}
