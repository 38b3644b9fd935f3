package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Field layout is identical, tag for tag, to GetPostListByComicIdRsp. Changing one without the
 * other breaks that match.
 */
public final class GetPostListByPostIdRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0L;

    public int ret = 0;

    public String errMsg = "";

    public ArrayList<STPGCPostInfo> postList = null;

    public GetPostListByPostIdRsp() {
    }

    public GetPostListByPostIdRsp(int ret) {
        this.ret = ret;
    }

    public GetPostListByPostIdRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public GetPostListByPostIdRsp(int ret, String errMsg, ArrayList<STPGCPostInfo> postList) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.postList = postList;
    }

    @Override
    public void writeTo(O0000OOo jceOutputStream) {
        jceOutputStream.O000000o(this.ret, 0);
        if (this.errMsg != null) {
            jceOutputStream.O000000o(this.errMsg, 1);
        }
        if (this.postList != null) {
            jceOutputStream.O000000o(this.postList, 2);
        }
    }

    /**
     * Static template whose single default STPGCPostInfo fixes the element type read at tag 2. It
     * is shared across instances, so leave it unmodified.
     */
    static ArrayList<STPGCPostInfo> cache_postList = new ArrayList<>();

    static {
        STPGCPostInfo info = new STPGCPostInfo();
        cache_postList.add(info);
    }

    @Override
    public void readFrom(O0000O0o_2 jceInputStream) {
        // Every field here is read with the flag false, ret included.
        this.ret = jceInputStream.O000000o(this.ret, 0, false);
        this.errMsg = jceInputStream.O000000o(1, false);
        this.postList = (ArrayList) jceInputStream.O000000o((Object) cache_postList, 2, false);
    }
}
