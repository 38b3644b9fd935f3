/*
 * Pairs a numeric category id with a display name as a JCE struct, written and read under tags 0
 * and 1.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class VideoCategory extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int id = 0;
    public String name = "";

    public VideoCategory() {
    }

    public VideoCategory(int id) {
        this.id = id;
    }

    public VideoCategory(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.id, 0);
        // Only name can be omitted: id is always written, and a null name leaves tag 1 out of the
        // output.
        if (this.name != null) {
            outputStream.write(this.name, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.id = inputStream.read(this.id, 0, false);
        this.name = inputStream.readString(1, false);
    }
}
