/*
 * Encodes a response as a JCE struct: a status code and message on tags 0 and 1, a description
 * struct on tag 2, two lists on tags 3 and 4, and two numbers on tags 5 and 6. Every reference
 * field is optional in both directions, because writeTo skips it when null and readFrom reads it
 * with the required flag off. readFrom relies on the static cache objects, which are set up once
 * when the class loads, to know which types to build for the nested struct and the list items.
 */
package com.tencent.dorlevel.wns.protocols.community;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CGetDubPartitionRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    public CGetDubPartitionRsp() {
    }

    public int ret = 0;
    @Nullable
    public String errMsg = "";
    @Nullable
    public dubPartitionDesc partitionDesc = null;
    @Nullable
    public ArrayList<tabItem> tabList = null;
    @Nullable
    public ArrayList<SFeeds> productList = null;
    public long lastId = 0L;
    public int isEnd = 0;


    /**
     * The constructors form a chain where each one adds the next field in tag order, and fields
     * not given keep their declared defaults; for example, new CGetDubPartitionRsp(0, "ok") leaves
     * both lists null and isEnd at 0.
     */
    public CGetDubPartitionRsp(int ret) {
        this.ret = ret;
    }

    public CGetDubPartitionRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public CGetDubPartitionRsp(int ret, String errMsg, dubPartitionDesc partitionDesc) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.partitionDesc = partitionDesc;
    }

    public CGetDubPartitionRsp(int ret, String errMsg, dubPartitionDesc partitionDesc,
                               ArrayList<tabItem> tabList) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.partitionDesc = partitionDesc;
        this.tabList = tabList;
    }

    public CGetDubPartitionRsp(int ret, String errMsg, dubPartitionDesc partitionDesc,
                               ArrayList<tabItem> tabList, ArrayList<SFeeds> productList) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.partitionDesc = partitionDesc;
        this.tabList = tabList;
        this.productList = productList;
    }

    public CGetDubPartitionRsp(int ret, String errMsg, dubPartitionDesc partitionDesc,
                               ArrayList<tabItem> tabList, ArrayList<SFeeds> productList,
                               long lastId) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.partitionDesc = partitionDesc;
        this.tabList = tabList;
        this.productList = productList;
        this.lastId = lastId;
    }

    public CGetDubPartitionRsp(int ret, String errMsg, dubPartitionDesc partitionDesc,
                               ArrayList<tabItem> tabList, ArrayList<SFeeds> productList,
                               long lastId, int isEnd) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.partitionDesc = partitionDesc;
        this.tabList = tabList;
        this.productList = productList;
        this.lastId = lastId;
        this.isEnd = isEnd;
    }

    public void writeTo(JceOutputStream ostream) {
        ostream.write(this.ret, 0);
        if (this.errMsg != null) {
            ostream.write(this.errMsg, 1);
        }
        if (this.partitionDesc != null) {
            ostream.write(this.partitionDesc, 2);
        }
        if (this.tabList != null) {
            ostream.write(this.tabList, 3);
        }
        if (this.productList != null) {
            ostream.write(this.productList, 4);
        }
        // lastId and isEnd are primitives, so they are always written even when the reference
        // fields before them were skipped.
        ostream.write(this.lastId, 5);
        ostream.write(this.isEnd, 6);
    }

    static dubPartitionDesc cache_partitionDesc = new dubPartitionDesc();
    /**
     * Each list cache holds one element, and the decoder takes the item type for that list from
     * this single entry.
     */
    static ArrayList<tabItem> cache_tabList = new ArrayList<tabItem>();

    static {
        cache_tabList.add(new tabItem());
    }

    static ArrayList<SFeeds> cache_productList = new ArrayList<SFeeds>();

    static {
        cache_productList.add(new SFeeds());
    }

    public void readFrom(JceInputStream istream) {
        this.ret = istream.read(this.ret, 0, false);
        this.errMsg = istream.readString(1, false);
        // The casts restore the static types of the decoded values, and the cache arguments serve
        // as type templates for tags 2 to 4.
        this.partitionDesc = (dubPartitionDesc)istream.read(cache_partitionDesc, 2, false);
        this.tabList = (ArrayList<tabItem>)istream.read(cache_tabList, 3, false);
        this.productList = (ArrayList<SFeeds>)istream.read(cache_productList, 4, false);
        this.lastId = istream.read(this.lastId, 5, false);
        this.isEnd = istream.read(this.isEnd, 6, false);
    }
}
