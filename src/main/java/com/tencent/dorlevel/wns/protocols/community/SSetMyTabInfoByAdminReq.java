/*
 * Holds the fields of an admin request that sets "my tab" info, and converts them to and from the
 * JCE tagged binary format. The request has a list of long ids at tag 0 and two lists of
 * SModuleConfig at tags 1 and 2. readFrom and writeTo must use the same tag numbers. Any list left
 * null is left out when writing, so its tag does not appear in the output.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SSetMyTabInfoByAdminReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * These static templates are shared by all instances and are passed to the reader. The one
     * sample element in each list tells JCE which element type to build for the list at that tag.
     */
    static ArrayList<Long> cache_whiteUinList = new ArrayList<>();
    static ArrayList<SModuleConfig> cache_grayList = null;
    static ArrayList<SModuleConfig> cache_formalList = null;

    static {
        // This block fills the templates once, at class load, so they are ready before the first
        // readFrom.
        cache_whiteUinList.add(0L);
        cache_grayList = new ArrayList<>();
        cache_grayList.add(new SModuleConfig());
        cache_formalList = new ArrayList<>();
        cache_formalList.add(new SModuleConfig());
    }

    public ArrayList<SModuleConfig> formalList;

    public ArrayList<SModuleConfig> grayList;

    public ArrayList<Long> whiteUinList;

    /**
     * Every constructor first sets all three lists to null and then assigns the ones passed in. A
     * list that is not passed stays null and is not written.
     */
    public SSetMyTabInfoByAdminReq() {
        this.whiteUinList = null;
        this.grayList = null;
        this.formalList = null;
    }

    public SSetMyTabInfoByAdminReq(ArrayList<Long> whiteUinList) {
        this.whiteUinList = null;
        this.grayList = null;
        this.formalList = null;
        this.whiteUinList = whiteUinList;
    }

    public SSetMyTabInfoByAdminReq(ArrayList<Long> whiteUinList, ArrayList<SModuleConfig> grayList) {
        this.whiteUinList = null;
        this.grayList = null;
        this.formalList = null;
        this.whiteUinList = whiteUinList;
        this.grayList = grayList;
    }

    public SSetMyTabInfoByAdminReq(ArrayList<Long> whiteUinList, ArrayList<SModuleConfig> grayList, ArrayList<SModuleConfig> formalList) {
        this.whiteUinList = null;
        this.grayList = null;
        this.formalList = null;
        this.whiteUinList = whiteUinList;
        this.grayList = grayList;
        this.formalList = formalList;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream in) {
        // The false flag marks each tag as optional, so a message that lacks any of the three
        // lists still decodes.
        this.whiteUinList = (ArrayList) in.read((Object) cache_whiteUinList, 0, false);
        this.grayList = (ArrayList) in.read((Object) cache_grayList, 1, false);
        this.formalList = (ArrayList) in.read((Object) cache_formalList, 2, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream out) {
        // A null list is skipped, so its tag is missing from the output rather than written as an
        // empty list.
        ArrayList<Long> whiteUinList = this.whiteUinList;
        if (whiteUinList != null) {
            out.write(whiteUinList, 0);
        }
        ArrayList<SModuleConfig> grayList = this.grayList;
        if (grayList != null) {
            out.write(grayList, 1);
        }
        ArrayList<SModuleConfig> formalList = this.formalList;
        if (formalList != null) {
            out.write(formalList, 2);
        }
    }
}
