/*
 * Response holding a return code, an error message and a list of STPGCPostInfo entries under JCE
 * tags 0, 1 and 2. A null message or list is not written.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetPostListByPostIdRsp extends JceStruct {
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
     * A single default entry sets the element type the decoder uses when reading the tag 2 list.
     */
    static ArrayList<STPGCPostInfo> cache_postList = new ArrayList<>();

    static {
        STPGCPostInfo info = new STPGCPostInfo();
        cache_postList.add(info);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // None of the tags is required. An absent return code keeps its current value, for
        // instance 0 on a new object, and the string and list fields take whatever the stream
        // yields.
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.errMsg = jceInputStream.readString(1, false);
        this.postList = (ArrayList) jceInputStream.read((Object) cache_postList, 2, false);
    }
}
