/*
 * Holds a response made of one list of SPartitionInfo entries at tag 0, written only when the list
 * is non-null and read back as an optional field.
 */
package com.tencent.dorlevel.wns.protocols.partitionMt;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetPartitionListRsp extends JceStruct {
    public ArrayList<SPartitionInfo> list = null;

    public SGetPartitionListRsp() {
    }

    public SGetPartitionListRsp(ArrayList<SPartitionInfo> list) {
        this.list = list;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.list != null) {
            _os.write(this.list, 0);
        }
    }

    /**
     * Decoding template: the single placeholder SPartitionInfo added below tells the reader what
     * element type the list holds.
     */
    static ArrayList<SPartitionInfo> cache_list = new ArrayList();

    static {
        cache_list.add(new SPartitionInfo());
    }

    public void readFrom(JceInputStream _is) {
        this.list = (ArrayList) _is.read(cache_list, 0, false);
    }
}
