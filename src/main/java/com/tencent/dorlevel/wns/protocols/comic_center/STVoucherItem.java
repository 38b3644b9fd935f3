/*
 * Carries one voucher item, made of string ids, a comic name, a cover image and three ints, as a
 * JCE struct on tags 0 through 6. Tag order follows the constructor parameters (id, type,
 * comicName, comicId, coverImg, isUsable, bgImgStyle), not the alphabetical order of the field
 * declarations. Strings are written only when non-null, and every tag is read as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STVoucherItem extends JceStruct {
    private static final long serialVersionUID = 0;
    public int bgImgStyle = 0;
    public String comicId = "";
    public String comicName = "";
    public String coverImg = "";
    public String id = "";
    public int isUsable = 0;
    public int type = 0;

    public STVoucherItem() {
    }

    /**
     * Constructors grow one parameter at a time in tag order. For example, STVoucherItem("a", 2)
     * sets id and type, while comicName, comicId and coverImg stay empty and isUsable and
     * bgImgStyle stay 0.
     */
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

    public STVoucherItem(String id, int type, String comicName, String comicId, String coverImg, int isUsable, int bgImgStyle) {
        this.id = id;
        this.type = type;
        this.comicName = comicName;
        this.comicId = comicId;
        this.coverImg = coverImg;
        this.isUsable = isUsable;
        this.bgImgStyle = bgImgStyle;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        if (this.id != null) {
            _os.write(this.id, 0);
        }
        // type sits at tag 1 between two strings and is written unconditionally, so it is present
        // even when id is null and tag 0 is skipped.
        _os.write(this.type, 1);
        if (this.comicName != null) {
            _os.write(this.comicName, 2);
        }
        if (this.comicId != null) {
            _os.write(this.comicId, 3);
        }
        if (this.coverImg != null) {
            _os.write(this.coverImg, 4);
        }
        _os.write(this.isUsable, 5);
        _os.write(this.bgImgStyle, 6);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Tags are read in the same ascending order that writeTo uses; each int read passes the
        // current value as the default for an absent tag.
        this.id = _is.readString(0, false);
        this.type = _is.read(this.type, 1, false);
        this.comicName = _is.readString(2, false);
        this.comicId = _is.readString(3, false);
        this.coverImg = _is.readString(4, false);
        this.isUsable = _is.read(this.isUsable, 5, false);
        this.bgImgStyle = _is.read(this.bgImgStyle, 6, false);
    }
}
