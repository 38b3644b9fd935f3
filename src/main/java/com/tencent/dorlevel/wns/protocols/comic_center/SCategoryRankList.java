/*
 * Wraps a list of SCategoryRank entries as a single required field at JCE tag 0.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 分类排行榜列表
 */
public final class SCategoryRankList extends JceStruct {
    public ArrayList<SCategoryRank> data = null;
    private static final long serialVersionUID = 0L;

    static {
        // The one-element template tells the decoder to build an SCategoryRank object for each
        // element of the list.
        cache_data = new ArrayList<SCategoryRank>();
        SCategoryRank rank = new SCategoryRank();
        SCategoryRankList.cache_data.add(rank);
    }

    public SCategoryRankList() {
    }

    public SCategoryRankList(ArrayList<SCategoryRank> data) {
        this.data = data;
    }

    @Override
    public void writeTo(JceOutputStream paramJceOutputStream) {
        paramJceOutputStream.write(this.data, 0);
    }

    @Override
    public void readFrom(JceInputStream paramJceInputStream) {
        // The list tag is required, so input without tag 0 fails to decode, and an entry without
        // its required tags fails as well.
        this.data = (ArrayList<SCategoryRank>)paramJceInputStream.read((Object) cache_data, 0, true);
    }

    static ArrayList<SCategoryRank> cache_data;
}
