package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdMaxViewItem extends JceStruct {
    public int showType = 0;

    public AdMaxViewItem() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(showType, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        showType = is.read(showType, 0, false);
    }
}
