package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;
import com.tencent.dorlevel.wns.protocols.ComicAppSession.ScomicCommReqInfo;

/**
 * Request with uin under number 0 and an optional info under number 1. writeTo and readFrom must
 * use the same number for each field, or values land in the wrong field.
 */
public final class SAppReportAppInfoAfterReq extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    public long uin = 0L;
    public com.tencent.dorlevel.wns.protocols.ComicAppSession.ScomicCommReqInfo info = null;

    public SAppReportAppInfoAfterReq(){}

    public SAppReportAppInfoAfterReq(long uin){
        this.uin = uin;
    }

    public SAppReportAppInfoAfterReq(long uin, ScomicCommReqInfo info){
        this.uin = uin;
        this.info = info;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(uin, 0);
        // info starts as null, so nothing goes out under number 1 unless a constructor or caller
        // sets it. uin is a primitive and is always written.
        if (null != info) {
            _os.O000000o(info, 1);
        }
    }

    /**
     * This single static instance is passed to every readFrom call on every instance in the
     * process. Nothing here modifies it, and it should stay unmodified.
     */
    static ScomicCommReqInfo cache_info = new ScomicCommReqInfo();
    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.uin = _is.O000000o(this.uin, 0, false);
        this.info = (com.tencent.dorlevel.wns.protocols.ComicAppSession.ScomicCommReqInfo) _is.O000000o(cache_info, 1, false);
    }
}
