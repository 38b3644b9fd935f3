/*
 * Holds a show flag, a delay and a nested title struct for an ad's action button, and converts
 * them to and from the JCE tagged binary format. writeTo emits tags 0 to 2 in order and readFrom
 * reads the same tags back, so a new field needs the same tag on both sides.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdActionBtnControlInfo extends JceStruct {
    /**
     * Shared template passed to the reader so it knows to decode tag 2 as an AdInsideVideoTitle.
     */
    static AdInsideVideoTitle cache_titleInfo = new AdInsideVideoTitle();

    public boolean showActionBtn = false;
    public int showActionBtnDelayTime = 0;
    public AdInsideVideoTitle titleInfo = null;

    public AdActionBtnControlInfo() {
    }

    public AdActionBtnControlInfo(boolean showActionBtn, int showActionBtnDelayTime, AdInsideVideoTitle titleInfo) {
        this.showActionBtn = showActionBtn;
        this.showActionBtnDelayTime = showActionBtnDelayTime;
        this.titleInfo = titleInfo;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.showActionBtn, 0);
        out.write(this.showActionBtnDelayTime, 1);
        // A null title is left out of the stream, so readFrom sees tag 2 as absent.
        if (this.titleInfo != null) {
            out.write(this.titleInfo, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Each optional read falls back to the current field value, so an absent tag keeps the
        // field default.
        this.showActionBtn = in.read(this.showActionBtn, 0, false);
        this.showActionBtnDelayTime = in.read(this.showActionBtnDelayTime, 1, false);
        this.titleInfo = (AdInsideVideoTitle) in.read(cache_titleInfo, 2, false);
    }
}
