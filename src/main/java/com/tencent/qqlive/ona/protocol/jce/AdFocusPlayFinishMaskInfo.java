package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdFocusPlayFinishMaskInfo extends JceStruct {

    public AdFocusPlayFinishMaskInfo() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
    }

    @Override
    public void readFrom(JceInputStream is) {
    }
}
