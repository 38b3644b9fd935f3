package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Holds powerValue at tag 0, which is always written, and topUserList at tag 1, which is written
 * only when non-null.
 */
public final class SPowerTopExt extends O0000Oo0 {
    private static final long serialVersionUID = 0;

    public long powerValue;
    public ArrayList<SPowerTopUserInfo> topUserList;

    public SPowerTopExt() {
        this.powerValue = 0;
        this.topUserList = null;
    }

    public SPowerTopExt(long powerValue) {
        this.powerValue = 0;
        this.topUserList = null;
        this.powerValue = powerValue;
    }

    public SPowerTopExt(long powerValue, ArrayList<SPowerTopUserInfo> topUserList) {
        this.powerValue = 0;
        this.topUserList = null;
        this.powerValue = powerValue;
        this.topUserList = topUserList;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.powerValue, 0);
        if (null != this.topUserList) {
            _os.O000000o(this.topUserList, 1);
        }
    }

    /**
     * Holds one default SPowerTopUserInfo. An empty ArrayList carries no element type at runtime,
     * so this element is the only element instance in the argument.
     */
    static ArrayList<SPowerTopUserInfo> cache_topUserList;

    static {
        cache_topUserList = new ArrayList<>();
        SPowerTopUserInfo info = new SPowerTopUserInfo();
        cache_topUserList.add(info);
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.powerValue = _is.O000000o(this.powerValue, 0, false);
        // The cast is unchecked because of erasure, and only the raw ArrayList type is verified
        // here.
        this.topUserList = (ArrayList<SPowerTopUserInfo>) _is.O000000o((Object) cache_topUserList, 1, false);
    }
}
