/*
 * Paged request for tab designs as a JCE struct: pageIndex and pageSize as longs at tags 0 and 1,
 * then type and status as ints at tags 2 and 3.
 */
package com.tencent.dorlevel.wns.protocols.ComicTab;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetTabDesignReq extends JceStruct {
    static int cache_status;
    static int cache_type;
    private static final long serialVersionUID = 0;
    public long pageIndex = 0;
    public long pageSize = 0;
    public int status = 0;
    public int type = 0;

    public GetTabDesignReq(long pageIndex) {
        this.pageIndex = pageIndex;
    }

    public GetTabDesignReq(long pageIndex, long pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public GetTabDesignReq(long pageIndex, long pageSize, int type) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.type = type;
    }

    /**
     * Overloads set fields in the order pageIndex, pageSize, type, status. For example, new
     * GetTabDesignReq(1, 10) leaves type and status at 0, and both zeros are still written.
     */
    public GetTabDesignReq(long pageIndex, long pageSize, int type, int status) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.type = type;
        this.status = status;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag numbers fix the layout regardless of declaration order: status is declared before
        // type but is written as tag 3.
        _os.write(this.pageIndex, 0);
        _os.write(this.pageSize, 1);
        _os.write(this.type, 2);
        _os.write(this.status, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads follow writeTo's tag order, and each passes the current value, which stays in
        // place when its tag is absent.
        this.pageIndex = _is.read(this.pageIndex, 0, false);
        this.pageSize = _is.read(this.pageSize, 1, false);
        this.type = _is.read(this.type, 2, false);
        this.status = _is.read(this.status, 3, false);
    }

    public GetTabDesignReq() {
    }
}
