/*
 * Carries a tag label's name plus two int color values and serializes them as JCE tags 0 to 2,
 * with the name first. readFrom reads the same tags in the same order, and the constructors fill
 * the fields in that order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class materialTagItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int bgColor = 0;
    public int fontColor = 0;
    public String tagName = "";

    public materialTagItem() {
    }

    public materialTagItem(String tagName) {
        this.tagName = tagName;
    }

    public materialTagItem(String tagName, int fontColor) {
        this.tagName = tagName;
        this.fontColor = fontColor;
    }

    public materialTagItem(String tagName, int fontColor, int bgColor) {
        this.tagName = tagName;
        this.fontColor = fontColor;
        this.bgColor = bgColor;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tagName is left out of the output. Both color ints are always written, even when
        // 0.
        if (this.tagName != null) {
            _os.write(this.tagName, 0);
        }
        _os.write(this.fontColor, 1);
        _os.write(this.bgColor, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.tagName = _is.readString(0, false);
        this.fontColor = _is.read(this.fontColor, 1, false);
        this.bgColor = _is.read(this.bgColor, 2, false);
    }
}
