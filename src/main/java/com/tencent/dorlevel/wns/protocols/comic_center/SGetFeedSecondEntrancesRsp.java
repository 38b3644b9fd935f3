/*
 * Wraps an optional list of EntranceItemInfo at tag 0; writeTo omits a null list and readFrom
 * reads the tag as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetFeedSecondEntrancesRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared template seeded with one EntranceItemInfo by the static block, so readFrom can decode
     * the element type of the list at tag 0.
     */
    static ArrayList<EntranceItemInfo> cache_entranceList = new ArrayList();
    public ArrayList<EntranceItemInfo> entranceList = null;

    public SGetFeedSecondEntrancesRsp() {
    }

    public SGetFeedSecondEntrancesRsp(ArrayList<EntranceItemInfo> entranceList) {
        this.entranceList = entranceList;
    }

    @Override
    public void writeTo(JceOutputStream baseOutputStream) {
        ArrayList entrances = this.entranceList;
        if (entrances != null) {
            baseOutputStream.write(entrances, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream baseInputStream) {
        this.entranceList = (ArrayList) baseInputStream.read((Object) cache_entranceList, 0, false);
    }

    static {
        cache_entranceList.add(new EntranceItemInfo());
    }
}
