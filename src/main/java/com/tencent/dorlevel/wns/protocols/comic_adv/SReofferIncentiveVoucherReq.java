/*
 * Request message carrying a user number, a serial number, a comic id and a sign, encoded to and
 * decoded from the JCE binary format under numeric tags 0 to 3. writeTo and readFrom must use the
 * same tag for each field, or a peer will read values into the wrong fields. All four tags are
 * read as optional, so a shorter message from an older peer still decodes.
 */
package com.tencent.dorlevel.wns.protocols.comic_adv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReofferIncentiveVoucherReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public String comicId = "";
    public long uin = 0;
    public String serial_no = "";
    public String sign = "";

    public SReofferIncentiveVoucherReq() {
    }

    public SReofferIncentiveVoucherReq(long uin) {
        this.uin = uin;
    }

    public SReofferIncentiveVoucherReq(long uin, String serial_no) {
        this.uin = uin;
        this.serial_no = serial_no;
    }

    public SReofferIncentiveVoucherReq(long uin, String serial_no, String comicId) {
        this.uin = uin;
        this.serial_no = serial_no;
        this.comicId = comicId;
    }

    public SReofferIncentiveVoucherReq(long uin, String serial_no, String comicId, String sign) {
        this.uin = uin;
        this.serial_no = serial_no;
        this.comicId = comicId;
        this.sign = sign;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // A primitive long cannot be null, so uin goes out under tag 0 with no check.
        jceOutputStream.write(this.uin, 0);
        String str = this.serial_no;
        // Skipping a null string leaves tag 1 out of the stream instead of writing it, which the
        // optional read on the other side accepts.
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        String str2 = this.comicId;
        if (str2 != null) {
            jceOutputStream.write(str2, 2);
        }
        String str3 = this.sign;
        if (str3 != null) {
            jceOutputStream.write(str3, 3);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The current uin is passed as the fallback value, kept when tag 0 is missing because the
        // flag false marks it as not required.
        this.uin = jceInputStream.read(this.uin, 0, false);
        this.serial_no = jceInputStream.readString(1, false);
        this.comicId = jceInputStream.readString(2, false);
        this.sign = jceInputStream.readString(3, false);
    }
}
