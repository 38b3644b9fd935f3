/*
 * Serializes a list of string ids plus an int flag as a JCE struct. writeTo emits the list under
 * tag 0 only when it is non-null and always emits enable under tag 1. readFrom reads the same two
 * tags back.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SComicBlackList extends JceStruct {
    /**
     * Template passed to the stream on read; its one empty-string element gives the element type
     * used to decode tag 0.
     */
    static ArrayList<String> cache_idList = new ArrayList<>();
    private static final long serialVersionUID = 0;
    public int enable = 0;
    public ArrayList<String> idList = null;

    static {
        cache_idList.add("");
    }

    public SComicBlackList() {
    }

    public SComicBlackList(ArrayList<String> idList) {
        this.idList = idList;
    }

    public SComicBlackList(ArrayList<String> idList, int enable) {
        this.idList = idList;
        this.enable = enable;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.idList != null) {
            out.write(this.idList, 0);
        }
        out.write(this.enable, 1);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.idList = (ArrayList) in.read((Object) cache_idList, 0, false);
        this.enable = in.read(this.enable, 1, false);
    }
}
