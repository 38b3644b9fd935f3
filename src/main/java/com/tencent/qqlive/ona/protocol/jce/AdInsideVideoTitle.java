package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdInsideVideoTitle extends JceStruct {
    public String shortTitle = "";
    public String fullTitle = "";
    public String shortUnInstallTitle = "";
    public String fullUnInstallTitle = "";
    public String dspName = "";

    public AdInsideVideoTitle() {
    }

    public AdInsideVideoTitle(String shortTitle, String fullTitle, String shortUnInstallTitle, String fullUnInstallTitle, String dspName) {
        this.shortTitle = shortTitle;
        this.fullTitle = fullTitle;
        this.shortUnInstallTitle = shortUnInstallTitle;
        this.fullUnInstallTitle = fullUnInstallTitle;
        this.dspName = dspName;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (shortTitle != null) {
            os.write(shortTitle, 0);
        }
        if (fullTitle != null) {
            os.write(fullTitle, 1);
        }
        if (shortUnInstallTitle != null) {
            os.write(shortUnInstallTitle, 2);
        }
        if (fullUnInstallTitle != null) {
            os.write(fullUnInstallTitle, 3);
        }
        if (dspName != null) {
            os.write(dspName, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        shortTitle = is.readString(0, false);
        fullTitle = is.readString(1, false);
        shortUnInstallTitle = is.readString(2, false);
        fullUnInstallTitle = is.readString(3, false);
        dspName = is.readString(4, false);
    }
}
