/*
 * Request naming a comic id, a section id and a count, carried through tags 0, 1 and 2 of a tagged
 * Jce stream.
 */
package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetComicListBySectionReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public String comicID;
    public long count;
    public String sectionID;

    /**
     * The fields have no initializers, so every constructor first sets the empty-string and zero
     * defaults and then assigns its arguments; a null argument therefore stays null.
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
    public void writeTo(JceOutputStream _os) {
        // Null ids are skipped, leaving tag 0 or 1 absent; count is always written.
        if (this.comicID != null) {
            _os.write(this.comicID, 0);
        }
        if (this.sectionID != null) {
            _os.write(this.sectionID, 1);
        }
        _os.write(this.count, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The id reads have no fallback value, while count keeps its current value when tag 2 is
        // missing.
        this.comicID = _is.readString(0, false);
        this.sectionID = _is.readString(1, false);
        this.count = _is.read(this.count, 2, false);
    }
}
