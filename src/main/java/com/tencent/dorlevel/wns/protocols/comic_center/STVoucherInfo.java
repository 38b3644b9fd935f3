/*
 * Describes one voucher record tied to a comic, made of three strings followed by four ints,
 * encoded as a JCE struct on tags 0 through 6. The constructors take fields in tag order with
 * strVoucherId first, even though the declarations list the comic fields first. writeTo skips null
 * strings and always writes the four ints. readFrom reads every tag as optional and uses the
 * current int values as fallbacks.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STVoucherInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public String strComicId = "";
    public String strComicName = "";
    public String strVoucherId = "";
    public int iType = 0;
    public int totalNum = 0;
    public int status = 0;
    public int month = 0;

    public STVoucherInfo() {
    }

    /**
     * Each constructor extends the previous one by the next tag's field. For example,
     * STVoucherInfo(id, comicId) sets tags 0 and 1 and leaves strComicName empty and the ints at
     * 0.
     */
    public STVoucherInfo(String strVoucherId) {
        this.strVoucherId = strVoucherId;
    }

    public STVoucherInfo(String strVoucherId, String strComicId) {
        this.strVoucherId = strVoucherId;
        this.strComicId = strComicId;
    }

    public STVoucherInfo(String strVoucherId, String strComicId, String strComicName) {
        this.strVoucherId = strVoucherId;
        this.strComicId = strComicId;
        this.strComicName = strComicName;
    }

    public STVoucherInfo(String strVoucherId, String strComicId, String strComicName, int iType) {
        this.strVoucherId = strVoucherId;
        this.strComicId = strComicId;
        this.strComicName = strComicName;
        this.iType = iType;
    }

    public STVoucherInfo(String strVoucherId, String strComicId, String strComicName, int iType, int totalNum) {
        this.strVoucherId = strVoucherId;
        this.strComicId = strComicId;
        this.strComicName = strComicName;
        this.iType = iType;
        this.totalNum = totalNum;
    }

    public STVoucherInfo(String strVoucherId, String strComicId, String strComicName, int iType, int totalNum, int status) {
        this.strVoucherId = strVoucherId;
        this.strComicId = strComicId;
        this.strComicName = strComicName;
        this.iType = iType;
        this.totalNum = totalNum;
        this.status = status;
    }

    public STVoucherInfo(String strVoucherId, String strComicId, String strComicName, int iType, int totalNum, int status, int month) {
        this.strVoucherId = strVoucherId;
        this.strComicId = strComicId;
        this.strComicName = strComicName;
        this.iType = iType;
        this.totalNum = totalNum;
        this.status = status;
        this.month = month;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // strVoucherId is tag 0 here, not strComicId; the declaration order above does not decide
        // the tags.
        if (this.strVoucherId != null) {
            _os.write(this.strVoucherId, 0);
        }
        if (this.strComicId != null) {
            _os.write(this.strComicId, 1);
        }
        if (this.strComicName != null) {
            _os.write(this.strComicName, 2);
        }
        // iType, totalNum, status and month are written even when they are 0, so they are always
        // present in the output.
        _os.write(this.iType, 3);
        _os.write(this.totalNum, 4);
        _os.write(this.status, 5);
        _os.write(this.month, 6);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Strings are read without a default argument, whereas the int reads below fall back to
        // the field's current value when their tag is missing.
        this.strVoucherId = _is.readString(0, false);
        this.strComicId = _is.readString(1, false);
        this.strComicName = _is.readString(2, false);
        this.iType = _is.read(this.iType, 3, false);
        this.totalNum = _is.read(this.totalNum, 4, false);
        this.status = _is.read(this.status, 5, false);
        this.month = _is.read(this.month, 6, false);
    }
}
