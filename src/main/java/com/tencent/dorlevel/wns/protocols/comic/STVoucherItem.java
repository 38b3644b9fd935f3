/*
 * Describes one voucher entry with strings id, comicName, comicId and coverImg and ints type and
 * isUsable, encoded over JCE tags 0 through 5. The constructors fill a growing prefix of the tag
 * order (id, type, comicName, comicId, coverImg, isUsable) and leave the rest at their defaults.
 * writeTo and readFrom walk the same tag order, so an added field needs a new tag number on both
 * sides.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STVoucherItem extends JceStruct {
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

    /**
     * Arguments follow tag order, which differs from the field declaration order above, so
     * positional arguments map to tags: the third argument is comicName at tag 2, the fourth is
     * comicId at tag 3.
     */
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
    public void writeTo(JceOutputStream _os) {
        // The strings at tags 0, 2, 3 and 4 are skipped when null, while type and isUsable at tags
        // 1 and 5 are always written.
        if (this.id != null) {
            _os.write(this.id, 0);
        }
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
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.id = _is.readString(0, false);
        this.type = _is.read(this.type, 1, false);
        this.comicName = _is.readString(2, false);
        this.comicId = _is.readString(3, false);
        this.coverImg = _is.readString(4, false);
        this.isUsable = _is.read(this.isUsable, 5, false);
    }
}
