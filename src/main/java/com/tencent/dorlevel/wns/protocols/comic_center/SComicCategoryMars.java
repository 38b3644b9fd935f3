/*
 * Wraps a list of ComicCategoryInfo at JCE tag 0, the only field. writeTo writes it without a null
 * check, and readFrom reads it as required.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SComicCategoryMars extends JceStruct {
    private static final long serialVersionUID = 0;
    static ArrayList<ComicCategoryInfo> cache_data = new ArrayList();
    public ArrayList<ComicCategoryInfo> data = null;

    public SComicCategoryMars() {
    }

    public SComicCategoryMars(ArrayList<ComicCategoryInfo> data) {
        this.data = data;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.data, 0);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // With required set to true, input lacking tag 0 fails in the decoder instead of falling
        // back, unlike the optional reads in the other structs.
        this.data = (ArrayList) in.read(cache_data, 0, true);
    }

    static {
        cache_data.add(new ComicCategoryInfo());
    }
}
