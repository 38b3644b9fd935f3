/*
 * Groups a list of related items with an integer type and encodes them as JCE tags 0 and 1.
 * readFrom decodes the list elements as SRelateModuleElem.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SRelateModuleInfo extends JceStruct {
    /**
     * This static list is shared by all instances and holds one empty element. readFrom hands it
     * to the stream so the stream knows the type of the list elements.
     */
    static ArrayList<SRelateModuleElem> cache_relatedItem = new ArrayList();
    private static final long serialVersionUID = 0;
    /**
     * Starts null, so a default-built object writes no tag 1.
     */
    public ArrayList<SRelateModuleElem> relatedItem = null;
    public int type = 0;

    static {
        cache_relatedItem.add(new SRelateModuleElem());
    }

    public SRelateModuleInfo() {
    }

    public SRelateModuleInfo(int type) {
        this.type = type;
    }

    public SRelateModuleInfo(int type, ArrayList<SRelateModuleElem> relatedItem) {
        this.type = type;
        this.relatedItem = relatedItem;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.type, 0);
        if (this.relatedItem != null) {
            jceOutputStream.write(this.relatedItem, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.type = jceInputStream.read(this.type, 0, false);
        this.relatedItem = (ArrayList) jceInputStream.read((Object) cache_relatedItem, 1, false);
    }
}
