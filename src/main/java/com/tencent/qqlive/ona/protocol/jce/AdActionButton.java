/*
 * Carries an icon, tip text and highlight delay for one ad action button, serialized as JCE tags 0
 * to 2 with matching write and read order.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdActionButton extends JceStruct {
    /**
     * Stays -1 after readFrom when tag 2 is missing, because the current value is passed as the
     * read default.
     */
    public int highlightDelay = -1;
    public String icon = "";
    public String tips = "";

    public AdActionButton() {
    }

    public AdActionButton(String icon, String tips, int highlightDelay) {
        this.icon = icon;
        this.tips = tips;
        this.highlightDelay = highlightDelay;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Null strings are skipped rather than written, leaving their tags absent from the stream.
        if (this.icon != null) {
            out.write(this.icon, 0);
        }
        if (this.tips != null) {
            out.write(this.tips, 1);
        }
        out.write(this.highlightDelay, 2);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.icon = in.readString(0, false);
        this.tips = in.readString(1, false);
        this.highlightDelay = in.read(this.highlightDelay, 2, false);
    }
}
