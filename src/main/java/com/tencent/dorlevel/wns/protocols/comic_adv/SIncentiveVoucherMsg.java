package com.tencent.dorlevel.wns.protocols.comic_adv;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Only uin (0) is written unconditionally. serial_no, comicId and sign are skipped when null.
 * Every field is read with false, so code using the Strings should allow for null.
 */
public final class SIncentiveVoucherMsg extends O0000Oo0 {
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

    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.uin, 0);
        if (this.serial_no != null) {
            _os.O000000o(this.serial_no, 1);
        }
        if (this.comicId != null) {
            _os.O000000o(this.comicId, 2);
        }
        if (this.sign != null) {
            _os.O000000o(this.sign, 3);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.uin = _is.O000000o(this.uin, 0, false);
        this.serial_no = _is.O000000o(1, false);
        this.comicId = _is.O000000o(2, false);
        this.sign = _is.O000000o(3, false);
    }

    private static final long serialVersionUID = 0l;
}
