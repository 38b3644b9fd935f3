/*
 * Models a response made of a ret code, an errmsg and a list of SNewRankItemInfo at tags 0 to 2. A
 * null errmsg or list is skipped on write, and all three tags are optional on read.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetNewRankListInfoRsp extends JceStruct {
    public int ret = 0;
    public String errmsg = "";
    public ArrayList<SNewRankItemInfo> list = null;
    public GetNewRankListInfoRsp() {
    }
    public GetNewRankListInfoRsp(int ret) {
        this.ret = ret;
    }
    public GetNewRankListInfoRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }
    public GetNewRankListInfoRsp(int ret, String errmsg, ArrayList<SNewRankItemInfo> list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
    }
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.ret, 0);
        if (this.errmsg != null) {
            os.write(this.errmsg, 1);
        }
        if (this.list != null) {
            os.write(this.list, 2);
        }
    }
    @Override
    public void readFrom(JceInputStream is) {
        // ret passes its current value as the default, so an absent tag 0 leaves 0 on a fresh
        // instance.
        this.ret = is.read(this.ret, 0, false);
        this.errmsg = is.readString(1, false);
        this.list = (ArrayList<SNewRankItemInfo>)is.read((Object)cache_list, 2, false);
    }
    /**
     * Holds one default SNewRankItemInfo, built at class load, so the list read knows which
     * element type to decode; the result is then cast, unchecked, to that type.
     */
    static ArrayList<SNewRankItemInfo> cache_list;
    static {
        cache_list = new ArrayList<SNewRankItemInfo>();
        SNewRankItemInfo sNewRankItemInfo = new SNewRankItemInfo();
        cache_list.add(sNewRankItemInfo);
    }
    private static final long serialVersionUID = 0;
}
