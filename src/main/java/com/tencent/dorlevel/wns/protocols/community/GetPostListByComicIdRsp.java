/*
 * Response carrying a return code, an error message and a list of STPGCPostInfo posts under JCE
 * tags 0, 1 and 2. writeTo always emits the return code and emits the other two only when they are
 * non-null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetPostListByComicIdRsp extends JceStruct {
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
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        if (this.errMsg != null) {
            jceOutputStream.write(this.errMsg, 1);
        }
        if (this.postList != null) {
            jceOutputStream.write(this.postList, 2);
        }
    }

    /**
     * One default STPGCPostInfo acts as the element template the decoder uses to decide the type
     * of each list entry.
     */
    static ArrayList<STPGCPostInfo> cache_postList = new ArrayList<>();

    static {
        STPGCPostInfo info = new STPGCPostInfo();
        cache_postList.add(info);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // All three tags are read as optional here, including the return code. If tag 0 is
        // missing, ret keeps its current value, 0 on a fresh instance.
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.errMsg = jceInputStream.readString(1, false);
        this.postList = (ArrayList) jceInputStream.read((Object) cache_postList, 2, false);
    }
}
