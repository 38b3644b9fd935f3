package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdPlayModeConfigItem extends JceStruct {
    public int adPlayMode = 0;
    public int playModeSwitchState = 0;

    public AdPlayModeConfigItem() {
    }

    public AdPlayModeConfigItem(int adPlayMode, int playModeSwitchState) {
        this.adPlayMode = adPlayMode;
        this.playModeSwitchState = playModeSwitchState;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(adPlayMode, 0);
        os.write(playModeSwitchState, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        adPlayMode = is.read(adPlayMode, 0, false);
        playModeSwitchState = is.read(playModeSwitchState, 1, false);
    }
}
