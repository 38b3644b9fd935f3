/*
 * Holds a colour string and a usable flag, which writeTo serializes as JCE tags 0 and 1 and
 * readFrom reads back from the same tags.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBoodoDanmuColorInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String color = "";
    public boolean canUsed = true;

    public SBoodoDanmuColorInfo() {
    }

    public SBoodoDanmuColorInfo(String color) {
        this.color = color;
    }

    public SBoodoDanmuColorInfo(String color, boolean canUsed) {
        this.color = color;
        this.canUsed = canUsed;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.color != null) {
            out.write(this.color, 0);
        }
        out.write(this.canUsed, 1);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.color = in.readString(0, false);
        // If tag 1 is absent, canUsed keeps its current value, which is true for a new object.
        this.canUsed = in.read(this.canUsed, 1, false);
    }
}
