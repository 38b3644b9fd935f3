/*
 * Bundles nine values, among them a long uin, an skey string and a comic_id, into one JCE struct
 * written under tags 0 to 8 and read back from the same tags. writeTo writes the int and long
 * fields unconditionally and skips any String that is null, and readFrom treats every tag as
 * optional. The constructors fill a leading run of the fields in declaration order and leave the
 * rest at their defaults.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SXingYueCardMessage extends JceStruct {

    private static final long serialVersionUID = 0L;

    public int message_id = 0;
    public String bill_no = "";
    /**
     * Held as a long and written and read through the long overloads, so values beyond the int
     * range still round-trip.
     */
    public long uin = 0L;
    /**
     * Stored exactly as given and encoded verbatim under tag 3 whenever it is not null.
     */
    public String skey = "";
    public int plat_id = 0;
    public String client_ver = "";
    public String comic_id = "";
    public String ext = "";
    /**
     * An int that is always written, so 0 is sent when it was never set.
     */
    public int day_time = 0;

    public SXingYueCardMessage() {

    }

    /**
     * Each larger constructor adds the next field in declaration order; for example, the
     * three-argument form sets message_id, bill_no and uin and leaves skey empty.
     */
    public SXingYueCardMessage(int message_id) {

        this.message_id = message_id;
    }

    public SXingYueCardMessage(int message_id, String bill_no) {

        this.message_id = message_id;
        this.bill_no = bill_no;
    }

    public SXingYueCardMessage(int message_id, String bill_no, long uin) {

        this.message_id = message_id;
        this.bill_no = bill_no;
        this.uin = uin;
    }

    public SXingYueCardMessage(int message_id, String bill_no, long uin, String skey) {

        this.message_id = message_id;
        this.bill_no = bill_no;
        this.uin = uin;
        this.skey = skey;
    }

    public SXingYueCardMessage(int message_id, String bill_no, long uin, String skey, int plat_id) {

        this.message_id = message_id;
        this.bill_no = bill_no;
        this.uin = uin;
        this.skey = skey;
        this.plat_id = plat_id;
    }

    public SXingYueCardMessage(int message_id, String bill_no, long uin, String skey, int plat_id, String client_ver) {

        this.message_id = message_id;
        this.bill_no = bill_no;
        this.uin = uin;
        this.skey = skey;
        this.plat_id = plat_id;
        this.client_ver = client_ver;
    }

    public SXingYueCardMessage(int message_id, String bill_no, long uin, String skey, int plat_id, String client_ver, String comic_id) {

        this.message_id = message_id;
        this.bill_no = bill_no;
        this.uin = uin;
        this.skey = skey;
        this.plat_id = plat_id;
        this.client_ver = client_ver;
        this.comic_id = comic_id;
    }

    public SXingYueCardMessage(int message_id, String bill_no, long uin, String skey, int plat_id, String client_ver, String comic_id, String ext) {

        this.message_id = message_id;
        this.bill_no = bill_no;
        this.uin = uin;
        this.skey = skey;
        this.plat_id = plat_id;
        this.client_ver = client_ver;
        this.comic_id = comic_id;
        this.ext = ext;
    }

    public SXingYueCardMessage(int message_id, String bill_no, long uin, String skey, int plat_id, String client_ver, String comic_id, String ext, int day_time) {

        this.message_id = message_id;
        this.bill_no = bill_no;
        this.uin = uin;
        this.skey = skey;
        this.plat_id = plat_id;
        this.client_ver = client_ver;
        this.comic_id = comic_id;
        this.ext = ext;
        this.day_time = day_time;
    }

    /**
     * Tag numbers follow field order from 0 through 8 and must match readFrom exactly, or values
     * land in the wrong fields.
     */
    @Override
    public void writeTo(JceOutputStream output) {

        // message_id goes out first and is written even when it is 0.
        output.write(this.message_id, 0);
        if (null != this.bill_no) {
            output.write(this.bill_no, 1);
        }
        output.write(this.uin, 2);
        if (null != this.skey) {
            output.write(this.skey, 3);
        }
        output.write(this.plat_id, 4);
        if (null != this.client_ver) {
            output.write(this.client_ver, 5);
        }
        if (null != this.comic_id) {
            output.write(this.comic_id, 6);
        }
        if (null != this.ext) {
            output.write(this.ext, 7);
        }
        output.write(this.day_time, 8);
    }

    @Override
    public void readFrom(JceInputStream input) {

        // The numeric reads fall back to the current field value when their tag is missing. The
        // string reads replace the field with whatever readString returns.
        this.message_id = input.read(this.message_id, 0, false);
        this.bill_no = input.readString(1, false);
        this.uin = input.read(this.uin, 2, false);
        this.skey = input.readString(3, false);
        this.plat_id = input.read(this.plat_id, 4, false);
        this.client_ver = input.readString(5, false);
        this.comic_id = input.readString(6, false);
        this.ext = input.readString(7, false);
        // Read last, matching its place as the highest tag written by writeTo.
        this.day_time = input.read(this.day_time, 8, false);
    }
}
