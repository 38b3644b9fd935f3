/*
 * Holds the reply to a page-relay request as a JCE struct of four tagged fields: a page size, an
 * int policy code, the page's original encoding string and a domain string. writeTo and readFrom
 * use the same tags 0 to 3 in the same order. Only tag 3 is optional: it is skipped on write when
 * null and not required on read.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class RelayPageRsp
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    static int cache_eDirectPolicy = 0;
    public int iPageSize = 0;
    public int eDirectPolicy = 0;
    public String sPageOrigEncode = "";
    public String sDirectDomain = "";

    public RelayPageRsp() {}

    /**
     * Each constructor fills a prefix of the fields in tag order; any string left out stays "" and
     * any int left out stays 0.
     */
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
    public void writeTo(JceOutputStream out) {
        out.write(this.iPageSize, 0);
        out.write(this.eDirectPolicy, 1);
        out.write(this.sPageOrigEncode, 2);
        if (this.sDirectDomain != null) {
            out.write(this.sDirectDomain, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.iPageSize = in.read(this.iPageSize, 0, true);
        this.eDirectPolicy = in.read(this.eDirectPolicy, 1, true);
        this.sPageOrigEncode = in.readString(2, true);
        // If the sender omitted tag 3, sDirectDomain becomes null here, even though a new instance
        // starts with "".
        this.sDirectDomain = in.readString(3, false);
    }
}
