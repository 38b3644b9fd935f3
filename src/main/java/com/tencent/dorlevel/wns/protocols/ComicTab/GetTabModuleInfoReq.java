/*
 * Request made of a type, a count and an optional list of integer module ids, carried as JCE tags
 * 0 to 2. writeTo and readFrom use the same tag for each field.
 */
package com.tencent.dorlevel.wns.protocols.ComicTab;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetTabModuleInfoReq extends JceStruct {
    static int cache_type;
    /**
     * Decoding sample for tag 2. The static block puts one Integer in it so the stream can take
     * the list's element type from that entry.
     */
    static ArrayList<Integer> cache_listModuleIds = new ArrayList();
    private static final long serialVersionUID = 0;
    public ArrayList<Integer> listModuleIds = null;
    public long num = 0;
    public int type = 0;

    public GetTabModuleInfoReq() {
    }

    public GetTabModuleInfoReq(int type) {
        this.type = type;
    }

    public GetTabModuleInfoReq(int type, long num) {
        this.type = type;
        this.num = num;
    }

    public GetTabModuleInfoReq(int type, long num, ArrayList<Integer> listModuleIds) {
        this.type = type;
        this.num = num;
        this.listModuleIds = listModuleIds;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.type, 0);
        out.write(this.num, 1);
        ArrayList<Integer> listModuleIds = this.listModuleIds;
        // A null list leaves tag 2 out of the output, while type and num are always written.
        if (listModuleIds != null) {
            out.write(listModuleIds, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Each primitive read passes the field's current value as the fallback, so a missing tag
        // leaves the value from construction in place.
        this.type = input.read(this.type, 0, false);
        this.num = input.read(this.num, 1, false);
        this.listModuleIds = (ArrayList) input.read((Object) cache_listModuleIds, 2, false);
    }

    static {
        cache_listModuleIds.add(Integer.valueOf(0));
    }
}
