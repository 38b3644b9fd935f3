/*
 * Holds a response made of one list of SPartitionRangeInfo entries at tag 0, written only when the
 * list is non-null and read back as an optional field.
 */
package com.tencent.dorlevel.wns.protocols.partitionMt;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetPartitionListExRsp extends JceStruct {
    public ArrayList<SPartitionRangeInfo> list = null;

    public SGetPartitionListExRsp() {
    }

    public SGetPartitionListExRsp(ArrayList<SPartitionRangeInfo> list) {
        this.list = list;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.list != null) {
            _os.write(this.list, 0);
        }
    }

    /**
     * Decoding template: the one placeholder entry added in the static block tells the reader the
     * list's element type.
     */
    static ArrayList<SPartitionRangeInfo> cache_list = new ArrayList();

    static {
        cache_list.add(new SPartitionRangeInfo());
    }

    public void readFrom(JceInputStream _is) {
        this.list = (ArrayList) _is.read(cache_list, 0, false);
    }
}
