/*
 * Wraps a single play duration as JCE tag 0; readFrom keeps the existing value, 0 by default, when
 * the tag is absent.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdAnchorCommonInfo extends JceStruct {
    public int playDuration = 0;

    public AdAnchorCommonInfo() {
    }

    public AdAnchorCommonInfo(int playDuration) {
        this.playDuration = playDuration;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.playDuration, 0);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.playDuration = in.read(this.playDuration, 0, false);
    }
}
