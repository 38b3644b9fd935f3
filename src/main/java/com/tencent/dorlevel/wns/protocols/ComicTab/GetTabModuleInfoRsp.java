/*
 * Response pairing a TabDesignInfo with a list of integer module ids as JCE tags 0 and 1. Both
 * fields are optional on the wire: writeTo skips either one when it is null, and readFrom reads
 * both tags with the required flag off.
 */
package com.tencent.dorlevel.wns.protocols.ComicTab;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetTabModuleInfoRsp extends JceStruct {
    /**
     * Sample for tag 0, giving the stream the struct type to build.
     */
    static TabDesignInfo cache_designInfo = new TabDesignInfo();
    /**
     * Sample for tag 1. The static block adds one Integer so the list's element type can be read
     * from it.
     */
    static ArrayList<Integer> cache_listModuleIds = new ArrayList();
    private static final long serialVersionUID = 0;
    public TabDesignInfo designInfo = null;
    public ArrayList<Integer> listModuleIds = null;

    public GetTabModuleInfoRsp() {
    }

    public GetTabModuleInfoRsp(TabDesignInfo designInfo) {
        this.designInfo = designInfo;
    }

    public GetTabModuleInfoRsp(TabDesignInfo designInfo, ArrayList<Integer> listModuleIds) {
        this.designInfo = designInfo;
        this.listModuleIds = listModuleIds;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        TabDesignInfo tabDesignInfo = this.designInfo;
        if (tabDesignInfo != null) {
            out.write(tabDesignInfo, 0);
        }
        ArrayList<Integer> listModuleIds = this.listModuleIds;
        // Written only when non-null, so a null list means no tag 1 in the output.
        if (listModuleIds != null) {
            out.write(listModuleIds, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.designInfo = (TabDesignInfo) input.read(cache_designInfo, 0, false);
        // Passes cache_listModuleIds as the type sample for tag 1 and casts the result back to
        // ArrayList.
        this.listModuleIds = (ArrayList) input.read((Object) cache_listModuleIds, 1, false);
    }

    static {
        cache_listModuleIds.add(Integer.valueOf(0));
    }
}
