/*
 * Groups SPartitionItemEx items under an int type and a typeName, encoding type at tag 0, typeName
 * at tag 1 and itemList at tag 2. Null references are left out when writing, and every tag is
 * optional on read.
 */
package com.tencent.dorlevel.wns.protocols.partitionMt;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SPartitionRangeInfo extends JceStruct {
    public int type = 0;
    public String typeName = "";
    public ArrayList<SPartitionItemEx> itemList = null;

    public SPartitionRangeInfo() {
    }

    public SPartitionRangeInfo(int type, String typeName, ArrayList<SPartitionItemEx> itemList) {
        this.type = type;
        this.typeName = typeName;
        this.itemList = itemList;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.type, 0);
        if (this.typeName != null) {
            _os.write(this.typeName, 1);
        }
        if (this.itemList != null) {
            _os.write(this.itemList, 2);
        }
    }

    /**
     * Decoding template for tag 2: the one placeholder item added below tells the reader what
     * element type the list holds.
     */
    static ArrayList<SPartitionItemEx> cache_itemList = new ArrayList();

    static {
        cache_itemList.add(new SPartitionItemEx());
    }

    public void readFrom(JceInputStream _is) {
        // The current type is passed as the default, so a fresh object keeps 0 when tag 0 is
        // absent.
        this.type = _is.read(this.type, 0, false);
        this.typeName = _is.readString(1, false);
        this.itemList = (ArrayList) _is.read(cache_itemList, 2, false);
    }
}
