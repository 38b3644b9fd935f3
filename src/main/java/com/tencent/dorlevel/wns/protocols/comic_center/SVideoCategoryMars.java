/*
 * Wraps one list of VideoCategoryInfo as a JCE struct under tag 0, which both writeTo and readFrom
 * use, while the static cache_data list supplies the element type that readFrom decodes into.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SVideoCategoryMars extends JceStruct {
    static ArrayList<VideoCategoryInfo> cache_data;
    private static final long serialVersionUID = 0;
    public ArrayList<VideoCategoryInfo> data = null;

    public SVideoCategoryMars() {
    }

    public SVideoCategoryMars(ArrayList<VideoCategoryInfo> data) {
        this.data = data;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        os.write(this.data, 0);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        // Passing true marks tag 0 as required, so input that lacks it makes the read fail rather
        // than leaving data null.
        this.data = (ArrayList) is.read((Object) cache_data, 0, true);
    }

    static {
        // The single default VideoCategoryInfo in this list is not written by writeTo; it only
        // tells readFrom which element type to build.
        ArrayList<VideoCategoryInfo> list = new ArrayList<>();
        cache_data = list;
        list.add(new VideoCategoryInfo());
    }
}
