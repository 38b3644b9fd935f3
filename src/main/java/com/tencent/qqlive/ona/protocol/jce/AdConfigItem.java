/*
 * Holds per-ad-type settings: the ad type, a switch state and a list of play mode entries,
 * serialized as JCE tags 0 to 2 in order.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdConfigItem extends JceStruct {
    static int cache_adType = 0;
    /**
     * Seeded with one AdPlayModeConfigItem in the static block so the reader knows the list's
     * element type.
     */
    static ArrayList<AdPlayModeConfigItem> cache_playModeList = new ArrayList();

    public int adType = 0;
    public int newSdkSwitchState = 0;
    public ArrayList<AdPlayModeConfigItem> playModeList = null;

    public AdConfigItem() {
    }

    public AdConfigItem(int adType, int newSdkSwitchState, ArrayList<AdPlayModeConfigItem> playModeList) {
        this.adType = adType;
        this.newSdkSwitchState = newSdkSwitchState;
        this.playModeList = playModeList;
    }

    static {
        cache_playModeList.add(new AdPlayModeConfigItem());
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.adType, 0);
        out.write(this.newSdkSwitchState, 1);
        if (this.playModeList != null) {
            out.write(this.playModeList, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // adType is required, so a stream lacking tag 0 fails to decode; the switch state and play
        // mode list are optional reads.
        this.adType = in.read(this.adType, 0, true);
        this.newSdkSwitchState = in.read(this.newSdkSwitchState, 1, false);
        this.playModeList = (ArrayList) in.read((Object) cache_playModeList, 2, false);
    }
}
