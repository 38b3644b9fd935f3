package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

public final class BatchGetUserCurMedalInfoReq extends O0000Oo0
{
    private static final long serialVersionUID = 0;
    /**
     * Holds a single boxed 0L, built once. It is used only as the argument to the read of tag 0
     * and is shared by every instance.
     */
    static ArrayList<Long> cache_uins;
    public ArrayList<Long> uins;
    
    public BatchGetUserCurMedalInfoReq() {
        this.uins = null;
    }
    
    public BatchGetUserCurMedalInfoReq(final ArrayList<Long> uins) {
        this.uins = null;
        this.uins = uins;
    }
    
    @Override
    public void writeTo(final O0000OOo _os) {
        // With a null uins list, this request writes nothing at all.
        if (this.uins != null) {
            _os.O000000o(this.uins, 0);
        }
    }
    
    @Override
    public void readFrom(final O0000O0o_2 _is) {
        this.uins = (ArrayList<Long>)_is.O000000o((Object)BatchGetUserCurMedalInfoReq.cache_uins, 0, false);
    }
    
    static {
        BatchGetUserCurMedalInfoReq.cache_uins = new ArrayList<Long>();
        final Long uin = 0L;
        BatchGetUserCurMedalInfoReq.cache_uins.add(uin);
    }
}
