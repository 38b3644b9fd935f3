/*
 * Wraps a list of SPhotoDesc entries as JCE tag 0, forming the outer layer of the SPhotoList,
 * SPhotoDesc, SImageCrop nesting. The list is written only when it is non-null.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SPhotoList extends JceStruct {
    static ArrayList<SPhotoDesc> cache_list = null;

    public ArrayList<SPhotoDesc> list = null;

    public SPhotoList() {
    }

    public SPhotoList(ArrayList<SPhotoDesc> list) {
        this.list = list;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        if (this.list != null) {
            jos.write(this.list, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // The decoded list length comes from the stream; the single entry in cache_list only fixes
        // the element type.
        this.list = (ArrayList) jis.read(cache_list, 0, false);
    }

    static {
        cache_list = new ArrayList<>();
        cache_list.add(new SPhotoDesc());
    }
}
