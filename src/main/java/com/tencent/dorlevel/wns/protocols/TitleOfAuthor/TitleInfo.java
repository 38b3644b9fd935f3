package com.tencent.dorlevel.wns.protocols.TitleOfAuthor;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * One title entry: titleId is field 0, title is field 1 and showType is field 2. readFrom uses the
 * same numbers.
 */
public final class TitleInfo extends O0000Oo0 {
    static int showTypeDefault;
    private static final long serialVersionUID = 0;
    public String title = "";
    public int showType = 0;
    public int titleId = 0;

    public TitleInfo() {
    }

    public TitleInfo(int titleId) {
        this.titleId = titleId;
    }

    public TitleInfo(int titleId, String title) {
        this.titleId = titleId;
        this.title = title;
    }

    /**
     * Arguments follow field-number order, so each shorter overload fills a leading run of the
     * fields.
     */
    public TitleInfo(int titleId, String title, int showType) {
        this.titleId = titleId;
        this.title = title;
        this.showType = showType;
    }

    @Override
    public void writeTo(O0000OOo out) {
        out.O000000o(this.titleId, 0);
        // A null title is omitted, while both ints are always written.
        if (this.title != null) {
            out.O000000o(this.title, 1);
        }
        out.O000000o(this.showType, 2);
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.titleId = in.O000000o(this.titleId, 0, false);
        this.title = in.O000000o(1, false);
        this.showType = in.O000000o(this.showType, 2, false);
    }
}
