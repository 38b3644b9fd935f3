/*
 * Wraps a single list of strings and serializes it under JCE tag 0, writing nothing when the list
 * is null. readFrom reads tag 0 back, with the shared one-element list cache_grayList as the
 * element-type prototype.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGrayIndex extends JceStruct {
    public ArrayList<String> grayList;
    private static final long serialVersionUID = 0;
    static ArrayList<String> cache_grayList;

    static {
        cache_grayList = new ArrayList<>();
        cache_grayList.add("");
    }

    public SGrayIndex() {
        this.grayList = null;
    }

    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    public SGrayIndex(ArrayList<String> grayList) {
        this.grayList = null;
        this.grayList = grayList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.grayList != null) {
            _os.write(this.grayList, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.grayList = (ArrayList) _is.read((Object) cache_grayList, 0, false);
    }
}
