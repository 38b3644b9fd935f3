/*
 * Wraps a list of SGrayInfo records as JCE tag 0; the tag is omitted on write when the list is
 * null.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGrayList extends JceStruct {
    static ArrayList<SGrayInfo> cache_vecGrayList = new ArrayList();
    private static final long serialVersionUID = 0;
    public ArrayList<SGrayInfo> vecGrayList = null;

    static {
        // The one default SGrayInfo in the template tells the reader to decode each list element
        // as an SGrayInfo struct.
        cache_vecGrayList.add(new SGrayInfo());
    }

    public SGrayList() {
    }

    public SGrayList(ArrayList<SGrayInfo> vecGrayList) {
        this.vecGrayList = vecGrayList;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.vecGrayList != null) {
            out.write(this.vecGrayList, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.vecGrayList = (ArrayList) in.read((Object) cache_vecGrayList, 0, false);
    }
}
