package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdProfileExtraInfo extends JceStruct {
    static ArrayList<String> cache_destUrlList = new ArrayList<>();
    static {
        cache_destUrlList.add("");
    }
    public String creativeId = "";
    public ArrayList<String> destUrlList = null;
    public boolean enablePreload = false;

    public AdProfileExtraInfo() {
    }

    public AdProfileExtraInfo(String creativeId, ArrayList<String> destUrlList, boolean enablePreload) {
        this.creativeId = creativeId;
        this.destUrlList = destUrlList;
        this.enablePreload = enablePreload;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (creativeId != null) {
            os.write(creativeId, 0);
        }
        if (destUrlList != null) {
            os.write(destUrlList, 1);
        }
        os.write(enablePreload, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        creativeId = is.readString(0, false);
        destUrlList = (ArrayList<String>) is.read(cache_destUrlList, 1, false);
        enablePreload = is.read(enablePreload, 2, false);
    }
}
