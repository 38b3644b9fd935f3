package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request fields go under numbers 0 to 5, in the same order as the constructor parameters:
 * bill_no, platform, qq_version, skey, usertype, uin.
 */
public final class SRetryPresentBoBiReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String bill_no = "";
    public int platform = 0;
    public String qq_version = "";
    public String skey = "";
    public int usertype = 0;
    public long uin = 0;

    public SRetryPresentBoBiReq() {
    }

    public SRetryPresentBoBiReq(String bill_no) {
        this.bill_no = bill_no;
    }

    public SRetryPresentBoBiReq(String bill_no, int platform) {
        this.bill_no = bill_no;
        this.platform = platform;
    }

    public SRetryPresentBoBiReq(String bill_no, int platform, String qq_version) {
        this.bill_no = bill_no;
        this.platform = platform;
        this.qq_version = qq_version;
    }

    public SRetryPresentBoBiReq(String bill_no, int platform, String qq_version, String skey) {
        this.bill_no = bill_no;
        this.platform = platform;
        this.qq_version = qq_version;
        this.skey = skey;
    }

    public SRetryPresentBoBiReq(String bill_no, int platform, String qq_version, String skey, int usertype) {
        this.bill_no = bill_no;
        this.platform = platform;
        this.qq_version = qq_version;
        this.skey = skey;
        this.usertype = usertype;
    }

    public SRetryPresentBoBiReq(String bill_no, int platform, String qq_version, String skey, int usertype, long uin) {
        this.bill_no = bill_no;
        this.platform = platform;
        this.qq_version = qq_version;
        this.skey = skey;
        this.usertype = usertype;
        this.uin = uin;
    }

    @Override
    public void writeTo(O0000OOo out) {
        // The three strings are skipped when null. platform, usertype and uin are always written,
        // even when 0.
        if (this.bill_no != null) {
            out.O000000o(this.bill_no, 0);
        }
        out.O000000o(this.platform, 1);
        if (this.qq_version != null) {
            out.O000000o(this.qq_version, 2);
        }
        if (this.skey != null) {
            out.O000000o(this.skey, 3);
        }
        out.O000000o(this.usertype, 4);
        out.O000000o(this.uin, 5);
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        // Numbers must match writeTo one for one. The current int and long values are passed in
        // with their numbers, the strings are not.
        this.bill_no = in.O000000o(0, false);
        this.platform = in.O000000o(this.platform, 1, false);
        this.qq_version = in.O000000o(2, false);
        this.skey = in.O000000o(3, false);
        this.usertype = in.O000000o(this.usertype, 4, false);
        this.uin = in.O000000o(this.uin, 5, false);
    }
}
