package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Response with ret at tag 0, errMsg at tag 1 and the STPGCPostInfo list at tag 2. These tags must
 * match the peer's layout exactly.
 */
public final class GetPostListByComicIdRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0L;

    public int ret = 0;

    public String errMsg = "";

    public ArrayList<STPGCPostInfo> postList = null;

    public GetPostListByComicIdRsp() {
    }

    public GetPostListByComicIdRsp(int ret) {
        this.ret = ret;
    }

    public GetPostListByComicIdRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public GetPostListByComicIdRsp(int ret, String errMsg, ArrayList<STPGCPostInfo> postList) {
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
     * Shared read template. Its single default STPGCPostInfo supplies the element type for tag 2,
     * so it must not be modified.
     */
    static ArrayList<STPGCPostInfo> cache_postList = new ArrayList<>();

    static {
        STPGCPostInfo info = new STPGCPostInfo();
        cache_postList.add(info);
    }

    @Override
    public void readFrom(O0000O0o_2 jceInputStream) {
        // ret is read with the flag false, and its current value is passed in as the fallback.
        // After the no-arg constructor that value is 0.
        this.ret = jceInputStream.O000000o(this.ret, 0, false);
        this.errMsg = jceInputStream.O000000o(1, false);
        this.postList = (ArrayList) jceInputStream.O000000o((Object) cache_postList, 2, false);
    }
}
