/*
 * Wraps a list of SGrayInfo entries at tag 0 in the JCE wire format. writeTo skips the tag when
 * the list is null, and readFrom decodes it as an optional tag using the static template.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGrayList extends JceStruct
{
    private static final long serialVersionUID = 0L;
    public ArrayList<SGrayInfo> vecGrayList = null;

    public SGrayList() {
    }

    public SGrayList(ArrayList<SGrayInfo> vecGrayList) {
        this.vecGrayList = vecGrayList;
    }

    @Override
    public void writeTo(JceOutputStream writer) {
        if (this.vecGrayList != null) {
            writer.write(this.vecGrayList, 0);
        }

    }

    @Override
    public void readFrom(JceInputStream reader) {
        this.vecGrayList = (ArrayList)reader.read((Object) cache_vecGrayList, 0, false);
    }

    /**
     * The single default SGrayInfo in the template lets the reader decode each element as an
     * SGrayInfo struct. It is built once when the class loads.
     */
    static ArrayList<SGrayInfo> cache_vecGrayList = new ArrayList();

    static {
        cache_vecGrayList.add(new SGrayInfo());
    }
}
