/*
 * Wraps a single list of SNewRankItemInfo entries under tag 0 as a JCE struct; the list stays null
 * until set or read, and a null list is not written.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SNewRankInfo extends JceStruct {
    public ArrayList<SNewRankItemInfo> vecSNewRankItemInfo = null;

    public SNewRankInfo() {
    }

    public SNewRankInfo(ArrayList<SNewRankItemInfo> vecSNewRankItemInfo) {
        this.vecSNewRankItemInfo = vecSNewRankItemInfo;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (null != this.vecSNewRankItemInfo) {
            outputStream.write(this.vecSNewRankItemInfo, 0);
        }

    }

    /**
     * This static one-element list is a type template: its element tells the reader to decode each
     * list entry as an SNewRankItemInfo.
     */
    static ArrayList<SNewRankItemInfo> cache_vecSNewRankItemInfo = new ArrayList<>();

    static {
        SNewRankItemInfo snewrankiteminfo = new SNewRankItemInfo();
        cache_vecSNewRankItemInfo.add(snewrankiteminfo);
    }

    private static final long serialVersionUID = 0L;

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream inputStream) {
        this.vecSNewRankItemInfo = (ArrayList<SNewRankItemInfo>) inputStream.read((Object) cache_vecSNewRankItemInfo, 0, false);


    }

}
