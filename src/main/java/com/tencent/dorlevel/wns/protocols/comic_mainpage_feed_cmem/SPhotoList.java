/*
 * Wraps a list of SPhotoItem under tag 0, which PostStorageUnique nests at tag 6. A null list
 * writes nothing, and readFrom decodes the tag as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_mainpage_feed_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SPhotoList extends JceStruct {
    private static final long serialVersionUID = 0L;
    public ArrayList<SPhotoItem> list;
    /**
     * A shared type sample. Its single default SPhotoItem, added in the static block, gives the
     * stream the element type for tag 0.
     */
    static ArrayList<SPhotoItem> cache_list = new ArrayList();

    static {
        cache_list.add(new SPhotoItem());
    }

    public SPhotoList() {
        this.list = null;
    }

    public SPhotoList(ArrayList<SPhotoItem> list) {
        this.list = null;
        this.list = list;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.list != null) {
            out.write(this.list, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.list = (ArrayList) in.read((Object) cache_list, 0, false);
    }
}
