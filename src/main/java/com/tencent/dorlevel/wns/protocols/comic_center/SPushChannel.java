package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Wraps one list at tag 0. The list starts null, so a default-built instance writes nothing at
 * all.
 */
public final class SPushChannel extends O0000Oo0 {
    private static final long serialVersionUID = 0;

    public ArrayList<SPushQQSub> push_sub;

    public SPushChannel() {
        this.push_sub = null;
    }

    public SPushChannel(ArrayList<SPushQQSub> push_sub) {
        this.push_sub = null;
        this.push_sub = push_sub;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        if (null != this.push_sub) {
            _os.O000000o(this.push_sub, 0);
        }
    }

    /**
     * Holds one default SPushQQSub, which gives readFrom an element instance for tag 0.
     */
    static ArrayList<SPushQQSub> cache_push_sub;

    static {
        cache_push_sub = new ArrayList<>();
        SPushQQSub sub = new SPushQQSub();
        cache_push_sub.add(sub);
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.push_sub = (ArrayList<SPushQQSub>) _is.O000000o((Object) cache_push_sub, 0, false);
    }
}
