/*
 * Holds a module type at tag 0 and a list of related items at tag 1; when the list is written,
 * each item is encoded through its own writeTo.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SCommonRelateModule extends JceStruct {
    /**
     * Sample list with one empty item, filled in the static block, so the decoder builds
     * SCommonRelateItem elements.
     */
    static ArrayList<SCommonRelateItem> cache_vecItem = new ArrayList();
    private static final long serialVersionUID = 0;
    public int iModuleType = 0;
    public ArrayList<SCommonRelateItem> vecItem = null;

    public SCommonRelateModule() {
    }

    public SCommonRelateModule(int iModuleType) {
        this.iModuleType = iModuleType;
    }

    public SCommonRelateModule(int iModuleType, ArrayList<SCommonRelateItem> vecItem) {
        this.iModuleType = iModuleType;
        this.vecItem = vecItem;
    }

    static {
        cache_vecItem.add(new SCommonRelateItem());
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The type is always written, even when zero, while a null list is omitted.
        jceOutputStream.write(this.iModuleType, 0);
        if (this.vecItem != null) {
            jceOutputStream.write(this.vecItem, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.iModuleType = jceInputStream.read(this.iModuleType, 0, false);
        this.vecItem = (ArrayList) jceInputStream.read((Object) cache_vecItem, 1, false);
    }
}
