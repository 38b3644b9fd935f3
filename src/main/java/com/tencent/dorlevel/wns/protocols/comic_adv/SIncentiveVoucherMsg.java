/*
 * Encodes a long at tag 0 and three strings at tags 1 to 3, every one of which is optional on
 * decode.
 */
package com.tencent.dorlevel.wns.protocols.comic_adv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SIncentiveVoucherMsg extends JceStruct {
    public long uin = 0l;

    public String serial_no = "";

    public String comicId = "";

    public String sign = "";

    public SIncentiveVoucherMsg() {
    }

    public SIncentiveVoucherMsg(long uin) {
        this.uin = uin;
    }

    public SIncentiveVoucherMsg(long uin, String serial_no) {
        this.uin = uin;
        this.serial_no = serial_no;
    }

    public SIncentiveVoucherMsg(long uin, String serial_no, String comicId) {
        this.uin = uin;
        this.serial_no = serial_no;
        this.comicId = comicId;
    }

    public SIncentiveVoucherMsg(long uin, String serial_no, String comicId, String sign) {
        this.uin = uin;
        this.serial_no = serial_no;
        this.comicId = comicId;
        this.sign = sign;
    }

    /**
     * uin is always written, and each string is skipped when null. A message whose sign is null
     * therefore carries only tags 0 to 2.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uin, 0);
        if (this.serial_no != null) {
            _os.write(this.serial_no, 1);
        }
        if (this.comicId != null) {
            _os.write(this.comicId, 2);
        }
        if (this.sign != null) {
            _os.write(this.sign, 3);
        }
    }

    /**
     * No tag is required. A missing uin leaves the field at its current value, 0 on a fresh
     * instance, and a missing string tag sets its field to whatever readString returns for an
     * absent tag.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.uin = _is.read(this.uin, 0, false);
        this.serial_no = _is.readString(1, false);
        this.comicId = _is.readString(2, false);
        this.sign = _is.readString(3, false);
    }

    private static final long serialVersionUID = 0l;
}
