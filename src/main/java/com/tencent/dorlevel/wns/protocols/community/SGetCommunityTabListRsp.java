/*
 * Response carrying the list of community tab items under JCE tag 0, written only when the list is
 * non-null. readFrom decodes the list with cache_list, whose single default
 * SGetCommunityTabListItem tells the reader which struct type each element is.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetCommunityTabListRsp extends JceStruct {
    private static final long serialVersionUID = 0;

    static ArrayList<SGetCommunityTabListItem> cache_list = new ArrayList<>();

    public ArrayList<SGetCommunityTabListItem> list = null;

    public SGetCommunityTabListRsp() {
    }

    public SGetCommunityTabListRsp(ArrayList<SGetCommunityTabListItem> list) {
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
        this.list = (ArrayList)in.read((Object)cache_list, 0, false);
    }

    static {
        cache_list.add(new SGetCommunityTabListItem());
    }
}
