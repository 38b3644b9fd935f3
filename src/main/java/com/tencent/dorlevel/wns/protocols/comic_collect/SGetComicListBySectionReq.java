package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request for comics by section, with comicID, sectionID and count at tags 0 to 2.
 */
public final class SGetComicListBySectionReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String comicID;
    public long count;
    public String sectionID;

    /**
     * Every constructor first resets all three fields and then applies its arguments. Any omitted
     * field ends up as an empty string or 0.
     */
    public SGetComicListBySectionReq() {
        this.comicID = "";
        this.sectionID = "";
        this.count = 0;
    }

    public SGetComicListBySectionReq(String comicID) {
        this.comicID = "";
        this.sectionID = "";
        this.count = 0;
        this.comicID = comicID;
    }

    public SGetComicListBySectionReq(String comicID, String sectionID) {
        this.comicID = "";
        this.sectionID = "";
        this.count = 0;
        this.comicID = comicID;
        this.sectionID = sectionID;
    }

    public SGetComicListBySectionReq(String comicID, String sectionID, long count) {
        this.comicID = "";
        this.sectionID = "";
        this.count = 0;
        this.comicID = comicID;
        this.sectionID = sectionID;
        this.count = count;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        // A null ID passed to a constructor is skipped on write, leaving that tag absent.
        if (this.comicID != null) {
            _os.O000000o(this.comicID, 0);
        }
        if (this.sectionID != null) {
            _os.O000000o(this.sectionID, 1);
        }
        _os.O000000o(this.count, 2);
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.comicID = _is.O000000o(0, false);
        this.sectionID = _is.O000000o(1, false);
        this.count = _is.O000000o(this.count, 2, false);
    }
}
