/*
 * Answers a user list request as a JCE struct, with a result code under tag 0, a message under tag
 * 1 and a list of SCommunityUserInfo under tag 2. The code is always written, and the other two
 * only when non-null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SPersonalListRsp extends JceStruct {
    /**
     * One SCommunityUserInfo is added at class load so the read of tag 2 knows which element type
     * to decode.
     */
    static ArrayList<SCommunityUserInfo> cache_list = new ArrayList();
    private static final long serialVersionUID = 0;
    public String errMsg = "";
    public ArrayList<SCommunityUserInfo> list = null;
    public int ret = 0;

    static {
        cache_list.add(new SCommunityUserInfo());
    }

    public SPersonalListRsp() {
    }

    public SPersonalListRsp(int ret) {
        this.ret = ret;
    }

    public SPersonalListRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SPersonalListRsp(int ret, String errMsg, ArrayList<SCommunityUserInfo> list) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.list = list;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (this.errMsg != null) {
            _os.write(this.errMsg, 1);
        }
        if (this.list != null) {
            _os.write(this.list, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errMsg = _is.readString(1, false);
        this.list = (ArrayList) _is.read(cache_list, 2, false);
    }
}
