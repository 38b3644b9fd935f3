/*
 * Carries one tab entry, made of an id, a name and a list of tag strings, and serializes it under
 * JCE tags 0, 1 and 2; writeTo skips name or tagList when null, and readFrom decodes the list
 * using cache_tagList as its element-type prototype.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetCommunityTabListItem extends JceStruct {
    private static final long serialVersionUID = 0;

    /**
     * Holds one empty string so the reader knows the list elements are strings; it is filled once
     * in the static block and shared by all instances.
     */
    static ArrayList<String> cache_tagList = new ArrayList<>();

    public long id = 0L;

    public String name = "";

    public ArrayList<String> tagList = null;

    public SGetCommunityTabListItem() {
    }

    public SGetCommunityTabListItem(long id) {
        this.id = id;
    }

    public SGetCommunityTabListItem(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public SGetCommunityTabListItem(long id, String name, ArrayList<String> tagList) {
        this.id = id;
        this.name = name;
        this.tagList = tagList;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.id, 0);
        if (this.name != null) {
            out.write(this.name, 1);
        }

        if (this.tagList != null) {
            out.write(this.tagList, 2);
        }

    }

    @Override
    public void readFrom(JceInputStream in) {
        // id keeps its current value when tag 0 is absent, because that value is passed as the
        // default.
        this.id = in.read(this.id, 0, false);
        this.name = in.readString(1, false);
        this.tagList = (ArrayList)in.read((Object)cache_tagList, 2, false);
    }

    static {
        cache_tagList.add("");
    }
}
