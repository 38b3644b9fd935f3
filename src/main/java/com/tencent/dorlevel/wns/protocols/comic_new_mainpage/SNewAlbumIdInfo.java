/*
 * Pairs two strings, id and img, as JCE tags 0 and 1. writeTo leaves out either tag whose field is
 * null, and readFrom reads both with isRequire false.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SNewAlbumIdInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public String id = "";
    public String img = "";

    public SNewAlbumIdInfo() {
    }

    public SNewAlbumIdInfo(String id) {
        this.id = id;
    }

    public SNewAlbumIdInfo(String id, String img) {
        this.id = id;
        this.img = img;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.id != null) {
            out.write(this.id, 0);
        }
        if (this.img != null) {
            out.write(this.img, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Both tags are optional on read, so a message carrying only tag 0 still decodes.
        this.id = in.readString(0, false);
        this.img = in.readString(1, false);
    }
}
