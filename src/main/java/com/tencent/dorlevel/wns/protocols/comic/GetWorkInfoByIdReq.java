package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * 根据id列表获取作品列表
 */
public final class GetWorkInfoByIdReq extends O0000Oo0 {
    /**
     * Sample list holding one String, shared by every readFrom call of this class. Keep it
     * unmodified.
     */
    static ArrayList<String> cache_idList;
    private static final long serialVersionUID = 0;
    public ArrayList<String> idList = null;

    static {
        ArrayList<String> list = new ArrayList<>();
        list.add("");
        cache_idList = list;
    }

    public GetWorkInfoByIdReq() {
    }

    public GetWorkInfoByIdReq(ArrayList<String> idList) {
        this.idList = idList;
    }

    @Override
    public void writeTo(O0000OOo out) {
        // A null idList is not written. writeTo and readFrom both use field 0.
        if (this.idList != null) {
            out.O000000o(this.idList, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.idList = (ArrayList) in.O000000o((Object) cache_idList, 0, false);
    }
}
