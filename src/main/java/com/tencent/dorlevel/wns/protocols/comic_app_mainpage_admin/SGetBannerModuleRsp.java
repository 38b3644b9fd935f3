/*
 * Carries a result with a return code, a message, a list of SBannerModule and a state under JCE
 * tags 0 to 3, using the same layout as the banner-info result. The primitives are always written.
 * Null errmsg or list are skipped. readFrom treats every tag as optional and uses a shared
 * one-element prototype to decode the list.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem.SBannerModule;

import java.util.ArrayList;

public final class SGetBannerModuleRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errmsg = "";
    /**
     * null until set, which keeps tag 2 out of the stream. Any assigned list, even an empty one,
     * is written.
     */
    public ArrayList<SBannerModule> list = null;
    public int state = 0;

    public SGetBannerModuleRsp() {
    }

    public SGetBannerModuleRsp(int ret) {
        this.ret = ret;
    }

    public SGetBannerModuleRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetBannerModuleRsp(int ret, String errmsg, ArrayList<SBannerModule> list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
    }

    public SGetBannerModuleRsp(int ret, String errmsg, ArrayList<SBannerModule> list, int state) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
        this.state = state;
    }

    static ArrayList<SBannerModule> cache_list;

    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        baseAdapterPlugin.write(this.ret, 0);
        if (this.errmsg != null) {
            baseAdapterPlugin.write(this.errmsg, 1);
        }
        if (this.list != null) {
            baseAdapterPlugin.write(this.list, 2);
        }
        // Always emitted, even without a list, so state arrives regardless of tag 2.
        baseAdapterPlugin.write(this.state, 3);
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.ret = baseData.read(this.ret, 0, false);
        this.errmsg = baseData.readString(1, false);
        // The cache_list prototype makes each element of tag 2 decode as an SBannerModule.
        this.list = (ArrayList) baseData.read((Object) cache_list, 2, false);
        this.state = baseData.read(this.state, 3, false);
    }

    static {
        // The one default SBannerModule serves only as a type marker for decoding.
        cache_list = new ArrayList();
        SBannerModule s = new SBannerModule();
        cache_list.add(s);
    }
}
