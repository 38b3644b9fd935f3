package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Reply to the function-entrance request, with seq under number 0 and the entrance list under
 * number 1.
 */
public final class SGetFunctionEntranceRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0L;

    public int seq = 0;

    public ArrayList<SFunctionEntrance> list = null;

    public SGetFunctionEntranceRsp() {
    }

    public SGetFunctionEntranceRsp(int seq) {
        this.seq = seq;
    }

    public SGetFunctionEntranceRsp(int seq, ArrayList<SFunctionEntrance> list) {
        this.seq = seq;
        this.list = list;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.seq, 0);
        // A null list is left out, so only number 0 is written.
        if (null != this.list) {
            _os.O000000o(this.list, 1);
        }
    }

    static ArrayList<SFunctionEntrance> cache_list = new ArrayList();

    static {
        // One sample element so the list read has an element type to go by.
        cache_list.add(new SFunctionEntrance());
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.seq = _is.O000000o(this.seq, 0, false);
        this.list = ((ArrayList) _is.O000000o((Object) cache_list, 1, false));
    }
}
