/*
 * Holds a refresh count at JCE tag 0 and an optional list of Integer at tag 1. The count is always
 * written, the list only when non-null, and readFrom reads both tags as optional.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class FeedsInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int iUserRefreshCount;
    public ArrayList<Integer> vSortOrder;
    /**
     * A shared template for the tag 1 read, not a value carried by any instance.
     */
    static ArrayList<Integer> cache_vSortOrder;
    
    public FeedsInfo() {
        this.iUserRefreshCount = 0;
        this.vSortOrder = null;
    }
    
    public FeedsInfo(final int iUserRefreshCount) {
        this.iUserRefreshCount = 0;
        this.vSortOrder = null;
        this.iUserRefreshCount = iUserRefreshCount;
    }
    
    public FeedsInfo(final int iUserRefreshCount, final ArrayList<Integer> vSortOrder) {
        this.iUserRefreshCount = 0;
        this.vSortOrder = null;
        this.iUserRefreshCount = iUserRefreshCount;
        this.vSortOrder = vSortOrder;
    }
    
    @Override
    public void writeTo(final JceOutputStream baseAdapterPlugin) {
        // Written with no guard, so a count of 0 is still sent at tag 0.
        baseAdapterPlugin.write(this.iUserRefreshCount, 0);
        if (this.vSortOrder != null) {
            baseAdapterPlugin.write(this.vSortOrder, 1);
        }
    }
    
    @Override
    public void readFrom(final JceInputStream baseData) {
        // The current count is the default, so a body without tag 0 leaves it at 0 on a fresh
        // object, or at its old value on a reused one.
        this.iUserRefreshCount = baseData.read(this.iUserRefreshCount, 0, false);
        this.vSortOrder = (ArrayList) baseData.read((Object) FeedsInfo.cache_vSortOrder, 1, false);
    }
    
    static {
        FeedsInfo.cache_vSortOrder = new ArrayList<Integer>();
        // The single element 0, autoboxed to Integer, tells the reader that tag 1 holds Integer
        // elements.
        FeedsInfo.cache_vSortOrder.add(0);
    }
}
