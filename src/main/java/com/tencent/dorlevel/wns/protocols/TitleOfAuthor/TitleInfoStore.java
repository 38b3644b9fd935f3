package com.tencent.dorlevel.wns.protocols.TitleOfAuthor;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Extends the TitleInfo layout. Fields 0 to 2 have the same numbers and types as in TitleInfo,
 * with status at 3 and amsPackageId at 4 added after them.
 */
public final class TitleInfoStore extends O0000Oo0 {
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

    /**
     * Each overload adds one trailing argument in field-number order. Fields that are not passed
     * keep their declared "" or 0.
     */
    public TitleInfoStore(int titleId, String title, int showType, int status, String amsPackageId) {
        this.titleId = titleId;
        this.title = title;
        this.showType = showType;
        this.status = status;
        this.amsPackageId = amsPackageId;
    }

    @Override
    public void writeTo(O0000OOo out) {
        out.O000000o(this.titleId, 0);
        // title and amsPackageId are skipped when null. titleId, showType and status are always
        // written.
        if (this.title != null) {
            out.O000000o(this.title, 1);
        }
        out.O000000o(this.showType, 2);
        out.O000000o(this.status, 3);
        if (this.amsPackageId != null) {
            out.O000000o(this.amsPackageId, 4);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.titleId = in.O000000o(this.titleId, 0, false);
        this.title = in.O000000o(1, false);
        this.showType = in.O000000o(this.showType, 2, false);
        this.status = in.O000000o(this.status, 3, false);
        this.amsPackageId = in.O000000o(4, false);
    }
}
