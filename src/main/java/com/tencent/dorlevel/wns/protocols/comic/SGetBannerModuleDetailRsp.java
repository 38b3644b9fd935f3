/*
 * Response message with a result code, a message string and one nested SBannerModule struct under
 * JCE tags 0 to 2. readFrom passes the static cache_bannerModule instance so the decoder knows
 * which struct type to build for tag 2. writeTo leaves out a null string or struct.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem.SBannerModule;

public final class SGetBannerModuleDetailRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errmsg = "";
    public SBannerModule bannerModule = null;
    static SBannerModule cache_bannerModule = new SBannerModule();

    public SGetBannerModuleDetailRsp() {
    }

    public SGetBannerModuleDetailRsp(int ret) {
        this.ret = ret;
    }

    public SGetBannerModuleDetailRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetBannerModuleDetailRsp(int ret, String errmsg, SBannerModule bannerModule) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.bannerModule = bannerModule;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.ret, 0);
        if (this.errmsg != null) {
            out.write(this.errmsg, 1);
        }

        // bannerModule starts out null, and while null it is skipped entirely, which leaves tag 2
        // absent.
        if (this.bannerModule != null) {
            out.write(this.bannerModule, 2);
        }

    }

    @Override
    public void readFrom(JceInputStream in) {
        this.ret = in.read(this.ret, 0, false);
        this.errmsg = in.readString(1, false);
        // The returned object replaces bannerModule. The cast to SBannerModule relies on the
        // sample instance having that type.
        this.bannerModule = (SBannerModule)in.read(cache_bannerModule, 2, false);
    }
}
