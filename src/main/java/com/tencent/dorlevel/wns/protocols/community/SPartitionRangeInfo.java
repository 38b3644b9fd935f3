/*
 * Groups an int type, a type name and a list of SPartitionItemEx entries as a JCE struct. writeTo
 * always emits tag 0, and emits tags 1 and 2 only when their fields are non-null. readFrom decodes
 * all three tags as optional, using a shared list as the element pattern for tag 2.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SPartitionRangeInfo extends JceStruct {
    /**
     * Shared by every instance. readFrom hands it to the stream so tag 2 decodes as
     * SPartitionItemEx elements, which is why the static block adds one entry.
     */
    static ArrayList<SPartitionItemEx> cache_itemList = new ArrayList();
    private static final long serialVersionUID = 0;
    public ArrayList<SPartitionItemEx> itemList = null;
    public int type = 0;
    public String typeName = "";

    static {
        cache_itemList.add(new SPartitionItemEx());
    }

    public SPartitionRangeInfo() {
    }

    public SPartitionRangeInfo(int type) {
        this.type = type;
    }

    public SPartitionRangeInfo(int type, String typeName) {
        this.type = type;
        this.typeName = typeName;
    }

    public SPartitionRangeInfo(int type, String typeName, ArrayList<SPartitionItemEx> itemList) {
        this.type = type;
        this.typeName = typeName;
        this.itemList = itemList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.type, 0);
        // For example, a struct built with only type set to 5 encodes just the int 5 under tag 0,
        // because typeName starts non-null and itemList starts null.
        if (this.typeName != null) {
            _os.write(this.typeName, 1);
        }
        if (this.itemList != null) {
            _os.write(this.itemList, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.type = _is.read(this.type, 0, false);
        this.typeName = _is.readString(1, false);
        this.itemList = (ArrayList) _is.read(cache_itemList, 2, false);
    }
}
