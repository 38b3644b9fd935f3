/*
 * A request made of bill_no, platform, qq_version, skey, usertype and uin, encoded at Jce tags 0
 * to 5 in that order. The three strings are optional on both write and read, while the three
 * numbers are always written. readFrom consumes exactly the tags writeTo emits.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRetryPresentBoBiReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public String bill_no = "";
    public int platform = 0;
    public String qq_version = "";
    public String skey = "";
    public int usertype = 0;
    /**
     * uin is the only long field, so tag 5 uses the long overloads of write and read.
     */
    public long uin = 0;

    public SRetryPresentBoBiReq() {
    }

    /**
     * Unlike the response classes, the constructors here start from bill_no at tag 0. Each longer
     * overload adds the next tag.
     */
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
    public void writeTo(JceOutputStream out) {
        // bill_no, qq_version and skey are each skipped when null. platform, usertype and uin are
        // written even when 0.
        if (this.bill_no != null) {
            out.write(this.bill_no, 0);
        }
        out.write(this.platform, 1);
        if (this.qq_version != null) {
            out.write(this.qq_version, 2);
        }
        if (this.skey != null) {
            out.write(this.skey, 3);
        }
        out.write(this.usertype, 4);
        out.write(this.uin, 5);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Reads follow tag order 0 to 5. A missing numeric tag keeps the field's current value.
        this.bill_no = in.readString(0, false);
        this.platform = in.read(this.platform, 1, false);
        this.qq_version = in.readString(2, false);
        this.skey = in.readString(3, false);
        this.usertype = in.read(this.usertype, 4, false);
        this.uin = in.read(this.uin, 5, false);
    }
}
