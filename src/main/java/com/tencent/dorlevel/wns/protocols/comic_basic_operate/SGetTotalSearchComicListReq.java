/*
 * Request body carrying one long uin value, written and read under JCE tag 0.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetTotalSearchComicListReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    public long uin = 0;

    public SGetTotalSearchComicListReq() {
    }

    public SGetTotalSearchComicListReq(long uin) {
        this.uin = uin;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A primitive long is always written, even when 0.
        _os.write(this.uin, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current uin is the fallback when tag 0 is absent.
        this.uin = _is.read(this.uin, 0, false);
    }
}
