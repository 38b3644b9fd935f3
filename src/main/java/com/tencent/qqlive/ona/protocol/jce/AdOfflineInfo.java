package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdOfflineInfo extends JceStruct {
    public int offlineVideoType = 0;

    public AdOfflineInfo() {
    }

    public AdOfflineInfo(int offlineVideoType) {
        this.offlineVideoType = offlineVideoType;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(offlineVideoType, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        offlineVideoType = is.read(offlineVideoType, 0, false);
    }
}
