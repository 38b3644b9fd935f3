package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Response with ret at tag 0, errMsg at tag 1 and groupList at tag 2. writeTo and readFrom must
 * keep these numbers matched.
 */
public final class SGetMyTabInfoRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    static ArrayList<SMyTabInfoGroup> cache_groupList;
    public int ret;
    public String errMsg;
    public ArrayList<SMyTabInfoGroup> groupList;

    public SGetMyTabInfoRsp() {
        this.ret = 0;
        this.errMsg = "";
        this.groupList = null;
    }

    public SGetMyTabInfoRsp(int ret) {
        this.ret = 0;
        this.errMsg = "";
        this.groupList = null;
        this.ret = ret;
    }

    public SGetMyTabInfoRsp(int ret, String errMsg) {
        this.ret = 0;
        this.errMsg = "";
        this.groupList = null;
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SGetMyTabInfoRsp(int ret, String errMsg, ArrayList<SMyTabInfoGroup> groupList) {
        this.ret = 0;
        this.errMsg = "";
        this.groupList = null;
        this.ret = ret;
        this.errMsg = errMsg;
        this.groupList = groupList;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.ret, 0);
        // ret is always written. errMsg and groupList are written only when they are non-null.
        if (this.errMsg != null) {
            _os.O000000o(this.errMsg, 1);
        }
        if (this.groupList != null) {
            _os.O000000o(this.groupList, 2);
        }
    }

    static {
        cache_groupList = new ArrayList<>();
        // The cache list holds one default SMyTabInfoGroup and is passed to the reader for tag 2.
        cache_groupList.add(new SMyTabInfoGroup());
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.ret = _is.O000000o(this.ret, 0, false);
        this.errMsg = _is.O000000o(1, false);
        this.groupList = (ArrayList) _is.O000000o((Object) cache_groupList, 2, false);
    }

}
