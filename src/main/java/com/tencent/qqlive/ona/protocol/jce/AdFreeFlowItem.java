package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdFreeFlowItem extends JceStruct {
    public int flowType = 0;
    public int flowSubType = 0;
    public String userMob = "";

    public AdFreeFlowItem() {
    }

    public AdFreeFlowItem(int flowType, int flowSubType, String userMob) {
        this.flowType = flowType;
        this.flowSubType = flowSubType;
        this.userMob = userMob;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(flowType, 0);
        os.write(flowSubType, 1);
        if (userMob != null) {
            os.write(userMob, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        flowType = is.read(flowType, 0, false);
        flowSubType = is.read(flowSubType, 1, false);
        userMob = is.readString(2, false);
    }
}
