/*
 * A request for a comic's section list, holding the comic ID, section ID and count under tags 0, 1
 * and 2. Every field is optional on read, and null strings are not written.
 */
package com.tencent.dorlevel.wns.protocols.search.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetComicListBySectionReq extends JceStruct {
    public long count = 0;
    public String sectionID = "";
    public String comicID = "";

    public SGetComicListBySectionReq(String _comicID, String _sectionID, long _count) {
        this.comicID = _comicID;
        this.sectionID = _sectionID;
        this.count = _count;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.comicID != null) {
            _os.write(this.comicID, 0);
        }
        if (this.sectionID != null) {
            _os.write(this.sectionID, 1);
        }
        _os.write(this.count, 2);
    }

    public void readFrom(JceInputStream _is) {
        this.comicID = _is.readString(0, false);
        this.sectionID = _is.readString(1, false);
        // If tag 2 is missing, the current count is passed in as the default, so a newly built
        // object keeps 0.
        this.count = _is.read(this.count, 2, false);
    }

    public SGetComicListBySectionReq() {
    }
}
