/*
 * Holds a reply with an integer code, an error text, an identifier and a list of SOuterItemInfo
 * records at tags 0 to 3, encoded with JCE. writeTo always writes the code and skips any of the
 * other three that are null, and readFrom accepts every tag as missing. The static
 * cache_sourceList is shared by all instances and serves only to tell the decoder the list's
 * element type.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSearchOuterItemRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Never modified after its single element is added, so it can be shared safely across readFrom
     * calls on different instances only as long as no code writes into it.
     */
    static java.util.ArrayList<SOuterItemInfo> cache_sourceList = new java.util.ArrayList<>();
    public int ret = 0;
    public String errmsg = "";
    public String id = "";
    /**
     * Starts null, so a reply built with the first three constructors sends no tag 3 at all rather
     * than an empty list.
     */
    public java.util.ArrayList<SOuterItemInfo> sourceList = null;

    // Element prototype telling the reader which list element type to decode
    static {
        cache_sourceList.add(new SOuterItemInfo());
    }

    public SSearchOuterItemRsp() {
    }

    public SSearchOuterItemRsp(int ret) {
        this.ret = ret;
    }

    public SSearchOuterItemRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SSearchOuterItemRsp(int ret, String errmsg, String id) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.id = id;
    }

    public SSearchOuterItemRsp(int ret, String errmsg, String id, java.util.ArrayList<SOuterItemInfo> sourceList) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.id = id;
        this.sourceList = sourceList;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.ret, 0);
        String errorMessage = this.errmsg;
        if (errorMessage != null) {
            output.write(errorMessage, 1);
        }
        String itemId = this.id;
        if (itemId != null) {
            output.write(itemId, 2);
        }
        java.util.ArrayList<SOuterItemInfo> sources = this.sourceList;
        if (sources != null) {
            output.write(sources, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        // The code at tag 0 uses its current value as the fallback, so an absent tag leaves it at
        // 0 on a new instance.
        this.ret = input.read(this.ret, 0, false);
        this.errmsg = input.readString(1, false);
        this.id = input.readString(2, false);
        // The decoded list is cast from a raw list; its element type depends on the SOuterItemInfo
        // template held in cache_sourceList.
        this.sourceList = (java.util.ArrayList) input.read((Object) cache_sourceList, 3, false);
    }
}
