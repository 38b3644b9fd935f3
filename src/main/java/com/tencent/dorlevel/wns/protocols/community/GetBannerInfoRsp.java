/*
 * Carries a banner-info reply as a JCE struct. writeTo encodes a return code, a message and a list
 * of MedalBannerInfo under tags 0, 1 and 2, and readFrom decodes the same tags back into the
 * public fields. The static list holds one sample element, which readFrom hands to the reader so
 * it knows which element type to build.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetBannerInfoRsp extends JceStruct {

    /**
     * Static, so all instances share it; readFrom passes it only as the type template for tag 2.
     */
    static ArrayList<MedalBannerInfo> cache_vBannerList = new ArrayList<>();
    private static final long serialVersionUID = 0L;
    public int ret_code = 0;
    public String errmsg = "";
    public ArrayList<MedalBannerInfo> vBannerList = null;

    static {
        cache_vBannerList.add(new MedalBannerInfo());
    }

    public GetBannerInfoRsp() {
    }

    public GetBannerInfoRsp(int ret_code) {
        this.ret_code = ret_code;
    }

    public GetBannerInfoRsp(int ret_code, String errmsg) {
        this.ret_code = ret_code;
        this.errmsg = errmsg;
    }

    public GetBannerInfoRsp(int ret_code, String errmsg, ArrayList<MedalBannerInfo> vBannerList) {
        this.ret_code = ret_code;
        this.errmsg = errmsg;
        this.vBannerList = vBannerList;
    }

    @Override
    public void writeTo(JceOutputStream basedisplayer) {
        basedisplayer.write(this.ret_code, 0);
        if (this.errmsg != null) {
            basedisplayer.write(this.errmsg, 1);
        }
        if (this.vBannerList != null) {
            basedisplayer.write(this.vBannerList, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream basereader) {
        // Tag 0 is required, so a buffer without it makes the reader throw instead of yielding a
        // partial reply.
        this.ret_code = basereader.read(this.ret_code, 0, true);
        this.errmsg = basereader.readString(1, false);
        this.vBannerList = (ArrayList) basereader.read((Object) cache_vBannerList, 2, false);
    }
}
