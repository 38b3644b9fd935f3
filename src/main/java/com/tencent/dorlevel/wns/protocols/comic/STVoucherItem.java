package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Voucher entry with six fields numbered 0 to 5 in the longest constructor's argument order, not
 * the field declaration order. readFrom must use the numbers writeTo uses.
 */
public final class STVoucherItem extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String comicId = "";
    public String comicName = "";
    public String coverImg = "";
    public String id = "";
    public int isUsable = 0;
    public int type = 0;

    public STVoucherItem() {
    }

    public STVoucherItem(String id) {
        this.id = id;
    }

    public STVoucherItem(String id, int type) {
        this.id = id;
        this.type = type;
    }

    public STVoucherItem(String id, int type, String comicName) {
        this.id = id;
        this.type = type;
        this.comicName = comicName;
    }

    public STVoucherItem(String id, int type, String comicName, String comicId) {
        this.id = id;
        this.type = type;
        this.comicName = comicName;
        this.comicId = comicId;
    }

    public STVoucherItem(String id, int type, String comicName, String comicId, String coverImg) {
        this.id = id;
        this.type = type;
        this.comicName = comicName;
        this.comicId = comicId;
        this.coverImg = coverImg;
    }

    public STVoucherItem(String id, int type, String comicName, String comicId, String coverImg, int isUsable) {
        this.id = id;
        this.type = type;
        this.comicName = comicName;
        this.comicId = comicId;
        this.coverImg = coverImg;
        this.isUsable = isUsable;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        // Only the four strings can be skipped, and only when null. type and isUsable are always
        // written, so a default-built item still writes numbers 1 and 5.
        if (this.id != null) {
            _os.O000000o(this.id, 0);
        }
        _os.O000000o(this.type, 1);
        if (this.comicName != null) {
            _os.O000000o(this.comicName, 2);
        }
        if (this.comicId != null) {
            _os.O000000o(this.comicId, 3);
        }
        if (this.coverImg != null) {
            _os.O000000o(this.coverImg, 4);
        }
        _os.O000000o(this.isUsable, 5);
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        // String reads pass no prior value, while type and isUsable pass their current value.
        this.id = _is.O000000o(0, false);
        this.type = _is.O000000o(this.type, 1, false);
        this.comicName = _is.O000000o(2, false);
        this.comicId = _is.O000000o(3, false);
        this.coverImg = _is.O000000o(4, false);
        this.isUsable = _is.O000000o(this.isUsable, 5, false);
    }
}
