/*
 * Request that carries a uin and a page number for the reading-list call, encoded as JCE tags 0
 * and 1.
 */
package com.tencent.dorlevel.wns.protocols.comic_read_exchange;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetReadListReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public long uin = 0;
    public int page = 0;

    public SGetReadListReq() {
    }

    public SGetReadListReq(long uin) {
        this.uin = uin;
    }

    public SGetReadListReq(long uin, int page) {
        this.uin = uin;
        this.page = page;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.uin, 0);
        output.write(this.page, 1);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // The current values serve as fallbacks, so on a fresh object an absent tag leaves uin or
        // page at 0.
        this.uin = input.read(this.uin, 0, false);
        this.page = input.read(this.page, 1, false);
    }
}
