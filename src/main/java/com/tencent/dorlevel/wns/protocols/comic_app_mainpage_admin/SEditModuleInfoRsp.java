/*
 * Carries the edit call's result as a JCE struct: a return code at tag 0, a message at tag 1 and
 * an optional list of strings at tag 2. writeTo and readFrom use the same tags in the same order.
 * A null errmsg or invalidPool is left out of the stream.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SEditModuleInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errmsg = "";
    /**
     * Stays null unless set, so tag 2 is absent from writeTo's output by default.
     */
    public ArrayList<String> invalidPool = null;

    public SEditModuleInfoRsp() {
    }

    public SEditModuleInfoRsp(int ret) {
        this.ret = ret;
    }

    public SEditModuleInfoRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SEditModuleInfoRsp(int ret, String errmsg, ArrayList<String> invalidPool) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.invalidPool = invalidPool;
    }

    static ArrayList<String> cache_invalidPool;

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.ret, 0);
        if (this.errmsg != null) {
            baseAdapterPlugin.write(this.errmsg, 1);
        }
        if (this.invalidPool != null) {
            baseAdapterPlugin.write(this.invalidPool, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.ret = baseData.read(this.ret, 0, false);
        this.errmsg = baseData.readString(1, false);
        // The static one-element prototype marks the list's elements as strings for the reader.
        this.invalidPool = (ArrayList) baseData.read((Object) cache_invalidPool, 2, false);
    }

    static {
        cache_invalidPool = new ArrayList();
        cache_invalidPool.add("");
    }
}
