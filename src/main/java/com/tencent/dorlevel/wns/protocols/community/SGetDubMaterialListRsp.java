/*
 * Response record holding two lists: tabItem entries at JCE tag 2 and dubMaterial entries at tag
 * 3. An int code and a message sit at tags 0 and 1, and a long lastId and an int isEnd at tags 4
 * and 5. writeTo emits the tags in ascending order and readFrom reads them in the same order, each
 * as optional. Decoding each list depends on a static sample list whose first element gives the
 * element type, and both samples are seeded in the static block before any instance exists.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetDubMaterialListRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Sample lists shared by all instances and used only as type templates in readFrom.
     */
    static ArrayList<tabItem> cache_tabList = new ArrayList<>();
    static ArrayList<dubMaterial> cache_materialList = new ArrayList<>();
    public int ret = 0;
    public String errMsg = "";
    public ArrayList<tabItem> tabList = null;
    public ArrayList<dubMaterial> materialList = null;
    public long lastId = 0;
    public int isEnd = 0;

    static {
        // Without one element each, the samples would offer no instance from which the reader
        // could learn the element types for tags 2 and 3.
        cache_tabList.add(new tabItem());
        cache_materialList.add(new dubMaterial());
    }

    public SGetDubMaterialListRsp() {
    }

    public SGetDubMaterialListRsp(int ret) {
        this.ret = ret;
    }

    public SGetDubMaterialListRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SGetDubMaterialListRsp(int ret, String errMsg, ArrayList<tabItem> tabList) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.tabList = tabList;
    }

    public SGetDubMaterialListRsp(int ret, String errMsg, ArrayList<tabItem> tabList, ArrayList<dubMaterial> materialList) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.tabList = tabList;
        this.materialList = materialList;
    }

    /**
     * Each constructor sets a leading run of fields. Fields not passed keep their declared
     * defaults, which are null for both lists.
     */
    public SGetDubMaterialListRsp(int ret, String errMsg, ArrayList<tabItem> tabList, ArrayList<dubMaterial> materialList, long lastId) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.tabList = tabList;
        this.materialList = materialList;
        this.lastId = lastId;
    }

    public SGetDubMaterialListRsp(int ret, String errMsg, ArrayList<tabItem> tabList, ArrayList<dubMaterial> materialList, long lastId, int isEnd) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.tabList = tabList;
        this.materialList = materialList;
        this.lastId = lastId;
        this.isEnd = isEnd;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        output.write(this.ret, 0);
        if (this.errMsg != null) {
            output.write(this.errMsg, 1);
        }
        ArrayList<tabItem> tabList = this.tabList;
        if (tabList != null) {
            output.write(tabList, 2);
        }
        ArrayList<dubMaterial> materialList = this.materialList;
        // Each list is written only when non-null, while lastId and isEnd that follow are always
        // written.
        if (materialList != null) {
            output.write(materialList, 3);
        }
        output.write(this.lastId, 4);
        output.write(this.isEnd, 5);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        this.ret = input.read(this.ret, 0, false);
        this.errMsg = input.readString(1, false);
        // Raw ArrayList casts are needed because the reader's generic read returns Object. lastId
        // and isEnd below fall back to their current values when their tags are missing.
        this.tabList = (ArrayList) input.read((Object) cache_tabList, 2, false);
        this.materialList = (ArrayList) input.read((Object) cache_materialList, 3, false);
        this.lastId = input.read(this.lastId, 4, false);
        this.isEnd = input.read(this.isEnd, 5, false);
    }
}
