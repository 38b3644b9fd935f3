/*
 * Describes a crop with a rectangle (x, y, width, height), the picture's own size and type, and a
 * cropState, encoded under JCE tags 0 to 7. Every int is always written and is read back with its
 * current value as the fallback. Only pic_type can be omitted, when it is null.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SImageCrop extends JceStruct {
    public int x = 0;
    public int y = 0;
    public int width = 0;
    public int height = 0;
    public int pic_width = 0;
    public int pic_height = 0;
    public String pic_type = "";
    public int cropState = 0;

    public SImageCrop() {
    }

    public SImageCrop(int x, int y, int width, int height, int pic_width, int pic_height, String pic_type, int cropState) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.pic_width = pic_width;
        this.pic_height = pic_height;
        this.pic_type = pic_type;
        this.cropState = cropState;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        jos.write(this.x, 0);
        jos.write(this.y, 1);
        jos.write(this.width, 2);
        jos.write(this.height, 3);
        jos.write(this.pic_width, 4);
        jos.write(this.pic_height, 5);
        if (this.pic_type != null) {
            jos.write(this.pic_type, 6);
        }
        jos.write(this.cropState, 7);
    }

    @Override
    public void readFrom(JceInputStream jis) {
        this.x = jis.read(this.x, 0, false);
        this.y = jis.read(this.y, 1, false);
        this.width = jis.read(this.width, 2, false);
        this.height = jis.read(this.height, 3, false);
        this.pic_width = jis.read(this.pic_width, 4, false);
        this.pic_height = jis.read(this.pic_height, 5, false);
        // With no fallback argument, an absent tag 6 replaces the default pic_type with whatever
        // readString returns for a missing optional tag.
        this.pic_type = jis.readString(6, false);
        this.cropState = jis.read(this.cropState, 7, false);
    }
}
