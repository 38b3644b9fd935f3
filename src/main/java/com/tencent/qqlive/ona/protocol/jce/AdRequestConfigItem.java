/*
 * Carries two int settings, written unconditionally as JCE tags 0 and 1; readFrom requires tag 0.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdRequestConfigItem extends JceStruct {
    public int adReqeustType = 0;
    public int newSdkSwitchState = 0;

    public AdRequestConfigItem() {
    }

    public AdRequestConfigItem(int adReqeustType, int newSdkSwitchState) {
        this.adReqeustType = adReqeustType;
        this.newSdkSwitchState = newSdkSwitchState;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.adReqeustType, 0);
        os.write(this.newSdkSwitchState, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.adReqeustType = is.read(this.adReqeustType, 0, true);
        // Tag 1 is optional: the field's current value is passed as the fallback, so a missing tag
        // leaves it unchanged, which is zero on a fresh instance.
        this.newSdkSwitchState = is.read(this.newSdkSwitchState, 1, false);
    }
}
