/*
 * Extended title record with tags 0 to 2 laid out as in TitleInfo, plus a status at tag 3 and
 * amsPackageId at tag 4. The constructors fill a growing prefix of that order and leave later
 * fields at their defaults of 0 or an empty string. writeTo and readFrom walk the tags in
 * ascending order.
 */
package com.tencent.dorlevel.wns.protocols.TitleOfAuthor;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TitleInfoStore extends JceStruct {
    static int showTypeDefault;
    static int statusDefault;
    private static final long serialVersionUID = 0;
    public String amsPackageId = "";
    public int status = 0;
    public int showType = 0;
    public String title = "";
    public int titleId = 0;

    public TitleInfoStore() {
    }

    public TitleInfoStore(int titleId) {
        this.titleId = titleId;
    }

    public TitleInfoStore(int titleId, String title) {
        this.titleId = titleId;
        this.title = title;
    }

    public TitleInfoStore(int titleId, String title, int showType) {
        this.titleId = titleId;
        this.title = title;
        this.showType = showType;
    }

    public TitleInfoStore(int titleId, String title, int showType, int status) {
        this.titleId = titleId;
        this.title = title;
        this.showType = showType;
        this.status = status;
    }

    public TitleInfoStore(int titleId, String title, int showType, int status, String amsPackageId) {
        this.titleId = titleId;
        this.title = title;
        this.showType = showType;
        this.status = status;
        this.amsPackageId = amsPackageId;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.titleId, 0);
        // Only the two strings are null-checked. The three ints are always written, so a zero
        // value still occupies its tag.
        if (this.title != null) {
            out.write(this.title, 1);
        }
        out.write(this.showType, 2);
        out.write(this.status, 3);
        if (this.amsPackageId != null) {
            out.write(this.amsPackageId, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Every tag is read as optional: a missing int keeps the field's current value, and a
        // missing string becomes null.
        this.titleId = in.read(this.titleId, 0, false);
        this.title = in.readString(1, false);
        this.showType = in.read(this.showType, 2, false);
        this.status = in.read(this.status, 3, false);
        this.amsPackageId = in.readString(4, false);
    }
}
