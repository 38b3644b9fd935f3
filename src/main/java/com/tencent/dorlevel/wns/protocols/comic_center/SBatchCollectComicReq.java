package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

public final class SBatchCollectComicReq extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    /**
     * Null by default. In that case writeTo emits nothing at all for this request.
     */
    public java.util.ArrayList<com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicReqParam> reqs = null;

    public SBatchCollectComicReq(){}

    public SBatchCollectComicReq(java.util.ArrayList<SBatchCollectComicReqParam> reqs){
        this.reqs = reqs;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        if (null != reqs) {
            _os.O000000o(reqs, 0);
        }
    }

    /**
     * Generic types are erased at run time, so an empty list would carry no element class. This
     * one sample element is the only place SBatchCollectComicReqParam appears in the value passed
     * to readFrom.
     */
    static ArrayList<SBatchCollectComicReqParam> cache_reqs = new ArrayList<>();
    static{
        cache_reqs.add(new SBatchCollectComicReqParam());
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        // The cast is unchecked because of the same erasure.
        this.reqs = (java.util.ArrayList<com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicReqParam>) _is.O000000o((Object) cache_reqs, 0, false);
    }
}
