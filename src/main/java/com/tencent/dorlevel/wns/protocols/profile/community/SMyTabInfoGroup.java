/*
 * Wraps a single list of SMyTabInfoItem entries at JCE tag 0, forming the middle level between
 * SGetMyTabInfoRsp and its items. When the list is null, writeTo emits no fields at all. readFrom
 * decodes tag 0 using cache_dataList, whose one seeded item supplies the element type.
 */
package com.tencent.dorlevel.wns.protocols.profile.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SMyTabInfoGroup extends JceStruct {

    static ArrayList<SMyTabInfoItem> cache_dataList = new ArrayList<>();

    static {
        SMyTabInfoItem item = new SMyTabInfoItem();
        cache_dataList.add(item);
    }

    public ArrayList<SMyTabInfoItem> dataList = null;

    public SMyTabInfoGroup() {

    }

    public SMyTabInfoGroup(ArrayList<SMyTabInfoItem> dataList) {
        this.dataList = dataList;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != dataList) {
            jceOutputStream.write(dataList, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        dataList = (ArrayList<SMyTabInfoItem>) jceInputStream.read(cache_dataList, 0, false);
    }
}
