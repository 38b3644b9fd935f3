/*
 * Describes a picture resize as a JCE struct: a postfix string at tag 0 and int width and height
 * at tags 1 and 2. writeTo skips a null postfix but always writes both dimensions, and readFrom
 * reads the three tags as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPicResize extends JceStruct {
    private static final long serialVersionUID = 0;
    public String postfix = "";
    public int width = 0;
    public int height = 0;

    public SPicResize() {
    }

    public SPicResize(String postfix) {
        this.postfix = postfix;
    }

    public SPicResize(String postfix, int width) {
        this.postfix = postfix;
        this.width = width;
    }

    public SPicResize(String postfix, int width, int height) {
        this.postfix = postfix;
        this.width = width;
        this.height = height;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        String postfix = this.postfix;
        if (postfix != null) {
            out.write(postfix, 0);
        }
        out.write(this.width, 1);
        out.write(this.height, 2);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.postfix = in.readString(0, false);
        // width and height fall back to their current values when their tags are missing.
        this.width = in.read(this.width, 1, false);
        this.height = in.read(this.height, 2, false);
    }
}
