/*
 * Holds a reading position (a section id and a picture id) plus a flag for showing a jump tip, as
 * a JCE struct whose writeTo and readFrom use matching tags 0, 1 and 2.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SimpleReadProgressInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String sectionId = "";
    public String picId = "";
    public boolean showJumpTip = false;

    public SimpleReadProgressInfo() {
    }

    public SimpleReadProgressInfo(String sectionId) {
        this.sectionId = sectionId;
    }

    public SimpleReadProgressInfo(String sectionId, String picId) {
        this.sectionId = sectionId;
        this.picId = picId;
    }

    public SimpleReadProgressInfo(String sectionId, String picId, boolean showJumpTip) {
        this.sectionId = sectionId;
        this.picId = picId;
        this.showJumpTip = showJumpTip;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.sectionId != null) {
            outputStream.write(this.sectionId, 0);
        }

        if (this.picId != null) {
            outputStream.write(this.picId, 1);
        }

        // The boolean is written unconditionally, unlike the two strings above, which are dropped
        // when null.
        outputStream.write(this.showJumpTip, 2);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.sectionId = inputStream.readString(0, false);
        this.picId = inputStream.readString(1, false);
        // Passing showJumpTip as the fallback keeps its current value, false on a fresh object,
        // when tag 2 is missing.
        this.showJumpTip = inputStream.read(this.showJumpTip, 2, false);
    }
}
