package com.tencent.dorlevel.wns.protocols.ComicTab;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Paged query for tab designs, with pageIndex, pageSize, type and status sent under numbers 0 to
 * 3.
 */
public final class GetTabDesignReq extends O0000Oo0 {
    static int cache_status;
    static int cache_type;
    private static final long serialVersionUID = 0;
    public long pageIndex = 0;
    public long pageSize = 0;
    public int status = 0;
    public int type = 0;

    /**
     * Fields not passed to a constructor stay 0.
     */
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

    public GetTabDesignReq(long pageIndex, long pageSize, int type, int status) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.type = type;
        this.status = status;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        // All four fields are always written. For example, new GetTabDesignReq(1, 10, 3) writes 1,
        // 10 and 3, then 0 for status.
        _os.O000000o(this.pageIndex, 0);
        _os.O000000o(this.pageSize, 1);
        _os.O000000o(this.type, 2);
        _os.O000000o(this.status, 3);
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        // Each field is read under the same number writeTo gave it.
        this.pageIndex = _is.O000000o(this.pageIndex, 0, false);
        this.pageSize = _is.O000000o(this.pageSize, 1, false);
        this.type = _is.O000000o(this.type, 2, false);
        this.status = _is.O000000o(this.status, 3, false);
    }

    public GetTabDesignReq() {
    }
}
