package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdPageInfo extends JceStruct {
    public int adPlayMode = 0;

    public AdPageInfo() {
    }

    public AdPageInfo(int adPlayMode) {
        this.adPlayMode = adPlayMode;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(adPlayMode, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        adPlayMode = is.read(adPlayMode, 0, false);
    }
}
