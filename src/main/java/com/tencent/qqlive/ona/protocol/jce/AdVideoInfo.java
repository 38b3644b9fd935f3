package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdVideoInfo extends JceStruct {
    public String vid = "";
    public String coverId = "";
    public String lid = "";
    public String livepId = "";
    public String preVid = "";
    public String defn = "";
    public int isLive = 0;
    public int tpId = 0;

    public AdVideoInfo() {
    }

    public AdVideoInfo(String vid, String coverId, String lid, String livepId, String preVid, String defn, int isLive) {
        this.vid = vid;
        this.coverId = coverId;
        this.lid = lid;
        this.livepId = livepId;
        this.preVid = preVid;
        this.defn = defn;
        this.isLive = isLive;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (vid != null) {
            os.write(vid, 0);
        }
        if (coverId != null) {
            os.write(coverId, 1);
        }
        if (lid != null) {
            os.write(lid, 2);
        }
        if (livepId != null) {
            os.write(livepId, 3);
        }
        if (preVid != null) {
            os.write(preVid, 4);
        }
        if (defn != null) {
            os.write(defn, 5);
        }
        os.write(isLive, 6);
        os.write(tpId, 7);
    }

    @Override
    public void readFrom(JceInputStream is) {
        vid = is.readString(0, false);
        coverId = is.readString(1, false);
        lid = is.readString(2, false);
        livepId = is.readString(3, false);
        preVid = is.readString(4, false);
        defn = is.readString(5, false);
        isLive = is.read(isLive, 6, false);
        tpId = is.read(tpId, 7, false);
    }
}
