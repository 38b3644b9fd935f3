package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Response record with tags 0 to 3. sDirectDomain at tag 3 is the only field writeTo skips when
 * null, and the only one read with false.
 */
public final class RelayPageRsp
        extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    static int cache_eDirectPolicy = 0;
    public int iPageSize = 0;
    public int eDirectPolicy = 0;
    public String sPageOrigEncode = "";
    public String sDirectDomain = "";

    public RelayPageRsp() {}

    public RelayPageRsp(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public RelayPageRsp(int iPageSize, int eDirectPolicy) {
        this.iPageSize = iPageSize;
        this.eDirectPolicy = eDirectPolicy;
    }

    public RelayPageRsp(int iPageSize, int eDirectPolicy, String sPageOrigEncode) {
        this.iPageSize = iPageSize;
        this.eDirectPolicy = eDirectPolicy;
        this.sPageOrigEncode = sPageOrigEncode;
    }

    public RelayPageRsp(int iPageSize, int eDirectPolicy, String sPageOrigEncode, String sDirectDomain) {
        this.iPageSize = iPageSize;
        this.eDirectPolicy = eDirectPolicy;
        this.sPageOrigEncode = sPageOrigEncode;
        this.sDirectDomain = sDirectDomain;
    }

    @Override
    public void writeTo(O0000OOo out) {
        out.O000000o(this.iPageSize, 0);
        out.O000000o(this.eDirectPolicy, 1);
        out.O000000o(this.sPageOrigEncode, 2);
        // sDirectDomain starts as "", so tag 3 is written unless it is set to null.
        if (this.sDirectDomain != null) {
            out.O000000o(this.sDirectDomain, 3);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.iPageSize = in.O000000o(this.iPageSize, 0, true);
        this.eDirectPolicy = in.O000000o(this.eDirectPolicy, 1, true);
        this.sPageOrigEncode = in.O000000o(2, true);
        this.sDirectDomain = in.O000000o(3, false);
    }
}
