/*
 * Carries a long uin and an optional ScomicCommReqInfo as a JCE struct at tags 0 and 1, which
 * readFrom reads back by the same tags. uin is written on every call, while info is left out
 * whenever it is null.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.ComicAppSession.ScomicCommReqInfo;

public final class SAppReportAppInfoAfterReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public long uin = 0L;
    /**
     * info starts as null, so an instance built without it writes no tag 1.
     */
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
    public void writeTo(JceOutputStream _os) {
        _os.write(uin, 0);
        if (null != info) {
            _os.write(info, 1);
        }
    }

    /**
     * Shared template passed to the reader so it knows which struct type tag 1 holds; one object
     * serves every instance.
     */
    static ScomicCommReqInfo cache_info = new ScomicCommReqInfo();
    @Override
    public void readFrom(JceInputStream _is) {
        this.uin = _is.read(this.uin, 0, false);
        this.info = (com.tencent.dorlevel.wns.protocols.ComicAppSession.ScomicCommReqInfo) _is.read(cache_info, 1, false);
    }
}
