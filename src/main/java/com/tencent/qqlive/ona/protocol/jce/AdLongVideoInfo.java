package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdLongVideoInfo extends JceStruct {
    public String fullVideoButtonText = "";
    public int playDuration = 0;
    public int fullVideoButtonShowTime = 0;

    public AdLongVideoInfo() {
    }

    public AdLongVideoInfo(String fullVideoButtonText) {
        this.fullVideoButtonText = fullVideoButtonText;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (fullVideoButtonText != null) {
            os.write(fullVideoButtonText, 0);
        }
        os.write(playDuration, 1);
        os.write(fullVideoButtonShowTime, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        fullVideoButtonText = is.readString(0, false);
        playDuration = is.read(playDuration, 1, false);
        fullVideoButtonShowTime = is.read(fullVideoButtonShowTime, 2, false);
    }
}
