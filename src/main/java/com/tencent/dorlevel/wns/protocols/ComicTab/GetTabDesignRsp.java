package com.tencent.dorlevel.wns.protocols.ComicTab;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * One page of TabDesignAdminInfo entries, with total under number 0 and the list under number 1.
 */
public final class GetTabDesignRsp extends O0000Oo0 {
    static ArrayList<TabDesignAdminInfo> cache_vecTabDesign;
    private static final long serialVersionUID = 0;
    public long total = 0;
    public ArrayList<TabDesignAdminInfo> vecTabDesign = null;

    public GetTabDesignRsp(long total) {
        this.total = total;
    }

    public GetTabDesignRsp(long total, ArrayList<TabDesignAdminInfo> vecTabDesign) {
        this.total = total;
        this.vecTabDesign = vecTabDesign;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.total, 0);
        // A null list is left out; an empty list is still written.
        if (this.vecTabDesign != null) {
            _os.O000000o(this.vecTabDesign, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.total = _is.O000000o(this.total, 0, false);
        // cache_vecTabDesign holds one default TabDesignAdminInfo. It is built once in the static
        // block and passed in on every read.
        this.vecTabDesign = (ArrayList) _is.O000000o((Object) cache_vecTabDesign, 1, false);
    }

    static {
        cache_vecTabDesign = new ArrayList();
        cache_vecTabDesign.add(new TabDesignAdminInfo());
    }

    public GetTabDesignRsp() {
    }
}
