package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdPositionItem extends JceStruct {
    public String adSpace = "";
    public String channelId = "";
    public int position = 0;
    public int absPosition = 0;

    public AdPositionItem() {
    }

    public AdPositionItem(String adSpace, String channelId, int position, int absPosition) {
        this.adSpace = adSpace;
        this.channelId = channelId;
        this.position = position;
        this.absPosition = absPosition;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (adSpace != null) {
            os.write(adSpace, 0);
        }
        if (channelId != null) {
            os.write(channelId, 1);
        }
        os.write(position, 2);
        os.write(absPosition, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        adSpace = is.readString(0, false);
        channelId = is.readString(1, false);
        position = is.read(position, 2, false);
        absPosition = is.read(absPosition, 3, false);
    }
}
