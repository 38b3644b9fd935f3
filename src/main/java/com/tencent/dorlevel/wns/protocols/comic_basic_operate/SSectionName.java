/*
 * Holds three strings and two ints and maps them to Jce tags 0 through 4 in declaration order.
 * Constructors reset every field to an empty string or 0, then overwrite a leading run of fields
 * from their arguments. writeTo skips any null string, and readFrom keeps the current int values
 * when tag 2 or 4 is absent.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSectionName extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String name;
    public String title;
    public int isVipLimit;
    public String sSectionId;
    public int iSectionSeq;

    public SSectionName() {
        this.name = "";
        this.title = "";
        this.isVipLimit = 0;
        this.sSectionId = "";
        this.iSectionSeq = 0;
    }

    public SSectionName(String name) {
        this.name = "";
        this.title = "";
        this.isVipLimit = 0;
        this.sSectionId = "";
        this.iSectionSeq = 0;
        this.name = name;
    }

    public SSectionName(String name, String title) {
        this.name = "";
        this.title = "";
        this.isVipLimit = 0;
        this.sSectionId = "";
        this.iSectionSeq = 0;
        this.name = name;
        this.title = title;
    }

    public SSectionName(String name, String title, int isVipLimit) {
        this.name = "";
        this.title = "";
        this.isVipLimit = 0;
        this.sSectionId = "";
        this.iSectionSeq = 0;
        this.name = name;
        this.title = title;
        this.isVipLimit = isVipLimit;
    }

    public SSectionName(String name, String title, int isVipLimit, String sSectionId) {
        this.name = "";
        this.title = "";
        this.isVipLimit = 0;
        this.sSectionId = "";
        this.iSectionSeq = 0;
        this.name = name;
        this.title = title;
        this.isVipLimit = isVipLimit;
        this.sSectionId = sSectionId;
    }

    /**
     * The only constructor that fills all five fields from arguments. Null strings are stored as
     * given, and writeTo then omits their tags.
     */
    public SSectionName(String name, String title, int isVipLimit, String sSectionId, int iSectionSeq) {
        this.name = "";
        this.title = "";
        this.isVipLimit = 0;
        this.sSectionId = "";
        this.iSectionSeq = 0;
        this.name = name;
        this.title = title;
        this.isVipLimit = isVipLimit;
        this.sSectionId = sSectionId;
        this.iSectionSeq = iSectionSeq;
    }

    /**
     * Tags are local to this struct: sSectionId sits at tag 3 and iSectionSeq at tag 4, whereas
     * SSectionInfo puts its id and sequence at tags 0 and 2.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.name != null) {
            _os.write(this.name, 0);
        }
        if (this.title != null) {
            _os.write(this.title, 1);
        }
        _os.write(this.isVipLimit, 2);
        if (this.sSectionId != null) {
            _os.write(this.sSectionId, 3);
        }
        _os.write(this.iSectionSeq, 4);
    }

    /**
     * The strings at tags 0, 1 and 3 are read with no fallback value, so an absent tag replaces
     * the field rather than keeping its default. The ints at tags 2 and 4 pass their current
     * values as fallbacks and keep them.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.name = _is.readString(0, false);
        this.title = _is.readString(1, false);
        this.isVipLimit = _is.read(this.isVipLimit, 2, false);
        this.sSectionId = _is.readString(3, false);
        this.iSectionSeq = _is.read(this.iSectionSeq, 4, false);
    }
}
