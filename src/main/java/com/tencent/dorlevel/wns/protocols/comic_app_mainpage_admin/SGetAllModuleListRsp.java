/*
 * Carries the module-list result as a JCE struct: return code at tag 0, message at tag 1 and a
 * list of SModuleItem at tag 2. writeTo skips null object fields. readFrom decodes the list using
 * a static one-element prototype built when the class loads.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem.SModuleItem;

import java.util.ArrayList;

public final class SGetAllModuleListRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errmsg = "";
    /**
     * null by default, so tag 2 is omitted unless a list is assigned. An empty list is still
     * written.
     */
    public ArrayList<SModuleItem> list = null;

    public SGetAllModuleListRsp() {
    }

    public SGetAllModuleListRsp(int ret) {
        this.ret = ret;
    }

    public SGetAllModuleListRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetAllModuleListRsp(int ret, String errmsg, ArrayList<SModuleItem> list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
    }

    static ArrayList<SModuleItem> cache_list;

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.ret, 0);
        if (this.errmsg != null) {
            baseAdapterPlugin.write(this.errmsg, 1);
        }
        if (this.list != null) {
            baseAdapterPlugin.write(this.list, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.ret = baseData.read(this.ret, 0, false);
        this.errmsg = baseData.readString(1, false);
        // The cache_list prototype tells the reader to decode each element as an SModuleItem.
        this.list = (ArrayList) baseData.read((Object) cache_list, 2, false);
    }

    static {
        // One default SModuleItem is enough for the prototype. Only its type matters to decoding.
        cache_list = new ArrayList();
        SModuleItem s = new SModuleItem();
        cache_list.add(s);
    }
}
